/*
 * Shows account-wide device statistics fetched in one HTTP request. getDatas runs on open and on
 * pull-to-refresh. On success it refills the public commonDatas list with five labeled totals for
 * the grid adapter, writes the three address counts into text views, and notifies the adapter.
 * Success and failure both end by hiding the loading overlay and the refresh spinner.
 */
package com.zalnovex.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.zalnovex.activity.databinding.ActProjectDetailsBinding;
import com.zalnovex.adapter.ProjectDeviceAdapter;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.CommonData;
import com.zalnovex.model.HttpData;
import com.zalnovex.model.IsticallNumber;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目概况（账号下全部项目）：设备总数、在线、离线、报警、预警，以及在线/离线线路数。
 */
public class ProjectDetailsActivity extends BaseActivity {

    /**
     * Public list filled in a fixed order: total, online, offline, alarm, warning. The adapter is
     * created with this activity and refreshed after the list changes.
     */
    public List<CommonData> commonDatas = new ArrayList<>();
    private ActProjectDetailsBinding binding;
    private ProjectDeviceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_project_details);
        binding.tvTitle.setText(StaticDatas.ProjectName);
        adapter = new ProjectDeviceAdapter(this);
        binding.gvList.setAdapter(adapter);
        // A pull re-runs the same request; the spinner stops in onFail.
        binding.refreshLayout.setOnRefreshListener(this::getDatas);
        binding.rlLoading.setVisibility(View.VISIBLE);
        getDatas();
    }

    private void getDatas() {
        EasyHttp.post(this).api(new IsticallNumber()).request(new HttpCallback<HttpData<IsticallNumber.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<IsticallNumber.Bean> result) {
                // A null result or a null data payload keeps the previous values on screen.
                if (result != null && result.getData() != null) {
                    IsticallNumber.Bean data = result.getData();
                    // Cleared before refilling, so repeated refreshes never stack entries.
                    commonDatas.clear();
                    commonDatas.add(new CommonData(getString(R.string.s_type_tag1), data.getTotalMac()));
                    commonDatas.add(new CommonData(getString(R.string.mac_online), data.getTotalOnline()));
                    commonDatas.add(new CommonData(getString(R.string.mac_offline), data.getTotalOffline()));
                    commonDatas.add(new CommonData(getString(R.string.s_alarm), data.getTotalAlarm()));
                    commonDatas.add(new CommonData(getString(R.string.s_pre_alarm), data.getTotalWarn()));
                    binding.tvAddrTotal.setText(data.getTotalAddr());
                    binding.tvOnlineAddr.setText(data.getTotalOnlineAddr());
                    binding.tvOfflineAddr.setText(data.getTotalOfflineAddr());
                    adapter.notifyDataSetChanged();
                }
                // Called on every success so the loading and refresh cleanup lives in one place.
                onFail(null);
            }

            @Override
            public void onFail(Exception e) {
                binding.rlLoading.setVisibility(View.GONE);
                binding.refreshLayout.setRefreshing(false);
            }
        });
    }
}
