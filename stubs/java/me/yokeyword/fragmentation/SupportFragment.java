// Stand-in for Fragmentation's SupportFragment (no registry serves the library): an AndroidX fragment that loads,
// shows, hides and starts fragments by plain FragmentManager transactions and takes back presses.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class SupportFragment extends Fragment {

    /** The activity this fragment is attached to. */
    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    /** A back press reaches the shown fragment first; true means it was handled. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Result of a fragment started for a result; no fragment here is started that way, so nothing calls this. */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** The child fragment of this class (added, or restored, under its class name), or null. */
    public <T extends SupportFragment> T findChildFragment(Class<T> type) {
        return find(getChildFragmentManager(), type);
    }

    /** Adds the fragments as children into the container and shows only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction t = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            t.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showPosition) t.hide(fragments[i]);
        }
        t.commitAllowingStateLoss();
    }

    /** Shows one child fragment and hides another. */
    public void showHideFragment(SupportFragment show, SupportFragment hide) {
        FragmentTransaction t = getChildFragmentManager().beginTransaction().show(show);
        if (hide != null && hide != show) t.hide(hide);
        t.commitAllowingStateLoss();
    }

    /** Puts the fragment over this one in the same container; back brings this one back. */
    public void start(SupportFragment to) {
        String tag = to.getClass().getName();
        getParentFragmentManager().beginTransaction().add(getId(), to, tag).hide(this)
                .addToBackStack(tag).commitAllowingStateLoss();
    }

    static <T extends SupportFragment> T find(FragmentManager fm, Class<T> type) {
        Fragment f = fm.findFragmentByTag(type.getName());
        return type.isInstance(f) ? type.cast(f) : null;
    }

    /** Offers a back press to the shown fragments, innermost first; true when one handled it. */
    static boolean dispatchBack(FragmentManager fm) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isHidden())
                return dispatchBack(f.getChildFragmentManager()) || ((SupportFragment) f).onBackPressedSupport();
        }
        return false;
    }
}
