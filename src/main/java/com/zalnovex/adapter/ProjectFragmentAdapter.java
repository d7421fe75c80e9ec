/*
 * Builds the project pager's page list by adding four new fragments through BaseFragmentAdapter's
 * init hook. Page indexes follow the order of the add calls.
 */
package com.zalnovex.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zalnovex.fragment.BaseFragment;
import com.zalnovex.fragment.FmAlarmAnalysis;
import com.zalnovex.fragment.FmAlarmSpread;
import com.zalnovex.fragment.FmAlarmSurvey;
import com.zalnovex.fragment.FmAlarmTrend;

import java.util.List;

/**
 * 项目页面适配器
 *
 */
public class ProjectFragmentAdapter extends BaseFragmentAdapter<BaseFragment> {

    public ProjectFragmentAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    protected void init(FragmentManager fm, List<BaseFragment> fragments) {
        // Each page is a fresh instance from newInstance; reordering these lines reorders the
        // pages.
        fragments.add(FmAlarmSurvey.newInstance());
        fragments.add(FmAlarmSpread.newInstance());
        fragments.add(FmAlarmAnalysis.newInstance());
        fragments.add(FmAlarmTrend.newInstance());
    }
}
