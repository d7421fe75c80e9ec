/*
 * Gives the BaseFragmentAdapter its three home pages, in the order safety, energy, management.
 * init appends each one, built through its newInstance factory, to the list passed in by the base
 * class.
 */
package com.zalnovex.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zalnovex.fragment.BaseFragment;
import com.zalnovex.fragment.HomeEnergy;
import com.zalnovex.fragment.HomeManage;
import com.zalnovex.fragment.HomeSafety;

import java.util.List;

public class HomeAdapter extends BaseFragmentAdapter<BaseFragment> {

    public HomeAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    protected void init(FragmentManager fm, List<BaseFragment> fragments) {
        fragments.add(HomeSafety.newInstance());
        fragments.add(HomeEnergy.newInstance());
        fragments.add(HomeManage.newInstance());
    }

}
