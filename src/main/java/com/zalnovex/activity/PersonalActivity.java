/*
 * Shows the signed-in account's profile as a five-row list read from StaticDatas.accountData and
 * lets the user open PersonalEditActivity for any row except the first. initData fills datas
 * before the adapter is built, so the list starts populated. A row tap sends the row's title,
 * value and position with request code 100, and onActivityResult writes the returned value back
 * into that same position and refreshes the list. The activity registers with SysApplication in
 * onCreate and unregisters in onDestroy.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalnovex.adapter.BaseListAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.CommonData;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人资料
 */
public class PersonalActivity extends BaseActivity {
    /**
     * Used by onCreate, initData and onActivityResult; still null during the first initData call,
     * so that refresh is skipped.
     */
    private BaseListAdapter adapter;
    /**
     * Row list whose index is the position sent to the edit screen and matched again when the
     * result comes back.
     */
    private List<CommonData> datas = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_personal);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        // Must run before the adapter is created, because the adapter receives this datas list as
        // its rows.
        initData();
        ListView lvList = (ListView) findViewById(R.id.lvList);
        adapter = new BaseListAdapter(PersonalActivity.this,
                datas, R.layout.item_personal, 1);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(itemListener);
        // Paired with removeActivity in onDestroy.
        SysApplication.getInstance().addActivity(this);
        lvList.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化个人信息数据
     */
    private void initData() {

        //帐号
        String ursName = "";
        //姓名
        String ursRealName = "";
        //手机
        String ursMobile = "";
        //固定电话
        String ursTelePhone = "";
        //邮件地址
        String ursEmail = "";
        // Each field starts as an empty string, so a null account gives five blank rows. A
        // swallowed exception keeps whatever was read before it: if getEmail throws, the account
        // name and real name are set and the rest stay empty.
        try {
            if (StaticDatas.accountData != null) {
                //帐号
                ursName = StaticDatas.accountData.getUserName();
                //姓名
                ursRealName = StaticDatas.accountData.getRealName();
                //邮件地址
                ursEmail = StaticDatas.accountData.getEmail();
                //手机
                ursMobile = StaticDatas.accountData.getMobile();
                //固定电话
                ursTelePhone = StaticDatas.accountData.getTelephone();
            }
        } catch (Exception e) {
        }
        // Clearing first makes initData repeatable without duplicating the five rows.
        if (datas != null) {
            datas.clear();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        //登录账号
        datas.add(new CommonData("登录账号",ursName,0, 1));
        //用户姓名
        datas.add(new CommonData("真实姓名",ursRealName,1, 0));
        //用户手机
        datas.add(new CommonData("手机号码",ursMobile,1, 0));
        //用户固定电话
        datas.add(new CommonData("固定电话",ursTelePhone,1, 0));
        //邮箱地址
        datas.add(new CommonData("邮箱地址",ursEmail,1, 0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SysApplication.getInstance().removeActivity(this);
    }

    AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // position > 0 keeps row 0, the login account, from opening the editor. Tapping 手机号码,
            // for example, sends position 2.
            if (datas != null && datas.size() > 0 && position > 0) {
                String title = datas.get(position).getName();
                String value = datas.get(position).getValue();
                Intent intent = new Intent(PersonalActivity.this, PersonalEditActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("value", value);
                intent.putExtra("position", position);
                startActivityForResult(intent, 100);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 100. PersonalEditActivity sets result 100 only after a successful
        // save, so backing out of it leaves the row unchanged.
        if (requestCode == 100 && resultCode == 100) {
            int position = data.getIntExtra("position", 0);
            String value = data.getStringExtra("value");
            CommonData commonData = datas.get(position);
            commonData.setValue(value);
            datas.set(position, commonData);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
