/*
 * Supplies the three home pages of a BaseFragmentAdapter in fixed order: safety, energy, then
 * management. init appends each one, built by its newInstance factory, to the list the base class
 * passes in.
 */
package com.zalnovex.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zalnovex.fragment.BaseFragment;
import com.zalnovex.fragment.HomeEnergy;
import com.zalnovex.fragment.HomeManage;
import com.zalnovex.fragment.HomeSafety;

import java.util.List;

public class FmAdapter extends BaseFragmentAdapter<BaseFragment> {

    public FmAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    protected void init(FragmentManager fm, List<BaseFragment> fragments) {
        fragments.add(HomeSafety.newInstance());
        fragments.add(HomeEnergy.newInstance());
        fragments.add(HomeManage.newInstance());
    }

}
