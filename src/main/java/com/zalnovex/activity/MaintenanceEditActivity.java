/*
 * Screen for creating or editing one maintenance record, with before and after photos, a time
 * picker and a project and device picker. The integer extra "update" selects how onCreate seeds
 * project, MAC, ids and fault text: from a MaintenanceRecord, from alarm objects, from plain
 * intent strings, or from StaticDatas.accountData. initView then shows those values, locks some
 * pickers, and calls getDatas when an id is known. Server replies arrive in handlerMessage by
 * message code and fill the form and the image previews. Photos go through goCamera or
 * getImageFromGallery, then onActivityResult, then sendPostPhoto, and the returned URLs are sent
 * by setDatas. The shared field path (11 before, 22 after) ties each picker choice to the slot
 * that its result fills.
 */
package com.zalnovex.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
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
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.loopj.android.http.RequestParams;
import com.zalnovex.toole.FileUtils;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.common.WheelMain;
import com.zalnovex.model.AlarmData;
import com.zalnovex.model.AlarmNewData;
import com.zalnovex.model.FindMaintenance;
import com.zalnovex.model.MaintenanceRecord;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.DialogView;
import com.zalnovex.view.SmallDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 运维记录新建或修改
 */

public class MaintenanceEditActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private TextView tvMaintenancePname;
    private TextView tvMaintenanceMac;
    private TextView tvMaintenanceTime;
    private EditText etMaintenanceContent;
    private EditText etFaultContent;
    private EditText etProcessingResults;
    private EditText etOpinionSuggestion;
    private ImageView ivWbAfter;
    private ImageView ivWbFront;
    private LinearLayout loadingbg;
    /**
     * Shared loading dialog, replaced by setDatas and by each photo result; every handler branch
     * that ends a request dismisses it if it is non-null.
     */
    private Dialog dialog;


    /**
     * Relative picture path; initView turns it into prePicURL by prefixing StaticDatas.ServerIP
     * and a slash only when it is longer than 10 characters.
     */
    private String PrePic = "";
    /**
     * Server URL of the before picture, set by handler case 7 after an upload or by case 5 from a
     * fetched record, and sent as before_imgs; a length over 10 counts as present.
     */
    private String prePicURL = "";
    /**
     * Preview-size before picture, shown in ivWbAfter and in the enlarged dialog; recycled before
     * being replaced and in onDestroy.
     */
    private Bitmap qBitmap = null;

    /**
     * Same role as PrePic, for the after picture and postPicURL.
     */
    private String PostPic = "";
    /**
     * Server URL of the after picture, set by case 8 or case 5, and sent as after_imgs.
     */
    private String postPicURL = "";
    /**
     * Preview-size after picture shown in ivWbFront; recycled like qBitmap.
     */
    private Bitmap hBitmap = null;

    /**
     * Set by preAction or postAction before a picker opens, and read later by goCamera,
     * onActivityResult and sendPostPhoto, so each result lands in the slot the user chose.
     */
    private int path = 11;  //发送数据图片类型 11=维保前的截图 22=维保后的截图

    /**
     * Full local file path handed to sendPostPhoto for the before upload; it must be at least 10
     * characters long to be sent.
     */
    private String preImgPath;  //维保前的截图
    private String postImgPath; //维保后的截图

    /**
     * Working path: first the SaveImages folder, then folder plus fileName once the camera or
     * gallery branch appends it.
     */
    private String strImgPath;
    /**
     * Either wbq.png or wbh.png, chosen from path, so each slot keeps overwriting its own single
     * file; also sent with the upload.
     */
    private String fileName;

    /**
     * Seconds appended to the picked time, since the wheel only covers minutes.
     */
    private String second = "";  //秒

    /**
     * Option labels for SmallDialog; index 0 opens the camera, and any other index opens the
     * gallery.
     */
    private  List<String> listPhotograph =new ArrayList<String>();

    /**
     * Existing record id; when non-empty, setDatas sends it as "id", and together with alarmId it
     * decides whether initView fetches data.
     */
    private String ID = "";
    /**
     * Alarm id as text, built with "" + id in the alarm modes; sent as "alarmId" only when
     * non-empty.
     */
    private String alarmId = "";
    private String pName = "";
    private String pCode = "";
    private String equipmentType = "";
    private String mac = "";
    private String time = "";
    private MaintenanceRecord mrData = null;
    private AlarmData adData = null;
    private AlarmNewData andData = null;
    private FindMaintenance fmData = null;
    /**
     * Fault text prefilled into etFaultContent from alarm fields in modes 2 and 4; empty
     * otherwise.
     */
    private String fault = "";
    /**
     * Read once in onCreate from extra "update", defaulting to 0, and consulted again by initView,
     * the pickers, the MAC picker and the success toast.
     */
    private int update = 0; //判断是新建还是修改数据的int变量值  0=数据维保记录跳转    1=实时告警跳转     2=实时告警新建维保记录跳转    3=实时告警修改跳转
                  // 4=历史告警新建维保记录跳转    5=历史告警修改跳转    6=数据维保记录新建跳转       7=历史告警修新建保记录跳转 8=数据维保记录修改跳转
                //9=新建的维保记录，未提交，直接在修改 10=跳转去查看实时告警数据

    // 创建handler 实例
    private HandlerUtil.HandlerMessage handler;

    /**
     * Single dispatch point for asynchronous replies: 1 saved, 2 save error, 3 and 4 image bytes,
     * 5 fetched record, 6 fetch finished without data, 7 and 8 uploaded URLs, 77 and 88 upload
     * failure, 33 start the after-picture download.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:  //请求后台保存数据成功
                if(dialog != null)dialog.dismiss();
                //更新历史告警表、实时告警表 数据
                if(update == 1 || update == 5 || update == 8) {
                    // Modes 1, 5 and 8 get wb_toast_text1; every other mode gets the generic
                    // success text.
                    ToastUtils.showCenterViewToast(MaintenanceEditActivity.this, getString(R.string.wb_toast_text1), 0);
                }else{
                    ToastUtils.showCenterViewToast(MaintenanceEditActivity.this, getString(R.string.successful_treatment), 0);
                }
                // Raised before finishing, so code that reads StaticDatas.isRefresh can tell a
                // record was saved.
                StaticDatas.isRefresh = true;
                finish();
                break;
            case 2:  //请求后台保存数据的一些错误提示
                if(dialog != null) dialog.dismiss();
                break;

            case 3: //维保前的截图
                // Case 3 carries the before-picture bytes under key wbqUpload.
                byte[] imgByteQArray = msg.getData().getByteArray("wbqUpload");
                BitmapFactory bitmapQFactory = new BitmapFactory();
                // decodeByteArray is a static method, so the factory instance plays no part; it
                // returns null for undecodable bytes, which is why the result is checked.
                qBitmap = bitmapQFactory.decodeByteArray(imgByteQArray, 0, imgByteQArray.length);
                if(qBitmap != null) {
                    qBitmap = updateBitmapSize(qBitmap);  //修改裁图的大小
                    ivWbAfter.setImageBitmap(qBitmap);
                }

                // Chains the after-picture download once the before one is shown, so the two
                // requests run one after the other and case 4 closes the dialog.
                if(postPicURL.length() > 10) {
                    IntefaceManager.sendHouUploadMaintenance(postPicURL, handler);
                }
                break;

            case 4: //维保后的截图
                // Case 4 is the last step of the image chain, so the dialog is dismissed here.
                if(dialog != null) dialog.dismiss();
                byte[] imgByteHArray = msg.getData().getByteArray("wbhUpload");
                BitmapFactory bitmapHFactory = new BitmapFactory();
                hBitmap = bitmapHFactory.decodeByteArray(imgByteHArray, 0, imgByteHArray.length);
                if(hBitmap != null) {
                    hBitmap = updateBitmapSize(hBitmap);  //修改裁图的大小
                    ivWbFront.setImageBitmap(hBitmap);
                }
                break;

            case 8:
                if(dialog != null)dialog.dismiss();
                // The after upload succeeded; the returned URL in msg.obj becomes after_imgs on
                // the next save.
                postPicURL = (String) msg.obj;
                break;
            case 77:
                if(dialog != null)dialog.dismiss();
                // Upload failure; the same toast is shown for both slots, and the stored URL stays
                // as it was.
                ToastUtils.showLeftBottomViewToast(MaintenanceEditActivity.this, getString(R.string.wb_toast_text9), 1);
                break;
            case 7:
                if(dialog != null)dialog.dismiss();
                // The before upload succeeded; the returned URL becomes before_imgs on the next
                // save.
                prePicURL = (String) msg.obj;
                break;
            case 88:
                if(dialog != null) dialog.dismiss();
                ToastUtils.showLeftBottomViewToast(MaintenanceEditActivity.this, getString(R.string.wb_toast_text9), 1);
                break;


            case 33: //上传维保前的截图图片给用户预览
                // Only starts the after-picture download, and only when its URL is longer than 10
                // characters.
                if(postPicURL.length() > 10) {
                    IntefaceManager.sendHouUploadMaintenance(postPicURL, handler);
                }
                break;

            case 5:
                // Case 5 carries the fetched record. Project name and MAC are taken from it only
                // when still blank, so values from the intent win.
                fmData = (FindMaintenance) msg.getData().getSerializable("FindMaintenance");
                if(pName == null || pName.length() < 1) {
                    pName = fmData.getProjectName();
                    tvMaintenancePname.setText(pName);
                }
                if(mac == null || mac.length() < 1) {
                    mac = fmData.getMac();
                    tvMaintenanceMac.setText(mac);
                }
                // ID is replaced only when the record has one, so a new record keeps "" and
                // setDatas leaves out "id".
                if(fmData.getId() !=null && fmData.getId().length() > 0)ID = fmData.getId();
                if(fmData.getMaintenanceTime() != null && fmData.getMaintenanceTime().length() > 5) {
                    // This local time shadows the field only inside this block; replace removes
                    // every ".0", so a value such as 10:20:30.0 becomes 10:20:30.
                    String time = fmData.getMaintenanceTime().replace(".0", "");
                    tvMaintenanceTime.setText(time);
                }else{
                    // Here time is the field, the value seeded in onCreate or defaulted to now in
                    // initView.
                    tvMaintenanceTime.setText(time);    //如果为null，就是数据维保跳转过来带着的维保时间
                }

                etMaintenanceContent.setText(fmData.getMaintenanceContent());
                // The fault text is overwritten only when the record has one, keeping
                // alarm-derived text otherwise.
                if(fmData.getMalfunctionContent() != null && fmData.getMalfunctionContent().length() > 0)etFaultContent.setText(fmData.getMalfunctionContent());
                etProcessingResults.setText(fmData.getHandledResult());
                etOpinionSuggestion.setText(fmData.getSuggest());

                loadingbg.setVisibility(View.GONE);
                prePicURL = fmData.getBeforeImgs();
                postPicURL = fmData.getAfterImgs();
                // Fetches the before picture first and lets case 3 chain the after one; the after
                // picture is fetched directly only when no before URL exists.
                if(prePicURL.length() > 10) {
                    IntefaceManager.sendQianUploadMaintenance(prePicURL, handler);
                }else{
                    if(postPicURL.length() > 10) {
                        IntefaceManager.sendHouUploadMaintenance(postPicURL, handler);
                    }
                }
                break;

            case 6:
                // Ends the loading overlay only; the form keeps its seeded values.
                loadingbg.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_maintenanceedit);
        handler = new HandlerUtil.HandlerMessage(this);

        // A missing extra gives 0, the record-detail mode.
        update = getIntent().getIntExtra("update",0);
        if(update == 0 || update == 6 || update == 9) {  //update=0 是数据维保记录的查看详情，6是数据维保记录的新建按钮
            //update=9是 数据维保新建的维保记录功能，在数据维保界面直接查看，却点击了修改按钮
            MaintenanceRecord data = (MaintenanceRecord) getIntent().getSerializableExtra("MaintenanceRecord");
            mrData = data;
            if(mrData != null) {
                pName = mrData.getpName();
                pCode = mrData.getpCode();
                ID = mrData.getId();
                mac = mrData.getMac();
                time = mrData.getMaintenanceTime();
            }
        }else if(update == 1){  //update=1 是实时数是跳转过来新建维保记录数据，没有新建维保记录
            try {
                // getStringExtra returns null for a missing key, so these fields can be null in
                // mode 1.
                pCode = getIntent().getStringExtra("projectCode");
                pName = getIntent().getStringExtra("projectName");
                mac = getIntent().getStringExtra("mac");
            } catch (Exception e) {}
        }else if(update == 2){  //update=2 是实时告警跳转过来（没有新建得告警得维保记录,报警图标从红色变为绿色）
            // Mode 2 takes the project from the alarm when it carries a non-empty project code,
            // and otherwise from the logged-in account.
            adData = (AlarmData) getIntent().getSerializableExtra("AlarmRealTime");
            if(adData != null && adData.getProjectCode() != null && adData.getProjectCode().length() > 0){
                pName = adData.getProjectName();
                pCode = adData.getProjectCode();
            }else{
                if(StaticDatas.accountData != null && StaticDatas.accountData.getProjectName() != null){
                    pName = StaticDatas.accountData.getProjectName();
                    pCode = StaticDatas.accountData.getProjectCode();
                }
            }

            alarmId = "" + adData.getId();
            mac = adData.getMac();
            // Fault text is built only when classify is not -200 and stage is not 2. For example,
            // title A, time T, info X, value 250, unit V and threshold 240 give "A于T发生X(实际值:250V
            // 阀值:240V)"; without elecType only "A于T发生X" is produced.
            if(adData != null && adData.getClassify() != -200 && adData.getStage() != 2) {
                if(adData.getElecType() != null && adData.getElecType().length() > 0){
                    fault = adData.getChannelTitle() + "于" + adData.getTime() + "发生" + adData.getInfo() + "(实际值:" + adData.getValue() + adData.getUnit() + " 阀值:" + adData.getThreshold() + adData.getUnit() + ")";
                }else {
                    fault = adData.getChannelTitle() + "于" + adData.getTime() + "发生" + adData.getInfo();
                }

            }
        }else if(update == 3 || update == 10) {  //update=3 是实时告警跳转过来（已经新建得告警得维保记录,报警图标是绿色）
            // Modes 3 and 10 read the project from intent strings and fall back to the account
            // when either string is blank.
            andData =(AlarmNewData) getIntent().getSerializableExtra("AlarmNewData");
            pName = getIntent().getStringExtra("projectName");
            pCode = getIntent().getStringExtra("projectCode");
            if(pName == null || pName.length() < 1 || pCode == null || pCode.length() < 1) {
                if (StaticDatas.accountData != null && StaticDatas.accountData.getProjectName() != null) {
                    pName = StaticDatas.accountData.getProjectName();
                    pCode = StaticDatas.accountData.getProjectCode();
                }
            }

            alarmId = "" + andData.getAlarm_id();
            mac = andData.getMac();

        }else if(update == 4) {  //update=4 是历史告警新建维保记录
            // Mode 4 always uses the account's project and builds the shorter fault text without
            // values.
            adData =(AlarmData) getIntent().getSerializableExtra("AlarmData");
            if(StaticDatas.accountData != null && StaticDatas.accountData.getProjectName() != null){
                pName = StaticDatas.accountData.getProjectName();
                pCode = StaticDatas.accountData.getProjectCode();
            }
            alarmId = "" + adData.getId();
            mac = adData.getMac();
            if(adData != null && adData.getClassify() != -200 && adData.getStage() != 2) {
                fault = adData.getChannelTitle() + "于" + adData.getTime() + "发生" + adData.getInfo();
            }
        }else if(update == 5 || update == 7) {  //update=5 是历史告警已新建维保记录 跳转过来修改
            //update=7 是 历史告警新建维保记录未提交  跳转过来修改
        }else if(update == 8){
            //update=8 是数据维保已经新建维保记录 跳转过来修改
            if(StaticDatas.accountData != null && StaticDatas.accountData.getProjectName() != null) {
                // Mode 8 sets only the project from the account; modes 5 and 7 seed nothing here,
                // and mode 5 reads its strings in initView.
                pName = StaticDatas.accountData.getProjectName();
                pCode = StaticDatas.accountData.getProjectCode();
            }
        }

        // Order matters: SmallDialog index 0 must be the camera label.
        listPhotograph.add(getString(R.string.str_photograph1));
        listPhotograph.add(getString(R.string.str_photograph2));
        // Must come after seeding, because initView copies these fields into the views and decides
        // on the fetch.
        initView();
    }

    protected void initView(){
        loadingbg = (LinearLayout)this.findViewById(R.id.loadingbg);
        tvMaintenancePname = (TextView)this.findViewById(R.id.tv_MaintenancePname);
        tvMaintenanceMac = (TextView)this.findViewById(R.id.tv_MaintenanceMac);
        tvMaintenanceTime = (TextView)this.findViewById(R.id.tv_MaintenanceTime);
        etMaintenanceContent = (EditText)this.findViewById(R.id.et_MaintenanceContent);
        etFaultContent = (EditText)this.findViewById(R.id.et_FaultContent);
        etProcessingResults = (EditText)this.findViewById(R.id.et_ProcessingResults);
        etOpinionSuggestion = (EditText)this.findViewById(R.id.et_OpinionSuggestion);
        ivWbAfter = (ImageView) this.findViewById(R.id.iv_WbAfter);
        ivWbFront = (ImageView) this.findViewById(R.id.iv_WbFront);
        ImageButton projectListBtn = (ImageButton)this.findViewById(R.id.ibProject);
        ImageButton macListBtn = (ImageButton)this.findViewById(R.id.ibMac);

        // A time shorter than 5 characters, such as "", is replaced with the current time in
        // yyyy-MM-dd HH:mm:ss; a null time is left null.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if(time != null && time.length() < 5) time = df.format(new Date());
        if(update == 0){    //数据维保记录详情
            // Mode 0 rebuilds both URLs from PrePic and PostPic, so each one ends up either
            // prefixed with the server address or "".
            if(PrePic.length() > 10){
                prePicURL = StaticDatas.ServerIP + "/" + PrePic;
            }else{
                prePicURL = "";
            }

            if(PostPic.length() > 10){
                postPicURL = StaticDatas.ServerIP + "/" + PostPic;
            }else{
                postPicURL = "";
            }
            tvMaintenancePname.setText(pName);
            tvMaintenanceMac.setText(mac);
            tvMaintenanceTime.setText(time);

        }else{  //update = 1/2/3/4/5/6  历史告警/实时告警  新建维保记录
            tvMaintenancePname.setText(pName);
            tvMaintenanceMac.setText(mac);
            tvMaintenanceTime.setText(time);
            // Outside mode 0, the fault box also receives the alarm text, which may be "".
            etFaultContent.setText(fault);

        }

        // Modes 0, 1 and 10 lock both the project and the MAC: their buttons are hidden, the text
        // views are not clickable, and they get the read-only background.
        if(update == 0 || update == 1 || update == 10){
            loadingbg.setVisibility(View.GONE);
            tvMaintenancePname.setClickable(false);
            tvMaintenanceMac.setClickable(false);
            projectListBtn.setVisibility(View.GONE);
            macListBtn.setVisibility(View.GONE);
            tvMaintenancePname.setBackgroundResource(R.drawable.view_maintenancemac_et);
            tvMaintenanceMac.setBackgroundResource(R.drawable.view_maintenancemac_et);
        }else if(update == 5){
            // Mode 5 reads its project and MAC from the intent only here, after onCreate has
            // skipped it.
            pCode = getIntent().getStringExtra("projectCode");
            pName = getIntent().getStringExtra("projectName");
            mac = getIntent().getStringExtra("mac");

            loadingbg.setVisibility(View.GONE);
            tvMaintenancePname.setText(pName);
            tvMaintenanceMac.setText(mac);
        }else if(update == 2 || update == 3 || update == 4 || update == 6 || update == 8 || update == 9){   //2/3/4（历史告警新建维保记录）/6/8/9 手动新建维保记录
            // These modes lock only the project; the MAC can still be picked.
            loadingbg.setVisibility(View.GONE);
            tvMaintenancePname.setClickable(false);
            projectListBtn.setVisibility(View.GONE);
            tvMaintenancePname.setBackgroundResource(R.drawable.view_maintenancemac_et);
        }else{
            // Mode 7 and any other value keep both pickers active.
            loadingbg.setVisibility(View.GONE);
        }

        // Fetches only when some id is known and the mode is in the list, so modes 5 and 7 never
        // fetch.
        if((ID != null && ID.length() > 0) || (alarmId != null && alarmId.length() > 0 )){
            if(update == 0 || update == 1 || update == 2 || update == 3 || update == 4 || update == 6 || update == 8 || update == 9 || update == 10){
                getDatas();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling frees the pixel memory of both previews; the views must not draw them
        // afterwards.
        if (hBitmap != null && !hBitmap.isRecycled()){
            hBitmap.recycle();
            hBitmap = null;
        }
        if (qBitmap != null && !qBitmap.isRecycled()){
            qBitmap.recycle();
            qBitmap = null;
        }
        // Drops pending replies so late server results do not touch views of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    // 获取历史维保记录详情
    private void getDatas() {
        // Any of id, mac and alarmId may be empty; the reply arrives as case 5 or case 6.
        RequestParams params = new RequestParams();
        params.put("id",ID);
        params.put("mac",mac);
        params.put("alarmId",alarmId);
        params.put("Content-Type", "application/json");
        IntefaceManager.sendFindMaintenance(params,handler);
        L.i("params=====>" + params);
    }

    // 运维记录提交
    private void setDatas() {
        // This dialog stays open until case 1 or case 2 dismisses it.
        dialog = Tooles.createLoadingDialog(this, getString(R.string.dialog_wait_moment));
        dialog.show();

        RequestParams params = new RequestParams();
        params.put("projectCode",pCode);
        params.put("mac",mac);
        // id and alarmId are added only when non-empty, so a new record is sent without them,
        // while projectCode and mac are always put.
        if(ID != null && ID.length() > 0) params.put("id",ID);
        if(alarmId != null && alarmId.length() > 0) params.put("alarmId",alarmId);
        params.put("maintenanceTime",tvMaintenanceTime.getText().toString());
        params.put("maintenanceContent",etMaintenanceContent.getText().toString());
        params.put("malfunctionContent",etFaultContent.getText().toString());
        params.put("handledResult",etProcessingResults.getText().toString());
        params.put("suggest",etOpinionSuggestion.getText().toString());
        // Picture URLs are sent as held: "" when nothing was uploaded, or the server URL from
        // cases 5, 7 or 8.
        params.put("before_imgs",prePicURL);
        params.put("after_imgs",postPicURL);
        params.put("Content-Type", "application/json");

        // The params are turned into a form body; the result comes back as message 1 or 2.
        IntefaceManager.sendUpdateMaintenance(IntefaceManager.form(params).build(),handler);
    }

    // 弹出项目列表
    public void projectlistAction(View view) {
        // Only modes above 1 may change the project; the choice returns through request and result
        // code 100.
        if(update > 1) {
            Intent intent = new Intent(this, ProjectListActivity.class);
            startActivityForResult(intent, 100);
        }
    }

    // 选择项目MAC
    public void macListAction(View view) {
        // These modes open EquipmentActivity after setting StaticDatas.showMapCode to 333; it is
        // started without a request code, so onActivityResult here never receives its choice.
        if(update == 2 || update == 3 || update == 4 || update == 6 || update == 9){    //update= 2/3/4/6/9是实时告警/实时告警已创建新建的维保记录/历史告警/历史告警/新建的维保记录进来的
            StaticDatas.showMapCode = 333;
            Intent intent = new Intent(this, EquipmentActivity.class);
            intent.putExtra("mac",mac);
            intent.putExtra("equipmentType",equipmentType);
            intent.putExtra("projectName",pName);
            startActivity(intent);
        }else if(update == 5 || update == 7 || update == 8){  //update = 5/7/8   历史维保记录修改   历史告警新建维保跳转过来未提交
            //根据项目名称 get去获得MAC地址列表
            if(pCode != null && pCode.length() > 0) {
                // Modes 5, 7 and 8 list devices of the current project and need a non-empty pCode;
                // the choice returns with code 200.
                Intent intent = new Intent(this, DeviceListActivity.class);
                intent.putExtra("projectCode", pCode);
                startActivityForResult(intent, 200);
            }else{
                Toast.makeText(MaintenanceEditActivity.this, getString(R.string.mac_selection_allprojects), Toast.LENGTH_SHORT).show();
            }
        }
    }

    //查看维保前的截图，大图显示
    public void wbqAction(View view){
        // Shows the preview-size bitmap, which is already reduced by updateBitmapSize or the
        // gallery scaling; nothing happens before a picture exists.
        if(qBitmap != null) {
            DialogView dialog = new DialogView(MaintenanceEditActivity.this, qBitmap);
            dialog.show();
        }
    }

    //查看维保后的截图，大图显示
    public void wbhAction(View view){
        if(hBitmap != null) {
            DialogView dialog = new DialogView(MaintenanceEditActivity.this, hBitmap);
            dialog.show();
        }
    }


    //回调结果事件，拍照的结果或者返回的结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 100 project list, 200 device list, 1 camera, 2 gallery. The two list
        // screens must also answer with the same result code.
        if (requestCode == 100 && resultCode == 100){ //resultCode=100时是表示：onActivityResult 是从 ProjectListActivity 返回执行则取出返回数据
            String name = data.getStringExtra("projectName");
            pCode = data.getStringExtra("projectCode");
            tvMaintenancePname.setText(name);
            // After a project change, the shown MAC is cleared because the old device belongs to
            // the previous project.
            tvMaintenanceMac.setText("");
        }else if(requestCode == 200 && resultCode == 200){ //resultCode=200时是表示：onActivityResult 是从 DeviceListActivity 返回执行则取出返回数据
            mac = data.getStringExtra("projectMac");
            tvMaintenanceMac.setText(mac);
        }else if (resultCode == Activity.RESULT_OK && requestCode == 1) {    //选择拍照选项之后返回 resultCode表示获取的返回值

            // path decides the slot; 11 is the before picture and any other value the after
            // picture.
            if (path == 11) {
                try {
                    if (qBitmap != null && !qBitmap.isRecycled()) {
                        qBitmap.recycle();
                    }
                } catch (Exception e) {
                }
                // goCamera left the full file path here, and the camera wrote the picture to that
                // file.
                preImgPath = strImgPath;
                qBitmap = getLoacalBitmap(strImgPath);
                // Saving comes before downsizing, so the uploaded file keeps its full resolution,
                // re-encoded by saveImage, while the view gets a smaller copy.
                saveImage(qBitmap, strImgPath);
                qBitmap = updateBitmapSize(qBitmap);  //修改裁图的大小
                ivWbAfter.setImageBitmap(qBitmap);
            } else {
                try {
                    if (hBitmap != null && !hBitmap.isRecycled()) {
                        hBitmap.recycle();
                    }
                } catch (Exception e) {
                }
                postImgPath = strImgPath;
                hBitmap = getLoacalBitmap(strImgPath);
                saveImage(hBitmap,strImgPath);
                hBitmap = updateBitmapSize(hBitmap);  //修改裁图的大小
                ivWbFront.setImageBitmap(hBitmap);
            }
            // Closed by the upload reply (7, 8, 77 or 88) or by an early exit in sendPostPhoto.
            dialog = Tooles.createLoadingDialog(MaintenanceEditActivity.this, getString(R.string.text_one_moment_please));
            dialog.show();
            sendPostPhoto(path);

        //选择相册上传图片回调
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            Uri uri = data.getData();
            // Rebuilt from the base folder each time, since strImgPath may still hold an earlier
            // full file path.
            strImgPath = StaticDatas.baseSaveUrl + "/SaveImages/";

            File fileDir = new File(strImgPath);
            if (!fileDir.exists()) {
                fileDir.mkdirs(); // 创建文件夹
            }
            Bitmap bitmap = null;
            try {
                ContentResolver cr = getContentResolver();
                fileName = (path == 11) ? "wbq.png" : "wbh.png";
                strImgPath += fileName;
                // If reading the picked image fails, nothing is shown or uploaded.
                bitmap = MediaStore.Images.Media.getBitmap(cr, uri);
                // The picked image is copied into the slot's local file, so the upload works from
                // a file path.
                saveImage(bitmap, strImgPath);
            } catch (Exception e) {
                return;
            }

            if (path == 11) {
                try {
                    if (qBitmap != null && !qBitmap.isRecycled()) {
                        qBitmap.recycle();
                    }
                } catch (Exception e) {
                }
                preImgPath = strImgPath;
                qBitmap = getLoacalBitmap(preImgPath);

                //保证图片过大不会OOM，要进行一定的压缩
                if (qBitmap.getWidth() > 3000 && qBitmap.getHeight() > 3000) {
                    qBitmap = Bitmap.createScaledBitmap(qBitmap, qBitmap.getWidth() / 10, qBitmap.getHeight() / 10, true);
                } else if (qBitmap.getWidth() > 2000 && qBitmap.getHeight() > 2000) {
                    qBitmap = Bitmap.createScaledBitmap(qBitmap, qBitmap.getWidth() / 6, qBitmap.getHeight() / 6, true);
                } else if (qBitmap.getWidth() > 1200 && qBitmap.getHeight() > 1200) {
                    qBitmap = Bitmap.createScaledBitmap(qBitmap, qBitmap.getWidth() / 4, qBitmap.getHeight() / 4, true);
                } else if (qBitmap.getWidth() > 600 && qBitmap.getHeight() > 600) {
                    qBitmap = Bitmap.createScaledBitmap(qBitmap, qBitmap.getWidth() / 2, qBitmap.getHeight() / 2, true);
                } else {
                    // The same-size branch still makes a new bitmap copy.
                    qBitmap = Bitmap.createScaledBitmap(qBitmap, qBitmap.getWidth(), qBitmap.getHeight(), true);
                }
                ivWbAfter.setImageBitmap(qBitmap);
            } else {
                try {
                    if (hBitmap != null && !hBitmap.isRecycled()) {
                        hBitmap.recycle();
                    }
                } catch (Exception e) {
                }

                postImgPath = strImgPath;
                hBitmap = getLoacalBitmap(postImgPath);

                //保证图片过大不会OOM，要进行一定的压缩
                if (hBitmap.getWidth() > 3000 && hBitmap.getHeight() > 3000) {
                    hBitmap = Bitmap.createScaledBitmap(hBitmap, hBitmap.getWidth() / 10, hBitmap.getHeight() / 10, true);
                } else if (hBitmap.getWidth() > 2000 && hBitmap.getHeight() > 2000) {
                    hBitmap = Bitmap.createScaledBitmap(hBitmap, hBitmap.getWidth() / 6, hBitmap.getHeight() / 6, true);
                } else if (hBitmap.getWidth() > 1200 && hBitmap.getHeight() > 1200) {
                    hBitmap = Bitmap.createScaledBitmap(hBitmap, hBitmap.getWidth() / 4, hBitmap.getHeight() / 4, true);
                } else if (hBitmap.getWidth() > 600 && hBitmap.getHeight() > 600) {
                    hBitmap = Bitmap.createScaledBitmap(hBitmap, hBitmap.getWidth() / 2, hBitmap.getHeight() / 2, true);
                } else {
                    hBitmap = Bitmap.createScaledBitmap(hBitmap, hBitmap.getWidth(), hBitmap.getHeight(), true);
                }
                ivWbFront.setImageBitmap(hBitmap);
            }
            dialog = Tooles.createLoadingDialog(MaintenanceEditActivity.this, getString(R.string.text_one_moment_please));
            dialog.show();
            // Uploads the saved file, not the scaled preview.
            sendPostPhoto(path);
        }
    }

    //保存提交表单提交
    public void submitAction(View view){
        // Maintenance content, time and fault text are required after trimming; the first blank
        // one shows its toast and stops. Results and suggestions are optional.
        if (etMaintenanceContent.getText().toString().trim().length() < 1) {
            Toast.makeText(this, getString(R.string.wb_toast_text5), 0).show();
            return;
        }
        if (tvMaintenanceTime.getText().toString().trim().length() < 1) {
            Toast.makeText(this, getString(R.string.wb_toast_text6), 0).show();
            return;
        }
        if (etFaultContent.getText().toString().trim().length() < 1) {
            Toast.makeText(this, getString(R.string.wb_toast_text7), 0).show();
            return;
        }
        setDatas();

    }

    //返回按钮事件
    public void backAction(View view){
        finish();
    }

    //维保前截图
    public void preAction(View view){
        // path must be set before the dialog, because the camera or gallery result is handled much
        // later and reads it.
        path = 11;
        SmallDialog dialog = new SmallDialog();
        dialog.dialog(this, getString(R.string.dialog_title), listPhotograph);
        dialog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {

            @Override
            public void ItemClick(int index) {
                switch (index) {
                    case 0:
                        // The camera opens when Tooles.setCAMERAPermission returns true;
                        // otherwise, on API 23 or later, CAMERA is requested with code 1 and the
                        // camera is not opened in this tap.
                        if (Tooles.setCAMERAPermission(MaintenanceEditActivity.this)) {
                            goCamera();
                        } else if (Build.VERSION.SDK_INT >= 23) {
                            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{Manifest.permission.CAMERA,
                                        Manifest.permission.CAMERA}, 1);
                            }
                        }
                        break;
                    default:
                        // Any index other than 0 opens the gallery.
                        getImageFromGallery();
                        break;
                }
            }
        });
    }

    //维保后截图
    public void postAction(View view){
        // Mirrors preAction for the after slot, with path 22.
        path = 22;
        SmallDialog dialog = new SmallDialog();
        dialog.dialog(this, getString(R.string.dialog_title), listPhotograph);
        dialog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {

            @Override
            public void ItemClick(int index) {
                switch (index) {
                    case 0:
                        if (Tooles.setCAMERAPermission(MaintenanceEditActivity.this)) {
                            goCamera();
                        } else if (Build.VERSION.SDK_INT >= 23) {
                            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{Manifest.permission.CAMERA,
                                        Manifest.permission.CAMERA}, 1);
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

    //发送图片地址给服务器
    private void sendPostPhoto(int altimg) {
        if (altimg == 11) {
            // Paths shorter than 10 characters are rejected with a toast, and the dialog is
            // closed.
            if (preImgPath.length() < 10) {
                Toast.makeText(this, getString(R.string.wb_toast_text8), 0).show();
                if (dialog != null) dialog.dismiss();
                return;
            }
            try {
                // Only files under 1000000 bytes are sent; larger ones get the size toast and no
                // upload.
                if (FileUtils.getFileSize(preImgPath) < 1000000) {
                    // fileName was set for this same slot by goCamera or the gallery branch, so
                    // the name matches the file.
                    IntefaceManager.sendBeforePhotoURL(preImgPath, fileName, handler);
                } else {
                    Toast.makeText(this, getString(R.string.wb_toast_text10), 0).show();
                    if (dialog != null) dialog.dismiss();
                }
            } catch (Exception ex) {
                if (dialog != null) dialog.dismiss();
            }
        } else {
            if (postImgPath.length() < 10) {
                Toast.makeText(this, getString(R.string.wb_toast_text8), 0).show();
                if (dialog != null) dialog.dismiss();
                return;
            }
            try {
                if (FileUtils.getFileSize(postImgPath) < 1000000) {
                    IntefaceManager.sendAfterPhotoURL(postImgPath, fileName, handler);
                } else {
                    Toast.makeText(this, getString(R.string.wb_toast_text10), 0).show();
                    if (dialog != null) dialog.dismiss();
                }
            } catch (Exception ex) {
            }
        }
    }

    //获取本地路径上的图片文件
    public static Bitmap getLoacalBitmap(String url) {
        // Returns null when the file does not exist; decodeStream can also give null for data it
        // cannot decode.
        try {
            return BitmapFactory.decodeStream(new FileInputStream(url));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    private void goCamera() {
        // The picture goes to a fixed folder under StaticDatas.baseSaveUrl, created on demand.
        strImgPath = StaticDatas.baseSaveUrl + "/SaveImages/";  //此处指本地路径
        fileName = (path == 11) ? "wbq.png" : "wbh.png";
        File fileDir = new File(strImgPath);
        if (!fileDir.exists()) {
            fileDir.mkdirs(); //创建文件夹
        }
        File file = new File(strImgPath, fileName);
        strImgPath += fileName;    //图片存放的地址

        //启动本地相机设备
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority must match a FileProvider declared by the app, and the file must lie in
        // one of its configured paths, or getUriForFile throws.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(), "com.zalnovex.activity.fileprovider", file));
        // Gives the camera app read and write access to that URI so it can write the picture.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 1);
    }

    private void getImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Any image type through an openable document picker; the result arrives as request code
        // 2.
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    // 时间选择器
    public void timeSelectAction(View view) {
        String time = tvMaintenanceTime.getText().toString();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // An empty field starts the wheel at now; a text that does not parse leaves the wheel
        // uninitialised, because the exception is ignored.
        if(time.length() == 0) time = df.format(new Date());

        LayoutInflater inflater = LayoutInflater.from(MaintenanceEditActivity.this);
        final View DatepickerView = inflater.inflate(R.layout.timepicker, null); //年月日，时分秒
        final WheelMain wheelMain = new WheelMain(DatepickerView, true);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        wheelMain.screenheight = dm.heightPixels;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(df.parse(time));
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based and is passed through unchanged to WheelMain.
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            wheelMain.initDateTimePicker(MaintenanceEditActivity.this, year, month, day, hour, minute);
        } catch (Exception ex) {
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(MaintenanceEditActivity.this);
        builder.setView(DatepickerView)

                .setPositiveButton(getString(R.string.dialog_confirm) + "\t\t\t\t\t", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The wheel only covers minutes, so the seconds come from
                                // Tooles.getss and are appended after a colon.
                                second = Tooles.getss();
                                String time = wheelMain.getTime();
                                tvMaintenanceTime.setText(time + ":" + second);
                            }

                        }).setNeutralButton("\t\t\t\t\t" + getString(R.string.dialog_cancel),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        AlertDialog alertDialog = builder.create();

        // Dialog的标题
        TextView textView = new TextView(this);
        textView.setText(getString(R.string.dialog_selection_date));
        textView.setPadding(10, 20, 10, 20);// 设置Padding
        textView.setGravity(Gravity.CENTER);// 居中
        textView.setTextColor(Color.BLACK);// 字体颜色
        textView.setTextSize(23);// 字体大小
        alertDialog.setCustomTitle(textView);// 添加Title，注意不是setTitle

        alertDialog.show();

        // getButton returns the buttons only after show(), so styling has to follow it.
        Button MButtonP = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        MButtonP.setTextColor(Color.BLACK);
        MButtonP.setTextSize(20);
        Button MButtonO = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        MButtonO.setTextColor(Color.BLACK);
        MButtonO.setTextSize(20);

    }

    //把图片保存到手机的存储卡
    private boolean saveImage(Bitmap bitmap, String spath) {

        // Null input writes nothing and still reports true.
        if (bitmap == null || spath == null) {
            return true;
        }

        BufferedOutputStream bos = null;
        try {
            // Opened with append false, so the slot's file is overwritten each time.
            bos = new BufferedOutputStream(new FileOutputStream(spath, false));
            // Written as JPEG at quality 50, whatever the file extension.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
            bos.flush();
            bos.close();
            long size = FileUtils.getFileSize(spath);
            // A file still over 500000 bytes after re-encoding is passed to
            // FileUtils.compressFile.
            if(size > 500000) FileUtils.compressFile(spath);

        } catch (Exception e) {
            // Any failure returns false, and the finally block still closes the stream.
            return false;
        } finally {
            if (bos != null)
                try {
                    bos.close();
                } catch (Exception e) {
                }
        }

        return true;
    }

    //修改裁图的大小
    private Bitmap updateBitmapSize(Bitmap bitmap) {
        // Scales by the longer side into one of three bands, chosen only when both sides exceed
        // the limit. For example, 1100x825 scales by 0.5 to 550x412; 300x200 grows to 400x266;
        // 1000x100 falls to the last band and becomes 200x20.
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        double scaleX = 1;
        if (width > 550 && height > 550) {
            // For a square image, the height branch gives the same factor.
            scaleX = (width > height) ? 550 / (double) width : 550 / (double) height;
            try {
                if (scaleX > 0) {
                    width = (int) (scaleX * width);
                    height = (int) (scaleX * height);
                }
                // If createScaledBitmap throws, the original bitmap is returned unchanged.
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            } catch (Exception ex) {
            }
        } else if (width > 150 && height > 150) {
            scaleX = (width > height) ? 400 / (double) width : 400 / (double) height;
            try {
                if (scaleX > 0) {
                    width = (int) (scaleX * width);
                    height = (int) (scaleX * height);
                }
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            } catch (Exception ex) {
            }
        } else if (width > 0 && height > 0) {
            scaleX = (width > height) ? 200 / (double) width : 200 / (double) height;
            try {
                if (scaleX > 0) {
                    width = (int) (scaleX * (double)width);
                    height = (int) (scaleX * (double)height);
                }
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            } catch (Exception ex) {
            }
        }
        // A bitmap with a zero side skips every band and comes back as given.
        return bitmap;
    }

}
