/*
 * Collects a device's details (project, MAC, name, building, unit, room, contacts, remark, type),
 * fills them from a lookup by MAC, validates them and submits them after a confirmation dialog. A
 * MAC comes either from the capture screen's result (request 666) or from the "CaptureEdit"
 * LiveDataBus event. Both paths uppercase it and call getDatas, which queries by MAC with this
 * activity's handler. Replies come back through handlerMessage as code 1 (a record to fill in), 2
 * (submit succeeded) or 3 (error). The fields mac, pCode, equipmentType and data carry state
 * between these steps and saveAction.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.zalnovex.activity.databinding.ActScanBinding;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.model.ScanData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;
import com.zalnovex.zxing.CaptureActivity;

import okhttp3.FormBody;

public class PScanActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    /**
     * Handed to both IntefaceManager calls so their replies run handlerMessage; its queue is
     * cleared in onDestroy.
     */
    private HandlerUtil.HandlerMessage handler;
    private ActScanBinding _Binding;
    /**
     * Loading dialog shown while a scan lookup or a submit is in flight; each reply case dismisses
     * it and sets it to null, so a later reply cannot dismiss it twice.
     */
    private Dialog dialog;
    /**
     * Type code sent as equipmentType; starts at "1" and is replaced by a looked-up record's type
     * or by the type picker.
     */
    private String equipmentType = "1";
    private String mac = "";
    private String pName = "";
    private String pCode = "";
    /**
     * Record from the last MAC lookup; stays null until one arrives, and saveAction picks its
     * confirmation text from whether it is null.
     */
    private ScanData data = null;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                // A null obj leaves the form as typed, but the loading overlay below is hidden
                // either way.
                if (msg.obj != null) {
                    data = (ScanData) msg.obj;
                    _Binding.etMacName.setText(data.getName());
                    _Binding.etBuild.setText(data.getBuild());
                    _Binding.etUnit.setText(data.getUnit());
                    _Binding.etRoom.setText(data.getRoom());
                    _Binding.etContact.setText(data.getLinkman());
                    _Binding.etTel.setText(data.getLinkmanTel());
                    _Binding.etContact1.setText(data.getLinkman2());
                    _Binding.etTel1.setText(data.getLinkmanTel2());
                    _Binding.etRemark.setText(data.getRemark());
                    // Taken before getType, which writes equipmentType again only for codes it
                    // knows; an unknown code such as "8" keeps the record's value and shows an
                    // empty type label.
                    equipmentType = data.getEquipmentType();

                    _Binding.tvMacType.setText(getType(equipmentType));
                }
                //隐藏加载
                _Binding.rlLoading.setVisibility(View.GONE);
                break;
            case 2:
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                ToastUtils.showTextToast(this, getString(R.string.s_submitted1));
                finish();
                break;
            case 3:
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                // obj carries a server message when present, otherwise a generic network error is
                // shown; the screen stays open so the user can try again.
                if (msg.obj != null) {
                    String eroMsg = (String) msg.obj;
                    ToastUtils.showTextToast(this, eroMsg);
                } else {
                    ToastUtils.showTextToast(this, getString(R.string.http_network_error));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(this, R.layout.act_scan);

        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);

        // Created before the observer below, because its callback calls getDatas, which passes
        // this handler.
        handler = new HandlerUtil.HandlerMessage(this);

        //一直监听
        LiveDataBus.get().with("CaptureEdit", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                // Uppercased like the scan result so lookups and submits see one form; unlike the
                // scan path, no loading dialog is shown here.
                mac = value.toUpperCase();
                _Binding.etMac.setText(mac);

                getDatas();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending replies so none reaches handlerMessage after the views are gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 100 is the project list and must answer with result 100 plus projectName and
        // projectCode; pCode is what saveAction checks and sends.
        if (requestCode == 100 && resultCode == 100) {
            pName = data.getStringExtra("projectName");
            pCode = data.getStringExtra("projectCode");

            _Binding.tvProjectName.setText(pName);

        } else if (requestCode == 666 && resultCode == 666) {
            // Request 666 is the capture screen, answered with result 666 and a "mac" extra; the
            // loading dialog shown below is dismissed by whichever reply arrives.
            mac = data.getStringExtra("mac");
            mac = mac.toUpperCase();

            _Binding.etMac.setText(mac);

            //显示加载
            dialog = Tooles.createLoadingDialog(PScanActivity.this, "加载中...");
            dialog.show();

            getDatas();
        }
    }

    /**
     * The tapped label goes straight into the type text, while getPositionType turns its index
     * into the code that is sent.
     */
    public void scanTypeAction(View v) {

        SmallDialog dialog = new SmallDialog();
        dialog.dialog(this, getString(R.string.scan_enter_mac_type), getResources().getStringArray(R.array.devicesType));
        dialog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
            @Override
            public void ItemClick(int position, String str) {
                _Binding.tvMacType.setText(str);

                getPositionType(position);

            }
        });
    }

    public void projectAction(View v) {

        Intent intent = new Intent(this, ListProjectActivity.class);
        intent.putExtra("projectName", pName);
        startActivityForResult(intent, 100);
    }

    public void scanAction(View v) {
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, 666);
    }

    /**
     * Reads every field trimmed and stops at the first missing required value with a toast.
     * Project, name, building, unit and room must be non-empty and the MAC at least 10 characters;
     * contacts, phones and remark are optional.
     */
    public void saveAction(View v) {

        String name = _Binding.etMacName.getText().toString().trim();
        String build = _Binding.etBuild.getText().toString().trim();
        String unit = _Binding.etUnit.getText().toString().trim();
        String room = _Binding.etRoom.getText().toString().trim();
        // This local shadows the field, so whatever is in the MAC box, typed or scanned, is what
        // gets sent.
        String mac = _Binding.etMac.getText().toString().trim();
        String contact = _Binding.etContact.getText().toString().trim();
        String tel = _Binding.etTel.getText().toString().trim();
        String contact1 = _Binding.etContact1.getText().toString().trim();
        String tel1 = _Binding.etTel1.getText().toString().trim();
        String remark = _Binding.etRemark.getText().toString().trim();

        if (pCode.length() < 1) {
            ToastUtils.showTextToast(PScanActivity.this, "请选择项目");
            return;
        }

        if (name.length() < 1) {
            ToastUtils.showTextToast(PScanActivity.this, getString(R.string.scan_enter_mac_name));
            return;
        }

        if (build.length() < 1) {
            ToastUtils.showTextToast(PScanActivity.this, getString(R.string.scan_enter_build));
            return;
        }

        if (unit.length() < 1) {
            ToastUtils.showTextToast(PScanActivity.this, getString(R.string.scan_enter_unit));
            return;
        }

        if (room.length() < 1) {
            ToastUtils.showTextToast(PScanActivity.this, getString(R.string.scan_enter_room));
            return;
        }

        // Only length is checked: "A1B2C3D4E" (9 characters) is rejected, "A1B2C3D4E5" passes.
        if (mac.length() < 10) {
            ToastUtils.showTextToast(PScanActivity.this, "请输入正确的设备号");
            return;
        }

        if (contact.length() < 1) {
            contact = "";
        }

        if (tel.length() < 1) {
            tel = "";
        }

        if (contact1.length() < 1) {
            contact1 = "";
        }

        if (tel1.length() < 1) {
            tel1 = "";
        }

        if (remark.length() < 1) {
            remark = "";
        }

        // scan_toast2 is used when no lookup record is loaded, scan_toast1 when one is.
        String dialogStr = getString(R.string.scan_toast1);

        if (data == null) {
            dialogStr = getString(R.string.scan_toast2);
        }

        // Values are captured now, so edits made while the confirmation dialog is open are not
        // sent; final because the callback below reads it.
        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("Content-Type", "application/json");
        builder.add("projectCode", pCode);
        builder.add("mac", mac);
        builder.add("name", name);
        builder.add("build", build);
        builder.add("unit", unit);
        builder.add("room", room);
        builder.add("linkman", contact);
        builder.add("linkmanTel", tel);
        builder.add("equipmentType", equipmentType);
        builder.add("linkman2", contact1);
        builder.add("linkmanTel2", tel1);
        builder.add("remark", remark);

        SmallDialog dialog = new SmallDialog();
        dialog.createBoxDialog(this, getString(R.string.dialog_tip), dialogStr);
        // qr runs on confirm and sets the activity's dialog field, not the local SmallDialog that
        // shadows it, so handlerMessage can dismiss it; qx does nothing.
        dialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
            @Override
            public void qr() {
                //显示加载
                PScanActivity.this.dialog = Tooles.createLoadingDialog(PScanActivity.this, getString(R.string.s_waiting));
                PScanActivity.this.dialog.show();

                //提交信息
                IntefaceManager.sendScanAddOrUpdateBox(builder, handler);
            }

            @Override
            public void qx() {

            }
        });
    }

    /**
     * An empty mac sends no request; otherwise the reply comes back through handler.
     */
    private void getDatas() {

        if (!TextUtils.isEmpty(mac)) {
            IntefaceManager.sendScanBoxByMac(mac, handler);
        }
    }

    /**
     * Maps a type code to its label and writes the same code back to equipmentType. An empty
     * string returns "" at once; a code without a case, such as "9", returns "" and leaves
     * equipmentType unchanged.
     */
    private String getType(String str) {

        if (str.length() < 1) {
            return "";
        }

        String type = "";

        switch (str) {
            case "1":
                equipmentType = "1";
                type = getString(R.string.mac_type1);
                break;
            case "2":
                equipmentType = "2";
                type = getString(R.string.mac_type2);
                break;
            case "3":
                equipmentType = "3";
                type = getString(R.string.mac_type3);
                break;
            case "4":
                equipmentType = "4";
                type = getString(R.string.mac_type4);
                break;
            case "5":
                equipmentType = "5";
                type = getString(R.string.mac_type5);
                break;
            case "6":
                equipmentType = "6";
                type = getString(R.string.mac_type6);
                break;
            case "7":
                equipmentType = "7";
                type = getString(R.string.mac_type7);
                break;
            case "10":
                equipmentType = "10";
                type = getString(R.string.mac_type10);
                break;
            case "11":
                equipmentType = "11";
                type = getString(R.string.mac_type11);
                break;
            case "12":
                equipmentType = "12";
                type = getString(R.string.mac_type12);
                break;
            case "13":
                equipmentType = "13";
                type = getString(R.string.mac_type13);
                break;
            case "14":
                equipmentType = "14";
                type = getString(R.string.mac_type14);
                break;
            case "15":
                equipmentType = "15";
                type = getString(R.string.mac_type15);
                break;
        }

        return type;
    }

    /**
     * Converts an index in the devicesType array to the code sent. Past index 7 the codes are not
     * in order: 8 gives "13", 9 gives "11", 10 gives "12". An index outside 0 to 12 leaves
     * equipmentType unchanged.
     */
    private void getPositionType(int position) {

        switch (position) {
            case 0:
                equipmentType = "1";
                break;
            case 1:
                equipmentType = "2";
                break;
            case 2:
                equipmentType = "3";
                break;
            case 3:
                equipmentType = "4";
                break;
            case 4:
                equipmentType = "5";
                break;
            case 5:
                equipmentType = "6";
                break;
            case 6:
                equipmentType = "7";
                break;
            case 7:
                equipmentType = "10";
                break;
            case 8:
                equipmentType = "13";
                break;
            case 9:
                equipmentType = "11";
                break;
            case 10:
                equipmentType = "12";
                break;
            case 11:
                equipmentType = "14";
                break;
            case 12:
                equipmentType = "15";
                break;
        }
    }
}
