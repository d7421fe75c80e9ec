/*
 * Gives an activity's status bar a solid colour with dark icons, accepting either a colour value
 * or a colour resource id.
 */
package com.zalnovex.view.statusbar;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar helper.
 */
public class StatusBarUtil {

    /**
     * Paints the status bar with color (a colour value such as Color.WHITE, or a colour resource
     * id) and switches its icons to dark, for light title bars.
     */
    public static void setStatusBarLightMode(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag is cleared and system bar backgrounds are enabled, because the
        // status bar colour is only drawn when the window draws that background itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int value = color;
        try {
            // A colour value that is not a resource id makes getColor throw NotFoundException, so
            // value keeps the raw colour; a colour value that happens to equal a resource id is
            // resolved as that resource.
            value = ContextCompat.getColor(activity, color);
        } catch (Resources.NotFoundException e) {
            // Not a resource id: color is the colour itself.
        }
        window.setStatusBarColor(value);
        View decor = window.getDecorView();
        // The light-status-bar flag is OR-ed into the current flags so other system UI flags are
        // kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
