/*
 * Lets the user enter or edit a scene name and hands it back to the calling screen with result
 * code 400 and a "name" extra. onCreate reads type, name and sceneId from the launching intent and
 * pre-fills the input box. saveAction validates through check() and then either returns the text
 * at once (type 1) or sends it to the server, whose reply arrives in handlerMessage. The loading
 * dialog opened before the request is dismissed as soon as any reply message is handled, and
 * onDestroy clears messages still queued on the handler.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.statusbar.StatusBarUtil;

import okhttp3.FormBody;

/**
 * 场景名
 */
public class SceneNameActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    /**
     * Defaults to 1 when the intent has no "type" extra; any other value takes the server path in
     * saveAction.
     */
    private int type=1; // 1.创建或名称修改 2.场景保存
    private EditText inputBoxView;
    /**
     * name is the original name from the intent, used both to pre-fill the box and, in check(), to
     * reject an unchanged entry.
     */
    private String sceneId,name;
    private Dialog dialog; // 加载框
    private HandlerUtil.HandlerMessage handler;

    /**
     * Receives the server's reply to the rename request: what 1 means success, 2 failure, and
     * other codes only close the dialog.
     */
    @Override
    public void handlerMessage(Message msg) {
        if (dialog!=null)
            dialog.dismiss();

        switch (msg.what){
            case 1:
                ToastUtils.showCenterViewToast(this,getString(R.string.s_save_succes), Toast.LENGTH_SHORT);

                // The returned name is read from the input box when the reply arrives, not taken
                // from the request.
                String sceneName=inputBoxView.getText().toString();
                Intent data=new Intent();
                data.putExtra("name",sceneName);
                // Uses the same result code 400 and extra key as the type 1 path, so the caller
                // handles both alike.
                setResult(400,data);
                finish();
                break;
            case 2:
                ToastUtils.showCenterViewToast(this,getString(R.string.s_save_fail), Toast.LENGTH_LONG);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();
        type=intent.getIntExtra("type",type);
        name=intent.getStringExtra("name");
        sceneId=intent.getStringExtra("sceneId");
        setContentView(R.layout.scene_name);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        handler=new HandlerUtil.HandlerMessage(this);
        inputBoxView=findViewById(R.id.edit);
        // Places the cursor after the pre-filled text, e.g. after the 6th character for a
        // 6-character name.
        if (name!=null && name.length()>0){
            inputBoxView.setText(name);
            Editable spanText = inputBoxView.getText();
            inputBoxView.setSelection(spanText.length());
        }

        SysApplication.getInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        SysApplication.getInstance().removeActivity(this);
    }

    public void saveAction(View view){
        boolean action=check();
        if (!action)
            return;
        String sceneName=inputBoxView.getText().toString();
        if (type==1){ // 直接传值到上一页,进行展示
            Intent data=new Intent();
            data.putExtra("name",sceneName);
            setResult(400,data);
            finish();
        }else {
            // When sceneId is null nothing is sent and the screen stays open.
            if (sceneId!=null){ // 网络请求，修改名称
                dialog= Tooles.createLoadingDialog(this, getString(R.string.s_waiting));
                dialog.show();

                FormBody.Builder formBody=new FormBody.Builder();
                formBody.add("projectCode", StaticDatas.ProjectCode);
                formBody.add("sceneId",sceneId);
                formBody.add("sceneName",sceneName);

                IntefaceManager.sendModSceneName(formBody,handler);
            }
        }
    }

    /**
     * Checks run in order: an empty name shows a hint, a name equal to the original returns false
     * with no message, and no network shows a warning. The network check also applies to type 1,
     * even though that path sends nothing.
     */
    private boolean check(){
        String sceneName=inputBoxView.getText().toString();
        int netState= Tooles.checkNetState(this);

        if (sceneName.length()==0){
            ToastUtils.showTextToast(this,getString(R.string.limit_hint));
            return false;
        }
        if (name!=null && name.equals(sceneName)){
            return false;
        }
        if (netState==0){
            ToastUtils.showTextToast(this,getString(R.string.http_no_network));
            return false;
        }
        return true;
    }
}
