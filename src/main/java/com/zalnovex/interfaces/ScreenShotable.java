/*
 * Two calls: takeScreenShot captures the screen, and getBitmap hands back the resulting Bitmap.
 */
package com.zalnovex.interfaces;

import android.graphics.Bitmap;

public interface ScreenShotable {
    void takeScreenShot();
    Bitmap getBitmap();
}
