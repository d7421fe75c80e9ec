/*
 * Holds ViewPager pages as two parallel lists, fragments and titles. addFrag and cleanFrag always
 * change both together, so index i in one list matches index i in the other. getItem, getCount and
 * getPageTitle read them by position. The superclass is written out in full because this class
 * reuses the androidx class name.
 */
package com.zalnovex.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<CharSequence> mFragmentTitleList = new ArrayList<>();

    public FragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions at or past the list size return null instead of throwing.
        if (mFragmentList != null && mFragmentList.size() > position)
            return mFragmentList.get(position);
        else
            return null;
    }

    @Override
    public int getCount() {
        return mFragmentList != null ? mFragmentList.size() : 0;
    }

    public void addFrag(Fragment fragment, CharSequence title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    public void cleanFrag(){
        mFragmentList.clear();
        mFragmentTitleList.clear();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
