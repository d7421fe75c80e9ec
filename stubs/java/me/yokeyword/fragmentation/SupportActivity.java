// Stand-in for Fragmentation's SupportActivity: an AppCompat activity that loads a root fragment and hands
// back presses to its shown fragments before the default handling.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    /** The fragment of this class (added, or restored, under its class name), or null. */
    public <T extends SupportFragment> T findFragment(Class<T> type) {
        return SupportFragment.find(getSupportFragmentManager(), type);
    }

    public void loadRootFragment(int containerId, SupportFragment root) {
        getSupportFragmentManager().beginTransaction().add(containerId, root, root.getClass().getName())
                .commitAllowingStateLoss();
    }

    /** Unless a shown fragment handles it, back pops the fragment back stack or else finishes. */
    @Override
    public void onBackPressed() {
        if (!SupportFragment.dispatchBack(getSupportFragmentManager())) super.onBackPressed();
    }
}
