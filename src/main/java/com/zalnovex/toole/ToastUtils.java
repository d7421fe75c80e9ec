/*
 * Shows short-lived toast messages built from the toast_tip layout, with three styles: an icon
 * plus text centred on screen, an icon plus text near the bottom, and plain text near the bottom.
 * All three methods share the single static toast, so each call cancels whatever toast is still on
 * screen and replaces it with a new one instead of queueing behind it. The two icon methods fall
 * back to the plain-text style when the message is too long for their row. Null or empty messages
 * show nothing.
 */
package com.zalnovex.toole;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnovex.activity.R;

public class ToastUtils {
    /**
     * The one toast shared by every method; each call cancels it and creates a fresh one, so only
     * the latest message is visible.
     */
    private static Toast toast = null;
    /**
     * 显示带图标的提示框
     *
     * @param context
     * @param message
     * @param icType  0 成功, 1 失败, 2感叹号
     */
    public static void showCenterViewToast(Context context, String message, int icType) {
        // Messages over 14 characters go to the plain-text style, so a 15-character message shows
        // without an icon. Null and empty messages skip both branches and nothing is shown.
        if (message != null && message.length() > 14) {
            showTextToast(context, message);
        } else if (!(message == null || message.length() < 1)) {
            if (toast == null) {
                toast = new Toast(context);
            } else {
                toast.cancel();
                toast = new Toast(context);
            }
            try {
                // All three styles inflate the same toast_tip layout and make just one of its
                // sections visible, so one layout file carries every style.
                View layout = LayoutInflater.from(context).inflate(R.layout.toast_tip, null);
                layout.findViewById(R.id.llTip).setVisibility(View.VISIBLE);
                ImageView iv = layout.findViewById(R.id.ivTip);
                TextView tv = layout.findViewById(R.id.tvTip);
                // Any icType other than 0, 1 or 2 leaves the icon with no background, so only the
                // text shows.
                switch (icType) {
                    case 0:
                        iv.setBackgroundResource(R.mipmap.ic_hook);
                        break;
                    case 1:
                        iv.setBackgroundResource(R.mipmap.ic_fork);
                        break;
                    case 2:
                        iv.setBackgroundResource(R.mipmap.ic_warning);
                        break;
                }
                tv.setText(message);
                toast.setView(layout);
                toast.setDuration(Toast.LENGTH_SHORT);
                // With CENTER gravity a negative y offset moves the toast up, here by 100 pixels
                // from the centre.
                toast.setGravity(Gravity.CENTER,0,-100);
                toast.show();
            } catch (Exception e) {
                // If inflating or filling the layout fails, the new toast is cancelled so a
                // half-built toast is not shown.
                if (toast != null) {
                    toast.cancel();
                }
            }
        }
    }

    /**
     * Unlike the icon methods, this one replaces and cancels the shared toast before checking the
     * message, so a null or empty message still removes any toast on screen.
     */
    public static void showTextToast(Context context, String message) {
        if (toast == null) {
            toast = new Toast(context);
        } else {
            toast.cancel();
            toast = new Toast(context);
        }
        if (!(message == null || message.length() < 1)) {
            try {
                View layout = LayoutInflater.from(context).inflate(R.layout.toast_tip, null);
                layout.findViewById(R.id.llMsg).setVisibility(View.VISIBLE);
                TextView tv = layout.findViewById(R.id.tvMsg);
                tv.setText(message);
                toast.setView(layout);
                toast.setDuration(Toast.LENGTH_SHORT);
                // With BOTTOM gravity a positive y offset lifts the toast, here 250 pixels above
                // the bottom edge.
                toast.setGravity(Gravity.BOTTOM,0,250);
                toast.show();
            } catch (Exception e) {
                if (toast != null) {
                    toast.cancel();
                }
            }
        }
    }

    /**
     * 显示带图标的提示框
     *
     * @param context
     * @param message
     * @param icType  0 成功, 1 失败, 2感叹号
     */
    public static void showLeftBottomViewToast(Context context, String message, int icType) {
        // This bottom-left icon style allows up to 16 characters before falling back to plain
        // text, two more than the centred style.
        if (message != null && message.length() > 16) {
            showTextToast(context, message);
        } else if (!(message == null || message.length() < 1)) {
            if (toast == null) {
                toast = new Toast(context);
            } else {
                toast.cancel();
                toast = new Toast(context);
            }
            try {
                View layout = LayoutInflater.from(context).inflate(R.layout.toast_tip, null);
                layout.findViewById(R.id.llLeftTip).setVisibility(View.VISIBLE);
                ImageView iv = layout.findViewById(R.id.ivLeftTip);
                TextView tv = layout.findViewById(R.id.tvLeftTip);
                switch (icType) {
                    case 0:
                        iv.setBackgroundResource(R.mipmap.ic_hook);
                        break;
                    case 1:
                        iv.setBackgroundResource(R.mipmap.ic_fork);
                        break;
                    case 2:
                        iv.setBackgroundResource(R.mipmap.ic_warning);
                        break;
                }
                tv.setText(message);
                toast.setView(layout);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.BOTTOM, 0,250);
                toast.show();
            } catch (Exception e) {
                if (toast != null) {
                    toast.cancel();
                }
            }
        }
    }
}
