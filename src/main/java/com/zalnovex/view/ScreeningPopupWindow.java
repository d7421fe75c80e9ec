/*
 * Shows a full-width drop-down list of fixed text choices under an anchor view and writes the
 * picked choice into a given TextView. The constructor fills the choices according to type and
 * creates the PopupWindow once; show() then toggles it open or closed. A pick sets the TextView
 * text, reports the position to an optional listener and closes the popup. The context must be an
 * Activity, because the screen size is read through its window manager.
 */
package com.zalnovex.view;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.adapter.ScreeningAdapter;
import com.zalnovex.common.StaticDatas;

import java.util.ArrayList;
import java.util.List;

public class ScreeningPopupWindow {
    private Context context;
    private View parent;
    private PopupWindow muenpopup;
    /**
     * Pixels taken off the popup height in addition to the status bar. The constructor without
     * this argument leaves it at 0.
     */
    private int height = 0;
    private TextView textView;
    private List<String> datas;
    private ScreeningPopupListener popupListener = null;
    /**
     * Selects the choice set: 1 gives the 19 alarm labels, 2 gives day, month and year, and 3
     * gives day and month. Any other value leaves the list empty.
     */
    private int type;

    public ScreeningPopupWindow(Context context, View parent, int height, TextView textView, int type) {
        this.context = context;
        this.parent = parent;
        this.height = height;
        this.textView = textView;
        this.type = type;
        initMuenPopupMenu();
    }

    public ScreeningPopupWindow(Context context, View parent, TextView textView, int type) {
        this.context = context;
        this.parent = parent;
        this.textView = textView;
        this.type = type;
        initMuenPopupMenu();
    }

    /**
     * Sizes the popup to the screen width and to the screen height minus the status bar and
     * height. Example: heightPixels 1920, a 72-pixel status bar and height 200 give a 1648-pixel
     * popup. The status bar counts here because 1920 is not above the cutoff.
     */
    private void initMuenPopupMenu() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View shartView = inflater.inflate(R.layout.screening, null);
        ListView listView = (ListView) shartView.findViewById(R.id.list);
        // itemClickListener is a field initializer, so it is already set when the constructor body
        // calls this method.
        listView.setOnItemClickListener(itemClickListener);
        // datas has to be filled before the adapter is built from it.
        initDatas();
        listView.setAdapter(new ScreeningAdapter(context, datas));
        listView.measure(0,0);
        LinearLayout ll_Dismiss = (LinearLayout) shartView.findViewById(R.id.ll_Dismiss);
        int statusBarHeight = 0;
        // Looks up the platform's status bar dimension. If it is not found, the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }

        // 高分辨率屏幕不扣除状态栏高度
        if(StaticDatas.heightPixels>1920){
            statusBarHeight = 0;
        }
        int H = statusBarHeight + height;
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        //窗口的高度
        int screenHeight =dm.heightPixels - H;
        //窗口的宽度
        int screenWidth = dm.widthPixels;

        // popupwinow创建
        muenpopup = new PopupWindow(shartView, screenWidth, screenHeight, true);
        // Focusable (the last constructor argument) and outside-touchable, so an outside touch or
        // Back closes it. The ll_Dismiss area closes it as well.
        muenpopup.setOutsideTouchable(true);
        ll_Dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                muenpopup.dismiss();
            }
        });
    }

    private void initDatas() {
        datas = new ArrayList<>();
        if (type == 1) {
            for (int i = 0; i < 19; i++) {
                String str = getAlarmInfo(i);
                datas.add(str);
            }
        } else if (type == 2) {
            datas.add(context.getString(R.string.str_day));
            datas.add(context.getString(R.string.str_month));
            datas.add(context.getString(R.string.str_year));

        } else if (type == 3) {
            datas.add(context.getString(R.string.str_day));
            datas.add(context.getString(R.string.str_month));

        }
    }


    /**
     * A pick copies the label at that position into textView, passes the same position to the
     * listener if one is set, and then closes the popup.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int postion,
                                long arg3) {
            String str = datas.get(postion);
            textView.setText(str);
            if (popupListener != null) {
                popupListener.onScreeningClick(textView, postion);
            }
            muenpopup.dismiss();
        }
    };

    /**
     * A call while the popup is open closes it instead of reopening it.
     */
    public void show(){
        if(muenpopup!=null){
            if (muenpopup.isShowing()) {
                muenpopup.dismiss();
            } else {
                muenpopup.showAsDropDown(parent,0,0);
            }
        }
    }

    public void setPopupListener(ScreeningPopupListener listener) {
        this.popupListener = listener;
    }

    public interface ScreeningPopupListener {
        void onScreeningClick(TextView view, int position);
    }

    /**
     * Maps 0 to 18 to a label resource and any other value to an empty string. The parameter type
     * hides the field of the same name, so the field plays no part here.
     */
    public String getAlarmInfo(int type) {
        String info = "";
        if (type == 0) {
            info = context.getString(R.string.str_whole);
        } else if (type == 1) {
            info = context.getString(R.string.alarm_dlbj);
        } else if (type == 2) {
            info = context.getString(R.string.str_leakage);
        } else if (type == 3) {
            info = context.getString(R.string.str_overflow);
        } else if (type == 4) {
            info = context.getString(R.string.str_overvoltage);
        } else if (type == 5) {
            info = context.getString(R.string.str_undervoltage);
        } else if (type == 6) {
            info =  context.getString(R.string.str_temperature);
        } else if (type == 7) {
            info =  context.getString(R.string.str_surge);
        } else if (type == 8) {
            info = context.getString(R.string.str_orthergasia);
        } else if (type == 9) {
            info =  context.getString(R.string.str_not_completed);
        } else if (type == 10) {
            info = context.getString(R.string.str_fire_alarm);
        } else if (type == 11) {
            info =  context.getString(R.string.pre_alarm_ldyj);
        } else if (type == 12) {
            info =  context.getString(R.string.pre_alarm_dlyj);
        } else if (type == 13) {
            info = context.getString(R.string.pre_alarm_gyyj);
        } else if (type == 14) {
            info =  context.getString(R.string.pre_alarm_qyyj);
        } else if (type == 15) {
            info =  context.getString(R.string.str_communication_alarm);
        } else if (type == 16) {
            info =  context.getString(R.string.str_missing_phase_alarm);
        } else if (type == 17) {
            info =  context.getString(R.string.str_load_imbalance_alarm);
        } else if (type == 18) {
            info =  context.getString(R.string.str_phase_sequence_alarm);
        }
        return info;
    }

}
