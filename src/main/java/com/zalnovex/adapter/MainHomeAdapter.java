/*
 * Main-screen fragment adapter built on BaseFragmentAdapter for BaseFragment items; its init hook
 * does nothing with the manager or the list.
 */
package com.zalnovex.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zalnovex.fragment.BaseFragment;

import java.util.List;

/**
 * 主界面fragment适配器
 */
public class MainHomeAdapter extends BaseFragmentAdapter<BaseFragment> {

    public MainHomeAdapter(FragmentActivity fa) {
        super(fa);
    }

    @Override
    protected void init(FragmentManager fm, List<BaseFragment> list) {
    }

}
