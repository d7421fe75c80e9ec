// Stand-in for the Baidu map SDK's BitmapDescriptor: a marker image by resource id, decoded when first drawn.
package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDescriptor {

    private final int resId;
    private Bitmap bitmap;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    synchronized Bitmap bitmap(Resources res) {
        if (bitmap == null) bitmap = BitmapFactory.decodeResource(res, resId);
        return bitmap;
    }

    /** Frees the decoded image; it is decoded again if drawn later. */
    public synchronized void recycle() {
        if (bitmap != null) bitmap.recycle();
        bitmap = null;
    }
}
