/*
 * Shows a bitmap scaled to fit inside a full-screen black dialog, which closes on a tap.
 */
package com.zalnovex.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Full-screen dialog showing a picture at full size on black; a tap anywhere closes it.
 */
public class DialogView extends Dialog {

    public DialogView(Context context, Bitmap bitmap) {
        // The full-screen theme removes the title bar and the status bar, so the picture can use
        // the whole screen.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        // FIT_CENTER keeps the aspect ratio and centres the picture, leaving black bars on the
        // unused sides.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        setCanceledOnTouchOutside(true);
    }
}
