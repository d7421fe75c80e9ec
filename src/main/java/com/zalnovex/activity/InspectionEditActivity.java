/*
 * Runs one inspection-record screen, whose integer label picks the mode: 0 adds a new record, 1
 * adds one with project and device filled in, and 2 shows an existing WorkList read-only. In the
 * add modes the user picks a project, a device, a time and a photo from the camera or the gallery.
 * The photo is saved to one fixed file, shrunk for display and uploaded, and a string returned
 * with message 7 becomes the image URL list. Submitting posts a form, and every network reply
 * comes back through handlerMessage, which also closes the shared loading dialog.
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

import com.zalnovex.activity.databinding.ActInspectionEditBinding;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.WorkList;
import com.zalnovex.toole.FileUtils;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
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

public class InspectionEditActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private ActInspectionEditBinding _Binding;
    /**
     * Handler that gets the network callbacks and the delayed image-fetch step; all of them are
     * routed to handlerMessage.
     */
    private HandlerUtil.HandlerMessage handler;
    /**
     * Shared loading dialog, opened before each upload or submit and dismissed by the reply cases
     * 1, 2, 7 and 77.
     */
    private Dialog dialog;
    /**
     * Fixed file name, so each camera or gallery photo overwrites the same file in the SaveImages
     * folder.
     */
    private String fileName = "xjimg.png";
    /**
     * Full path of the photo file, set by goCamera or by the gallery branch before the upload
     * reads it.
     */
    private String strImgPath;
    /**
     * Image URL string that is submitted as imgUrlList; in detail mode it holds the record's own
     * URLs to download.
     */
    private String imgUrls = "";
    /**
     * Bitmap now on screen; it is recycled before being replaced and again in onDestroy.
     */
    private Bitmap bitmap = null;
    private String dateTime = "", pName = "", pCode = "", mac = "", macName = "";
    private WorkList data = null;
    private int label = 0;  //标志:0,添加,1转发,2详情


    @Override
    public void handlerMessage(Message msg) {
        // Dispatches on msg.what, and each reply case closes and clears the loading dialog before
        // acting.
        switch (msg.what) {
            case 1:
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                ToastUtils.showCenterViewToast(this, getString(R.string.s_wb_toast1), 0);
                // Sets the shared refresh flag before finishing, so a screen that reads it can
                // reload its list.
                StaticDatas.isRefresh = true;
                finish();
                break;
            case 2:
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                if (msg.obj != null) {
                    ToastUtils.showTextToast(this, (String) msg.obj);

                } else {
                    ToastUtils.showTextToast(this, getString(R.string.http_network_error));

                }
                break;
            case 4://获取图片
                // Fetches only when the URL string has more than 10 characters, so an empty or
                // blank list makes no request.
                if (imgUrls != null && imgUrls.length() > 10) {
                    IntefaceManager.getWbhImg(imgUrls, handler);
                }

                break;
            case 5:// 图片内容
                if (msg.obj != null) {
                    byte[] data = (byte[]) msg.obj;
                    // decodeByteArray returns null for bytes it cannot decode, and the null check
                    // below then leaves the image view unchanged.
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bitmap != null) {
                        bitmap = updateBitmapSize(bitmap);
                        _Binding.ivXhimg.setImageBitmap(bitmap);
                        _Binding.ivXhimg.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 7://图片地址
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                if (msg.obj != null) {
                    // Stores the upload reply as the URL string, which postDatas sends later; a
                    // null reply keeps the old value.
                    imgUrls = (String) msg.obj;

                }

                break;
            case 77:

                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                ToastUtils.showLeftBottomViewToast(this, getString(R.string.s_wb_toast9), 1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(this, R.layout.act_inspection_edit);
        StatusBarUtil.setStatusBarLightMode(InspectionEditActivity.this, -1);
        handler = new HandlerUtil.HandlerMessage(this);
        //label  0添加 1转发 2详情
        data = (WorkList) getIntent().getSerializableExtra("WorkList");
        label = getIntent().getIntExtra("label", 0);
        mac = getIntent().getStringExtra("mac");
        macName = getIntent().getStringExtra("macName");
        // With no device passed in, the device name is cleared as well, so the two fields never
        // disagree.
        if (mac == null || mac.length() < 1) {
            mac = "";
            macName = "";
        }

        init();
    }

    protected void init() {
        // Starts with the current time as the default completion time, which the time picker can
        // replace.
        dateTime = Tooles.getTime();
        _Binding.tvTime.setText(dateTime);

        // Modes 0 and 1 hide the record-number row; mode 1 also fills in the project from
        // StaticDatas when a project code is set, plus the passed device.
        if (label == 0 || label == 1) {
            _Binding.rlGdh.setVisibility(View.GONE);
            if (label == 1) {
                if (StaticDatas.ProjectCode != null && StaticDatas.ProjectCode.length() > 0) {
                    pName = StaticDatas.ProjectName;
                    pCode = StaticDatas.ProjectCode;
                }
                _Binding.tvProjectName.setText(pName);
                _Binding.tvMac.setText(mac);
                _Binding.tvMacName.setText(macName);
            }

        } else {
            // Detail mode hides the add row and fills every field from the WorkList; if no
            // WorkList arrived, the form stays empty.
            _Binding.rlAdd.setVisibility(View.GONE);
            if (data != null) {
                _Binding.tvProjectName.setText(data.getProjectName());
                _Binding.rlGdh.setVisibility(View.VISIBLE);
                _Binding.tvXjId.setText(data.getId());
                _Binding.tvMac.setText(data.getMac());
                _Binding.tvMacName.setText(data.getMacName());
                _Binding.tvTime.setText(data.getCreateTime());
                _Binding.etXjnr.setText(data.getContent());
                _Binding.etXhjg.setText(data.getResult());
                _Binding.etXjnr.setHint("");
                _Binding.etXhjg.setHint("");

                // Making both text fields unfocusable turns them read-only for viewing.
                _Binding.etXjnr.setFocusable(false);
                _Binding.etXhjg.setFocusable(false);
                imgUrls = data.getImgUrls();
                // Posts message 4, so the image download starts from the handler after the layout
                // is filled.
                handler.sendEmptyMessage(4);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        // Clears pending handler messages so no network callback touches the views after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 提交数据
     */
    private void postDatas() {
        // Opens the loading dialog that the handler's reply cases dismiss.
        dialog = Tooles.createLoadingDialog(this, getString(R.string.s_waiting));
        dialog.show();
        String staffName = "";
        if (StaticDatas.accountData != null) {
            // staffName stays an empty string when no account is loaded.
            staffName = StaticDatas.accountData.getUserName();
        }
        L.i("staffName：：" + staffName + "---pCode：：" + pCode + "------mac：：" + mac + "----dateTime：：" + dateTime +
                "---imgUrls：：" + imgUrls + "：：：：");
        // Sends the form fields; imgUrlList is whatever the last upload reply (case 7) stored, or
        // the empty string if no photo was uploaded.
        FormBody formBody = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("projectCode", pCode)
                .add("macs", mac)
                .add("content", _Binding.etXjnr.getText().toString())
                .add("result", _Binding.etXhjg.getText().toString())
                .add("completeTime", dateTime)
                .add("completeStaffName", staffName)
                .add("imgUrlList", imgUrls)
                .build();

        IntefaceManager.sendInspectionSave(formBody, handler);
    }


    /**
     * Only add mode (label 0) opens the project picker; its result comes back with request and
     * result code 100.
     */
    public void projectAction(View view) { //label 0可以添加，否则不可以编辑
        if (label == 0) {
            Intent intent = new Intent(this, ListProjectActivity.class);
            intent.putExtra("projectName", pName);
            startActivityForResult(intent, 100);
        }
    }

    public void macListAction(View view) {
        if (label == 0) {
            // The device list needs a project code with at least two characters; otherwise a hint
            // toast asks the user to pick a project first.
            if (pCode != null && pCode.length() > 1) {
                Intent intent1 = new Intent(this, ListMacActivity.class);
                intent1.putExtra("projectCode", pCode);
                startActivityForResult(intent1, 200);
            } else {
                ToastUtils.showTextToast(this, getString(R.string.s_project_hint));
            }

        }
    }


    public void wbqAction(View view) {
        if (bitmap != null) {
            DialogBigImgView dialogBigImgView = new DialogBigImgView(this, bitmap);
            dialogBigImgView.show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Project result: stores the new name and code and blanks the shown device, since the
        // device list depends on the project.
        if (requestCode == 100 && resultCode == 100) {  //所属项目
            pName = data.getStringExtra("projectName");
            pCode = data.getStringExtra("projectCode");
            _Binding.tvProjectName.setText(pName);
            _Binding.tvMac.setText("");
            _Binding.tvMacName.setText("");

        } else if (requestCode == 200 && resultCode == 200) {
            // Device result with code 200 fills in the chosen device's address and name.
            mac = data.getStringExtra("mac");
            macName = data.getStringExtra("macName");
            _Binding.tvMac.setText(mac);
            _Binding.tvMacName.setText(macName);
        } else if (resultCode == -1 && requestCode == 1) {   //相机
            // 清理图片内存
            try {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            } catch (Exception e) {
            }
            // 据文件路径创建一个bitmap对象
            bitmap = getLoacalBitmap(strImgPath);
            if (bitmap == null) {
                _Binding.ivXhimg.setImageBitmap(null);
                ToastUtils.showTextToast(this, getString(R.string.s_wb_toast8));
                return;
            }
            // Rewrites the file as quality-50 JPEG before scaling, so the upload uses the
            // recompressed full image and not the display copy.
            saveImage(bitmap, strImgPath);
            // 返回的图片
            bitmap = updateBitmapSize(bitmap);
            _Binding.ivXhimg.setImageBitmap(bitmap);
            _Binding.ivXhimg.setVisibility(View.VISIBLE);
            dialog = Tooles.createLoadingDialog(this, getString(R.string.s_waiting));
            dialog.show();
            sendPostPhoto();

        } else if (resultCode == -1 && requestCode == 2) {// 相册
            // Gallery result: the picked URI is decoded through the ContentResolver and copied
            // into the same fixed file that camera photos use.
            Uri originalUri = data.getData();        //获得图片的uri
            strImgPath = StaticDatas.baseSaveUrl + "/SaveImages/";
            File file = new File(strImgPath);
            // 创建目录
            if (!file.exists()) {
                file.mkdirs(); //创建目录。
            }
            // 将获取的URI转为SD卡bitmap
            try {
                ContentResolver resolver = getContentResolver();
                strImgPath = strImgPath + fileName;

                saveImage(MediaStore.Images.Media.getBitmap(resolver, originalUri), strImgPath);

            } catch (Exception e) {
                ToastUtils.showTextToast(this, getString(R.string.s_wb_toast8));
                return;
            }
            // 清理图片内存
            try {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            } catch (Exception e) {
            }
            // 据文件路径创建一个bitmap对象
            bitmap = getLoacalBitmap(strImgPath);
            if (bitmap == null) {
                _Binding.ivXhimg.setImageBitmap(null);
                ToastUtils.showTextToast(this, getString(R.string.s_wb_toast8));
                return;
            }
            // 返回的图片
            bitmap = updateBitmapSize(bitmap);
            _Binding.ivXhimg.setImageBitmap(bitmap);
            _Binding.ivXhimg.setVisibility(View.VISIBLE);
            dialog = Tooles.createLoadingDialog(this, getString(R.string.s_waiting));
            dialog.show();
            sendPostPhoto();
        }
    }

    // 提交巡检记录
    public void submitAction(View view) {

        // A blank inspection-content field, spaces included, blocks the submit.
        if (_Binding.etXjnr.getText().toString().trim().length() < 1) {
            ToastUtils.showTextToast(this, getString(R.string.s_xj_toast5));
            return;
        }
        postDatas();
    }

    //拍照
    public void preAction(View view) {
        // Detail mode (label 2) ignores the photo button.
        if (label != 2) {
            SmallDialog dialog = new SmallDialog();
            dialog.dialog(this, getString(R.string.dialog_get_picture),
                    this.getResources().getStringArray(R.array.photograph));
            dialog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
                @Override
                public void ItemClick(int itemposition, String name) {
                    // Item 0 is the camera; every other item opens the gallery.
                    switch (itemposition) {
                        case 0:
                            // If the helper reports no camera permission on API 23+, the
                            // permission is requested with code 1 and the camera is not opened on
                            // this tap.
                            if (Tooles.getCameraPermission(InspectionEditActivity.this)) {
                                goCamera();
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                        requestPermissions(new String[]{Manifest.permission.CAMERA,
                                                Manifest.permission.CAMERA}, 1);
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
    }


    private void sendPostPhoto() {
        // A path shorter than 10 characters counts as no photo: a toast is shown and the dialog is
        // dismissed.
        if (strImgPath.length() < 10) {
            ToastUtils.showTextToast(this, getString(R.string.s_wb_toast8));
            if (dialog != null) {
                dialog.dismiss();
            }

            return;
        }
        try {
            _Binding.ivXhimg.setVisibility(View.VISIBLE);
            long fileSize = FileUtils.getFileSize(strImgPath);
            // Files of 1,000,000 bytes or more are refused with a toast, and no upload starts.
            if (fileSize >= 1000 * 1000) {
                ToastUtils.showTextToast(this, getString(R.string.s_wb_toast10));
                if (dialog != null) {
                    dialog.dismiss();
                }

                return;
            }
            // Uploads the file; the reply arrives on the handler.
            IntefaceManager.sendBeforePhotoURL(strImgPath, fileName, handler);
        } catch (Exception e) {
            if (dialog != null) {
                dialog.dismiss();
            }

        }
    }

    /**
     * 加载本地图片
     */
    public static Bitmap getLoacalBitmap(String url) {
        // Returns null when the file does not exist; decodeStream also returns null for data it
        // cannot decode.
        try {
            FileInputStream fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);

        } catch (FileNotFoundException e) {
            return null;
        }
    }

    private void goCamera() {
        // ----------调取相机
        strImgPath = StaticDatas.baseSaveUrl + "/SaveImages/";
        File file = new File(strImgPath);
        // 创建目录
        if (!file.exists()) {
            file.mkdirs(); //创建目录。
        }
        //创建存储文件
        File file2 = new File(strImgPath, fileName);
        strImgPath = strImgPath + fileName;
        // The FileProvider URI lets the camera app write the file, and the read and write grant
        // flags below allow that access.
        Uri imagePath = FileProvider.getUriForFile(getApplicationContext(), "com.zalnovex.activity.fileprovider", file2);

        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定输出到文件uri中 设置拍照后图片保存的路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imagePath);
        // 然后启动Activity并且传递整数REQUEST_CODE来标识该Activity
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 1);
    }

    private void getImageFromGallery() {
        //----------调取相册
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Opens a content picker limited to image types, and its result arrives as request code 2.
        intent.setType("image/**");
        // 然后启动Activity并且传递整数REQUEST_CODE来标识该Activity
        startActivityForResult(intent, 2);
    }

    //----------------- 时间--------------
    public void timeSelectAction(View view) {
        // Time picking is disabled in detail mode.
        if (label != 2) {
            SmallDialog dialog = new SmallDialog();
            dialog.setActivityTimeChoose(this, dateTime, 5);
            dialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
                @Override
                public void confirm(String time) {
                    // Appends ":00" to the picked value, so the stored time carries a seconds
                    // part.
                    dateTime = time + ":00";
                    _Binding.tvTime.setText(dateTime);

                }
            });
        }

    }

    /**
     * 保存图片
     */
    private boolean saveImage(Bitmap bitmap, String fileName) {
        // Null input returns true without writing anything.
        if (bitmap == null || fileName == null) {
            return true;
        }
        BufferedOutputStream bs;
        try {
            // Opens the file with append false, so an earlier photo at the same path is
            // overwritten.
            bs = new BufferedOutputStream(new FileOutputStream(fileName, false));

            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bs);
            bs.flush();
            bs.close();
            // After the JPEG write, a file over 500,000 bytes is compressed further by FileUtils.
            if (FileUtils.getFileSize(fileName) > 500 * 1000) {
                FileUtils.compressFile(fileName);
            }
        } catch (Exception e) {
            // Any write or compress failure returns false.
            return false;
        }
        return true;
    }

    /**
     * 缩放图片
     */
    private Bitmap updateBitmapSize(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();

        // Scales so the longer side hits a target size, with the target set by size class.
        // Example: 1100x800 has both sides over 550, scale 550/1100 = 0.5, so 550x400.
        if (width > 550 && height > 550) {
            double double550 = 550;
            double b = 0;
            if (width > height) {
                double b1 = width;
                b = (double550 / b1);
            } else {
                double b1 = height;
                b = (double550 / b1);
            }
            if (b > 0) {
                width = (int) (width * b);
                height = (int) (height * b);
            }
            try {
                image = Bitmap.createScaledBitmap(image, width, height, true); // 第3个参数选择缩放算法 true最好
            } catch (Exception e) {
            }
        } else if (width > 150 && height > 150) {
            double double550 = 400;
            double b = 0;
            if (width > height) {
                double b1 = width;
                b = (double550 / b1);
            } else {
                double b1 = height;
                b = (double550 / b1);
            }
            if (b > 0) {
                width = (int) (width * b);
                height = (int) (height * b);
            }
            try {
                image = Bitmap.createScaledBitmap(image, width, height, true); // 第3个参数选择缩放算法 true最好
            } catch (Exception e) {
            }
        } else if (width > 0 && height > 0) {
            double double550 = 200;
            double b = 0;
            if (width > height) {
                double b1 = width;
                b = (double550 / b1);
            } else {
                double b1 = height;
                b = (double550 / b1);
            }
            if (b > 0) {
                width = (int) (width * b);
                height = (int) (height * b);
            }
            try {
                image = Bitmap.createScaledBitmap(image, width, height, true); // 第3个参数选择缩放算法 true最好
            } catch (Exception e) {
            }
        }
        // If createScaledBitmap throws, the unscaled image is returned.
        return image;
    }
}
