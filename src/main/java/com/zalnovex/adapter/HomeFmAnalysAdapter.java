/*
 * A pager adapter whose init adds one FmAlarmAnalysis, made by its newInstance factory, to the
 * fragment list handed in. The list gains exactly one page here.
 */
package com.zalnovex.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zalnovex.fragment.BaseFragment;
import com.zalnovex.fragment.FmAlarmAnalysis;

import java.util.List;

public class HomeFmAnalysAdapter extends BaseFragmentAdapter<BaseFragment>{
    public HomeFmAnalysAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    protected void init(FragmentManager fragmentManager,List<BaseFragment> fragmentList)
    {
        FmAlarmAnalysis fmAlarmAnalysis =  FmAlarmAnalysis.newInstance();
        fragmentList.add(fmAlarmAnalysis);
    }
}
