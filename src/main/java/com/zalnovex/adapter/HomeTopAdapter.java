/*
 * Builds the two pages of a fragment adapter: init appends one FmHomeTop1 and then one FmHomeTop2
 * to the list it receives, so FmHomeTop1 is page 0 and FmHomeTop2 is page 1.
 */
package com.zalnovex.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zalnovex.fragment.BaseFragment;
import com.zalnovex.fragment.FmHomeTop1;
import com.zalnovex.fragment.FmHomeTop2;

import java.util.List;

public class HomeTopAdapter extends
        BaseFragmentAdapter<BaseFragment> {

    public HomeTopAdapter(FragmentActivity fm) {
        super(fm);
    }

    /**
     * Page order follows insertion order here, so swapping these two calls swaps the pages.
     */
    @Override
    protected void init(FragmentManager fm,
                        List<BaseFragment> mFragments) {
        mFragments.add(FmHomeTop1.newInstance());
        mFragments.add(FmHomeTop2.newInstance());
    }

}
