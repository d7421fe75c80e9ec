/*
 * A pager adapter whose init adds one FmAlarmTrend, made by its newInstance factory, to the
 * fragment list handed in. The list gains one page here.
 */
package com.zalnovex.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zalnovex.fragment.BaseFragment;
import com.zalnovex.fragment.FmAlarmTrend;

import java.util.List;

public class HomeFmTrendAdapter extends BaseFragmentAdapter<BaseFragment>{
    public HomeFmTrendAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    protected void init(FragmentManager fragmentManager,List<BaseFragment> fragmentList)
    {
        FmAlarmTrend fmAlarmTrend =  FmAlarmTrend.newInstance();
        fragmentList.add(fmAlarmTrend);
    }
}
