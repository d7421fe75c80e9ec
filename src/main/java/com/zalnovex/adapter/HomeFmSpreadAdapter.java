/*
 * A pager adapter whose init adds one FmAlarmSpread, made by its newInstance factory, to the
 * fragment list handed in. The list gains one page here.
 */
package com.zalnovex.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zalnovex.fragment.BaseFragment;
import com.zalnovex.fragment.FmAlarmSpread;

import java.util.List;

public class HomeFmSpreadAdapter extends BaseFragmentAdapter<BaseFragment>{
    public HomeFmSpreadAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    protected void init(FragmentManager fragmentManager,List<BaseFragment> fragmentList)
    {
        FmAlarmSpread fmAlarmSpread =  FmAlarmSpread.newInstance();
        fragmentList.add(fmAlarmSpread);
    }
}
