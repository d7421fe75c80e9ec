/*
 * Passes straight through to AnimationUtils.loadAnimation and returns the Animation for the given
 * resource id.
 */
package com.zalnovex.animation;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * 加载动画资源
 */
public class OptAnimationLoader {

    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
