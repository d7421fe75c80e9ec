/*
 * Edits one profile field. It takes the title, value and position from the launching list, lets
 * the user change the value, and posts the whole profile with only that field replaced through
 * IntefaceManager.sendUpdateStaffInfo. The reply arrives in handlerMessage. On message 1 it
 * updates StaticDatas.accountData, returns the value and position with result code 100, and
 * finishes. On message 2 it shows an error toast. The title string chooses the field both in
 * postData and in handlerMessage, so it must equal one of the four labels PersonalActivity sends.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.statusbar.StatusBarUtil;

import okhttp3.FormBody;

/**
 * 编辑个人 信息
 */
public class PersonalEditActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    /**
     * Sent back unchanged so the caller updates the same row.
     */
    private int position;

    /**
     * Matched against four labels; any other title changes no field before posting or after
     * success.
     */
    private String title;

    private EditText etValue;

    /**
     * Starts as the passed-in value and is replaced by the trimmed input in saveAction;
     * handlerMessage stores and returns this latest value.
     */
    private String value;

    /**
     * Created in postData and dismissed at the start of handlerMessage, whatever the message.
     */
    private Dialog dialog = null;

    private HandlerUtil.HandlerMessage handler;

    @Override
    public void handlerMessage(Message msg) {
        // Dismissing before the switch means an unexpected what value still closes the loading
        // dialog.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        switch (msg.what) {
            // 请求成功
            case 1: {

                // Updating the cached account lets later screens and the next postData start from
                // the saved value. Only a real-name change also sets StaticDatas.isRefresh.
                if (StaticDatas.accountData != null) {
                    switch (title) {
                        case "真实姓名":
                            StaticDatas.accountData.setRealName(value);
                            StaticDatas.isRefresh = true;
                            break;
                        case "手机号码":
                            StaticDatas.accountData.setMobile(value);
                            break;
                        case "邮箱地址":
                            StaticDatas.accountData.setEmail(value);
                            break;
                        case "固定电话":
                            StaticDatas.accountData.setTelephone(value);
                            break;
                    }

                }
                ToastUtils.showTextToast(this,getString(R.string.s_save_succes));

                Intent intent = new Intent();
                intent.putExtra("value", value);
                intent.putExtra("position", position);
                // Result code 100 is what PersonalActivity checks, together with its request code
                // 100.
                setResult(100, intent);

                finish();

            }
            break;
            // 请求出错
            case 2: {
                // This fallback text is used when msg.obj is null; otherwise msg.obj is cast to
                // String and shown.
                String emptyStr = getString(R.string.http_no_network);
                if (msg.obj != null) {
                    emptyStr = (String) msg.obj;
                }
                ToastUtils.showTextToast(this, emptyStr);

            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_personal_edit);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        // Must exist before postData, since the request delivers its outcome to this handler.
        handler = new HandlerUtil.HandlerMessage(this);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        title = intent.getStringExtra("title");
        tvTitle.setText(title);
        value = intent.getStringExtra("value");
        etValue = (EditText) findViewById(R.id.etValue);
        etValue.setText(value);
    }

    /**
     * Trims the input before checking it, so input of only spaces becomes "" and shows "请输入" plus
     * the title without sending anything.
     */
    public void saveAction(View v) {
        value = etValue.getText().toString().trim();
        if (value == null || value.length() < 1) {
            ToastUtils.showTextToast(this, "请输入" + title);
            return;
        }

        postData();
    }


    private void postData() {
        //用户
        String userName = "";
        //用户姓名
        String ursRealName = "";
        //用户手机
        String ursMobile = "";
        //固定电话
        String ursTelePhone = "";
        //邮箱地址
        String ursEmail = "";
        // Starts from the cached account so every field the user did not edit is resent as it was;
        // with no account, all fields go out empty except the edited one.
        try {
            if (StaticDatas.accountData != null) {
                //用户姓名
                ursRealName = StaticDatas.accountData.getRealName();
                //邮箱地址
                ursEmail = StaticDatas.accountData.getEmail();
                //用户手机
                ursMobile = StaticDatas.accountData.getMobile();
                //固定电话
                ursTelePhone = StaticDatas.accountData.getTelephone();
                //登录账号
                userName = StaticDatas.accountData.getLoginName();
            }
        } catch (Exception e) {
        }
        // Example: with title 手机号码 only ursMobile takes the new value, and the other four form
        // fields carry the cached values.
        switch (title) {
            case "真实姓名":
                ursRealName = value;
                break;
            case "手机号码":
                ursMobile = value;
                break;
            case "邮箱地址":
                ursEmail = value;
                break;
            case "固定电话":
                ursTelePhone = value;
                break;
        }
        dialog = Tooles.createLoadingDialog(this, "请稍等...");
        dialog.show();

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("Content-Type", "application/json");
        builder.add("realName", ursRealName);
        builder.add("loginName", userName);
        builder.add("mobile", ursMobile);
        builder.add("telephone", ursTelePhone);
        builder.add("email", ursEmail);
        // The reply comes back through handler to handlerMessage, which closes the dialog opened
        // just above.
        IntefaceManager.sendUpdateStaffInfo(builder, handler);
    }
}
