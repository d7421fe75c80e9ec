/*
 * Shows one device, identified by the MAC passed in the intent, and lets the user act on it. On
 * creation it asks the server for the device details and online status, passing the shared
 * handler. Replies come back into handlerMessage keyed by msg.what, which fills the name, address,
 * info rows, module list and status badges, and can start a download of the device image. Taps on
 * the module list open other screens according to the device type held in qbData. A photo taken
 * with the camera or picked from the gallery is written to one fixed file, shrunk for display and
 * uploaded. Popup control actions go through a confirmation dialog before the command is sent.
 * prebitmap, strImgPath, qbData and equipmentType are shared across these paths.
 */
package com.zalnovex.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loopj.android.http.RequestParams;
import com.zalnovex.adapter.CommonAdapter;
import com.zalnovex.adapter.DeviceInfoAdapter;
import com.zalnovex.toole.FileUtils;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.RealTime;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.ChannelData;
import com.zalnovex.model.QueryBoxesData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.CircularView;
import com.zalnovex.view.ControlPopupWindow;
import com.zalnovex.view.CustomDialog;
import com.zalnovex.view.DialogView;
import com.zalnovex.view.SmallDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the list-click, pull-to-refresh, popup-choice and handler-message callbacks itself,
 * so every request that is given handler reports back into handlerMessage on this instance.
 */
public class EquipmentActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, ControlPopupWindow.PopupListener, HandlerUtil.OnReceiveMessage {
    private TextView tvEquipmentName, tvAddress;
    private CircularView deviceStatus, alarmStatus;
    private ListView lvEquipment, lvDeviceInfo;
    private CommonAdapter adapter;
    public List<ChannelData> datas;
    /**
     * mac identifies the device in every request and command. equipmentType starts as "1", is
     * replaced from the intent in onCreate and then by the server's type in reply 1, and it picks
     * the popup variant in controlAction.
     */
    private String mac = "",equipmentType = "1";
    private String projectName = "", projectCode = "",picurlUrl = "";
    private String[] equipmentNames = null;
    /**
     * The five images line up by index with the five names built in onCreate and the five codes
     * below, and all three arrays go to CommonAdapter together. onItemClick handles positions 0 to
     * 4, so a sixth entry needs all three arrays and that switch extended.
     */
    private int[] equipmentImages = {R.drawable.ic_equipment1, R.drawable.ic_equipment2,
            R.drawable.ic_equipment3, R.drawable.ic_equipment4,R.drawable.ic_equipment5};
    private int[] equipmentLineCode = {0, 0, 0, 0,0};
    private LinearLayout loadingBgView,llType,llRefresh;
    private ImageView ivDevicesImg,ivImg;
    /**
     * Two menu labels for the photo dialog: SmallDialog position 0 means camera and any other
     * position means gallery.
     */
    private List<String> listPhotograph;
    private HandlerUtil.HandlerMessage handler;
    /**
     * dialog holds the enlarged-image dialog from Dialog(), and loadingDialog the wait spinner
     * shown during uploads and commands. Reply 10 checks dialog before touching ivEquipmentimage,
     * which is only assigned once that dialog has been built.
     */
    private Dialog dialog = null,loadingDialog = null;
    private ImageView ivEquipmentimage = null;
    private RealTime realTime;
    /**
     * Last status string from reply 123: "1" is shown as online, "0" as offline, and anything else
     * as the third label. It is forwarded to SwitchOperationActivity.
     */
    private String online = "0";
    private ImageButton btnRefresh;
    /**
     * Set by goCamera or by the gallery branch of onActivityResult to the SaveImages folder plus
     * device.png. The camera result reads the file back from strImgPath, and the upload sends both
     * values.
     */
    private String strImgPath, fileName;
    /**
     * The single image shared by the thumbnail, the dialog image and the full-size DialogView. It
     * is replaced by each capture, pick or download, and recycled in onDestroy.
     */
    private Bitmap prebitmap = null;
    private DeviceInfoAdapter infoAdapter;
    /**
     * Rows for lvDeviceInfo. getDatas clears them before each load, and reply 1 appends them in
     * order: project name, MAC, type label, version, then the SIM fields.
     */
    private List<String> infoDatas = new ArrayList<>();
    /**
     * Latest device details from reply 1. While it is null, onItemClick shows a refresh hint
     * instead of opening a screen.
     */
    private QueryBoxesData qbData = null;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * True while the info list and type row are visible; shrinkAction flips it.
     */
    private boolean isShrink = true;

