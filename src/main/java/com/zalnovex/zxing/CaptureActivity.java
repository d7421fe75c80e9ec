/*
 * Gets a device MAC for the caller in one of three ways: typed into the field, read from a camera
 * thumbnail, or read from a picked image. Each button handler either finishes at once or starts a
 * picker. The picker's reply arrives in onActivityResult, where the request code (1 for the
 * gallery, 2 for the camera) chooses the decoding path. Every path that yields text ends in
 * backResult, which publishes the value and closes the screen. A failed read only shows a toast
 * and leaves the screen open.
 */
package com.zalnovex.zxing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.zalnovex.activity.BaseActivity;
import com.zalnovex.activity.R;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.toole.ToastUtils;

import java.io.InputStream;

/**
 * 扫码取设备MAC：从相机拍摄或相册图片识别二维码/条码，或手动输入。结果以 100 带 "mac" 返回，
 * 同时放入 StaticDatas.macName 并发到 "CaptureEdit"。
 */
public class CaptureActivity extends BaseActivity {

    private EditText etMac;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture);
        etMac = (EditText) findViewById(R.id.etMac);
    }

    //手动输入
    public void confirmAction(View view) {
        String mac = etMac.getText().toString().trim();
        // Whitespace-only input is trimmed to empty and refused here with a prompt, so backResult
        // never receives an empty typed value.
        if (mac.length() == 0) {
            ToastUtils.showTextToast(this, getString(R.string.scan_enter_mac));
            return;
        }
        backResult(mac);
    }

    //拍摄二维码
    public void cameraAction(View view) {
        // With no output file in the intent, the camera app returns only a small thumbnail in the
        // "data" extra, and that thumbnail is what request code 2 decodes.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 2);
    }

    //从相册选择二维码图片
    public void albumAction(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick normally comes back without data, so the null checks skip it.
        if (requestCode == 1 && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                // Any failure is caught below and only shows a toast; this covers an unreadable
                // stream, a null bitmap from decodeStream, and ZXing finding no code.
                backResult(decode(BitmapFactory.decodeStream(in, null, sampledOptions(data.getData()))));
            } catch (Exception e) {
                ToastUtils.showTextToast(this, "未识别到二维码");
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            try {
                backResult(decode((Bitmap) data.getParcelableExtra("data")));
            } catch (Exception e) {
                ToastUtils.showTextToast(this, "未识别到二维码");
            }
        }
    }

    /**
     * The image is read twice. This first read uses inJustDecodeBounds to learn the size without
     * allocating pixels; the caller then decodes with the sample size set here, on a second stream
     * because this one is consumed.
     */
    private BitmapFactory.Options sampledOptions(Uri uri) throws Exception {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, opts);
        }
        int max = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        opts.inSampleSize = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > max) opts.inSampleSize *= 2;
        // Reset so the caller's decode returns real pixels instead of only bounds.
        opts.inJustDecodeBounds = false;
        return opts;
    }

    static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // Copies ARGB pixels row by row, with stride w, into the array that RGBLuminanceSource
        // turns into grey levels. MultiFormatReader then tries every supported barcode format and
        // throws when none is found.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    private void backResult(String mac) {
        // The value goes out three ways in this order: the shared static, the "CaptureEdit" bus
        // for live observers, then result code 100 with a "mac" extra. setResult must come before
        // finish for the caller to receive it.
        StaticDatas.macName = mac;
        LiveDataBus.get().with("CaptureEdit", String.class).setValue(mac);
        setResult(100, new Intent().putExtra("mac", mac));
        finish();
    }
}
