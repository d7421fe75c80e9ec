/*
 * Supplies a ViewPager with a fixed list of fragments in page order. The subclass fills that list
 * once, inside init, during construction, and getItem and getCount then only read from it.
 */
package com.zalnovex.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的fragment适配器：子类在 init 中按页序加入fragment
 */
public abstract class BaseFragmentAdapter<F extends Fragment> extends androidx.fragment.app.FragmentPagerAdapter {
    private final List<F> mFragments = new ArrayList<>();

    public BaseFragmentAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
        // init is called from this constructor, before the subclass's field initializers and
        // constructor body run, so it may only rely on its arguments. mFragments is already
        // created by then.
        init(activity.getSupportFragmentManager(), mFragments);
    }

    protected abstract void init(FragmentManager fm, List<F> fragments);

    @Override
    public F getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
