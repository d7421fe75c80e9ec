/*
 * Drives a form for entering or completing one maintenance record: the screen is seeded from
 * intent extras and, for labels 3 and 4, from a record fetched from the server. It then lets the
 * user pick a project and device, set a time, and attach one pre-service and one post-service
 * photo. Each photo is saved as a compressed local file, shown scaled down, and uploaded
 * separately. All network calls report back through handlerMessage, keyed on msg.what, which fills
 * shared fields such as prePicURL, postPicURL and data. The path field (11 or 22) tells the
 * camera, gallery and upload steps which photo slot the current image belongs to.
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

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.zalnovex.activity.databinding.ActMaintainEditBinding;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.FindMaintenance;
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

public class MacMainEditActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    /**
     * Generated view binding for act_maintain_edit; every widget access in this class goes through
     * it, so it must be set before init runs.
     */
    private ActMaintainEditBinding _Binding;
    private Dialog dialog;
    private HandlerUtil.HandlerMessage handler;
    /**
     * prePicURL and postPicURL hold the server URLs returned for each uploaded or loaded photo and
     * start as "" so the joined imgUrls value is never built from null. strImgPath is the file the
     * current camera or gallery image is written to. preImgPath and postImgPath keep that file for
     * each slot for the upload.
     */
    private String prePicURL = "", strImgPath, preImgPath;
    private String postPicURL = "", fileName, postImgPath;
    private int path = 11;//   11前，      22服务后
    /**
     * qBitmap backs the pre-service thumbnail and hBitmap the post-service one. Both are recycled
     * before being replaced and in onDestroy, and the big-image dialogs read them.
     */
    private Bitmap qBitmap = null, hBitmap = null;

    private String _id = "", _alarmId = "";
    private String pName = "", pCode = "";
    private String equipmentType = "";
    private String mac = "", macName = "";
    private String dateTime = "", alarmInfo = "";
    /**
     * Set only by a successful record fetch (msg.what 3); postDatas checks it before sending any
     * device command.
     */
    private FindMaintenance data = null;

    /**
     * Read from the intent with a default of 0. Labels 0, 1 and 2 start with an empty form, while
     * 3 and 4 fetch an existing record. Only 0 enables project selection, and only 0 and 1 enable
     * device selection.
     */
    private int label = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(this, R.layout.act_maintain_edit);
        StatusBarUtil.setStatusBarLightMode(this, -1);
        handler = new HandlerUtil.HandlerMessage(this);

        // Extras that are absent come back as null; equipmentType, _id and _alarmId are normalised
        // to "" below because init calls isEmpty() on the IDs and postDatas adds them to the form
        // without a null check.
        equipmentType = getIntent().getStringExtra("equipmentType");
        macName = getIntent().getStringExtra("macName");
        label = getIntent().getIntExtra("label", 0);
        _id = getIntent().getStringExtra("id");
        _alarmId = getIntent().getStringExtra("alarmId");
        mac = getIntent().getStringExtra("mac");
        pCode = getIntent().getStringExtra("projectCode");
        pName = getIntent().getStringExtra("projectName");
        alarmInfo = getIntent().getStringExtra("alarmInfo");

        if (equipmentType == null || equipmentType.length() < 1) {
            equipmentType = "";
        }
        if (_id == null || _id.length() < 1) _id = "";
        if (_alarmId == null || _alarmId.length() < 1) _alarmId = "";

        // Restores the camera target path and slot saved in onSaveInstanceState, so a photo result
        // that arrives after the activity was recreated still finds its file and slot.
        if (savedInstanceState != null) {
            strImgPath = savedInstanceState.getString("strImgPath");
            fileName = savedInstanceState.getString("fileName");
            path = savedInstanceState.getInt("path", 11);
        }

        init();
    }

    /**
     * Stamps the form with the current time from Tooles.getTime; for labels 3 and 4 a non-empty
     * createTime from the fetched record replaces it later.
     */
    protected void init() {
        dateTime = Tooles.getTime();
        _Binding.tvTime.setText(dateTime);
        if (label == 0) _Binding.ibProject.setVisibility(View.VISIBLE);
        if (label == 0 || label == 1 || label == 4) _Binding.ibMac.setVisibility(View.VISIBLE);
        else _Binding.ibMac.setVisibility(View.GONE);

        _Binding.tvProjectName.setText(pName);
        _Binding.tvMac.setText(mac);
        _Binding.tvMacName.setText(macName);

        // Labels 0 to 2 have nothing to load, so the loading overlay is hidden at once. Other
        // labels prefill the fault text with alarmInfo and keep the overlay until msg.what 3
        // arrives.
        if (label == 0 || label == 1 || label == 2) {
            _Binding.rlLoading.setVisibility(View.GONE);
        } else {
            _Binding.etGznr.setText(alarmInfo);
            getDatas();
        }

        // The ID row appears only when an id or alarmId was passed, and _id wins when both are
        // set.
        if (_id.isEmpty() && _alarmId.isEmpty()) {
            _Binding.rlGdh.setVisibility(View.GONE);
        } else {
            _Binding.rlGdh.setVisibility(View.VISIBLE);
            if (!_id.isEmpty()) _Binding.tvAlarmId.setText("" + _id);
            else _Binding.tvAlarmId.setText("" + _alarmId);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Persists only the camera bookkeeping. Bitmaps and server URLs are not saved, so after
        // recreation the thumbnails start empty.
        super.onSaveInstanceState(outState);
        outState.putString("strImgPath", strImgPath);
        outState.putString("fileName", fileName);
        outState.putInt("path", path);
    }

    @Override protected void onDestroy() { super.onDestroy();
        // Frees bitmap pixel memory and drops pending handler messages so no late network reply
        // reaches views of a finished activity.
        if (hBitmap != null && !hBitmap.isRecycled()) {
            hBitmap.recycle();
            hBitmap = null;
        }
        if (qBitmap != null && !qBitmap.isRecycled()) {
            qBitmap.recycle();
            qBitmap = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    //*********************************************************************************************

    private void postDatas() {
        // Shows a waiting dialog; the reply handlers for msg.what 1, 2, 77 and 88 are what dismiss
        // it.
        dialog = Tooles.createLoadingDialog(this, getString(R.string.s_waiting));
        dialog.show();
        // Posts the record as form fields. imgUrls joins both photo URLs with ";", for example
        // "u1;u2", or ";u2" when only the post-service photo exists, which is the layout that
        // msg.what 3 splits again.
        FormBody formBody = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("projectCode", pCode == null ? "" : pCode)
                .add("mac", mac == null ? "" : mac)
                .add("id", _id)
                .add("alarmId", _alarmId)
                .add("maintenanceTime", _Binding.tvTime.getText().toString())
                .add("maintenanceContent", _Binding.etWbnr.getText().toString())
                .add("malfunctionContent", _Binding.etGznr.getText().toString())
                .add("handledResult", _Binding.etCljg.getText().toString())
                .add("suggest", _Binding.etYjjy.getText().toString())
                .add("imgUrls", prePicURL + ";" + postPicURL)
                .build();
        // Fires the update request and then, without waiting for its reply, possibly a device
        // command below, so both replies may arrive at handlerMessage in either order.
        IntefaceManager.sendUpdateMaintenance(formBody, handler);

        // A device command is sent only when a record was loaded and equipmentType is 2, 6 or 7.
        // Type 2 uses sendBoxsAlarmChnlControl, while 6 and 7 pass the type on to
        // sendForsafeCommand.
        if (data != null && equipmentType != null && equipmentType.length() > 0
                && (equipmentType.equals("2") || equipmentType.equals("6") || equipmentType.equals("7"))) {
            if (equipmentType.equals("2")) {
                IntefaceManager.sendBoxsAlarmChnlControl(data.getMac(), handler);
            } else {
                IntefaceManager.sendForsafeCommand(data.getMac(), equipmentType, handler);
            }
        }
    }

    private void getDatas() {
        // Fetches the existing record by id, device and alarm id; the result comes back as
        // msg.what 3 with a FindMaintenance object.
        IntefaceManager.sendFindMaintenance(_id, mac, _alarmId, handler);
    }

    /**
     * 处理请求返回的消息
     */
    @Override
    public void handlerMessage(Message msg) {
        // Every asynchronous reply lands here on the handler's thread. The cases differ only in
        // what msg.obj holds: a URL string, a FindMaintenance, raw image bytes, an error text, or
        // nothing.
        switch (msg.what) {
            // Cases 7 and 8 store the server URL of the pre-service and post-service upload; a
            // null obj leaves the previous URL in place.
            case 7:
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (msg.obj != null) {
                    prePicURL = (String) msg.obj;
                }
                break;
            case 8:
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (msg.obj != null) {
                    postPicURL = (String) msg.obj;
                }
                break;

            // Successful submit. The toast depends on the label, and label 4 additionally calls
            // SysApplication.removeAllCaptureActivity before this screen finishes.
            case 1:
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (label == 0 || label == 1 || label == 2)
                    ToastUtils.showCenterViewToast(this, getString(R.string.s_wb_toast1), 0);
                else ToastUtils.showCenterViewToast(this, getString(R.string.s_deal_succes), 0);
                // Raised as a static flag so other code can notice that data changed; this class
                // only sets it.
                StaticDatas.isRefresh = true;
                if (label == 4) SysApplication.getInstance().removeAllCaptureActivity();
                finish();
                break;
            // Failure reply: shows the server's message when one was sent, otherwise the generic
            // network error text.
            case 2:
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (msg.obj != null) {
                    ToastUtils.showTextToast(this, (String) msg.obj);
                } else {
                    ToastUtils.showTextToast(this, getString(R.string.http_network_error));
                }
                break;

            //***********************************************************
            case 3:
                // Copies the fetched record into the form and the pName and pCode fields, which
                // postDatas later sends as projectCode.
                if (msg.obj != null) {
                    data = (FindMaintenance) msg.obj;
                    if (data != null) {
                        _Binding.tvProjectName.setText(data.getProjectName());
                        pName = data.getProjectName();
                        pCode = data.getProjectCode();
                        _Binding.tvMac.setText(data.getMac());
                        _Binding.etWbnr.setText(data.getMaintenanceContent());
                        _Binding.etCljg.setText(data.getHandledResult());
                        _Binding.etYjjy.setText(data.getSuggest());

                        // Only labels 3 and 4 take the time and fault text from the record,
                        // falling back to the init time and the alarmInfo extra when those fields
                        // are empty.
                        if (label == 3 || label == 4) {
                            if (data.getCreateTime() != null && data.getCreateTime().length() >= 1) {
                                dateTime = data.getCreateTime();
                                _Binding.tvTime.setText(data.getCreateTime());
                            } else {
                                _Binding.tvTime.setText(dateTime);
                            }

                            if (data.getMalfunctionContent() != null && data.getMalfunctionContent().length() >= 1) {
                                _Binding.etGznr.setText(data.getMalfunctionContent());
                            } else {
                                _Binding.etGznr.setText(alarmInfo);
                            }
                        }

                        // Strings of 8 characters or fewer are treated as having no images.
                        // Otherwise "a;b" gives prePicURL "a" and postPicURL "b", and a string
                        // with no ";" fills only prePicURL.
                        if (data.getImgUrls() != null && data.getImgUrls().length() > 8) {
                            String[] arrays = data.getImgUrls().split(";");
                            prePicURL = arrays[0];
                            if (arrays.length > 1) postPicURL = arrays[1];

                            // The images load one after another. When the pre URL is longer than
                            // 10 characters its download is requested, and the msg.what 4 handler
                            // then requests the post image; otherwise the post image is requested
                            // directly.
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

                _Binding.rlLoading.setVisibility(View.GONE);
                break;
            // Pre-service image bytes: decoded, scaled by updateBitmapSize and shown. A null obj
            // or undecodable bytes leaves the thumbnail unchanged.
            case 4:
                if (msg.obj != null) {
                    byte[] qur = (byte[]) msg.obj;
                    Bitmap bm = BitmapFactory.decodeByteArray(qur, 0, qur.length);
                    qBitmap = bm;
                    if (bm != null) {
                        qBitmap = updateBitmapSize(bm);
                        _Binding.ivWbAfter.setImageBitmap(qBitmap);
                        _Binding.ivWbAfter.setVisibility(View.VISIBLE);
                    }
                }
                // Continues the chain started in case 3 even when the pre image failed to decode.
                if (postPicURL.length() > 10) {
                    IntefaceManager.getWbhImg(postPicURL, handler);
                }
                break;
            // Post-service image bytes, handled like case 4 but ending the chain.
            case 5:
                if (msg.obj != null) {
                    byte[] qur = (byte[]) msg.obj;
                    Bitmap bm = BitmapFactory.decodeByteArray(qur, 0, qur.length);
                    hBitmap = bm;
                    if (bm != null) {
                        hBitmap = updateBitmapSize(bm);
                        _Binding.ivWbFront.setImageBitmap(hBitmap);
                        _Binding.ivWbFront.setVisibility(View.VISIBLE);
                    }
                }
                break;

            //***********************************************************
            case 88:
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtils.showLeftBottomViewToast(this, getString(R.string.s_wb_toast9), 1);
                break;
            case 77:
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtils.showLeftBottomViewToast(this, getString(R.string.s_wb_toast9), 1);
                break;
        }
    }

    //***********************************************************************************************

    /**
     * 选择项目
     */
    public void projectAction(View v) {
        // Only label 0 may change the project; the chosen project comes back in onActivityResult
        // under request and result code 100.
        if (label == 0) {
            Intent intent = new Intent(this, ListProjectActivity.class);
            startActivityForResult(intent, 100);
        }
    }

    /**
     * 选择设备
     */
    public void macListAction(View v) {
        // Only labels 0 and 1 reach the device list, and a project code of at least 2 characters
        // is required first; the result comes back under code 200.
        if (label != 4 && (label == 0 || label == 1)) {
            if (pCode != null && pCode.length() > 1) {
                Intent intent = new Intent(this, ListMacActivity.class);
                intent.putExtra("projectCode", pCode);
                startActivityForResult(intent, 200);
            } else {
                ToastUtils.showTextToast(this, getString(R.string.s_project_hint));
            }
        }
    }

    /**
     * 图片是否大图显示，服务前
     */
    public void wbqAction(View v) {
        // Opens the full-size viewer only once a pre-service bitmap exists, whether loaded from
        // the server or taken locally.
        if (qBitmap != null) {
            new DialogBigImgView(this, qBitmap).show();
        }
    }

    /**
     * 图片是否大图显示，服务后
     */
    public void wbhAction(View v) {
        if (hBitmap != null) {
            new DialogBigImgView(this, hBitmap).show();
        }
    }

    /**
     * 选择项目、设备及图片的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The project and device pickers signal success with result codes 100 and 200 rather than
        // RESULT_OK. Picking a new project clears the shown device.
        if (requestCode == 100 && resultCode == 100) {
            String name = data.getStringExtra("projectName");
            pCode = data.getStringExtra("projectCode");
            _Binding.tvProjectName.setText(name);
            _Binding.tvMac.setText("");
        } else if (requestCode == 200 && resultCode == 200) {
            mac = data.getStringExtra("mac");
            _Binding.tvMac.setText(mac);
        } else if (resultCode == RESULT_OK) {
            // Camera result: the camera app has already written the photo to strImgPath through
            // the FileProvider URI set up in goCamera, so only that file needs reading.
            if (requestCode == 1) {   //拍照 返回
                if (path == 11) {
                    try {
                        // The old bitmap is recycled before the field is reassigned so its pixel
                        // memory is released rather than left for the collector.
                        if (qBitmap != null && !qBitmap.isRecycled()) {
                            qBitmap.recycle();
                        }
                    } catch (Exception e) {
                    }
                    // Rewrites the file as JPEG at quality 50 before scaling the bitmap. The
                    // upload therefore sends the compressed file, while the view shows the bitmap
                    // shrunk for display.
                    preImgPath = strImgPath;
                    qBitmap = getLoacalBitmap(strImgPath);
                    if (qBitmap == null) {
                        _Binding.ivWbAfter.setImageBitmap(null);
                        return;
                    }
                    saveImage(qBitmap, strImgPath);
                    qBitmap = updateBitmapSize(qBitmap);
                    _Binding.ivWbAfter.setImageBitmap(qBitmap);
                    _Binding.ivWbAfter.setVisibility(View.VISIBLE);
                } else {
                    try {
                        if (hBitmap != null && !hBitmap.isRecycled()) {
                            hBitmap.recycle();
                        }
                    } catch (Exception e) {
                    }
                    postImgPath = strImgPath;
                    hBitmap = getLoacalBitmap(strImgPath);
                    if (hBitmap == null) {
                        _Binding.ivWbFront.setImageBitmap(null);
                        return;
                    }
                    saveImage(hBitmap, strImgPath);
                    hBitmap = updateBitmapSize(hBitmap);
                    _Binding.ivWbFront.setImageBitmap(hBitmap);
                    _Binding.ivWbFront.setVisibility(View.VISIBLE);
                }
                // The waiting dialog opened here is closed by the upload reply (msg.what 7 or 8),
                // by the failure case, or by sendPostPhoto when it refuses to upload.
                dialog = Tooles.createLoadingDialog(this, getString(R.string.s_waiting));
                dialog.show();
                sendPostPhoto(path);
            } else if (requestCode == 2) {  // 图库返回
                Uri uri = data.getData();
                // Gallery result: the picked image is copied into the SaveImages folder as wbq.png
                // or wbh.png, overwriting any earlier file for that slot. If reading or saving
                // throws, the result is ignored silently.
                strImgPath = StaticDatas.baseSaveUrl + "/SaveImages/";
                File outDir = new File(strImgPath);
                if (!outDir.exists()) {
                    outDir.mkdirs();
                }
                try {
                    ContentResolver contentResolver = getContentResolver();
                    Bitmap bitmap;
                    if (path == 11) {
                        fileName = "wbq.png";
                    } else {
                        fileName = "wbh.png";
                    }
                    strImgPath = strImgPath + fileName;
                    bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri);
                    saveImage(bitmap, strImgPath);
                } catch (Exception e) {
                    return;
                }
                // Reloads the slot's bitmap from the saved copy instead of the gallery URI, so the
                // thumbnail matches the file that will be uploaded.
                if (path == 11) {
                    try {
                        if (qBitmap != null && !qBitmap.isRecycled()) {
                            qBitmap.recycle();
                        }
                    } catch (Exception e) {
                    }
                    preImgPath = strImgPath;
                    qBitmap = getLoacalBitmap(strImgPath);
                    qBitmap = updateBitmapSize(qBitmap);
                    _Binding.ivWbAfter.setImageBitmap(qBitmap);
                    _Binding.ivWbAfter.setVisibility(View.VISIBLE);
                } else {
                    try {
                        if (hBitmap != null && !hBitmap.isRecycled()) {
                            hBitmap.recycle();
                        }
                    } catch (Exception e) {
                    }
                    postImgPath = strImgPath;
                    hBitmap = getLoacalBitmap(strImgPath);
                    hBitmap = updateBitmapSize(hBitmap);
                    _Binding.ivWbFront.setImageBitmap(hBitmap);
                    _Binding.ivWbFront.setVisibility(View.VISIBLE);
                }
                dialog = Tooles.createLoadingDialog(this, getString(R.string.s_waiting));
                dialog.show();
                sendPostPhoto(path);
            }
        }
    }

    /**
     * 提交
     */
    public void submitAction(View v) {
        // Fault content and maintenance content must contain non-blank text; the fault text is
        // checked first, so only its toast shows when both are empty.
        if (_Binding.etGznr.getText().toString().trim().length() < 1) {
            ToastUtils.showTextToast(this, getString(R.string.s_wb_toast7));
            return;
        }
        if (_Binding.etWbnr.getText().toString().trim().length() < 1) {
            ToastUtils.showTextToast(this, getString(R.string.s_wb_toast5));
            return;
        }

        postDatas();
    }

    /**
     * 选择服务前照片
     */
    public void preAction(View v) {
        // Marks the pre-service slot before the chooser opens, because goCamera, the gallery
        // result and sendPostPhoto all read path later.
        path = 11;
        SmallDialog dia = new SmallDialog();
        dia.dialog(this, getString(R.string.dialog_get_picture), getResources().getStringArray(R.array.photograph));
        dia.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
            @Override
            public void ItemClick(int position, String name) {
                // Any item other than the first opens the gallery; the first item opens the camera
                // when Tooles.getCameraPermission returns true, and otherwise asks for the CAMERA
                // permission on API 23 and above.
                if (position != 0) {
                    getImageFromGallery();
                    return;
                }
                if (Tooles.getCameraPermission(MacMainEditActivity.this)) {
                    goCamera();
                    return;
                }
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.CAMERA}, 1);
                    }
                }
            }
        });
    }

    /**
     * 选择服务后照片
     */
    public void postAction(View v) {
        // Same flow as preAction, but for the post-service slot (path 22).
        path = 22;
        SmallDialog dia = new SmallDialog();
        dia.dialog(this, getString(R.string.dialog_get_picture), getResources().getStringArray(R.array.photograph));
        dia.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
            @Override
            public void ItemClick(int position, String name) {
                if (position != 0) {
                    getImageFromGallery();
                    return;
                }
                if (Tooles.getCameraPermission(MacMainEditActivity.this)) {
                    goCamera();
                    return;
                }
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.CAMERA}, 1);
                    }
                }
            }
        });
    }

    //*********************************************************************************************

    /**
     * 上传照片
     */
    private void sendPostPhoto(int index) {
        // Uploads the slot's local file. A path shorter than 10 characters or a file of 1,000,000
        // bytes or more is refused with a toast and the dialog closed, so a 1,200,000-byte photo
        // is never sent.
        if (index == 11) {
            if (preImgPath.length() < 10) {
                ToastUtils.showTextToast(this, getString(R.string.s_wb_toast8));
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            try {
                _Binding.ivWbAfter.setVisibility(View.VISIBLE);

                if (FileUtils.getFileSize(preImgPath) >= 1000000) {
                    ToastUtils.showTextToast(this, getString(R.string.s_wb_toast10));
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
                // The URL comes back as msg.what 7; fileName still holds the slot's name set by
                // goCamera or the gallery branch.
                IntefaceManager.sendBeforePhotoURL(preImgPath, fileName, handler);
            } catch (Exception e) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } else {
            if (postImgPath.length() < 10) {
                ToastUtils.showTextToast(this, getString(R.string.s_wb_toast8));
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            try {
                _Binding.ivWbFront.setVisibility(View.VISIBLE);

                // Post-service upload; its URL comes back as msg.what 8.
                if (FileUtils.getFileSize(postImgPath) < 1000000) {
                    IntefaceManager.sendAfterPhotoURL(postImgPath, fileName, handler);
                } else {
                    ToastUtils.showTextToast(this, getString(R.string.s_wb_toast10));
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 加载本地图片
     */
    public static Bitmap getLoacalBitmap(String url) {
        // Returns null when the file is missing, and also when BitmapFactory cannot decode the
        // stream.
        try {
            FileInputStream fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);   //把流转化为Bitmap图片
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * 相机
     */
    private void goCamera() {
        // Builds SaveImages/wbq.png or SaveImages/wbh.png from the current slot and creates the
        // folder if needed; strImgPath ends up as the full file path that onActivityResult reads.
        strImgPath = StaticDatas.baseSaveUrl + "/SaveImages/";
        if (path == 11) {  //前
            fileName = "wbq.png";
        } else {
            fileName = "wbh.png";
        }
        File out = new File(strImgPath);
        if (!out.exists()) {
            out.mkdirs();
        }
        out = new File(strImgPath, fileName);
        strImgPath = strImgPath + fileName;//图片存放在SaveImages

        Intent intent = null;
        Uri uri;
        intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority string has to match a FileProvider declared for this app, otherwise
        // getUriForFile throws and the camera never opens.
        uri = FileProvider.getUriForFile(this.getApplicationContext(), "com.zalnovex.activity.fileprovider", out);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Grants the camera app read and write access to the URI so it can save the photo into
        // this app's file.
        int cameraAccess = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        intent.setFlags(cameraAccess);  //组合，并赋值给Flags
        startActivityForResult(intent, 1);
    }

    /**
     * 图库
     */
    private void getImageFromGallery() {
        // Opens a content chooser for an openable image; the result arrives as request code 2 with
        // the URI in data.getData().
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/**");
        startActivityForResult(intent, 2);
    }

    /**
     * 时间控件选择
     */
    public void timeSelectAction(View v) {
        // Opens the time picker seeded with the current dateTime.
        SmallDialog dia = new SmallDialog();
        dia.setActivityTimeChoose(this, dateTime, 5);
        dia.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
            @Override
            public void confirm(String type) {
                // Appends ":00" to the picker's value, and the result is both shown and used as
                // maintenanceTime in postDatas.
                dateTime = type + ":00";
                _Binding.tvTime.setText(dateTime);
            }
        });
    }

    /**
     * 保存图片至sd卡
     */
    private boolean saveImage(Bitmap bitmap, String path) {
        // Returns false only when writing fails. A null bitmap or path writes nothing but still
        // returns true.
        if (bitmap != null && path != null) {
            try {
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(path, false));
                // The pixels are always written as JPEG at quality 50, whatever the file
                // extension.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
                bos.flush();
                bos.close();
                long fileSize = FileUtils.getFileSize(path);

                // Files still above 500,000 bytes after this pass are handed to
                // FileUtils.compressFile for further shrinking.
                if (fileSize > 500000) {
                    FileUtils.compressFile(path);
                }
            } catch (Exception e) {
                return false;
            }
        }

        return true;
    }

    /**
     * 测量bitmap 并缩放
     */
    private Bitmap updateBitmapSize(Bitmap bitmap) {
        // Fits the longer side to a fixed size while keeping the aspect ratio, and this can
        // enlarge small images.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        double ratio = 0;//缩放比例
        // When both sides are over 550, the longer side becomes 550; for example 1200x800 gives a
        // ratio of about 0.458 and a size of 550x366.
        if (width > 550 && height > 550) {
            if (width > height) ratio = 550 / (double) width;
            else ratio = 550 / (double) height;

            if (ratio > 0) {
                width = (int) (ratio * (double) width);
                height = (int) (ratio * (double) height);
            }
            try {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            } catch (Exception e) {
            }
        } else if (width > 150 && height > 150) {
            // When both sides are over 150, the longer side becomes 400; for example 300x200
            // becomes 400x266. A 600x100 image falls through to the next branch because its short
            // side is not over 150.
            if (width > height) ratio = 400 / (double) width;
            else ratio = 400 / (double) height;

            if (ratio > 0) {
                width = (int) (ratio * (double) width);
                height = (int) (ratio * (double) height);
            }
            try {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            } catch (Exception e) {
            }
        } else if (width > 0 && height > 0) {
            // Any other positive size is fitted to 200; for example 600x100 becomes 200x33 and
            // 100x50 becomes 200x100.
            if (width > height) ratio = 200 / (double) width;
            else ratio = 200 / (double) height;

            if (ratio > 0) {
                width = (int) (ratio * (double) width);
                height = (int) (ratio * (double) height);
            }
            try {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            } catch (Exception e) {
            }
        }

        // If createScaledBitmap throws, the original bitmap is returned unchanged.
        return bitmap;
    }

}
