/*
 * Builds a menu of control features whose entries depend on the logged-in account's permissions,
 * and opens the matching screen when one is tapped. The first entry is always shown; scene, timer
 * and linkage entries need isEnableCtl, and the password and network entries need isParameter.
 * Taps are routed by comparing the tapped item's label with the same string resources used to
 * build it, so the menu order can change without breaking routing. The activity registers itself
 * with SysApplication on create and removes itself on destroy.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalnovex.adapter.BaseListAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.CommonData;

import java.util.ArrayList;
import java.util.List;

public class PControlActivity extends BaseActivity{

    private List<CommonData> datas = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_control);
        datas.add(new CommonData(getString(R.string.control_tig1), R.mipmap.control_icon1));
        // Any exception while reading the account is swallowed, leaving only the entries added
        // before it.
        try{
            if(StaticDatas.accountData != null && StaticDatas.accountData.isEnableCtl()) {
                datas.add(new CommonData(getString(R.string.control_tig2), R.mipmap.control_icon2));
            }
            if(StaticDatas.accountData != null && StaticDatas.accountData.isParameter()) {
                datas.add(new CommonData(getString(R.string.control_tig3), R.mipmap.control_icon3));
                datas.add(new CommonData(getString(R.string.control_tig4), R.mipmap.control_icon4));
            }
            // A second isEnableCtl block so the timer and linkage entries come after the parameter
            // entries; tig7 is added before tig6, so display order differs from the resource
            // numbering.
            if(StaticDatas.accountData != null && StaticDatas.accountData.isEnableCtl()) {
                datas.add(new CommonData(getString(R.string.control_tig5), R.mipmap.control_icon5));
                datas.add(new CommonData(getString(R.string.control_tig7), R.mipmap.control_icon7));
                datas.add(new CommonData(getString(R.string.control_tig6), R.mipmap.control_icon6));
            }
        }catch (Exception e){}
        ListView list = findViewById(R.id.list);
        BaseListAdapter adapter = new BaseListAdapter<CommonData>(this,datas,R.layout.item_common,1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(itemListener);
        SysApplication.getInstance().addActivity(this);
    }
    AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(datas != null && datas.size() > 0){
                // position indexes the same datas list the adapter shows; routing goes by label,
                // so if two resources had equal text the earlier branch would win.
                String name = datas.get(position).getName();
                Intent it = null;
                if(name.equals(getString(R.string.control_tig1))){
                    it = new Intent(PControlActivity.this, MacListActivity.class);
                    // The ZNKK flag set to true is passed to MacListActivity.
                    it.putExtra("ZNKK",true);
                }else if(name.equals(getString(R.string.control_tig2))){
                    it = new Intent(PControlActivity.this, SceneActivity.class);
                }else if(name.equals(getString(R.string.control_tig3))){
                    it = new Intent(PControlActivity.this, ChangePasswordActivity.class);
                }else if(name.equals(getString(R.string.control_tig4))){
                    it = new Intent(PControlActivity.this, NetworkActivity.class);
                }else if(name.equals(getString(R.string.control_tig5))){
                    it = new Intent(PControlActivity.this, TimerControlActivity.class);
                }else if(name.equals(getString(R.string.control_tig6))){
                    it = new Intent(PControlActivity.this, LinkageActivity.class);
                }else if(name.equals(getString(R.string.control_tig7))){
                    it = new Intent(PControlActivity.this, LatitudeTimerActivity.class);
                }
                // A label with no matching branch starts nothing.
                if (it != null){
                    startActivity(it);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        SysApplication.getInstance().removeActivity(this);
    }
}
