/*
 * Adds nothing to DialogView; it passes the context and bitmap straight to it.
 */
package com.zalnovex.view;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The full-size picture dialog of DialogView, under the name the maintenance screens use.
 */
public class DialogBigImgView extends DialogView {

    public DialogBigImgView(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }
}
