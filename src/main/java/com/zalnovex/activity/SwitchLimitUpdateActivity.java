/*
 * Lets the user edit one setting of a device identified by mac and nodeNo: the device name, a line
 * name, or one of several upper or lower limits. The intent's code decides which input rows are
 * shown, their units and prefilled values. saveAction hands off to getDatas, which checks the
 * visible fields, builds RequestParams and sends them through IntefaceManager with this activity's
 * handler. Replies arrive in handlerMessage: W_SEND schedules W_SAVE_SUCCESS three seconds later,
 * which closes the screen, while what 2 shows the error text. onDestroy clears pending handler
 * messages so that a delayed success message cannot run after the screen is gone.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.zalnovex.R;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;

public class SwitchLimitUpdateActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private TextView title;
    /**
     * Only ll_2 and ll_3 carry unit labels: ll_2 is paired with tv_unit1 and et_2, and ll_3 with
     * tv_unit2 and et_3.
     */
    private LinearLayout ll_1,ll_2,ll_3;//ll_1:名称输入,ll_2:上限值,ll_3:下限值
    private EditText et_1,et_2,et_3;
    private TextView tv_unit1,tv_unit2;

    /**
     * These intent values are read once in onCreate; data1 fills the first visible input, and
     * data2 is used only for the voltage lower bound (code 3).
     */
    private String mac="";
    private String data1="";
    private String data2="";
    private HandlerUtil.HandlerMessage handler;
    /**
     * The same value drives both the layout in initview and the request built in getDatas, so a
     * new case needs matching branches in both switches; initview sets no title or prefill for
     * values outside 0–6.
     */
    private int code=0;//0:更改插座设备名,1:线路命名;2:本地最大功率;3:电压上下限;4:电流最高值;5:漏电流最高值;6:插座温度最高值;
    private String nodeNo;
    /**
     * A loading dialog is created just before each request and dismissed in handlerMessage on
     * success or error.
     */
    private Dialog dialog;
    private final int W_SEND=1;//开关控制命令发送成功
    private final int W_SAVE_SUCCESS=3;
    private final int W_SAVE_FAIL=4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before the layout and the handler are set up, because initview needs
        // code and data1/data2 to choose and fill the rows.
        mac = getIntent().getStringExtra("mac");
        code = getIntent().getIntExtra("code",0);
        data1 = getIntent().getStringExtra("data1");
        data2 = getIntent().getStringExtra("data2");
        nodeNo = getIntent().getStringExtra("nodeNo");
        setContentView(R.layout.switch_limitupdate);
        handler = new HandlerUtil.HandlerMessage(this);
        initview();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message, including a W_SAVE_SUCCESS that is still
        // waiting out its three-second delay, so finish and toast never run on a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
    }

    private void initview(){
        title = (TextView)findViewById(R.id.title);
        ll_1 = (LinearLayout)findViewById(R.id.ll_1);
        ll_2 = (LinearLayout)findViewById(R.id.ll_2);
        ll_3 = (LinearLayout)findViewById(R.id.ll_3);
        et_1 = (EditText)findViewById(R.id.et_1);
        et_2 = (EditText)findViewById(R.id.et_2);
        et_3 = (EditText)findViewById(R.id.et_3);
        tv_unit1 = (TextView)findViewById(R.id.tv_unit1);
        tv_unit2 = (TextView)findViewById(R.id.tv_unit2);
        // Only code 3 shows two value rows. For example, code 3 with data1 "250" and data2 "180"
        // shows ll_2 and ll_3 with "V" units and prefills et_2 with 250 and et_3 with 180. The
        // other limit codes show only ll_2 with their own unit.
        switch (code){
            case 0:
                title.setText(getString(R.string.limit_mac_name));
                ll_1.setVisibility(View.VISIBLE);
                et_1.setText(data1);
                break;
            case 1:
                title.setText(getString(R.string.limit_mac_line1));
                ll_1.setVisibility(View.VISIBLE);
                et_1.setText(data1);
                break;
            case 2:
                title.setText(getString(R.string.limit_mac_glxe));
                ll_2.setVisibility(View.VISIBLE);
                tv_unit1.setText("W");
                et_2.setText(data1);
                break;
            case 3:
                title.setText(getString(R.string.limit_mac_dy));
                ll_2.setVisibility(View.VISIBLE);
                ll_3.setVisibility(View.VISIBLE);
                tv_unit1.setText("V");
                tv_unit2.setText("V");
                et_2.setText(data1);
                et_3.setText(data2);
                break;
            case 4:
                title.setText(getString(R.string.limit_mac_dl));
                ll_2.setVisibility(View.VISIBLE);
                tv_unit1.setText("A");
                et_2.setText(data1);
                break;
            case 5:
                title.setText(getString(R.string.limit_mac_ldl));
                ll_2.setVisibility(View.VISIBLE);
                tv_unit1.setText("mA");
                et_2.setText(data1);
                break;
            case 6:
                title.setText(getString(R.string.limit_mac_wd));
                ll_2.setVisibility(View.VISIBLE);
                tv_unit1.setText("℃");
                et_2.setText(data1);
                break;
        }


    }

    private void initData(){

    }

    /**
     * mac and nodeNo are always added first. Each case then checks its field, and an empty or
     * too-short entry shows a toast and returns before any dialog or request, so nothing is sent.
     */
    private void getDatas(){
        try{
            RequestParams params = new RequestParams();
            params.put("mac", mac);
            params.put("nodeNo",nodeNo);
            switch (code){
                case 0:
                    // The name must be longer than two characters: "ab" is rejected and "abc" is
                    // accepted. Code 0 shows its own dialog and sends here through
                    // sendBoxUpdateMacName, because the shared send block below runs only for code
                    // above 0.
                    if(et_1.getText().toString().length()>2){
                        params.put("name", et_1.getText().toString());
                        params.put("Content-Type", "application/json");
                        dialog = Tooles.createLoadingDialog(this, getString(R.string.dialog_wait_moment));
                        dialog.show();
                        IntefaceManager.sendBoxUpdateMacName(IntefaceManager.form(params), handler);
                    }else{
                        Toast.makeText(SwitchLimitUpdateActivity.this,getString(R.string.toast_entername),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    break;
                case 1:
                    if(et_1.getText().toString().length()>0){
                        params.put("title", et_1.getText().toString());
                    }else{
                        Toast.makeText(SwitchLimitUpdateActivity.this,getString(R.string.toast_line_name),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    break;
                case 2:
                    // Each limit case tags the request with its own type string next to the
                    // "upper" value.
                    params.put("type","0xC6");

                    if(et_2.getText().toString().length()>0){
                        params.put("upper", et_2.getText().toString());
                    }else{
                        Toast.makeText(SwitchLimitUpdateActivity.this,getString(R.string.toast_upper_power),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    break;
                case 3:
                    params.put("type","0xC7");
                    // Voltage needs both bounds. The upper bound is checked first, so if both
                    // fields are empty only the upper-bound toast appears.
                    if(et_2.getText().toString().length()>0){
                        params.put("upper", et_2.getText().toString());
                        if(et_3.getText().toString().length()>0){
                            params.put("lower", et_3.getText().toString());
                        }else{
                            Toast.makeText(SwitchLimitUpdateActivity.this,getString(R.string.toast_voltage_lower),Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }else{
                        Toast.makeText(SwitchLimitUpdateActivity.this,getString(R.string.toast_voltage_upper),Toast.LENGTH_SHORT).show();
                        return;
                    }

                    break;
                case 4:
                    params.put("type","0xC8");
                    if(et_2.getText().toString().length()>0){
                        params.put("upper", et_2.getText().toString());
                    }else{
                        Toast.makeText(SwitchLimitUpdateActivity.this,getString(R.string.toast_current_upper),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    break;
                case 5:
                    params.put("type","0xC9");

                    if(et_2.getText().toString().length()>0){
                        params.put("upper", et_2.getText().toString());
                    }else{
                        Toast.makeText(SwitchLimitUpdateActivity.this,getString(R.string.toast_leakage_current),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    break;
                case 6:
                    params.put("type","0xCA");
                    if(et_2.getText().toString().length()>0){
                        params.put("upper", et_2.getText().toString());
                    }else{
                        Toast.makeText(SwitchLimitUpdateActivity.this,getString(R.string.toast_upper_temperature),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    break;
            }
            params.put("Content-Type", "application/json");
            // Codes 1 to 6 share one call to sendUpdateChnlAttr: the line name passes 1 as its
            // first argument, and every limit case passes 3.
            if(code>0){
                dialog = Tooles.createLoadingDialog(this, getString(R.string.dialog_wait_moment));
                dialog.show();
                if(code==1){//线路命名
                    IntefaceManager.sendUpdateChnlAttr(1, IntefaceManager.form(params), handler);
                }else{
                    IntefaceManager.sendUpdateChnlAttr(3, IntefaceManager.form(params), handler);
                }
            }

        }catch (Exception e){

        }
    }

    /**
     * Closes the screen without sending anything.
     */
    public void backAction(View v){
        finish();
    }

    /**
     * 保存
     * @param v
     */
    public void saveAction(View v){
        // Saving does nothing more than call getDatas, which may return early without a request
        // when its checks fail.
        getDatas();
    }

    @Override
    public void handlerMessage(Message message) {
        // The message codes come from the requests started in getDatas, which all post to this
        // handler.
        switch (message.what){
            case W_SEND:
                // Success is shown three seconds after the send is confirmed, and the loading
                // dialog stays up during that delay. For a device rename, StaticDatas.macName
                // takes the entered text at once so that other code reading it sees the new name.
                handler.sendEmptyMessageDelayed(W_SAVE_SUCCESS,3000);
                if(code==0){
                    StaticDatas.macName = et_1.getText().toString();
                }
                break;
            case 2:
                // Error replies carry their text in message.obj, which is shown in a tip dialog.
                // The activity stays open so the user can change the value and save again.
                if (dialog != null) dialog.dismiss();
                Bundle b2 = message.getData();
                String err_msg = (String) message.obj;
                Tooles.createTipDialog(SwitchLimitUpdateActivity.this, err_msg);
                break;

            case W_SAVE_SUCCESS:
                if (dialog != null) dialog.dismiss();
                ToastUtils.showCenterViewToast(SwitchLimitUpdateActivity.this, getString(R.string.toast_save_success), Toast.LENGTH_SHORT);
                // The screen closes only on the success path.
                finish();
                break;
            case W_SAVE_FAIL:
                // The failure path dismisses the dialog and shows a long toast, but leaves the
                // screen open.
                if (dialog != null) dialog.dismiss();
                ToastUtils.showCenterViewToast(SwitchLimitUpdateActivity.this, getString(R.string.toast_save_failure), Toast.LENGTH_LONG);
                break;
        }
    }
}
