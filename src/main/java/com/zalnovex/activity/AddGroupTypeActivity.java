/*
 * Lets the user enter or edit a group type's name, description and on/off status, then passes them
 * as a GroupList to AddGroupActivity together with the same "type" value. When "type" is 2, the
 * fields are prefilled from a GroupList extra and that object is reused, so edits are written onto
 * it. saveAction requires a type name and a non-empty StaticDatas.ProjectCode; without a project
 * code it does nothing and gives no message. Messages posted to the handler are handled in
 * handlerMessage, where code 2 reports success, raises the refresh flag and closes the screen.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalnovex.activity.databinding.ActAddGrouptypeBinding;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.GroupList;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.view.statusbar.StatusBarUtil;

/**
 * Group type form screen. It is registered with SysApplication through addCaptureActivity when it
 * is created.
 */
public class AddGroupTypeActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private ActAddGrouptypeBinding binding;
    /**
     * Wraps this activity as the receiver for handlerMessage. Its pending messages are cleared in
     * onDestroy.
     */
    private HandlerUtil.HandlerMessage handler;
    private int type = 1;
    /**
     * Holds the id of the group being edited; it is set only in edit mode.
     */
    private String id = "";
    /**
     * The group being edited, or null in add mode until saveAction creates one.
     */
    public GroupList data = null;
    private Dialog dialog = null;

    @Override
    public void handlerMessage(Message msg) {
        // Code 1 is ignored, code 2 means the save succeeded, and code 3 means it failed. Both 2
        // and 3 close the loading dialog if one is open.
        switch (msg.what) {
            case 1:
                break;
            case 2:
                if (dialog != null){
                    dialog.dismiss();
                    dialog = null;
                }
                ToastUtils.showTextToast(this,getString(R.string.s_save_succes));
                StaticDatas.isRefresh = true;
                finish();
                break;
            case 3:
                if (dialog != null){
                    dialog.dismiss();
                    dialog = null;
                }
                String string = getString(R.string.http_no_network);
                // The toast text is always the no-network string. msg.obj only decides whether the
                // toast is shown at all.
                if (msg.obj != null){
                    ToastUtils.showTextToast(this,string);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_add_grouptype);
        handler = new HandlerUtil.HandlerMessage(this);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        SysApplication.getInstance().addCaptureActivity(this);
        init();
    }

    private void init() {
        // The status button starts selected, so a new type defaults to status 1.
        binding.btnType.setSelected(true);
        type = getIntent().getIntExtra("type",1);
        if (type == 2){
            binding.tvTitle.setText(getString(R.string.group_edit_title_type));
            data = (GroupList) getIntent().getSerializableExtra("GroupList");
            if (data != null) {
                id = data.getId();
                // A status of 1 shows as selected; any other value shows as unselected.
                if (data.getStatus() == 1) {
                    binding.btnType.setSelected(true);
                }else {
                    binding.btnType.setSelected(false);
                }
                binding.etTypeName.setText(data.getType());
                binding.etFzms.setText(data.getDescription());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so that none reach handlerMessage after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    public void typeAction(View view) {
        binding.btnType.setSelected(!binding.btnType.isSelected());
    }

    public void saveAction(View view) {
        if (check()) {
            String type_name = binding.etTypeName.getText().toString();
            String type_description = binding.etFzms.getText().toString();
            int status = 0;
            // A selected button maps to status 1, otherwise status 0.
            if (binding.btnType.isSelected()) {
                status = 1;
            }
            // Nothing is forwarded unless a project code is set, and no toast explains the skip.
            if (StaticDatas.ProjectCode != null && StaticDatas.ProjectCode.length() >= 1) {
                if (data == null) {
                    data = new GroupList();
                }
                data.setType(type_name);
                data.setDescription(type_description);
                data.setStatus(status);

                Intent intent = new Intent(this,AddGroupActivity.class);
                intent.putExtra("GroupList",data);
                intent.putExtra("type",type);
                startActivity(intent);
            }
        }
    }

    private boolean check() {
        String type_name = binding.etTypeName.getText().toString();

        if (type_name == null || type_name.length() < 1) {
            ToastUtils.showTextToast(this, "请输入分组类型名称");
            return false;
        }
        return true;
    }
}
