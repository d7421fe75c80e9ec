/*
 * Works on files in place. getFileSize reports a file's length. compressFile re-encodes an image
 * file as JPEG until it is at most MAX_SIZE bytes, overwriting the original.
 */
package com.zalnovex.toole;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 文件工具
 */
public class FileUtils {

    /** 上传图片压缩后的上限（字节） */
    private static final int MAX_SIZE = 500000;

    /**
     * Size of the file in bytes, 0 when it does not exist.
     */
    public static long getFileSize(String path) throws Exception {
        File file = new File(path);
        return file.exists() ? file.length() : 0;
    }

    /**
     * Rewrites the image file as JPEG, lowering the quality (and then halving the size) until it
     * fits in MAX_SIZE bytes. A file that cannot be decoded is left unchanged.
     */
    public static void compressFile(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        try {
            // Quality drops by 10 from 90 to 20, which makes eight encodings. Only after that is
            // the bitmap halved on both sides, repeating at quality 20 until the output fits;
            // neither side goes below 1 pixel.
            int quality = 90;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            while (out.size() > MAX_SIZE) {
                if (quality > 20) {
                    quality -= 10;
                } else {
                    Bitmap half = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 2),
                            Math.max(1, bitmap.getHeight() / 2), true);
                    // The old bitmap is freed as soon as the half-size copy replaces it.
                    bitmap.recycle();
                    bitmap = half;
                }
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            // Passing false truncates the file, so the compressed bytes replace the old content.
            FileOutputStream fos = new FileOutputStream(path, false);
            out.writeTo(fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            L.i("compressFile:" + e.getMessage());
        } finally {
            // Runs both after success and after an exception, freeing whichever bitmap is current.
            bitmap.recycle();
        }
    }
}
