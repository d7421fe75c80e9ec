/*
 * Drop-down panel under an anchor view that holds a start date button and an end date button. The
 * constructor builds the PopupWindow once and show() toggles it, while a caller-supplied TextView
 * and ImageView change colour and icon to match the open or closed state. Each date button opens a
 * SmallDialog picker in yyyy-MM-dd seeded with its current value. On confirm, the new value is
 * stored and shown on the button, and both values go to the TimePopupListener if one is set.
 */
package com.zalnovex.view;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.zalnovex.activity.R;
import com.zalnovex.interfaces.TimePopupListener;

public class TimePopupWindow {

    private PopupWindow popup;
    private Context context;
    private View parent;
    /**
     * Popup height in pixels, passed directly to the PopupWindow.
     */
    private int height = 0;
    /**
     * Chooses the icon pair: 1 uses the ic_arrow drawables, any other value the ic_black ones.
     */
    private int arrow = 1;
    /**
     * Current range ends as yyyy-MM-dd text. They seed the pickers and are what the listener
     * receives.
     */
    private String sTime = "";
    private String eTime = "";
    private TextView textView;
    private ImageView iconView;
    private TimePopupListener popupListener = null;

    public TimePopupWindow(Context context, View parent, int height, TextView textView,
                           ImageView imageView, String sTime, String eTime) {
        this.context = context;
        this.parent = parent;
        this.textView = textView;
        this.iconView = imageView;
        this.height = height;
        this.sTime = sTime;
        this.eTime = eTime;
        initMuenPopupMenu();
    }

    private void initMuenPopupMenu() {

        final View moreView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.pop_time, null);

        final SleTextButton btnStart = moreView.findViewById(R.id.btnStart);
        final SleTextButton btnEnd = moreView.findViewById(R.id.btnEnd);
        btnStart.setText(sTime);
        btnEnd.setText(eTime);

        // The last argument makes the popup focusable, so together with outside touches enabled, a
        // tap outside closes it.
        popup = new PopupWindow(moreView,ViewGroup.LayoutParams.MATCH_PARENT, height, true);

        popup.setOutsideTouchable(true);
        popup.setTouchable(true);

        // Every dismissal, however it happens, restores the closed icon and the default text
        // colour, keeping the anchor's look in step with the popup.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() { // 此处回调在 popupwindow 消失时触发
                if (arrow == 1) {
                    iconView.setImageResource(R.drawable.ic_arrow_lower);
                } else {
                    iconView.setImageResource(R.drawable.ic_black_lower);
                }
                textView.setTextColor(context.getResources().getColor(R.color.c_text_333));
            }
        });

        // The dismiss area resets the look itself and then closes the popup; the dismiss listener
        // then repeats the same reset.
        moreView.findViewById(R.id.llDismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arrow == 1) {
                    iconView.setImageResource(R.drawable.ic_arrow_lower);
                } else {
                    iconView.setImageResource(R.drawable.ic_black_lower);
                }
                textView.setTextColor(context.getResources().getColor(R.color.c_text_333));
                popup.dismiss();
            }
        });

        // Flag 1 asks for a yyyy-MM-dd picker. If sTime fails that check, no dialog opens and
        // nothing changes. The listener is attached after the call, which still works because
        // SmallDialog reads it only on confirm. The new start is not compared with eTime.
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SmallDialog dialog = new SmallDialog();
                dialog.setActivityTimeChoose(context, sTime, 1);
                dialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
                    @Override
                    public void confirm(String time) {
                        sTime = time;
                        btnStart.setText(sTime);
                        if (popupListener != null) {
                            popupListener.onPopupListener(sTime, eTime);
                        }
                    }
                });
            }
        });

        // Mirrors the start button for eTime. Both values are reported together on each change.
        btnEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SmallDialog dialog = new SmallDialog();
                dialog.setActivityTimeChoose(context, eTime, 1);
                dialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
                    @Override
                    public void confirm(String time) {
                        eTime = time;
                        btnEnd.setText(eTime);
                        if (popupListener != null) {
                            popupListener.onPopupListener(sTime, eTime);
                        }
                    }
                });
            }
        });

    }

    /**
     * Toggles the popup. When it is open, this restores the closed look and dismisses it. When it
     * is closed, this sets the open icon and the tab_select colour, then drops the panel below
     * parent. The gravity overload of showAsDropDown needs KITKAT, so older versions use the plain
     * form.
     */
    public void show() {
        if (popup != null) {
            if (popup.isShowing()) {
                if (arrow == 1) {
                    iconView.setImageResource(R.drawable.ic_arrow_lower);
                } else {
                    iconView.setImageResource(R.drawable.ic_black_lower);
                }
                textView.setTextColor(context.getResources().getColor(R.color.c_text_333));
                popup.dismiss();
            } else {
                if (arrow == 1) {
                    iconView.setImageResource(R.drawable.ic_arrow_upper);
                } else {
                    iconView.setImageResource(R.drawable.ic_black_upper);
                }
                textView.setTextColor(context.getResources().getColor(R.color.tab_select));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    popup.showAsDropDown(parent, 0, 0, Gravity.BOTTOM);
                } else {
                    // 显示位置为parent组件的正下方
                    popup.showAsDropDown(parent, 0, 0);
                }

            }
        }
    }

    /**
     * May be set at any time, because it is read on each confirm.
     */
    public void setTimePopupListener(TimePopupListener listener) {
        this.popupListener = listener;
    }
}
