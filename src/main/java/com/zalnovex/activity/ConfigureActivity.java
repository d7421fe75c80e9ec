/*
 * Loads and edits per-channel alarm thresholds for the device given by the "mac" extra. getDatas
 * hands the public datas list to IntefaceManager.sendConfigNorChannelByMac, and handlerMessage
 * reads that same list when what 1 arrives. It chooses the 112 or 104 adapter from the first
 * channel's data category. saveAction serializes the channels into colon-separated records of
 * comma-separated fields and posts them as an STRL_THRESHOLD_SET command, whose reply comes back
 * as what 3 or 4. Renaming is delegated to ConfigNameActivity under request code 100.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.zalnovex.adapter.Configure104Adapter;
import com.zalnovex.adapter.Configure112Adapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.NorChannel;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;

import java.util.ArrayList;
import java.util.List;

public class ConfigureActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    /**
     * Shared list passed into the channel request and read afterwards by handlerMessage and
     * saveAction; the adapters are built with only this activity.
     */
    public List<NorChannel> datas = new ArrayList<>();
    private ListView lvList;
    private HandlerUtil.HandlerMessage handler;
    private Configure112Adapter adapter112 = null;
    private Configure104Adapter adapter104 = null;
    private LinearLayout loadingView;
    private String mac = "";
    private String name = "";
    private String equipmentType = "";
    private TextView tvMac;
    private TextView tvName;
    private LinearLayout llRatedCurrent;
    private TextView tvRatedCurrent;
    /**
     * Holds the detect value of the loop-type-32 channel, shown as rated current and sent as
     * value3 for category 112.
     */
    private String loopType32="0";
    private Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_configure);
        handler = new HandlerUtil.HandlerMessage(this);
        mac = getIntent().getStringExtra("mac");
        name = getIntent().getStringExtra("name");
        equipmentType = getIntent().getStringExtra("equipmentType");
        initView();
        initData();
    }
    protected void initView() {

        loadingView = findViewById(R.id.loadingbg);
        lvList = findViewById(R.id.lvList);
        tvMac=findViewById(R.id.tvMac);
        tvName=findViewById(R.id.tvName);

        llRatedCurrent=findViewById(R.id.llRatedCurrent);
        // Hidden until a reply contains a loop-type-32 channel.
        llRatedCurrent.setVisibility(View.GONE);
        tvRatedCurrent=findViewById(R.id.tvRatedCurrent);

        tvMac.setText(getString(R.string.config_mac)+mac);
        tvName.setText(name);

    }

    protected void initData() {
        getDatas(true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    private void getDatas(boolean showLoading) {
        if (showLoading) {
            loadingView.setVisibility(View.VISIBLE);
        }
        RequestParams params = new RequestParams();
        params.put("mac", mac);
        params.put("Content-Type", "application/json");
        // The list is passed in rather than returned; the result is signalled to the handler as
        // what 1.
        IntefaceManager.sendConfigNorChannelByMac(params, datas, handler);
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The layout choice depends only on the first channel's category: 112 gets the
                // rated-current handling, any other value the 104 adapter.
                if (datas != null && datas.get(0).getDataCategory() == 112) {
                    NorChannel channel32=null;
                    for(NorChannel item:datas){
                        L.i(""+item.toString());
                        // If several channels have loop type 32, the last one's value wins.
                        if(item.getLoopType()==32){
                            channel32=item;
                            loopType32=item.getDetectValue();
                        }
                    }
                    if(channel32!=null&&datas!=null){
                        // The type-32 channel is removed so it is not shown as a row; afterwards
                        // its value lives only in loopType32.
                        datas.remove(channel32);
                        tvRatedCurrent.setText(""+loopType32);
                        llRatedCurrent.setVisibility(View.VISIBLE);
                    }
                    // The first reply creates and attaches the adapter, and later replies only
                    // notify it.
                    if (adapter112 != null) {
                        adapter112.notifyDataSetChanged();
                    } else {
                        adapter112 = new Configure112Adapter(this);
                        lvList.setAdapter(adapter112);
                    }
                } else {
                    if (adapter104 != null) {
                        adapter104.notifyDataSetChanged();
                    } else {
                        adapter104 = new Configure104Adapter(this);
                        lvList.setAdapter(adapter104);
                    }
                }
                loadingView.setVisibility(View.GONE);
                break;
            case 2:
                loadingView.setVisibility(View.GONE);
                break;
            case 3:
                if (dialog != null) {
                    dialog.dismiss();
                }
                StaticDatas.isRefresh = true;
                ToastUtils.showLeftBottomViewToast(this, getString(R.string.toast_submitted), 0);
                break;
            case 4:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must be 100: the request comes from editorAction and the result from a
        // successful rename in ConfigNameActivity.
        if (resultCode == 100 && requestCode == 100) {
            name = data.getStringExtra("name");
            tvName.setText(name);
        }
    }

    public void saveAction(View view) {
        // The category-104 path requires a non-empty list whose first channel is 104.
        if (datas != null && !datas.isEmpty() && datas.get(0).getDataCategory() == 104) {
            String json = "";
            for (NorChannel channel : datas) {
                // Every upper limit must be a multiple of 5; e.g. "15" passes, but "12.5" leaves
                // 2.5 and stops the whole save with a toast before anything is sent.
                if(Double.parseDouble(channel.getAlarmUpperLimt())%5!=0){
                    Toast.makeText(this,getString(R.string.config_5multiple),Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each channel becomes "loopType,loopAddr,upper,loopStatus,tripStatus:"; e.g. two
                // channels give "1,3,20,0,1:2,4,30,1,0:".
                json += channel.getLoopType() + "," + channel.getLoopAddr() +
                        "," + channel.getAlarmUpperLimt() + "," + channel.getLoopStatus() + "," + channel.getTripStatus() + ":";
            }
            if (json != null && json.length() > 1) {
                // Drops the trailing colon, so the example ends in "...1,0".
                json = json.substring(0,json.length()-1);
            }
            postDatas104(json);

        } else if (datas != null && (!datas.isEmpty() || llRatedCurrent.getVisibility() == View.VISIBLE)) {
            // The 112 path also runs with an empty list while the rated-current row is visible,
            // i.e. when the reply held only the type-32 channel.
            String json2 = "" + loopType32;//额定电流
            String json1="";
            String json="";
            for (NorChannel channel : datas) {
                // value2 collects only loop-type-1 channels with their lower limit, as
                // "1,addr,lower:" records.
                if(channel.getLoopType()==1){
                    json1 += channel.getLoopType() + "," + channel.getLoopAddr() + "," + channel.getAlarmLowerLimit() + ":";
                }
                // Type-32 channels stay out of value1; the rated current travels separately as
                // value3.
                if(channel.getLoopType()!=32){
                    json += channel.getLoopType() + "," + channel.getLoopAddr() +
                            "," + channel.getAlarmUpperLimt() + "," + channel.getLoopStatus() + "," + channel.getTripStatus() + ":";
                }

            }
            if (json != null && json.length() > 1) {
                json = json.substring(0,json.length()-1);
            }
            // Trimmed like json so neither string ends in a colon.
            if (json1 != null && json1.length() > 1) {
                json1=json1.substring(0,json1.length()-1);
            }
            L.i("json===>"+json);
            L.i("json1===>"+json1);
            L.i("json2===>"+json2);

            // json, json1 and json2 become value1, value2 and value3 of the request.
            postDatas112(json,json1,json2);
        }

    }

    public void editorAction(View view) {
        Intent intent = new Intent(this, ConfigNameActivity.class);
        intent.putExtra("type", "name");
        intent.putExtra("name", name);
        intent.putExtra("mac", mac);
        intent.putExtra("equipmentType", equipmentType);
        // Request code 100 is the one onActivityResult matches to pick up the new name.
        this.startActivityForResult(intent, 100);

    }

    private void postDatas104(String json) {

        dialog = Tooles.createLoadingDialog(this, getString(R.string.dialog_wait_moment));
        dialog.show();
        RequestParams params = new RequestParams();
        params.put("mac", mac);
        params.put("cmd", "STRL_THRESHOLD_SET");
        params.put("value1", json);
        params.put("Content-Type", "application/json");

        // The reply comes back to handlerMessage as what 3 or 4, which dismiss this dialog.
        IntefaceManager.sendModifyThreshold(ConfigureActivity.this, IntefaceManager.form(params), handler);
    }

    /**
     * 提交内容
     */
    private void postDatas112(String json,String json1,String json2) {

        dialog = Tooles.createLoadingDialog(this, getString(R.string.dialog_wait_moment));
        dialog.show();
        RequestParams params = new RequestParams();
        params.put("mac", mac);
        params.put("cmd", "STRL_THRESHOLD_SET");
        params.put("value1", json);
        params.put("value2", json1);
        params.put("value3", json2);
        params.put("Content-Type", "application/json");

        IntefaceManager.sendModifyThreshold(ConfigureActivity.this, IntefaceManager.form(params), handler);
    }

    public void backAction(View view) {
        finish();
    }


}
