/*
 * Drives a device-registration screen: the user supplies a MAC address (typed, or returned by the
 * scanner screen), a name, a four-level type/manufacturer/model/connection choice, contacts, a
 * remark, an optional photo and a set of server-configured extra fields. Creation sends the
 * extra-field request with the lists datas and stData and the handler; message 4 then builds one
 * view per entry of datas into rlExtField. Every dynamic view writes the user's input into its
 * field config's default text, so datas is the shared state that btnComplete validates and
 * serializes. Photo upload and save replies come back as handler messages that close the loading
 * dialog.
 */
package com.zalnovex.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.zalnovex.adapter.ScanCheckboxAdapter;
import com.zalnovex.adapter.ScanRadioAdapter;
import com.zalnovex.toole.FileUtils;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.ExtFieldConfig;
import com.zalnovex.model.ExtFieldData;
import com.zalnovex.model.ExtFieldMulitList;
import com.zalnovex.model.FieldData;
import com.zalnovex.model.ScanData;
import com.zalnovex.model.ScanType;
import com.zalnovex.toole.AnalyticalTooles;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.CustomGridView;
import com.zalnovex.view.ScanDialog;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.zxing.CaptureActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ScanActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    /**
     * Loading overlay; hidden once newLayout has built every field, or at once when message 4
     * finds stData empty.
     */
    private LinearLayout loadingbg;

    /**
     * Host for the dynamic field rows; each row's container gets id 100 + i and is placed below id
     * 100 + i - 1, so rows stack in the order of datas.
     */
    private RelativeLayout rlExtField;//扩展
    /**
     * Extra-field definitions; each dynamic view stores its value through
     * getFieldConfig().setDefaultTxt at its own index, and btnComplete reads those values back.
     */
    private List<ExtFieldData> datas=new ArrayList<>();
    private List<ScanData> sdList=new ArrayList<>();

    private TextView tvProjectName,tvMacFirm,tvModel,tvConnection,tvMacType;
    private EditText etMac,etMacName,etTel1,etTelephone1,etTel2,etTelephone2,etRemark;
    private Dialog dialog;
    private ImageView imDevices;
    private LinearLayout llExtended;
    //弹出选择列表以及返回值
    private List<ScanType> stData= new ArrayList<>();
    /**
     * stData is the root of the choice tree; stFirm, stModel and stLink hold the children of the
     * current selection one level down, and each is cleared and refilled when the level above
     * changes.
     */
    private List<ScanType> stFirm= new ArrayList<>();
    private List<ScanType> stModel= new ArrayList<>();
    private List<ScanType> stLink= new ArrayList<>();
    /**
     * The codes sent to the server (getValue of the chosen entry), kept apart from the labels
     * shown in the text views; btnComplete refuses to submit while any of the four is empty.
     */
    private String strType="",strFirm="",strModel="",strLink="";
    /**
     * Local path of the photo after capture or pick; message 8 replaces it with the upload reply,
     * and that value is what btnComplete sends as attach_url.
     */
    private String imgUrl="";  //图片路径
    private String fileName="";//文件名称
    /**
     * Bitmap shared between onActivityResult and saveImage, which writes this field rather than a
     * parameter, so it must be set before saveImage is called.
     */
    private Bitmap prebitmap = null;
    private String mac="";
    /**
     * Stays empty unless StaticDatas has both a project name and a project code at startup.
     */
    private String projectCode="";
    /**
     * Order matters: photographAction treats position 0 as the camera and any other position as
     * the gallery.
     */
    private List<String> listPhotograph=new ArrayList<>();
    /**
     * Receives every server reply for this screen; created in onCreate before initview because
     * getDatas already passes it on.
     */
    private HandlerUtil.HandlerMessage handler;

    /**
     * Dispatches replies by what: 1 reloads cached builds, 4 builds the extra-field layout,
     * 8/22/33/88 close the loading dialog opened by btnComplete or the photo flow and react to the
     * result.
     */
    @Override
    public void handlerMessage(Message mms) {
        switch (mms.what) {
            case 1:
                // Reads the builds cache file for the current account's project, if present, and
                // hands its text to AnalyticalTooles; a read error is ignored and leaves the
                // previous data in place.
                if(StaticDatas.accountData!=null&&StaticDatas.accountData.getProjectCode()!=null){
                    String filepath=StaticDatas.baseSaveUrl+"/Cache/builds_"+StaticDatas.accountData.getProjectCode();
                    File file = new File(filepath);
                    if (file.exists()) {
                        try {
                            AnalyticalTooles.analyticalBuilds(Tooles.readCacheFile(filepath));
                        } catch (IOException e) {
                        }
                    }
                }
                break;

            case 4:
                // The layout is only built when the type tree arrived; with no types the
                // extra-field section is hidden instead.
                if (stData!=null&&stData.size()>0){
                    newLayout();
                }else {
                    llExtended.setVisibility(View.GONE);
                    loadingbg.setVisibility(View.GONE);
                }
                break;
            case 8:
                if (dialog!=null){
                    dialog.dismiss();
                }
                // The upload reply replaces the local path, so a later submit sends the server's
                // value instead of the file path.
                imgUrl = (String) mms.obj;
                break;
            case 22:
                if (dialog!=null){
                    dialog.dismiss();
                }
                ToastUtils.showLeftBottomViewToast(ScanActivity.this, getString(R.string.toast_save_success),0);
                // After a successful save the builds list is requested again with this handler and
                // the screen closes straight away.
                IntefaceManager.sendBuilds(handler);
                finish();
                break;
            case 33:
                if (dialog!=null){
                    dialog.dismiss();
                }
                break;
            // Failure reply: the dialog is closed and the user stays on the screen with the
            // entered values intact.
            case 88:
                if (dialog!=null){
                    dialog.dismiss();
                }
                ToastUtils.showLeftBottomViewToast(ScanActivity.this, getString(R.string.wb_toast_text9),1);
                break;
        }
    }
    /**
     * Requests the project's extra-field configuration; the reply is expected as message 4 on
     * handler.
     */
    private void getDatas() {
        IntefaceManager.sendDeviceExtField(projectCode,datas,stData,handler);
    }
    private void getMacDatas() {
        IntefaceManager.sendScanBoxByMac(mac,handler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan);
        // Must precede initview, which calls getDatas with this handler.
        handler = new HandlerUtil.HandlerMessage(this);
        initview();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the scanned MAC shared through StaticDatas, so a later read of it after a scan
        // does not find the value left by this instance.
        StaticDatas.macName="";
        // Drops queued replies so handlerMessage does not touch this screen's views after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }
    private void initview() {
        //标题
        loadingbg = (LinearLayout) this.findViewById(R.id.loadingbg);
        tvProjectName = (TextView) this.findViewById(R.id.tvProjectName);
        etMac = (EditText) this.findViewById(R.id.etMac);
        etMacName = (EditText) this.findViewById(R.id.etMacName);
        tvMacFirm = (TextView) this.findViewById(R.id.tvMacFirm);
        tvModel = (TextView) this.findViewById(R.id.tvModel);
        tvConnection = (TextView) this.findViewById(R.id.tvConnection);
        etTel1 = (EditText) this.findViewById(R.id.etTel1);
        etTelephone1 = (EditText) this.findViewById(R.id.etTelephone1);
        etTel2 = (EditText) this.findViewById(R.id.etTel2);
        etTelephone2 = (EditText) this.findViewById(R.id.etTelephone2);
        tvMacType = (TextView) this.findViewById(R.id.tvMacType);
        etRemark = (EditText) this.findViewById(R.id.etRemark);

        llExtended = (LinearLayout) this.findViewById(R.id.llExtended);
        rlExtField = (RelativeLayout) this.findViewById(R.id.rlExtField);
        imDevices = (ImageView) this.findViewById(R.id.imDevices);

        // Both project name and code must be non-empty; otherwise projectCode stays "" and is sent
        // empty.
        if (StaticDatas.ProjectName != null && StaticDatas.ProjectCode != null && StaticDatas.ProjectName.length()>0&&StaticDatas.ProjectCode.length()>0) {
            projectCode = StaticDatas.ProjectCode;
            tvProjectName.setText(StaticDatas.ProjectName);
        }
        listPhotograph.add(getString(R.string.str_photograph1));
        listPhotograph.add(getString(R.string.str_photograph2));
        // Starts the extra-field request only after all views are bound, because message 4 uses
        // llExtended, loadingbg and rlExtField.
        getDatas();
    }
    //扫码
    public void scanAction(View v) {
        // Opens the scanner with request code 100; onActivityResult accepts result code 0 or 100
        // for it.
        Intent it = new Intent(ScanActivity.this, CaptureActivity.class);
        startActivityForResult(it,100);
    }

    //返回
    public void backAction(View v) {
        this.finish();
    }
    //类型选择
    private void getTypeDatas(String String) {
        // Shows the chosen type, refills stFirm with the children of every stData entry whose
        // label matches, then auto-selects the first manufacturer, which cascades to model and
        // connection. Example: type "A" with manufacturers [F1, F2] shows F1, sets strFirm to F1's
        // value and loads F1's models. Duplicate labels append their children together.
        tvMacType.setText(String);
        // With an empty type tree nothing below is reset, so earlier selections remain.
        if (stData!=null&&stData.size()>0){
            stFirm.clear();
            for (ScanType type : stData) {
                if (type.getLabel().equals(String)){
                    stFirm.addAll(type.getDatas());
                }
            }
            // No manufacturers under this type: every lower level is emptied so codes from the
            // previous type cannot reach btnComplete.
            if (stFirm!=null&&stFirm.size()>0){
                getFirmDatas(stFirm.get(0).getLabel());
                // Set after getFirmDatas returns; getFirmDatas already set strModel and strLink
                // for the first model.
                strFirm=stFirm.get(0).getValue();
            }else {
                // The displayed text and the selected codes below the type are cleared here.
                tvMacFirm.setText("");
                tvModel.setText("");
                tvConnection.setText("");
                strFirm="";
                strModel="";
                strLink="";
            }
        }
    }

    public void scanTypeAction(View v) {
        // Lists stData; a click stores label and code, then cascades through getTypeDatas. Any
        // exception from the click, such as an index outside the list, is swallowed and changes
        // nothing further.
        SmallDialog dialog = new SmallDialog();
        dialog.dialogScanType(this, getString(R.string.scan_enter_mac_type), stData);
        dialog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
            @Override
            public void ItemClick(int pos) {
                try {
                    tvMacType.setText(stData.get(pos).getLabel());
                    strType = stData.get(pos).getValue();
                    getTypeDatas(stData.get(pos).getLabel());
                } catch (Exception e) {
                }
            }
        });
    }
    //厂家选择
    private void getFirmDatas(String String) {
        tvMacFirm.setText(String);
        // Same pattern one level down: stModel is rebuilt from the manufacturers matching the
        // label, and the first model is auto-selected.
        if (stFirm!=null&&stFirm.size()>0){
            stModel.clear();
            for (ScanType type : stFirm) {
                if (type.getLabel().equals(String)){
                    stModel.addAll(type.getDatas());
                }
            }
            // Without models, model and connection are both cleared so no stale codes remain.
            if (stModel!=null&&stModel.size()>0){
                getModelDatas(stModel.get(0).getLabel());
                strModel=stModel.get(0).getValue();
            }else {
                tvModel.setText("");
                tvConnection.setText("");
                strModel="";
                strLink="";
            }
        }
    }

    public void scanFirmAction(View v) {
        // Offers the manufacturers of the current type; picking one resets model and connection to
        // the first entries under it.
        SmallDialog dialog = new SmallDialog();
        dialog.dialogScanType(this, getString(R.string.scan_enter_mac_firm), stFirm);
        dialog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
            @Override
            public void ItemClick(int pos) {
                try {
                    tvMacFirm.setText(stFirm.get(pos).getLabel());
                    strFirm = stFirm.get(pos).getValue();
                    getFirmDatas(stFirm.get(pos).getLabel());
                } catch (Exception e) {
                }
            }
        });
    }
    //型号选择
    private void getModelDatas(String String) {
        // Rebuilds stLink from the models matching the label and auto-selects the first
        // connection, or clears connection when there are none.
        tvModel.setText(String);
        if (stModel!=null&&stModel.size()>0){
            stLink.clear();
            for (ScanType type : stModel) {
                if (type.getLabel().equals(String)){
                    stLink.addAll(type.getDatas());
                }
            }
            if (stLink!=null&&stLink.size()>0){
                getLinkDatas(stLink.get(0).getLabel());
                strLink=stLink.get(0).getValue();
            }else {
                tvConnection.setText("");
                strLink="";
            }
        }
    }

    public void scanModelAction(View v) {
        // Offers the models of the current manufacturer; a pick cascades only to the connection
        // level.
        SmallDialog dialog = new SmallDialog();
        dialog.dialogScanType(this, getString(R.string.scan_enter_mac_model), stModel);
        dialog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
            @Override
            public void ItemClick(int pos) {
                try {
                    tvModel.setText(stModel.get(pos).getLabel());
                    strModel = stModel.get(pos).getValue();
                    getModelDatas(stModel.get(pos).getLabel());
                } catch (Exception e) {
                }
            }
        });
    }
    //连接方式选择
    private void getLinkDatas(String String) {
        // Only updates the shown label; callers set strLink themselves.
        tvConnection.setText(String);
    }
    public void scanConnectionAction(View v) {
        // Last level of the tree, so a pick sets label and code with no cascade.
        SmallDialog dialog = new SmallDialog();
        dialog.dialogScanType(this, getString(R.string.scan_enter_mac_connection), stLink);
        dialog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
            @Override
            public void ItemClick(int pos) {
                try {
                    tvConnection.setText(stLink.get(pos).getLabel());
                    strLink = stLink.get(pos).getValue();
                } catch (Exception e) {
                }
            }
        });
    }
    //提交事件
    public void btnComplete(View v) {
        // Reads every input and checks the required ones in a fixed order (MAC, name, type,
        // manufacturer, model, connection), toasting the first missing one and returning. It then
        // checks and collects the extra fields, opens the loading dialog and posts the form; the
        // reply arrives as message 22, 33 or 88.
        String macName,Tel1,Telephone1,Tel2,Telephone2,remark;
        mac = etMac.getText().toString();
        macName = etMacName.getText().toString();
        Tel1 = etTel1.getText().toString();
        Telephone1 = etTelephone1.getText().toString();
        Tel2 = etTel2.getText().toString();
        Telephone2 = etTelephone2.getText().toString();
        remark = etRemark.getText().toString();
        if (mac==null||mac.length()<1) {
            ToastUtils.showTextToast(this, getString(R.string.scan_enter_mac));
            return;
        }else  if (macName==null||macName.length()<1) {
            ToastUtils.showTextToast(this, getString(R.string.scan_enter_mac_name));
            return;
        }else if (strType==null||strType.length()<1) {
            ToastUtils.showTextToast(this, getString(R.string.scan_enter_mac_type));
            return;
        }else if (strFirm==null||strFirm.length()<1) {
            ToastUtils.showTextToast(this, getString(R.string.scan_enter_mac_firm));
            return;
        }else if (strModel==null||strModel.length()<1) {
            ToastUtils.showTextToast(this, getString(R.string.scan_enter_mac_model));
            return;
        }else if (strLink==null||strLink.length()<1) {
            ToastUtils.showTextToast(this, getString(R.string.scan_enter_mac_connection));
            return;
        }
        //联系人1
        if (Tel1==null||Tel1.equals("null")||Tel1.length()<1){
            Tel1="";
        }
        //联系人1电话
        if (Telephone1==null||Telephone1.equals("null")||Telephone1.length()<1){
            Telephone1="";
        }
        //联系人2
        if (Tel2==null||Tel2.equals("null")||Tel2.length()<1){
            Tel2="";
        }
        //联系人2电话
        if (Telephone2==null||Telephone2.equals("null")||Telephone2.length()<1){
            Telephone2="";
        }
        //备注
        if (remark==null||remark.equals("null")||remark.length()<1){
            remark="";
        }

        // 扩展字段
        String fields="";
        List<FieldData> list=null;
        // With no extra fields, fields stays "" and field_val is sent empty.
        if (this.datas!=null&&this.datas.size()>0) {
            list = new ArrayList<>();
            for (int i = 0; i < this.datas.size(); i++) {
                ExtFieldData efd = this.datas.get(i);
                ExtFieldConfig DC = efd.getFieldConfig();
                String field_request = efd.getField_request();
                String field_name = efd.getField_name();
                String field_type = efd.getField_type();
                String field_id = efd.getField_id();
                String ExtFieldValue1 = DC.getDefaultTxt();
                String ExtFieldValue2 = DC.getItem();
                // Required fields are those with field_request "1". For mulit, checkBox and radio
                // an empty or "[]" item list skips the check, since nothing could be chosen;
                // otherwise the stored default text must be non-empty and not "[]".
                if (field_request != null && field_request.equals("1")) {
                    if (field_type.equals("mulit") || field_type.equals("checkBox") || field_type.equals("radio")) {
                        if (ExtFieldValue2.equals("[]")||ExtFieldValue2.length()<1) {
                            L.i("过滤空字符数组列表");
                        }else  if (ExtFieldValue1 == null || ExtFieldValue1.equals("[]")||ExtFieldValue1.length() < 1) {
                            ToastUtils.showTextToast(this, "请输入"+field_name);
                            return;
                        }
                    } else {
                        if (ExtFieldValue1 == null || ExtFieldValue1.equals("[]")||ExtFieldValue1.length() < 1) {
                            ToastUtils.showTextToast(this, "请输入"+field_name);
                            return;
                        }
                    }
                }

                // mulit and checkBox values are split into a list by Tooles.StringReplaceToList
                // and their scalar value is emptied; if the split throws, the value is emptied and
                // the list stays empty.
                List<String> strList = new ArrayList<>();

                String fieldValue = ExtFieldValue1;
                try {
                    if (field_type.equals("mulit") || field_type.equals("checkBox")) {
                        strList = Tooles.StringReplaceToList(ExtFieldValue1);
                        fieldValue = "";
                    }
                } catch (Exception e) {
                    fieldValue = "";
                }

                FieldData fd = new FieldData();
                fd.setField_id(field_id);
                fd.setField_name(field_name);

                // List-valued types fill valueDatas; every other type fills the single value.
                if (field_type.equals("mulit") || field_type.equals("checkBox")) {
                    fd.setValueDatas(strList);
                }else {
                    fd.setValue(fieldValue);
                }

                fd.setField_type(field_type);
                list.add(fd);
            }
            if (list!=null&&list.size()>0){
                // After Gson serializes the list, every "valueDatas" key is renamed to "value", so
                // list fields and plain fields reach the server under the same key.
                fields = new Gson().toJson(list).replace("\"valueDatas\"", "\"value\"");
            }
        }
        L.i("fields=======" + fields);

        // Kept in the dialog field so handler messages 22, 33 and 88 can dismiss it.
        dialog = Tooles.createLoadingDialog(this, getString(R.string.dialog_wait_moment));
        dialog.show();
        // MAC is sent upper-cased, for example "a1:b2" becomes "A1:B2".
        if (mac != null && mac.length() > 0) {
            mac = mac.toUpperCase();
        }
        RequestParams p = new RequestParams();
        p.put("projectCode", projectCode);
        p.put("mac", mac);//MAC地址
        p.put("name", macName);//设备名称
        p.put("equipmentType", strType);//设备类型
        p.put("manufacturer", strFirm);//厂家
        p.put("device_model", strModel);//设备型号
        p.put("protocol", strLink);//设备连接
        p.put("attach_url", imgUrl);//图片地址
        p.put("linkman", Tel1);//联系人1
        p.put("linkmanTel", Telephone1);//联系人1电话
        p.put("concat_user2", Tel2);//联系人2
        p.put("concat_phone2", Telephone2);//联系人2电话
        p.put("remark", remark);//备注
        p.put("id", "");
        p.put("field_val",fields);//扩展字段
        p.put("Content-Type","application/json");
        L.i("录入设备参数===>" +p);
        // Passes this activity, the parameters and the handler; the outcome comes back only
        // through handlerMessage.
        IntefaceManager.sendScanAddDevice(this,p, handler);
    }

    /**
     * 照片选择
     * @param v
     */
    public void photographAction(View v) {
        // Offers camera or gallery from listPhotograph; the image itself is handled later in
        // onActivityResult with request code 1 or 2.
        SmallDialog dialog = new SmallDialog();
        dialog.dialog(this, getString(R.string.dialog_title), listPhotograph);
        dialog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
            @Override
            public void ItemClick(int pos) {
                switch (pos) {
                    case 0:
                        // When Tooles.setCAMERAPermission returns true the camera opens;
                        // otherwise, on API 23 and above, CAMERA is requested with code 1 and this
                        // branch returns without starting the camera.
                        if (Tooles.setCAMERAPermission(ScanActivity.this)) {
                            goCamera();
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    int REQUEST_CODE_CONTACT =1;
                                    // The loop requests the whole array at the first entry not yet
                                    // granted and stops there.
                                    String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.CAMERA};
                                    //验证是否许可权限
                                    for (String str : permissions) {
                                        if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                                            //申请权限
                                            requestPermissions(permissions, REQUEST_CODE_CONTACT);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    default:
                        getImageFromGallery();
                        break;

                }
            }
        });
    }

    /**
     * Routes results by request code: 100 is the scanner, 1 the camera, 2 the gallery. The camera
     * and gallery paths re-save the image to imgUrl and show a scaled preview; when saving
     * succeeded the file is uploaded if small enough.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.i("requestCode==" + requestCode + "----resultCode==" + resultCode);
        boolean imgOk = false;

        // Result code 0 is also RESULT_CANCELED, so leaving the scanner fills the MAC from
        // StaticDatas.macName, which onDestroy resets to "".
        if (requestCode == 100&&resultCode==0) {
            mac =StaticDatas.macName;
            etMac.setText(mac);
        }else if (requestCode == 100&&resultCode==100) {
            // Result code 100 carries the MAC in the "mac" extra of the returned intent.
            mac = data.getStringExtra("mac");
            etMac.setText(mac);
        }else if (resultCode == RESULT_OK &&requestCode == 1) {// 拍照

            // The camera wrote to the path goCamera placed in imgUrl; it is decoded, re-encoded
            // over the same file by saveImage, and only the preview is scaled, not the file.
            prebitmap = getLoacalBitmap(imgUrl);
            if (prebitmap != null) {
                imgOk = saveImage(imgUrl);
                prebitmap = updateBitmapSize(prebitmap);
                imDevices.setImageBitmap(prebitmap);
            }

        } else if (requestCode == 2 && data != null && data.getData() != null) {// 相册
            // The gallery branch checks the returned data but not resultCode; the picked image is
            // always copied to SaveImages/device.png, replacing the previous photo.
            Uri originalUri = data.getData();
            imgUrl = StaticDatas.baseSaveUrl + "/SaveImages/";
            File dir = new File(imgUrl);
            if(!dir.exists())dir.mkdirs();
            try {
                ContentResolver cr = this.getContentResolver(); //内容处理
                fileName = "device.png";
                imgUrl = imgUrl + fileName;
                prebitmap = MediaStore.Images.Media.getBitmap(cr, originalUri);    //根据内容返回的文件地址获取图片
                imgOk = saveImage(imgUrl);
                prebitmap = updateBitmapSize(prebitmap);
                imDevices.setImageBitmap(prebitmap);
            } catch (Exception e) {
            }
        }

        // Uploads only after a successful save and with a path longer than 10 characters; files of
        // 1,000,000 bytes or more are refused with a toast. The upload reply is message 8.
        if (imgOk) {
            if(imgUrl.length()>10){
                try {
                    long photosize=FileUtils.getFileSize(imgUrl);
                    if(photosize<1000000){
                        IntefaceManager.sendAfterPhotoURL(imgUrl,fileName, handler);
                    }else {
                        ToastUtils.showTextToast(ScanActivity.this, getString(R.string.wb_toast_text10));
                    }
                } catch (Exception e) {
                }
            }else{
                ToastUtils.showTextToast(ScanActivity.this, getString(R.string.toast_no_img));
            }

        }
    }

    /**
     * Builds one row per extra field in list order, then hides the loading overlay. number and
     * mulit rows get a fixed 160 px height, others wrap content, and every row after the first
     * gets a 45 px top margin.
     */
    private void newLayout() {

        for (int i = 0; i < datas.size(); i++) {
            ExtFieldData fd = datas.get(i);
            ExtFieldConfig DC=fd.getFieldConfig();
            String field_type = fd.getField_type();

             RelativeLayout.LayoutParams rllp;
            if (field_type.equals("number")
                    || field_type.equals("mulit")) {
                 rllp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, 160);
            } else {
                 rllp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
            }

            if (i > 0) {
                rllp.setMargins(0, 45, 0, 0);
            }
            int type;
            // Maps field_type to a branch index; an unknown type maps to -1, matches no case and
            // gets no row.
            switch (field_type) {
                case "radio":
                    type = 0;
                    break;
                case  "checkBox":
                    type = 1;
                    break;
                case "number":
                    type = 2;
                    break;
                case "text":
                    type = 3;
                    break;
                case "mulit":
                    type = 4;
                    break;
                default:
                    type = -1;
            }
            switch (type) {
                case 0:
                    // 单选模式

                    getExtendRadio(rllp, i, fd, DC);
                    break;
                case 1:
                    // 多选模式

                    getExtendCheckBox(rllp, i, fd, DC);
                    break;
                case 2:
                    //数字类型

                    getExtendNumber(rllp, i, fd, DC);
                    break;
                case 3:
                    // text文本

                    getExtendText(rllp, i, fd, DC);
                    break;
                case 4:
                    // 多层级

                    getExtendMulit(rllp, i, fd, DC);
                    break;
            }
        }
        loadingbg.setVisibility(View.GONE);
    }

    /*
     * 单选列表
     * @param rllp
     */
    private void getExtendRadio(final RelativeLayout.LayoutParams rllp,
                                final int i,final ExtFieldData fd, ExtFieldConfig DC) {
        // Builds a radio row: asterisk when required, the field name, and a four-column grid of
        // the item choices with the stored default preselected. A tap stores the chosen item's
        // text as the field's default text. Ids: container 100 + i, label 50 + i, grid 200 + i.
        LinearLayout dyincontain = new LinearLayout(ScanActivity.this);
        dyincontain.setPadding((int) getResources().getDimension(R.dimen.dp_12), 0,
                0, 20);
        dyincontain.setId(100 + i);
        dyincontain.setOrientation(LinearLayout.VERTICAL);
        dyincontain.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        dyincontain.setBackgroundColor(getResources().getColor(R.color.white));

        LinearLayout titieView = new LinearLayout(ScanActivity.this);
        titieView.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, (int) getResources().getDimension(R.dimen.dp_12), 0,
                0);
        titieView.setLayoutParams(lp);

        // The asterisk appears when field_request equals "1"; this same test is repeated in every
        // row builder.
        String fieldRequest = fd.getField_request();
        if (fieldRequest != null && fieldRequest.length() > 0
                && fieldRequest.equals("1") || fieldRequest == "1") {
            TextView mustText = new TextView(
                    ScanActivity.this);
            mustText.setText("*");
            mustText.setTextSize(14);
            mustText.setTextColor(0xFFFE4A47);
            titieView.addView(mustText);
        }

        TextView txtlistname = new TextView(ScanActivity.this);// 名称
        txtlistname.setId(50 + i);
        txtlistname.setText(fd.getField_name() + "：");
        txtlistname.setTextSize(14);
        txtlistname.setTextColor(0xFF7F7F84);
        titieView.addView(txtlistname);

        dyincontain.addView(titieView);

        /**
         * 选择列表
         */
        final String str = DC.getItem();
        // No grid is added when the item string is empty, so the row shows only its title.
        if (str != null && str.length() > 0) {
            final String def =DC.getDefaultTxt();
            final List<String> listItem= Tooles.StringReplaceToList(str);
            CustomGridView gdv = new CustomGridView(ScanActivity.this);
            gdv.setNumColumns(4);
            gdv.setId(200 + i);
            dyincontain.addView(gdv);
            ScanRadioAdapter gdadp = new ScanRadioAdapter(ScanActivity.this,
                    listItem,def);
            gdv.setAdapter(gdadp);
            // The click reads datas.get(i) again rather than the captured fd, so the value lands
            // in whatever entry sits at index i when tapped.
            gdadp.setItemScanListener(new ScanRadioAdapter.ItemScanListener() {
                @Override
                public void itemClick(int pos) {
                    try {
                        if (datas != null && datas.size() > 0) {
                            ExtFieldData efd = datas.get(i);
                            ExtFieldConfig DConfig = efd.getFieldConfig();
                            DConfig.setDefaultTxt(listItem.get(pos));
                            datas.set(i, efd);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }

        // Anchors this row below the previous row's container, for example i = 3 sits below id
        // 102.
        rllp.addRule(RelativeLayout.BELOW, 100 -1+ i);
        rlExtField.addView(dyincontain, rllp);
    }

    /**
     * 多选列表
     *
     * @param rllp
     */
    private void getExtendCheckBox(RelativeLayout.LayoutParams rllp, final int i,final ExtFieldData fd,final ExtFieldConfig DC) {
        // Builds a multi-select row. Each choice is tagged "label@#@1" or "label@#@0" for selected
        // or not, and taps add or remove the label in a comma-joined default text, limited by the
        // configured maximum.
        LinearLayout dyincontain = new LinearLayout(ScanActivity.this);
        dyincontain.setPadding((int) getResources().getDimension(R.dimen.dp_12), 0, 0, 0);
        dyincontain.setId(100 + i);
        dyincontain.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 20);
        dyincontain.setLayoutParams(lp);
        dyincontain.setBackgroundColor(getResources().getColor(R.color.white));

        LinearLayout titieView = new LinearLayout(ScanActivity.this);
        titieView.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        llp.setMargins(0, (int) getResources().getDimension(R.dimen.dp_12), 0, 0);
        titieView.setLayoutParams(llp);

        //警示必填红星
        String fieldRequest = fd.getField_request();
        if (fieldRequest != null && fieldRequest.length() > 0
                && fieldRequest.equals("1") || fieldRequest == "1") {
            TextView mustText = new TextView(ScanActivity.this);
            mustText.setText("*");
            mustText.setTextSize(14);
            mustText.setTextColor(0xFFFE4A47);
            titieView.addView(mustText);
        }

        TextView txtlistname = new TextView(ScanActivity.this);// 名称
        txtlistname.setId(50 + i);
        txtlistname.setText(fd.getField_name() + "：");
        txtlistname.setTextSize(14);
        txtlistname.setTextColor(0xFF7F7F84);
        titieView.addView(txtlistname);
        dyincontain.addView(titieView);

        // One-element arrays let the click listener change these counts, since captured locals
        // must be effectively final.
        final int[] maxs = {0};
        int maxSelect;
        final String str = DC.getItem();
        final int[] SelCount = {0};
        if (str != null && str.length() > 0) {
            final String def = DC.getDefaultTxt();
            try {
                // An unparsable or missing max becomes 1; a max of 0 means no limit at the click
                // check.
                maxSelect = Integer.parseInt(DC.getMax());
            }catch (Exception e){
                maxSelect = 1;
            }
            maxs[0] = maxSelect;
            final List<String>  listItem= Tooles.StringReplaceToList(str);
            List<String>  letemp= new ArrayList<>();

            // Defaults are parsed only when the text is longer than one character, so "[]" is
            // parsed but a single-character value like "a" is ignored.
            if (DC.getDefaultTxt() != null && DC.getDefaultTxt().length() > 1) {
                letemp= Tooles.StringReplaceToList(DC.getDefaultTxt());
            }

            // 每项追加选中标记：@#@1 已选，@#@0 未选
            for (int ti = 0; ti < listItem.size(); ti++) {
                // Example: items [x, y, z] with defaults [y] give [x@#@0, y@#@1, z@#@0] and
                // SelCount 1; an item matching several default entries is counted once per match.
                String remind = listItem.get(ti);
                listItem.set(ti,remind+ "@#@"+0);
                if (letemp != null && letemp.size() > 0) {
                    for (String te : letemp) {
                        if (remind.equals((te)) || remind == te) {
                            listItem.set(ti,remind+ "@#@"+1);
                            SelCount[0]+=1;
                        }
                    }
                }
            }

            CustomGridView gdv = new CustomGridView(ScanActivity.this);
            gdv.setNumColumns(4);
            gdv.setId(200 + i);
            dyincontain.addView(gdv);
            // The adapter gets the tagged list, the limit and the starting count.
            ScanCheckboxAdapter gdadp = new ScanCheckboxAdapter(ScanActivity.this, listItem,maxs[0],SelCount[0]);
            gdv.setAdapter(gdadp);
            gdadp.setItemScanListener(new ScanCheckboxAdapter.ItemScanListener() {
                // Tap handler; its local array named datas hides the field, hence the explicit
                // ScanActivity.this.datas inside.
                @Override
                public void itemClick(int pos) {
                    try {
                        String fm = listItem.get(pos);
                        String[] datas = fm.split("@#@");
                        if (datas != null && datas.length > 1) {
                            ExtFieldData efd = ScanActivity.this.datas.get(i);
                            ExtFieldConfig DConfig = efd.getFieldConfig();
                            String str = DConfig.getDefaultTxt();
                            // Deselect: count drops, tag goes to 0, brackets are stripped from the
                            // stored text and the label is removed. Example "[a,b,c]" with b
                            // removed: "a,b,c" contains "b," so it becomes "a,c".
                            if (datas[1].equals("1") || datas[1] == "1") { //selected
                                SelCount[0]-=1;
                                listItem.set(pos,datas[0]+ "@#@"+0);
                                String sttem =str.replace("[", "");
                                sttem = sttem .replace("]", "");
                                if (sttem.indexOf(datas[0]+ ",") != -1) {
                                    sttem = sttem.replace(datas[0] + ",", "");
                                } else {
                                    sttem = sttem.replace(datas[0], "");
                                }
                                DConfig.setDefaultTxt(sttem);
                                ScanActivity.this.datas.set(i, efd);

                            } else {
                                // Select when unlimited or below the limit: "[]" becomes just the
                                // label, otherwise the label is appended after a comma, for
                                // example "a" plus b gives "a,b".
                                if (maxs[0] == 0 || maxs[0] > SelCount[0]) {

                                    SelCount[0] += 1; //SelCount加1
                                    listItem.set(pos,datas[0]+ "@#@"+1);

                                    if (str != null && str.equals("[]")) {
                                        DConfig.setDefaultTxt(datas[0]);
                                    } else {
                                        str = str.replace("[", "");
                                        str = str.replace("]", "");
                                        if (str.length() > 0) {
                                            DConfig.setDefaultTxt(str + "," + datas[0]);
                                        } else {
                                            DConfig.setDefaultTxt(datas[0]);
                                        }
                                    }
                                    ScanActivity.this.datas.set(i, efd);
                                }else {
                                    // At the limit the tap is refused and the stored value stays
                                    // unchanged.
                                    ToastUtils.showTextToast(ScanActivity.this, "最多可以选择" + maxs[0] + "个");
                                }
                            }
                        }

                    } catch (Exception e) {
                    }

                }
            });
        }

        // Placed under the previous row's container, like every other row type.
        rllp.addRule(RelativeLayout.BELOW, 100 - 1 + i);
        rlExtField.addView(dyincontain, rllp);
    }
    /**
     * 数字输入
     * @param rllp
     */
    private void getExtendNumber(RelativeLayout.LayoutParams rllp,final int i,final ExtFieldData fd, ExtFieldConfig DC) {
        // Builds a horizontal numeric row: asterisk, name, a 350 px digit-only editor and a unit
        // label. Every edit is checked against the configured min and max and written into the
        // field's default text.
        LinearLayout dyincontain = new LinearLayout(ScanActivity.this);

        dyincontain.setPadding((int) getResources().getDimension(R.dimen.dp_12), 0,
                0, 0);
        dyincontain.setId(100 + i);
        dyincontain.setOrientation(LinearLayout.HORIZONTAL);
        dyincontain.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 160));
        dyincontain.setBackgroundColor(getResources().getColor(R.color.white));
        dyincontain.setGravity(Gravity.CENTER_VERTICAL);

        String fieldRequest = fd.getField_request();
        if (fieldRequest != null && fieldRequest.length() > 0
                && fieldRequest.equals("1") || fieldRequest == "1") {
            TextView mustText = new TextView(ScanActivity.this);
            mustText.setText("*");
            mustText.setTextSize(14);
            mustText.setTextColor(0xFFFE4A47);
            dyincontain.addView(mustText);
        }

        TextView txtlistname = new TextView(ScanActivity.this);// 名称
        txtlistname.setId(50 + i);
        txtlistname.setText(fd.getField_name() + "：");
        txtlistname.setTextSize(14);
        txtlistname.setTextColor(0xFF7F7F84);
        dyincontain.addView(txtlistname);


        // Defaults are max 1.0 and min 0. Any parse error resets max to 1.0 while min keeps what
        // was parsed before the error; for example an unparsable max leaves min at 0, because
        // parsing stops before min.
        double maxInvariable = 1.0;//最大值
        double minInvariable = 0;//最小值
        try {
            if (DC.getMax()!=null&&DC.getMax().length()>0){
                maxInvariable = Double.parseDouble(DC.getMax());
            }
            if (DC.getMin()!=null&&DC.getMin().length()>0){
                minInvariable = Double.parseDouble(DC.getMin());
            }
        } catch (Exception e) {
            maxInvariable = 1.0;
        }
        // Final copies so the watcher below can read the limits.
        final double max = maxInvariable;
        final double min = minInvariable;

        final EditText et = new EditText(ScanActivity.this);
        et.setId(150 + i);
        // Plain TYPE_CLASS_NUMBER accepts digits only, so decimals and signs cannot be typed
        // although limits are parsed as doubles.
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        et.setTextSize(14);
        et.setHint("请输入");
        et.setMaxLines(1);
        et.setMaxHeight(160);
        et.setHeight(160);
        et.setWidth(350);
        et.setBackgroundColor(Color.WHITE);
        et.setGravity(Gravity.CENTER);
        dyincontain.addView(et);

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }

            // Stores each edit. The default text is read before the check; an over-max value
            // restores it, which runs this watcher again with that earlier text. Example: max 100,
            // typing 1, 2, 3 gives 123 > 100, a toast, and the text goes back to 12.
            @Override
            public void afterTextChanged(Editable str) {
                try {
                    ExtFieldData efd = datas.get(i);
                    ExtFieldConfig DConfig = efd.getFieldConfig();
                    String def = DConfig.getDefaultTxt();
                    if (str != null && str.length() > 0) {
                        // Each keystroke is range-checked against the value typed so far. A value
                        // above max is rolled back; a value below min stays on screen but is
                        // stored as empty until it reaches min.
                        double num = Double.parseDouble(str.toString());
                        if (num > max) {
                            ToastUtils.showTextToast(ScanActivity.this, "最大值不能大于" + max);
                            et.setText(def);
                            return;
                        } else if (num < min) {
                            ToastUtils.showTextToast(ScanActivity.this, "最小值不能小于" + min);
                            DConfig.setDefaultTxt("");
                            datas.set(i, efd);
                            return;
                        }else {
                            DConfig.setDefaultTxt(str.toString());
                            datas.set(i, efd);
                        }

                    }else {
                        // Clearing the editor stores "", which btnComplete treats as missing for a
                        // required field.
                        DConfig.setDefaultTxt(str.toString());
                        datas.set(i, efd);
                    }
                } catch (Exception e) {
                }
            }
        });

        //单位文本
        TextView viewUtit = new TextView(ScanActivity.this);// 名称
        viewUtit.setId(250 + i);
        viewUtit.setText(DC.getUnit()+"");
        viewUtit.setTextSize(14);
        viewUtit.setTextColor(0xFF7F7F84);
        dyincontain.addView(viewUtit);

        rllp.addRule(RelativeLayout.BELOW, 100 - 1 + i);
        rlExtField.addView(dyincontain,rllp);

    }

    /**
     *  text文本
     *
     * @param rllp
     * @param i
     * @param fd
     * @param DC
     */
    private void getExtendText(RelativeLayout.LayoutParams rllp, final int i,final ExtFieldData fd,
                               ExtFieldConfig DC) {
        // Builds a text row whose editor writes every change into the field's default text.
        // DC.getType chooses the style: "txt" is a single line with a short scrolling label,
        // "textarea" a 300 px tall framed editor.
        LinearLayout dyincontain = new LinearLayout(ScanActivity.this);
        dyincontain.setPadding((int) getResources().getDimension(R.dimen.dp_12), 40, (int) getResources().getDimension(R.dimen.dp_12), 40);// 设置Linear内容显示边距
        dyincontain.setId(100 + i);
        dyincontain.setOrientation(LinearLayout.HORIZONTAL);
        dyincontain.setBackgroundColor(getResources().getColor(R.color.white));

        // 判断是否必填
        String fieldRequest = fd.getField_request();
        if (fieldRequest != null && fieldRequest.length() > 0
                && fieldRequest.equals("1") || fieldRequest == "1") {
            TextView mustText = new TextView(ScanActivity.this);
            mustText.setText("*");
            mustText.setTextSize(14);
            mustText.setTextColor(0xFFFE4A47);
            dyincontain.addView(mustText);
        }

        TextView txtlistname = new TextView(ScanActivity.this);
        txtlistname.setId(50 + i);
        txtlistname.setText(fd.getField_name() + "：");
        txtlistname.setTextSize(14);
        txtlistname.setTextColor(0xFF7F7F84);

        // 判断输入方式
        String type = DC.getType();
        EditText edtextdes = new EditText(ScanActivity.this);
        edtextdes.setId(150 + i);
        edtextdes.setTextSize(14);
        edtextdes.setHint(fd.getField_desc());
        // The label is capped at 4 ems and scrolls as a marquee; setSelected(true) is what lets
        // the marquee run.
        if (type.equals("txt")) {
            txtlistname.setMaxEms(4);
            txtlistname.setEllipsize(TextUtils.TruncateAt.MARQUEE);//跑马灯
            txtlistname.setSelected(true);

            dyincontain.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            edtextdes.setBackgroundColor(Color.WHITE);
            edtextdes.setGravity(Gravity.LEFT);
            edtextdes.setMaxLines(1);

        } else if (type.equals("textarea")) {
            // The same 300 px params are given to both the editor and its container.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300);
            edtextdes.setLayoutParams(lp);
            edtextdes.setPadding((int) getResources().getDimension(
                    R.dimen.dp_12), 0,
                    (int) getResources().getDimension(R.dimen.dp_12), 0);// 设置内容显示边距
            dyincontain.setLayoutParams(lp);
            edtextdes.setBackgroundResource(R.drawable.view_maintenance_et);
            edtextdes.setGravity(Gravity.LEFT);
        }

        // Label and editor are added only after the branch above has configured them, label first.
        dyincontain.addView(txtlistname);
        dyincontain.addView(edtextdes);

        edtextdes.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }

            // Stores the text as typed, or "" when emptied; no trimming or length check is
            // applied.
            @Override
            public void afterTextChanged(Editable str) {
                try {
                    ExtFieldData efd = datas.get(i);
                    ExtFieldConfig DConfig = efd.getFieldConfig();
                    String resultstr = str.toString();
                    if (resultstr != null && resultstr.length() > 0) {
                        DConfig.setDefaultTxt(resultstr);
                    } else {
                        DConfig.setDefaultTxt("");
                    }
                    datas.set(i, efd);
                } catch (Exception e) {
                }
            }
        });

        rllp.addRule(RelativeLayout.BELOW, 100 -1+ i);
        rlExtField.addView(dyincontain, rllp);
    }

    // 多层级
    private List<String> defaultList = new ArrayList<>();

    /**
     * Builds a read-only row for a multi-level choice: the current path is shown joined with " /
     * ", tapping it opens ScanDialog over DC.getMulitList, and the icon at the end clears the
     * value.
     */
    private void getExtendMulit(RelativeLayout.LayoutParams rllp, final int i,final ExtFieldData fd,final ExtFieldConfig DC) {

        // defaultList is one field shared by every mulit row and its click handlers; it is cleared
        // here and again at each tap before use.
        if (defaultList != null) {
            defaultList.clear();
        }
        // Rough pixel width of the title: 28 for the asterisk plus 16 per character of the name.
        int TextSize = 0;
        LinearLayout dyincontain = new LinearLayout(ScanActivity.this);
        dyincontain.setPadding((int) getResources().getDimension(R.dimen.dp_12), 0,
                (int) getResources().getDimension(R.dimen.dp_12), 0);
        dyincontain.setId(100 + i);
        dyincontain.setOrientation(LinearLayout.HORIZONTAL);
        dyincontain.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 160));
        dyincontain.setBackgroundColor(getResources().getColor(R.color.white));
        dyincontain.setGravity(Gravity.CENTER_VERTICAL);


        String fieldRequest = fd.getField_request();
        if (fieldRequest != null && fieldRequest.length() > 0
                && fieldRequest.equals("1") || fieldRequest == "1") {
            TextView mustText = new TextView(
                    ScanActivity.this);
            mustText.setText("*");
            mustText.setTextSize(14);
            mustText.setTextColor(0xFFFE4A47);
            dyincontain.addView(mustText);
            TextSize += 14 * 2;
        }
        TextView txtlistname = new TextView(ScanActivity.this);
        txtlistname.setId(50 + i);
        txtlistname.setText(fd.getField_name() + "：");
        txtlistname.setTextSize(14);
        txtlistname.setTextColor(0xFF7F7F84);
        dyincontain.addView(txtlistname);


        TextSize +=fd.getField_name().length() * 16;
        // Example: a required field named with 4 characters gives 28 + 64 = 92, so on a 1080 px
        // screen the text gets 1080 - 184 - 180 = 716 px.
        int toTextSize = StaticDatas.widthPixels - TextSize * 2-180;

        String strDtext = "";
        // The stored path is split and joined for display, for example entries a and b show as "a
        // / b".
        if (DC.getDefaultTxt() != null && DC.getDefaultTxt().length() > 0) {
            defaultList = Tooles.StringReplaceToList(DC.getDefaultTxt());
        }
        for (String child : defaultList) {
            if (strDtext.length() < 1) {
                strDtext = child;
            } else {
                strDtext = strDtext + " / " + child;
            }
        }

        //显示文本
        final TextView viewForID = new TextView(ScanActivity.this);
        viewForID.setWidth(toTextSize);
        viewForID.setId(250 + i);
        viewForID.setHint("" + fd.getField_desc());
        viewForID.setText("" + strDtext);
        viewForID.setTextSize(14);
        viewForID.setTextColor(0xFF7F7F84);
        dyincontain.addView(viewForID);
        //最右图标
        final ImageView iv = new ImageView(ScanActivity.this);
        iv.setMaxWidth(50);
        iv.setMaxHeight(50);
        iv.setLayoutParams(new RelativeLayout.LayoutParams(50, 50));
        dyincontain.addView(iv);
        // Delete icon when the stored text is longer than two characters, so an empty value or
        // "[]" shows the arrow.
        if (DC.getDefaultTxt() != null && DC.getDefaultTxt().length() > 2) {
            iv.setImageResource(R.drawable.icon_input_del2);
        } else {
            iv.setImageResource(R.drawable.ic_right2);
        }

        rllp.addRule(RelativeLayout.BELOW, 100 - 1 + i);
        rlExtField.addView(dyincontain, rllp);

        // Each tap reloads the current path from the stored text, treating "" and "[]" as none,
        // and opens the dialog with the whole datas list, the index and that path.
        viewForID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (defaultList != null) {
                        defaultList.clear();
                    }
                    ExtFieldData efd = datas.get(i);
                    ExtFieldConfig DConfig = efd.getFieldConfig();
                    String dvalue = DConfig.getDefaultTxt();
                    List<ExtFieldMulitList> elist = DConfig.getMulitList();
                    String FieldName = efd.getField_name();
                    if (dvalue != null && dvalue.length() > 0 && !dvalue.equals("[]")) {
                        defaultList = Tooles.StringReplaceToList(dvalue);
                    } else {
                        if (defaultList != null) {
                            defaultList.clear();
                        }
                    }

                    ScanDialog dia = new ScanDialog();
                    dia.dialog(ScanActivity.this, ScanActivity.this, datas, i, FieldName, elist, defaultList);
                    // The dialog reports a comma-joined result and its own position; that position
                    // picks the entry to update, and the display swaps commas for " / ".
                    dia.setScanClick(new ScanDialog.ScanOnClick() {
                        @Override
                        public void confirm(String result, int pos) {
                            ExtFieldData efd = datas.get(pos);
                            ExtFieldConfig DConfig = efd.getFieldConfig();
                            DConfig.setDefaultTxt(result);
                            datas.set(pos, efd);
                            String strList = result.replace(",", " / ");
                            if (strList != null && strList.length() > 0) {
                                iv.setImageResource(R.drawable.icon_input_del2);
                            } else {
                                iv.setImageResource(R.drawable.ic_right2);
                            }
                            viewForID.setText(strList);
                        }
                    });


                } catch (Exception e) {
                }
            }
        });

        // Clears only when a real value is stored; "" and "[]" leave the row as it is.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (DC.getDefaultTxt() != null && DC.getDefaultTxt().length() > 0&&!DC.getDefaultTxt().equals("[]")) {
                        ExtFieldData efd = datas.get(i);
                        ExtFieldConfig DConfig = efd.getFieldConfig();
                        viewForID.setText("");
                        DConfig.setDefaultTxt("");
                        datas.set(i, efd);
                        iv.setImageResource(R.drawable.ic_right2);
                    }
                } catch (Exception e) {
                }
            }
        });
    }
    /**
     * Decodes the file at the path; a missing file gives null, and an undecodable file also ends
     * as null from BitmapFactory.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片

        } catch (FileNotFoundException e) {
            return null;
        }
    }
    // 调用系统相机
    private void goCamera() {
        // Builds SaveImages/device.png under the base save path, creates the folder, and stores
        // the full path in imgUrl before launching so onActivityResult can find the photo.
        imgUrl = StaticDatas.baseSaveUrl + "/SaveImages/";
        fileName = "device.png";
        File dir = new File(imgUrl);
        if(!dir.exists())dir.mkdirs();
        File file = new File(imgUrl, fileName);
        imgUrl=imgUrl +fileName;
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

        //加入uri临时权限
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(), "com.zalnovex.activity.fileprovider", file));
        // The camera app writes to a FileProvider URI for that file; the grant flags give it
        // temporary read and write access. The result returns with request code 1.
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, 1);
    }

    /**
     * 打开相册
     *
     */
    private void getImageFromGallery() {
        // Opens any image type through the system content picker; the result returns with request
        // code 2.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // 如果朋友们要限制上传到服务器的图片类型时可以直接写如："image/jpeg 、 image/png等的类型" 这里我写的是所有类型
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }
    /**
     * 保存图片到sdcard
     *
     * @param url
     * @return
     * @Return boolean
     */
    private boolean saveImage(String url) {
        // Writes prebitmap to url as JPEG at quality 50, replacing any existing file, and calls
        // FileUtils.compressFile when the result exceeds 500,000 bytes. Returns false only when
        // something threw; with a null bitmap or path nothing is written and it still returns
        // true.
        boolean imgOk = false;
        try {
            if (prebitmap != null && url != null) {
                FileOutputStream fos = new FileOutputStream(url, false);
                BufferedOutputStream bos = new BufferedOutputStream(fos);
                prebitmap.compress(Bitmap.CompressFormat.JPEG,50, bos);
                bos.flush();
                bos.close();

                if (FileUtils.getFileSize(url)>500000){
                    FileUtils.compressFile(url);
                }

            }
            imgOk = true;
        } catch (Exception e) {

        }
        return imgOk;

    }
    /**
     * 按尺寸缩放图片，返回bitmap对象
     *
     * @param bitmap
     * @return
     * @Return Bitmap
     */
    private Bitmap updateBitmapSize(final Bitmap bitmap) {
        // Scales a preview so the longer side becomes 550, 400 or 200 px depending on size band,
        // keeping the aspect ratio; smaller images are enlarged. A scaling error returns the input
        // unchanged, and a non-positive size returns it as is.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        double s;

        // Both sides above 550: example 1100x800 gives s = 0.5 and 550x400.
        if (w > 550 && h > 550) {// 图片
            if (w > h) {
                s = (double) 550 / w;
            } else {
                s = (double) 550 / h;

            }

            if (s > 0) {
                w = (int) (s * w);
                h = (int) (s * h);
            }
            try {
                Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, w, h, true);
                return bitmap2;
            } catch (Exception e) {
                return bitmap;
            }
        } else if (w > 150 && h > 150) {// 清晰图片
            // Both sides above 150 but not both above 550: example 800x200 gives s = 0.5 and
            // 400x100.
            if (w > h) {
                s = (double) 400 / w;
            } else {
                s = (double) 400 / h;
            }

            if (s > 0) {
                w = (int) (s * w);
                h = (int) (s * h);
            }

            try {
                Bitmap bitmap3 = Bitmap.createScaledBitmap(bitmap, w, h, true);
                return bitmap3;
            } catch (Exception e) {
                return bitmap;
            }
        } else if (w > 0 && h > 0) {// 原图
            // Any other positive size: example 100x50 gives s = 2 and 200x100.
            if (w > h) {
                s = (double) 200 / w;
            } else {
                s = (double) 200 / h;
            }

            if (s > 0) {
                w = (int) (s * w);
                h = (int) (s * h);
            }
            try {
                Bitmap bitmap3 = Bitmap.createScaledBitmap(bitmap, w, h, true);
                return bitmap3;
            } catch (Exception e) {
                return bitmap;
            }
        } else {
            return bitmap;
        }

    }
}
