/*
 * Edits and submits a maintenance record. A record is either new (label 0), an emergency entry
 * tied to the app-wide selected project (label 1), or a reply to an existing WorkList whose fields
 * are prefilled (other labels). Two photo slots, before-repair and after-repair, are filled from
 * the camera or the gallery. Each image is saved locally, shrunk for display and uploaded, and the
 * returned URLs are joined into the submitted imgUrls field. Network calls go through
 * IntefaceManager and report back through the shared handler into handlerMessage, keyed by
 * msg.what. The path field must be set by preAction or postAction before a picture is taken,
 * because onActivityResult and sendPostPhoto use it to decide which slot a result belongs to.
 */
package com.zalnovex.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.zalnovex.activity.databinding.ActMaintainEditBinding;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.WorkList;
import com.zalnovex.toole.FileUtils;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.DialogBigImgView;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import okhttp3.FormBody;

/**
 * 应急处理
 * 故障处理
 * page
 */

public class MainEditActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private ActMaintainEditBinding binding;
    private HandlerUtil.HandlerMessage handler;
    /**
     * Server URL of the before-repair image, from the upload reply (what 7) or from the record's
     * imgUrls; only a value longer than 10 characters is fetched.
     */
    private String prePicURL = "";//维修前图片地址
    /**
     * Display copy of the before-repair image, already passed through updateBitmapSize; it is
     * shown in ivWbAfter and enlarged by wbqAction.
     */
    private Bitmap qBitmap = null;
    private String postPicURL = "";//维修后图片地址
    /**
     * Display copy of the after-repair image, shown in ivWbFront and enlarged by wbhAction.
     */
    private Bitmap hBitmap = null;
    /**
     * Loading dialog for an upload or submit in flight; the handler's result branches and
     * sendPostPhoto's early exits dismiss it, and each new request replaces the reference.
     */
    private Dialog dialog;
    /**
     * Kept in onSaveInstanceState because the camera result may be delivered to a recreated
     * instance.
     */
    private int path = 11;//维修前后路径状态,11维修前，22位维修后,默认维修前
    /**
     * Full path of the latest camera or gallery image file; goCamera sets it before launching the
     * camera so onActivityResult can read the file the camera wrote.
     */
    private String strImgPath;
    private String postImgPath;//维修后本地图片路径
    private String preImgPath;//维修前本地图片路径
    /**
     * wbq.png or wbh.png depending on path, passed to the upload call along with the local path.
     */
    private String fileName;
    /**
     * Record id sent as the id form field on submit.
     */
    private String _id = "";
    private String pName = "";//项目名称
    private String pCode = "";
    private String equipmentType = "";
    private String mac = "", macName = "";
    private String dateTime = "";//收集时间
    /**
     * Record passed in the intent; read only when label is neither 0 nor 1.
     */
    private WorkList data = null;
    private int label = 0;//0,新增，1紧急处理，2故障处理，3照片点击放大


    /**
     * Dispatches replies posted to handler: upload URLs (7, 8), downloaded image bytes (4, 5),
     * upload failure (77, 88), request failure (2) and submit success (1).
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 77:
            case 88:// 图片上传失败
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtils.showLeftBottomViewToast(MainEditActivity.this, getString(R.string.s_wb_toast9), Toast.LENGTH_LONG);
                break;
            case 7:// 维修前，
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (msg.obj != null) {
                    prePicURL = (String) msg.obj;
                }
                break;
            case 8:// 维修后，
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (msg.obj != null) {
                    postPicURL = (String) msg.obj;
                }
                break;
            case 4:// 维修前图片，
                if (msg.obj != null) {
                    // If the downloaded bytes cannot be decoded, qBitmap becomes null and the view
                    // keeps its previous content.
                    byte[] data = (byte[]) msg.obj;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    qBitmap = bitmap;
                    if (qBitmap != null) {
                        qBitmap = updateBitmapSize(qBitmap);
                        binding.ivWbAfter.setImageBitmap(qBitmap);
                        binding.ivWbAfter.setVisibility(View.VISIBLE);
                    }
                }
                // The after-image download starts only once the before-image reply is handled, so
                // the two downloads run in sequence; init starts the after fetch directly only
                // when there is no usable before URL.
                if (postPicURL.length() > 10) {
                    IntefaceManager.getWbhImg(postPicURL, handler);
                }
                break;
            case 5:// 维修后图片，
                if (msg.obj != null) {
                    byte[] data = (byte[]) msg.obj;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    hBitmap = bitmap;
                    if (hBitmap != null) {
                        hBitmap = updateBitmapSize(hBitmap);
                        binding.ivWbFront.setImageBitmap(hBitmap);
                        binding.ivWbFront.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 2:// 获取后台失败
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (msg.obj != null) {
                    ToastUtils.showTextToast(MainEditActivity.this, (String) msg.obj);
                } else
                    ToastUtils.showTextToast(MainEditActivity.this, getString(R.string.http_network_error));

                break;
            case 1:// 维修提交成功
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (label == 0 || label == 1)//0,新增，1紧急处理，2故障处理，3照片点击放大
                    ToastUtils.showCenterViewToast(MainEditActivity.this, getString(R.string.s_wb_toast1), Toast.LENGTH_SHORT);
                else
                    ToastUtils.showCenterViewToast(MainEditActivity.this, getString(R.string.s_deal_succes), Toast.LENGTH_SHORT);

                // App-wide flag raised so another screen can reload its data after this one
                // closes.
                StaticDatas.isRefresh = true;
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_maintain_edit);
        StatusBarUtil.setStatusBarLightMode(this, 0xFFFFFFFF);
        handler = new HandlerUtil.HandlerMessage(this);
        mac = getIntent().getStringExtra("mac");
        macName = getIntent().getStringExtra("macName");
        label = getIntent().getIntExtra("label", 0);
        _id = getIntent().getStringExtra("id");
        data = (WorkList) getIntent().getSerializableExtra("WorkList");
        // A missing or empty id extra becomes an empty string, so the form sends "" rather than
        // null.
        if (_id == null || _id.length() < 1)
            _id = "";
        if (savedInstanceState != null) {
            // Restores the camera target path, file name and slot after recreation, so a pending
            // camera result still finds its file.
            strImgPath = savedInstanceState.getString("strImgPath");
            fileName = savedInstanceState.getString("fileName");
            path = savedInstanceState.getInt("path", 11);
        }
        init();
    }

    protected void init() {
        // The current time is the default maintenance time; for existing records it is overwritten
        // below with the record's creation time.
        dateTime = Tooles.getTime();
        binding.tvTime.setText(dateTime);
        if (label == 0 || label == 1) {//0,新增，1紧急处理，2故障处理，3照片点击放大
            if (label == 1) {//1紧急处理
                // Emergency entries take the project from the app-wide selection; if none is set,
                // pName stays empty.
                if (StaticDatas.ProjectCode != null && StaticDatas.ProjectCode.length() > 0) {
                    pName = StaticDatas.ProjectName;
                    pCode = StaticDatas.ProjectCode;
                }
                binding.tvProjectName.setText(pName);
                binding.tvMac.setText(mac);
                binding.tvMacName.setText(macName);
            }

            // The alarm-id row is only shown for existing records.
            binding.rlGdh.setVisibility(View.GONE);
        } else {
            if (data != null) {
                pCode = data.getProjectCode();
                pName = data.getProjectName();
                mac = data.getMac();
                _id = data.getId();
                binding.tvProjectName.setText(data.getProjectName());
                binding.rlGdh.setVisibility(View.VISIBLE);
                binding.tvAlarmId.setText(data.getId());
                binding.tvMac.setText(data.getMac());
                binding.tvMacName.setText(data.getMacName());
                binding.tvTime.setText(data.getCreateTime());
                binding.etGznr.setText(data.getMalfunctionContent());
                binding.etWbnr.setText(data.getContent());
                binding.etCljg.setText(data.getResult());
                binding.etYjjy.setText(data.getSuggest());
                // imgUrls holds "before;after", the layout postDatas writes. For example ";u"
                // gives an empty prePicURL and postPicURL "u", and a value with no ';' fills only
                // the before URL. Values of 8 characters or fewer are ignored.
                if (data.getImgUrls() != null && data.getImgUrls().length() > 8) {
                    String[] strs = data.getImgUrls().split(";");
                    prePicURL = strs[0];
                    if (strs.length > 1)
                        postPicURL = strs[1];
                    // A usable before URL starts the chain: its reply (what 4) triggers the after
                    // fetch. Otherwise the after image is fetched on its own.
                    if (prePicURL.length() > 10) {
                        IntefaceManager.getWbqImg(prePicURL, handler);
                    } else {
                        if (postPicURL.length() > 10) {
                            IntefaceManager.getWbhImg(postPicURL, handler);
                        }
                    }

                }
            }

        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a camera result arriving in a recreated activity still knows the file and the
        // slot.
        outState.putString("strImgPath", strImgPath);
        outState.putString("fileName", fileName);
        outState.putInt("path", path);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the native pixel memory of both display bitmaps.
        if (hBitmap != null && !hBitmap.isRecycled()) {
            hBitmap.recycle();
            hBitmap = null;
        }
        if (qBitmap != null && !qBitmap.isRecycled()) {
            qBitmap.recycle();
            qBitmap = null;
        }
        // Drops messages still queued on the handler, so queued replies do not reach
        // handlerMessage after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    /*
     提交数据
     */
    private void postDatas() {
        // Dismissed by the handler on success (1) or failure (2).
        dialog = Tooles.createLoadingDialog(MainEditActivity.this, getString(R.string.s_waiting));
        dialog.show();
        // alarmId is always sent empty. imgUrls joins both URLs with ';', so an empty slot gives
        // values such as "u;" or just ";", which init splits back apart.
        FormBody body = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("projectCode", pCode)
                .add("mac", mac)
                .add("id", _id)
                .add("alarmId", "")//alarmId:预警id,紧急时为空
                .add("maintenanceTime", binding.tvTime.getText().toString())
                .add("maintenanceContent", binding.etWbnr.getText().toString())
                .add("malfunctionContent", binding.etGznr.getText().toString())
                .add("handledResult", binding.etCljg.getText().toString())
                .add("suggest", binding.etYjjy.getText().toString())
                .add("imgUrls", prePicURL + ";" + postPicURL)
                .build();
        // The reply comes back as what 1 on success or 2 on failure.
        IntefaceManager.sendUpdateMaintenance(body, handler);
    }

    /**
     * 点击选择项目
     *
     * @param view
     */
    public void projectAction(View view) {
        // The project can only be changed for new records; other labels keep their preset project.
        if (label == 0) {//0,新增，1紧急处理，2故障处理，3照片点击放大
            Intent intent = new Intent(MainEditActivity.this, ListProjectActivity.class);
            intent.putExtra("projectName", pName);
            startActivityForResult(intent, 100);
        }
    }

    /**
     * 选择设备列表
     *
     * @param view
     */
    public void macListAction(View view) {
        if (label == 0) {//0,新增，1紧急处理，2故障处理，3照片点击放大
            // A device list needs a project first; a pCode of 0 or 1 characters counts as unset.
            if (pCode == null || pCode.length() <= 1) {
                ToastUtils.showTextToast(MainEditActivity.this, getString(R.string.s_project_hint));
                return;
            }
            Intent intent = new Intent(MainEditActivity.this, ListMacActivity.class);
            intent.putExtra("projectCode", pCode);
            startActivityForResult(intent, 200);
        }
    }

    /**
     * 查看大图
     *
     * @param view
     */
    public void wbqAction(View view) {
        // Shows the scaled display copy held in memory, not the file on disk.
        if (qBitmap != null) {
            DialogBigImgView dialogBigImgView = new DialogBigImgView(MainEditActivity.this, qBitmap);
            dialogBigImgView.show();
        }
    }

    /**
     * 查看大图
     *
     * @param view
     */
    public void wbhAction(View view) {
        if (hBitmap != null) {
            DialogBigImgView dialogBigImgView = new DialogBigImgView(MainEditActivity.this, hBitmap);
            dialogBigImgView.show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ListProjectActivity answers with result code 100; the device text is cleared because it
        // was chosen for the previous project.
        if (requestCode == 100 && resultCode == 100) {//获取到项目名字
            pName = data.getStringExtra("projectName");
            pCode = data.getStringExtra("projectCode");
            binding.tvProjectName.setText(pName);
            binding.tvMac.setText("");
            binding.tvMacName.setText("");
        } else if (requestCode == 200 && resultCode == 200) {
            mac = data.getStringExtra("mac");
            macName = data.getStringExtra("macName");
            binding.tvMac.setText(mac);
            binding.tvMacName.setText(macName);

        } else if (resultCode == RESULT_OK && requestCode == 1) {//拍照获取保存数据
            if (path == 11) {
                try {
                    // The slot's old bitmap is freed before it is replaced; exceptions are
                    // swallowed so a failed recycle cannot stop the new image from loading.
                    if (qBitmap != null && !qBitmap.isRecycled()) {
                        qBitmap.recycle();
                    }
                } catch (Exception e) {
                }
                preImgPath = strImgPath;
                qBitmap = getLoacalBitmap(preImgPath);
                if (qBitmap == null) {
                    binding.ivWbAfter.setImageBitmap(null);
                    ToastUtils.showTextToast(MainEditActivity.this, getString(R.string.s_wb_toast8));
                    return;
                }
                // The full-size file is rewritten as a quality-50 JPEG before scaling, and
                // compressed again if still over 500000 bytes, so sendPostPhoto uploads the
                // smaller file.
                saveImage(qBitmap, strImgPath);//保存本地
                qBitmap = updateBitmapSize(qBitmap);
                binding.ivWbAfter.setImageBitmap(qBitmap);
                binding.ivWbAfter.setVisibility(View.VISIBLE);
            } else {
                try {
                    if (hBitmap != null && !hBitmap.isRecycled()) {
                        hBitmap.recycle();
                    }
                } catch (Exception e) {
                }
                postImgPath = strImgPath;
                hBitmap = getLoacalBitmap(postImgPath);
                if (hBitmap == null) {
                    binding.ivWbFront.setImageBitmap(null);
                    ToastUtils.showTextToast(MainEditActivity.this, getString(R.string.s_wb_toast8));
                    return;
                }
                saveImage(hBitmap, strImgPath);//保存本地
                hBitmap = updateBitmapSize(hBitmap);
                binding.ivWbFront.setImageBitmap(hBitmap);
                binding.ivWbFront.setVisibility(View.VISIBLE);
            }
            // The dialog stays up until the upload reply (7, 8, 77 or 88) or an early exit in
            // sendPostPhoto.
            dialog = Tooles.createLoadingDialog(MainEditActivity.this, getString(R.string.s_waiting));
            dialog.show();
            sendPostPhoto(path);

        } else if (resultCode == RESULT_OK && requestCode == 2) {//相册获取保存数据
            // Gallery result: the picked content is decoded through the ContentResolver and
            // written to the slot's fixed file, so the rest of the flow works on a local path as
            // it does for the camera.
            Uri uri = data.getData();
            strImgPath = StaticDatas.baseSaveUrl + "/SaveImages/";//将要保存图片的路径
            File file = new File(strImgPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            try {
                ContentResolver resolver = getContentResolver();
                if (path == 11) {
                    fileName = "wbq.png";
                } else {
                    fileName = "wbh.png";
                }
                strImgPath = strImgPath + fileName;
                Bitmap returnBmap;
                returnBmap = MediaStore.Images.Media.getBitmap(resolver, uri);
                // 压缩图片并保存到文件
                saveImage(returnBmap, strImgPath);

            } catch (Exception e) {
                // Any failure to read or save the picked image aborts and leaves the current slot
                // untouched.
                ToastUtils.showTextToast(MainEditActivity.this, getString(R.string.s_wb_toast8));
                return;
            }

            if (path == 11) {
                try {
                    if (qBitmap != null && !qBitmap.isRecycled()) {
                        qBitmap.recycle();
                    }
                } catch (Exception e) {
                }

                // From here on, the gallery result follows the camera flow, except that saveImage
                // has already run.
                preImgPath = strImgPath;
                qBitmap = getLoacalBitmap(preImgPath);
                if (qBitmap == null) {
                    binding.ivWbAfter.setImageBitmap(null);
                    ToastUtils.showTextToast(MainEditActivity.this, getString(R.string.s_wb_toast8));
                    return;
                }
                qBitmap = updateBitmapSize(qBitmap);
                binding.ivWbAfter.setImageBitmap(qBitmap);
                binding.ivWbAfter.setVisibility(View.VISIBLE);
            } else {
                try {
                    if (hBitmap != null && !hBitmap.isRecycled()) {
                        hBitmap.recycle();
                    }
                } catch (Exception e) {
                }

                postImgPath = strImgPath;
                hBitmap = getLoacalBitmap(postImgPath);
                if (hBitmap == null) {
                    binding.ivWbFront.setImageBitmap(null);
                    ToastUtils.showTextToast(MainEditActivity.this, getString(R.string.s_wb_toast8));
                    return;
                }
                hBitmap = updateBitmapSize(hBitmap);
                binding.ivWbFront.setImageBitmap(hBitmap);
                binding.ivWbFront.setVisibility(View.VISIBLE);
            }
            dialog = Tooles.createLoadingDialog(MainEditActivity.this, getString(R.string.s_waiting));
            dialog.show();
            sendPostPhoto(path);

        }
    }

    /**
     * 提交结果
     *
     * @param view
     */
    public void submitAction(View view) {
        // Fault content and maintenance content are required; text made only of whitespace counts
        // as empty.
        if (binding.etGznr.getText().toString().trim().length() < 1) {
            ToastUtils.showTextToast(MainEditActivity.this, getString(R.string.s_wb_toast7));
            return;
        }
        if (binding.etWbnr.getText().toString().trim().length() < 1) {
            ToastUtils.showTextToast(MainEditActivity.this, getString(R.string.s_wb_toast5));
            return;
        }
        postDatas();
    }

    /**
     * 维修前照相操作
     *
     * @param view
     */
    public void preAction(View view) {
        // Marks the before-repair slot. This must happen before goCamera or getImageFromGallery,
        // because both of them and the later result read path.
        path = 11;
        SmallDialog smallDialog = new SmallDialog();
        smallDialog.dialog(this, getString(R.string.dialog_get_picture), getResources().getStringArray(R.array.photograph));
        smallDialog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
            @Override
            public void ItemClick(int position, String title) {
                // Item 0 is the camera; any other item opens the gallery.
                switch (position) {
                    case 0:
                        if (Tooles.getCameraPermission(MainEditActivity.this))
                            goCamera();
                        else {
                            // Without camera permission, goCamera is not called here. On Android
                            // 6.0 and later the permission is requested with request code 1.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                                    requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.CAMERA}, 1);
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
     * 维修后照相操作
     *
     * @param view
     */
    public void postAction(View view) {
        // Same flow as preAction, but for the after-repair slot (22).
        path = 22;
        SmallDialog smallDialog = new SmallDialog();
        smallDialog.dialog(this, getString(R.string.dialog_get_picture), getResources().getStringArray(R.array.photograph));
        smallDialog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
            @Override
            public void ItemClick(int position, String title) {
                switch (position) {
                    case 0:
                        if (Tooles.getCameraPermission(MainEditActivity.this))
                            goCamera();
                        else {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                                    requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.CAMERA}, 1);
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

    /*
     上传图片，分别上传维修前和维修后图片
     */
    private void sendPostPhoto(int bl) {
        // Uploads the local file for slot bl (11 before, 22 after). The caller's dialog is
        // dismissed here on the path and size checks, or later by the handler's 7/8 or 77/88
        // branches.
        if (bl == 11) {
            // A path shorter than 10 characters is treated as no image.
            if (preImgPath.length() < 10) {
                ToastUtils.showTextToast(MainEditActivity.this, getString(R.string.s_wb_toast8));
                if (dialog != null)
                    dialog.dismiss();
                return;
            }
            try {
                binding.ivWbAfter.setVisibility(View.VISIBLE);
                long lon = FileUtils.getFileSize(preImgPath);
                // Files of 1000000 bytes or more are refused. For example, a 1200000-byte file
                // shows the size toast and nothing is sent.
                if (lon < 1000000L) {
                    IntefaceManager.sendBeforePhotoURL(preImgPath, fileName, handler);

                } else {
                    ToastUtils.showTextToast(MainEditActivity.this, getString(R.string.s_wb_toast10));
                    if (dialog != null)
                        dialog.dismiss();
                    return;
                }
            } catch (Exception e) {
                if (dialog != null)
                    dialog.dismiss();
            }
        } else {
            if (postImgPath.length() < 10) {
                ToastUtils.showTextToast(MainEditActivity.this, getString(R.string.s_wb_toast8));
                if (dialog != null)
                    dialog.dismiss();
                return;
            }
            try {
                binding.ivWbFront.setVisibility(View.VISIBLE);
                long lon = FileUtils.getFileSize(postImgPath);
                if (lon < 1000000L) {
                    IntefaceManager.sendAfterPhotoURL(postImgPath, fileName, handler);
                } else {
                    ToastUtils.showTextToast(MainEditActivity.this, getString(R.string.s_wb_toast10));
                    if (dialog != null)
                        dialog.dismiss();
                    return;
                }

            } catch (Exception e) {

            }
        }

    }

    /**
     * 从本地文件读取照片
     *
     * @param filePath
     * @return
     */
    public static Bitmap getLoacalBitmap(String filePath) {
        try {
            // Returns null when the file does not exist. BitmapFactory.decodeStream also returns
            // null when the bytes are not a decodable image, and callers check for null.
            FileInputStream fis = new FileInputStream(filePath);

            return BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * 跳转相机
     */
    private void goCamera() {
        // Each slot has a fixed file name, so a new capture overwrites the previous one for that
        // slot.
        strImgPath = StaticDatas.baseSaveUrl + "/SaveImages/";
        if (path == 11) {
            fileName = "wbq.png";
        } else {
            fileName = "wbh.png";
        }
        File file = new File(strImgPath);
        if (!file.exists()) {
            file.mkdirs();// 创建文件夹
        }
        File outImage = new File(strImgPath, fileName);
        // strImgPath now holds the full file path that onActivityResult reads after the capture.
        strImgPath = strImgPath + fileName;

        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        //通过FileProvider创建一个content类型的Uri
        Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.zalnovex.activity.fileprovider", outImage);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 1);

    }

    /**
     * 从相册中选取照片
     */
    private void getImageFromGallery() {
        // The result comes back to onActivityResult with request code 2.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/**");
        startActivityForResult(intent, 2);
    }

    /**
     * 日期选择器
     *
     * @param view
     */
    public void timeSelectAction(View view) {
        SmallDialog smallDialog = new SmallDialog();
        // The picker is seeded with the currently shown time.
        smallDialog.setActivityTimeChoose(MainEditActivity.this, dateTime, 5);
        smallDialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
            @Override
            public void confirm(String timeStr) {
                // ":00" is appended to the picked string, so a value ending in "09:30" is stored
                // ending in "09:30:00".
                dateTime = timeStr + ":00";
                binding.tvTime.setText(dateTime);
            }
        });
    }

    /**
     * 保存本地
     *
     * @param img----bitmap
     * @param uri-----图片全路径
     * @return
     */
    private boolean saveImage(Bitmap img, String uri) {
        // Null input is treated as nothing to do and reported as success; false is returned only
        // when writing or compressing throws.
        if (img == null || uri == null) return true;
        try {
            // Overwrites the file (append false) with a quality-50 JPEG, whatever the file
            // extension says.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(uri, false));
            img.compress(Bitmap.CompressFormat.JPEG, 50, bos);
            bos.flush();
            bos.close();
            //压缩图片
            long lon = FileUtils.getFileSize(uri);
            // Only files still over 500000 bytes get the extra FileUtils.compressFile pass.
            if (lon > 500000L) {
                FileUtils.compressFile(uri);
            }

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 更新压缩图片宽高
     *
     * @param bitmap--需要改变的照片
     * @return
     */
    private Bitmap updateBitmapSize(Bitmap bitmap) {
        // Sets the longer side to 550, 400 or 200 pixels depending on the size tier, keeping the
        // aspect ratio; smaller images can be enlarged.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Both sides over 550: the longer side goes to 550. For example, 1100x800 gives factor 0.5
        // and 550x400.
        if (width > 550 && height > 550) {
            double bl = width > height ? (550.0f / (double) width) : (550.0f / (double) height);
            if (bl > 0) {
                width = (int) (width * bl);
                height = (int) (height * bl);
            }
            try {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                return bitmap;
            } catch (Exception e) {
                return bitmap;
            }
        } else if (width > 150 && height > 150) {
            // Both sides over 150 but not both over 550: the longer side goes to 400. For example,
            // 800x400 shrinks to 400x200, and 200x160 is enlarged by 2 to 400x320.
            double bl = width > height ? (400.0f / (double) width) : (400.0f / (double) height);
            if (bl > 0) {
                width = (int) (width * bl);
                height = (int) (height * bl);
            }
            // If scaling throws, the unscaled bitmap is returned.
            try {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            } catch (Exception e) {
            }
            return bitmap;
        } else if (width > 0 && height > 0) {
            // Any other positive size, including thin strips, gets its longer side set to 200. For
            // example, 400x100 gives factor 0.5 and 200x50, and 50x40 is enlarged to 200x160.
            double bl = width > height ? (200.0f / (double) width) : (200.0f / (double) height);
            if (bl > 0) {
                width = (int) (width * bl);
                height = (int) (height * bl);
            }
            try {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            } catch (Exception e) {
            }
            return bitmap;
        }
        // A bitmap with a zero width or height is returned unchanged.
        return bitmap;
    }
}