    /**
     * The handler is created before initView and initData because getDatas passes it to both
     * requests. A missing or empty equipmentType extra falls back to "1". The names array is built
     * here because getString needs the activity context.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_equipment);
        handler = new HandlerUtil.HandlerMessage(this);
        mac = getIntent().getStringExtra("mac");
        equipmentType = getIntent().getStringExtra("equipmentType");
        try{
            if(equipmentType == null || equipmentType.length() < 1){
                equipmentType = "1";
            }
        }catch (Exception e){
            equipmentType = "1";
        }
        projectName = getIntent().getStringExtra("projectName");
        equipmentNames = new String[]{getString(R.string.str_equipment_name1), getString(R.string.str_equipment_name2)
                , getString(R.string.str_equipment_name3), getString(R.string.str_equipment_name4),getString(R.string.str_equipment_name5)};
        initView();
        initData();
    }

    /**
     * Looks up the views and wires the refresh listener, the module list click and the thumbnail
     * tap. It must run before initData, because getDatas immediately uses loadingBgView.
     */
    protected void initView() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this);

        lvDeviceInfo = (ListView) findViewById(R.id.lvDeviceInfo);
        llType = (LinearLayout) findViewById(R.id.llType);
        deviceStatus = (CircularView) findViewById(R.id.deviceStatus);
        alarmStatus = (CircularView) findViewById(R.id.alarmStatus);
        ivImg = (ImageView) findViewById(R.id.ivImg);
        ivDevicesImg = (ImageView) findViewById(R.id.ivDevicesImg);
        loadingBgView = (LinearLayout) findViewById(R.id.loadingbg);
        tvEquipmentName = (TextView) findViewById(R.id.tvEquipmentName);
        tvEquipmentName.setSelected(true);
        tvAddress = (TextView) findViewById(R.id.tvAddress);
        tvAddress.setSelected(true);
        lvEquipment = (ListView) findViewById(R.id.lvEquipment);
        lvEquipment.setOnItemClickListener(this);
        llRefresh = (LinearLayout) findViewById(R.id.llRefresh);
        btnRefresh = (ImageButton) findViewById(R.id.btnRefresh);
        // Tapping the thumbnail opens the full image only once a bitmap exists from a capture, a
        // pick or a download.
        ivDevicesImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prebitmap != null) {
                    DialogView dialogview = new DialogView(EquipmentActivity.this, prebitmap);
                    dialogview.show();
                }
            }
        });
    }

    /**
     * Prepares the two photo menu labels, then starts the first load with the full-screen loading
     * view showing.
     */
    protected void initData() {
        listPhotograph = new ArrayList<>();
        listPhotograph.add(getString(R.string.str_photograph1));
        listPhotograph.add(getString(R.string.str_photograph2));
        getDatas(true);
    }
    //发送获取数据
    private void getDatas(boolean isLoading){
        // isLoading only decides whether the overlay is shown. Pull-to-refresh and the reload
        // after reply 7 pass false, and the overlay is hidden again in reply 1 or 2.
        if (isLoading){
            loadingBgView.setVisibility(View.VISIBLE);
        }
        // Clearing the rows and notifying the adapter before the request keeps reply 1, which only
        // appends, from adding a second copy of the previous set.
        if (infoDatas != null){
            infoDatas.clear();
        }
        if (infoAdapter != null){
            infoAdapter.notifyDataSetChanged();
        }
        // One params object carries the MAC to both requests. handlerMessage treats what 1 as
        // details, 2 as an error and 123 as online status.
        RequestParams params = new RequestParams();
        params.put("mac",mac);
        params.put("Content-Type", "application/json");
        //查询盒子详细数据
        IntefaceManager.sendQueryBoxDetails(params, handler);
        //查询在线状态
        IntefaceManager.sendCheckMacOnlineStatusURL(params, handler);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // isDevices marks this screen as showing, and onDestroy clears it. When the shared
        // isRefresh flag is set, the data reloads once with the overlay and the flag is cleared,
        // so later resumes do not reload again.
        super.onResume();
        StaticDatas.isDevices = true;
        if (StaticDatas.isRefresh){
            getDatas(true);
            StaticDatas.isRefresh = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any realtime connection and drops messages already queued on handler, so pending
        // replies do not run against the destroyed views. It then frees the bitmap, and any error
        // from recycle is ignored.
        super.onDestroy();
        StaticDatas.isDevices = false;
        closeConnection();
        handler.removeCallbacksAndMessages(null);

        try{
            if (prebitmap != null && !prebitmap.isRecycled()){
                prebitmap.recycle();
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = null;
        if (qbData != null && qbData.getMac() != null) {
            switch (position) {
                case 0:
                    // Types "1" and "2" go to switch operation with the whole details object.
                    // Every other type, including null, goes to the realtime loop screen.
                    if (qbData.getEquipmentType() != null && (qbData.getEquipmentType().equals("1") || qbData.getEquipmentType().equals("2"))){
                        intent = new Intent(this, SwitchOperationActivity.class);
                        intent.putExtra("QueryBoxesData", qbData);
                        intent.putExtra("online", online);
                        intent.putExtra("EquipmentType",qbData.getEquipmentType());
                    }else{
                        intent = new Intent(this, RealLoopActivity.class);
                        intent.putExtra("mac", qbData.getMac());
                        intent.putExtra("name", qbData.getName());
                        intent.putExtra("manufacturer", qbData.getManufacturer());
                        // The target screen expects the type as an int, so a null type is sent as
                        // 0.
                        intent.putExtra("equipmentType", qbData.getEquipmentType() == null ? 0 : Integer.parseInt(qbData.getEquipmentType()));
                    }
                    break;
                case 1:
                    intent = new Intent(this, AlarmListActivity.class);
                    intent.putExtra("mac", qbData.getMac());
                    intent.putExtra("interval", 31);
                    intent.putExtra("update", 10);
                    intent.putExtra("macName", qbData.getName());
                    break;
                case 2:
                    // The curve screen depends on the type: 1 and 2 share one screen, 3 and 4
                    // another, and 5 splits on manufacturer "forsafe". Any other type only shows a
                    // toast, and a null type does nothing; in both cases intent stays null.
                    if (qbData.getEquipmentType() != null){
                        if (qbData.getEquipmentType().equals("1") || qbData.getEquipmentType().equals("2")){
                            intent = new Intent(this, HistoricalCurveActivity.class);
                            intent.putExtra("mac", qbData.getMac());
                        }else if(qbData.getEquipmentType().equals("3") || qbData.getEquipmentType().equals("4")){
                            intent = new Intent(this, HistoricalCurveSwjcActivity.class);
                            intent.putExtra("mac", qbData.getMac());
                            intent.putExtra("EquipmentType", qbData.getEquipmentType());
                        }else if(qbData.getEquipmentType().equals("5")){
                            String manufacturer = qbData.getManufacturer();
                            if (manufacturer != null && manufacturer.equals("forsafe")){
                                intent = new Intent(this, HistoricalCurveYqjcActivity.class);
                                intent.putExtra("mac", qbData.getMac());
                                intent.putExtra("EquipmentType", qbData.getEquipmentType());
                            }else{
                                intent = new Intent(this, HistoricalCurveZacActivity.class);
                                intent.putExtra("mac", qbData.getMac());
                                intent.putExtra("EquipmentType", qbData.getEquipmentType());
                            }
                        }else{
                            Toast.makeText(this,"暂无该类型的设备曲线信息！",Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case 3:
                    intent = new Intent(this, MaintenanceActivity.class);
                    intent.putExtra("mac", qbData.getMac());
                    intent.putExtra("update", 0);
                    break;
                case 4:
                    intent = new Intent(this, AlarmListActivity.class);
                    intent.putExtra("mac", qbData.getMac());
                    intent.putExtra("typeNumbers", "1003,1004,1005");
                    intent.putExtra("interval", 31);
                    intent.putExtra("update", 10);
                    intent.putExtra("macName", qbData.getName());
                    break;
            }
            // Cases that build no intent end here, including a missing curve type or a position
            // outside 0 to 4. Every screen that does open also gets the project name and code.
            if (intent == null) return;
            intent.putExtra("projectName", projectName);
            intent.putExtra("projectCode", projectCode);
            startActivity(intent);
        } else {
            ToastUtils.showTextToast(this,getString(R.string.str_data_refresh));
        }
    }
    //设备详情信息 收缩
    public void shrinkAction(View view) {
        // Hides or shows the info list and the type row together, and swaps the arrow image to
        // match.
        if (isShrink) {
            isShrink = false;
            lvDeviceInfo.setVisibility(View.GONE);
            llType.setVisibility(View.GONE);
            ivImg.setBackgroundResource(R.drawable.ic_top5);
        } else {
            isShrink = true;
            lvDeviceInfo.setVisibility(View.VISIBLE);
            llType.setVisibility(View.VISIBLE);
            ivImg.setBackgroundResource(R.drawable.ic_bottom5);
        }
    }
    //操作 弹出下拉框 选择
    public void controlAction(View view) {
        // Picks the popup variant: "2" gives 2, "5" gives 3, and anything else gives 1. equals is
        // called on the literal, so a null equipmentType also gives 1.
        int type = 1;
        if("2".equals(equipmentType)){
            type = 2;
        } else if("5".equals(equipmentType)){
            type = 3;
        }
        ControlPopupWindow popupWindow = new ControlPopupWindow(this, view, btnRefresh,type);
        popupWindow.setPopupListener(this);
        popupWindow.show();
    }

    //详细设备图片弹出
    public void equipmentAction(View view) {
        // Each call builds a new dialog and replaces the dialog and ivEquipmentimage fields.
        Dialog();
    }
    //图片放大弹出视图
    private void Dialog() {
        // The content is as wide as the screen minus 16dp, with an 8dp bottom margin. For example,
        // a 1080px-wide screen at density 3 gives 1080 − 48 = 1032px. The params are read from the
        // content view after setContentView and cast to MarginLayoutParams.
        dialog = new Dialog(this, R.style.BottomDialog);
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_equipment, null);
        dialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams lParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        lParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                8, getResources().getDisplayMetrics());
        lParams.width = getResources().getDisplayMetrics().widthPixels -
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        16, getResources().getDisplayMetrics());
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Touching outside does not close the dialog; the cancel button dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
        // The image view is kept in a field so that later photo results and downloads can update
        // it while the dialog is open.
        ivEquipmentimage = (ImageView) contentView.findViewById(R.id.iv_EquipmentImage);
        Button btnCanel = (Button) contentView.findViewById(R.id.btnCancel);
        if (prebitmap != null) {
            ivEquipmentimage.setImageBitmap(prebitmap);
        }
        btnCanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ivEquipmentimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prebitmap != null) {
                    DialogView dialogview = new DialogView(EquipmentActivity.this, prebitmap);
                    dialogview.show();
                }
            }
        });
    }
    //上传图片
    public void photographAction(View view) {
        // At position 0, the camera opens only if Tooles reports the camera permission. Otherwise,
        // on Android 6 and later, the permission is requested, and this tap does not open the
        // camera. Any other position opens the gallery.
        SmallDialog smallDialog = new SmallDialog();
        smallDialog.dialog(this, getString(R.string.dialog_title), listPhotograph);
        smallDialog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
            @Override
            public void ItemClick(int position) {
                switch (position) {
                    case 0:
                        if (!Tooles.setCAMERAPermission(EquipmentActivity.this)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                int selfPermission = checkSelfPermission(Manifest.permission.CAMERA);
                                if (selfPermission != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(new String[]{Manifest.permission.CAMERA,
                                            Manifest.permission.CAMERA}, 1);
                                }
                            }
                        } else {
                            goCamera();
                        }
                        break;
                    default:
                        getImageFromGallery();
                        break;
                }
            }
        });
    }
    //返回
    public void backAction(View view) {
        finish();
    }

    //发送上传图片
    private void sendPostPicURL() {
        // Uploads the file at strImgPath under fileName for this MAC. handlerMessage treats what 3
        // or 33 as success, 4 as failure and 5 as an empty address.
        IntefaceManager.sendDeviceURL(strImgPath, mac, fileName, this, handler);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri = null;
        boolean isSava = false;
        if (resultCode == RESULT_OK && requestCode == 1) {
            prebitmap = getLoacalBitmap(strImgPath);
            if (prebitmap != null) {
                isSava = saveImage(strImgPath);

                prebitmap = updateBitmapSize(prebitmap);
                ivEquipmentimage.setImageBitmap(prebitmap);
                ivDevicesImg.setImageBitmap(prebitmap);
            }
        } else if (requestCode == 2) {
            if (data != null) {
                uri = data.getData();
            }

            if (uri != null) {
                // The picked image is copied into the app's SaveImages folder because the upload
                // takes a file path, not a content Uri.
                strImgPath = StaticDatas.baseSaveUrl + "/SaveImages/";
                File file = new File(strImgPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                try {
                    ContentResolver cr = this.getContentResolver();

                    fileName = "device.png";
                    strImgPath = strImgPath + fileName;

                    // If getBitmap or saveImage throws, the exception is swallowed here, isSava
                    // stays false and nothing is uploaded.
                    prebitmap = MediaStore.Images.Media.getBitmap(cr, uri);
                    isSava = saveImage(strImgPath);

                    prebitmap = updateBitmapSize(prebitmap);
                    ivEquipmentimage.setImageBitmap(prebitmap);
                    ivDevicesImg.setImageBitmap(prebitmap);
                } catch (Exception e) {
                }
            }
        }

        // Uploading needs a successful save and a non-null path longer than 10 characters. A file
        // of 1,200,000 bytes is refused with a toast and both dialogs are closed. A file of
        // 950,000 bytes is sent, and the loading dialog stays open until reply 3, 33, 4 or 5
        // dismisses it.
        if (isSava) {
            if (strImgPath != null && strImgPath.length() > 10) {
                String dialogMsg = getString(R.string.dialog_wait_moment);
                loadingDialog = Tooles.createLoadingDialog(this, dialogMsg);
                loadingDialog.show();
                try {
                    long imgSize = FileUtils.getFileSize(strImgPath);
                    if (imgSize >= 1000000) {
                        ToastUtils.showTextToast(this,getString(R.string.wb_toast_text10));
                        loadingDialog.dismiss();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } else {
                        IntefaceManager.sendDeviceURL(strImgPath, mac, fileName, this, handler);
                    }
                } catch (Exception e) {

                }
            } else {
                ToastUtils.showTextToast(this,getString(R.string.toast_no_img));

            }
        }
    }
    //根据路径获得图片资源
    public static Bitmap getLoacalBitmap(String url) {
        // Returns null when the file cannot be opened. decodeStream also returns null for a file
        // that is not a decodable image.
        try {
            FileInputStream fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);  //把流转化为Bitmap图片
        } catch (FileNotFoundException e) {
            return null;
        }
    }
    //前去拍照
    private void goCamera() {
        // The camera writes to a FileProvider Uri for SaveImages/device.png, so each photo
        // overwrites the same fixed file that the gallery path also uses. The authority string
        // must match the provider declared in the manifest. strImgPath becomes the full file path
        // here, and onActivityResult then reads it.
        strImgPath = StaticDatas.baseSaveUrl + "/SaveImages/";
        fileName = "device.png";
        File file = new File(strImgPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        File imgFle = new File(strImgPath, fileName);
        strImgPath = strImgPath + fileName;

        Intent intent = new Intent();
        intent.setAction("android.media.action.IMAGE_CAPTURE");
        Uri uri = FileProvider.getUriForFile(getApplicationContext(),
                "com.zalnovex.activity.fileprovider", imgFle);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The read and write grants let the camera app write the photo through the content Uri.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 1);
    }

    //连接实时数据
    private void openConnection() {
        // Starts at most one RealTime, and only for a non-empty MAC. closeConnection clears the
        // field, so a later call can open a new one.
        if (mac != null && mac.length() > 0 && realTime == null) {
            realTime = new RealTime(this, mac);
            realTime.start();
        }
    }

    //关闭实时数据的连接
    private void closeConnection() {
        if (realTime != null) {
            realTime.kill();
            realTime = null;
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1://设备详情
                // qbData is replaced even when the payload is null, which sends later list taps
                // back to the refresh hint.
                QueryBoxesData data = (QueryBoxesData) msg.getData().getSerializable("QueryBoxesData");
                qbData = data;
                if (data != null) {
                    //设备名称更新
                    tvEquipmentName.setText(data.getName());
                    if (data.getAddress() != null && data.getAddress().length() > 0){
                        tvAddress.setText(data.getAddress());
                    }
                    if (data.getEquipmentType() != null && (data.getEquipmentType().equals("1") || data.getEquipmentType().equals("2"))) {
                        if (data.getProjectCode() != null && data.getProjectCode().length() > 0) {
                            IntefaceManager.sendSwitchOver(data.getProjectCode());
                        }
                    }

                    // An image URL longer than 5 characters starts a download. Its bytes are
                    // handled in case 10.
                    picurlUrl = data.getImgUrl();
                    if (picurlUrl != null && picurlUrl.length() > 5){
                        IntefaceManager.getDeviceImg(picurlUrl,handler);
                    }

                    // projectCode comes from the details. When the intent brought no project name,
                    // both name and code are taken from the shared accountData instead, so the
                    // info row and the extras forwarded by onItemClick agree.
                    projectCode = data.getProjectCode();
                    if (projectName != null && projectName.length() > 0) {
                        infoDatas.add(projectName);
                    } else {
                        if (StaticDatas.accountData != null && StaticDatas.accountData.getProjectName() != null) {
                            projectName = StaticDatas.accountData.getProjectName();
                            projectCode = StaticDatas.accountData.getProjectCode();
                            infoDatas.add(projectName);
                        }
                    }
                    // The MAC row uses the server's value and falls back to the MAC from the
                    // intent.
                    if (data.getMac() != null && data.getMac().length() > 0) {
                        infoDatas.add(data.getMac());
                    } else {
                        infoDatas.add(mac);
                    }
                    if (data.getEquipmentType() != null && data.getEquipmentType().length() > 0) {
                        String eqptType = getType(data.getEquipmentType());
                        infoDatas.add(eqptType);
                    }
                    if (data.getVersion() != null && data.getVersion().length() > 0) {
                        infoDatas.add(data.getVersion());
                    }
                    // equipmentType now follows the server and may become null. Both list adapters
                    // are rebuilt with it, so the module list and info rows reflect this type.
                    equipmentType = data.getEquipmentType();
                    adapter = new CommonAdapter(this, equipmentType, equipmentNames, equipmentImages, equipmentLineCode);
                    lvEquipment.setAdapter(adapter);

                    // Any non-empty alarm info sets the alarm badge to the alarm text and colour;
                    // otherwise it shows the normal label.
                    if (data.getAlarmInfo() != null && data.getAlarmInfo().length() > 0) {
                        alarmStatus.setText("报警");
                        alarmStatus.setBackgroundColor(0xFFFE4A47);
                    } else {
                        alarmStatus.setText(getString(R.string.mac_normal));
                        alarmStatus.setBackgroundColor(0xFF05B196);
                    }

                    // SIM rows are added only when the IMSI is present. A value that is null, the
                    // text "null", or a single character counts as absent. ICCID and expiry date
                    // are then each checked the same way.
                    String iccid = data.getImsi();
                    if (iccid != null && !iccid.equals("null") && iccid.length() > 1) {
                        infoDatas.add(iccid);
                        iccid = data.getIccid();
                        if (iccid != null && !iccid.equals("null") && iccid.length() > 1) {
                            infoDatas.add(iccid);
                        }
                        iccid = data.getExpireDate();
                        if (iccid != null && !iccid.equals("null") && iccid.length() > 1) {
                            infoDatas.add(iccid);
                        }
                    }

                    infoAdapter = new DeviceInfoAdapter(this, equipmentType, infoDatas);
                    lvDeviceInfo.setAdapter(infoAdapter);
                    String manufacturer = data.getManufacturer();
                    // The refresh row appears only for type "5" from manufacturer "forsafe", and
                    // this code never hides it again.
                    if (equipmentType != null && equipmentType.equals("5") && manufacturer != null && manufacturer.equals("forsafe"))
                        llRefresh.setVisibility(View.VISIBLE);
                }
                // Both a details reply and an error reply stop the pull spinner and hide the
                // overlay.
                swipeRefreshLayout.setRefreshing(false);
                loadingBgView.setVisibility(View.GONE);
                break;
            case 2://error
                swipeRefreshLayout.setRefreshing(false);
                loadingBgView.setVisibility(View.GONE);
                break;
            // What 33 and 3 are both handled as upload success.
            case 33:
            case 3://上传图片成功
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showCenterViewToast(this, getString(R.string.str_upload_img_success), 0);
                break;
            case 4://上传图片失败
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showCenterViewToast(this, getString(R.string.str_upload_img_fail), 1);
                break;
            case 5://上传的地址为空
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showCenterViewToast(this, getString(R.string.str_no_img), 2);
                break;
            case 6:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                break;
            // Once a command is reported as submitted, the details reload without the overlay, so
            // the badges and rows refresh.
            case 7://指令已提交
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showLeftBottomViewToast(this, getString(R.string.toast_submitted), 0);
                getDatas(false);
                break;
            case 8:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                break;
            // Downloaded bytes are decoded and scaled before display. Bytes that do not decode set
            // prebitmap to null and leave the views unchanged.
            case 10://设备图片下载
                byte[] byteArray = (byte[]) msg.obj;
                if (byteArray == null) break;
                Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                prebitmap = bitmap;
                if (bitmap != null) {
                    prebitmap = updateBitmapSize(bitmap);
                    if (dialog != null) {
                        ivEquipmentimage.setImageBitmap(prebitmap);
                    }
                    ivDevicesImg.setImageBitmap(prebitmap);
                }
                break;
            case 123://在线状态
                //0，不在线；1，在线；其他，连接中
                online = msg.getData().getString("online");
                if (online != null && online.equals("1")) {
                    deviceStatus.setText(getString(R.string.eledetails_on_line));
                    deviceStatus.setBackgroundColor(0xFF2589FF);
                } else if (online != null && online.equals("0")) {
                    deviceStatus.setText(getString(R.string.eledetails_off_line));
                    deviceStatus.setBackgroundColor(0xFFDFE0E2);
                } else {
                    deviceStatus.setText(getString(R.string.eledetails_tuo_line));
                    deviceStatus.setTextColor(0xFFDFE0E2);
                }
                break;
        }
    }

    /**
     * Maps a type code to its label, and any other code, including an empty one, gets scan_type0.
     * Callers pass only non-null values, because a string switch on null throws.
     */
    private String getType(String eqptType) {
        switch (eqptType) {
            case "1":
                return getString(R.string.scan_type1);
            case "2":
                return getString(R.string.scan_type2);
            case "3":
                return getString(R.string.scan_type3);
            case "4":
                return getString(R.string.scan_type4);
            case "5":
                return getString(R.string.scan_type5);
            default:
                return getString(R.string.scan_type0);
        }
    }

    //打开相册
    private void getImageFromGallery() {
        // 激活系统图库，选择一张图片
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // 开启一个带有返回值的Activity，请求码可自定义
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }
    //保存图片返回是否成功
    private boolean saveImage(String imgPath) {
        BufferedOutputStream bos = null;
        try {
            if (prebitmap != null && imgPath != null) {
                bos = new BufferedOutputStream(new FileOutputStream(imgPath, false));
                //第一个参数表示图片格式，png = PNG JPG = JPEG
                //第二个参数是图片质量，0(最差) - 100(最好)
                //第三个参数是输出流
                prebitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
                bos.flush();
                bos.close();
                long size = FileUtils.getFileSize(imgPath);
                if (size > 500000) {
                    FileUtils.compressFile(imgPath);
                }
            }
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    //刷新数据
    @Override
    public void onRefresh() {
        getDatas(false);
    }

    @Override
    public void onPopupClick(String name, int Parameter) {
        resetAction(name);
    }

    //弹窗 下拉框操作
    public void resetAction(final String name) {
        // The label is mapped first to a type and then to the confirmation text. The trip label
        // uses its own title string, the other four combine a prompt with the action name, and an
        // unknown label gives an empty message.
        int type = 0;
        String showWord = "";
        switch (name){
            case "消音":
                type = 0;
                break;
            case "复位":
                type = 1;
                break;
            case "脱扣":
                type = 2;
                break;
            case "查询":
                type = 3;
                break;
            case "分闸":
                type = 4;
                break;
            default:
                type = -1;
                break;
        }
        switch (type){
            case 0:
                showWord = getString(R.string.dialog_title2) + getString(R.string.str_equipment_control1) +"?";
                break;
            case 1:
                showWord = getString(R.string.dialog_title2) + getString(R.string.str_equipment_control2) +"?";
                break;
            case 2:
                showWord = getString(R.string.dialog_title3);
                break;
            case 3:
                showWord = getString(R.string.dialog_title2) + getString(R.string.str_equipment_control4) +"?";
                break;
            case 4:
                showWord = getString(R.string.dialog_title2) + getString(R.string.str_equipment_control5) +"?";
                break;
            default:
                showWord = "";
                break;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage(showWord);
        builder.setTitle(getString(R.string.dialog_message));
        builder.setPositiveButton(getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The command is sent only after confirming, and only when the MAC has at least 2
                // characters. For the first four actions the loading dialog stays open until a
                // handler reply dismisses it. The last action closes it right after sending.
                if (mac == null || mac.length() < 2) return;
                loadingDialog = Tooles.createLoadingDialog(EquipmentActivity.this, getString(R.string.dialog_wait_moment));
                loadingDialog.show();
                switch (name){
                    case "消音":
                        IntefaceManager.sendBoxsChnlControl(name, mac,"REMOTE_MUTE", handler);
                        break;
                    case "复位":
                        RequestParams params = new RequestParams();
                        params.put("mac",mac);
                        params.put("cmd","FORSAFE_FIRERST");
                        params.put("data","1");
                        // This command is sent with only the MAC, the current equipmentType and
                        // the handler.
                        IntefaceManager.sendForsafeCommand(mac, equipmentType, handler);
                        break;
                    case "脱扣":
                        IntefaceManager.sendStrlControl(name, mac,"STRL_TRIP_OUT", handler);
                        break;
                    case "查询":
                        IntefaceManager.sendStrlControl(name, mac,"STRL_STATUS_QUERY", handler);
                        break;
                    case "分闸":
                        IntefaceManager.sendOpenClose(mac, "1", false, handler);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        break;
                }
            }
        });
        builder.setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    //压缩图片
    private Bitmap updateBitmapSize(Bitmap bitmap){
        // When both sides exceed 550, the longer side is scaled to 550; when both exceed 150, to
        // 400; otherwise to 200, which can enlarge a small image. For example, 1100×800 gives 0.5
        // and becomes 550×400. 800×500 falls in the middle band (500 ≤ 550), so 400/800 = 0.5
        // gives 400×250. 100×50 gives 2.0 and becomes 200×100. If scaling throws, the unscaled
        // bitmap is returned.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        double param = 0;

        if (width > 550 && height > 550){
            if (width > height){
                param = (double)550/width;
            }else{
                param = (double)550/height;
            }
            if (param > 0){
                width = (int)(width * param);
                height  = (int)(height * param);
            }

            try{
                bitmap = Bitmap.createScaledBitmap(bitmap,width,height,true);
            }catch (Exception e){

            }
        }else if (width  > 150 && height > 150){
            if (width > height){
                param = (double)400/width;
            }else{
                param = (double)400/height;
            }
            if (param > 0){
                width = (int)(width * param);
                height  = (int)(height * param);
            }

            try{
                bitmap = Bitmap.createScaledBitmap(bitmap,width,height,true);
            }catch (Exception e){

            }
        }else if (width > 0 && height > 0){
            if (width > height){
                param = (double)200/width;
            }else{
                param = (double)200/height;
            }
            if (param > 0){
                width = (int)(width * param);
                height  = (int)(height * param);
            }

            try{
                bitmap = Bitmap.createScaledBitmap(bitmap,width,height,true);
            }catch (Exception e){

            }
        }

        return bitmap;
    }
}
