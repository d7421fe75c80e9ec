/*
 * Static helpers that set an ImageView's bitmap or resource, set a TextView's colour, or load an
 * image URL into an ImageView with Glide.
 */
package com.zalnovex.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class ImageViewAdapter {


    public static void setSrc(ImageView source, Bitmap bm) {
        source.setImageBitmap(bm);
    }

    /**
     * src is a drawable resource id, not a colour or bitmap.
     */
    public static void setSrc(ImageView source, int src) {
        source.setImageResource(src);
    }
    public static void setTextColor(TextView txt,int color) {
        txt.setTextColor(color);
    }

    /**
     * Glide is bound to the view's context. placeHolder shows while loading and errorHolder
     * replaces it if the load fails.
     */
    public static void loadImage(ImageView view, String url, Drawable placeHolder, Drawable errorHolder) {
        Glide.with(view.getContext()).load(url)
                .placeholder(placeHolder)
                .error(errorHolder)
                .into(view);
    }


}
