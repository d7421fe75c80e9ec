/*
 * Shows a full-width drop-down of twelve security alarm types under an anchor view, writes the
 * picked type into a TextView and flips an arrow icon to match the open state. The constructor
 * creates the PopupWindow once; show() toggles it, filling the choices first when they are empty.
 * A pick reports its position to an optional listener. The context must be an Activity, because
 * the screen size is read through its window manager.
 */
package com.zalnovex.view;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.adapter.ScreeningAdapter;
import com.zalnovex.interfaces.SecurityDetail;

import java.util.ArrayList;
import java.util.List;

public class SecurityTypePopupWindow {
    private Context context;
    private View parent;
    private PopupWindow muenpopup;
    private TextView textView;
    private List<String> datas;
    private ImageView iconView;
    private SecurityTypePopupListener popupListener = null;
    private SecurityDetail sd;

    public SecurityTypePopupWindow(Context context, View parent, TextView textView, ImageView iconView) {
        this.context = context;
        this.parent = parent;
        this.textView = textView;
        this.iconView = iconView;
        initMuenPopupMenu();
    }

    /**
     * The popup height is the screen height minus the status bar and the navbar_height dimension.
     * Example: 2160 pixels, a 72-pixel status bar and a 126-pixel bar give 1962.
     */
    private void initMuenPopupMenu() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View shartView = inflater.inflate(R.layout.screening, null);
        ListView listView = (ListView) shartView.findViewById(R.id.list);
        // itemClickListener is a field initializer, so it is set before the constructor body calls
        // this method.
        listView.setOnItemClickListener(itemClickListener);
        LinearLayout ll_Dismiss = (LinearLayout) shartView.findViewById(R.id.ll_Dismiss);
        initDatas();
        // datas is later cleared and refilled in place, never replaced, so it remains the same
        // list object that was given to this adapter.
        listView.setAdapter(new ScreeningAdapter(context,datas));
        listView.measure(0,0);

        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the platform dimension is not found, the status bar height stays 0.
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }

        int navigationBarHeight = (int)context.getResources().getDimension(R.dimen.navbar_height) ;
        int H =  statusBarHeight+navigationBarHeight;
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        //窗口的高度
        int screenHeight =dm.heightPixels - H;
        //窗口的宽度
        int screenWidth = dm.widthPixels;

        // popupwinow创建
        muenpopup = new PopupWindow(shartView, screenWidth, screenHeight, true);
        // Focusable and outside-touchable, so an outside touch or Back closes the popup and runs
        // the dismiss listener below.
        muenpopup.setOutsideTouchable(true);
        // Resets the arrow for every way of closing, including outside touches and Back. datas is
        // emptied on each dismissal and refilled in show() before the popup opens again.
        muenpopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iconView.setImageResource(R.drawable.ic_bottom3);
                if(datas!=null){
                    datas.clear();
                }
            }
        });
        ll_Dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the arrow here too; the dismiss listener then sets it again and clears
                // datas.
                iconView.setImageResource(R.drawable.ic_bottom3);
                muenpopup.dismiss();
            }
        });
    }

    /**
     * Fills the first 12 labels, the same set show() rebuilds after a dismissal.
     */
    private void initDatas() {
        datas = new ArrayList<>();
        for(int i=0;i<12;i++){
            String type=getSecurityType(i);
            datas.add(type);
        }
    }


    /**
     * Reads datas while the popup is open, when it has been filled. The dismiss after the listener
     * call empties it again.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int postion,
                                long arg3) {
            String str=datas.get(postion);
            textView.setText(str);
            if(popupListener!=null){
                popupListener.onSecurityTypeClick(textView,postion);
            }
            muenpopup.dismiss();
        }
    };

    public void show(){
        if(muenpopup!=null){
            if (muenpopup.isShowing()) {
                iconView.setImageResource(R.drawable.ic_bottom3);
                muenpopup.dismiss();
            } else {
                // Rebuilds the 12 labels only when the list is empty, so the first opening after
                // the constructor does not add them twice. The up arrow marks the open state.
                if(datas.isEmpty()){
                    for(int i=0;i<12;i++){
                        datas.add(getSecurityType(i));
                    }
                }
                iconView.setImageResource(R.drawable.ic_top3);
                muenpopup.showAsDropDown(parent,0,0);
            }
        }
    }

    public void setPopupListener(SecurityTypePopupListener listener) {
        this.popupListener = listener;
    }

    public interface SecurityTypePopupListener {
        void onSecurityTypeClick(TextView view, int position);
    }

    /**
     * Resolves all 12 label strings on each call and returns the one at i. An i of 12 or more
     * gives an empty string.
     */
    public String getSecurityType(int i) {
        String type = "";
        String[] securityTypes = {
                context.getString(R.string.alarm_all),
                context.getString(R.string.alarm_leakage_current_monitor),
                context.getString(R.string.alarm_leakage_ure),
                context.getString(R.string.alarm_leakage_alarm),
                context.getString(R.string.alarm_temperature_alarm),
                context.getString(R.string.alarm_leakage_self_check),
                context.getString(R.string.alarm_short_circuit_alarm),
                context.getString(R.string.alarm_overvoltage),
                context.getString(R.string.alarm_overcurrent_overload),
                context.getString(R.string.alarm_fire_alarm),
                context.getString(R.string.alarm_three_phase_alarm),
                context.getString(R.string.alarm_open_close_warning)
        };
        if (i < 12) {
            type = securityTypes[i];
        }
        return type;
    }

    /**
     * Overloads setPopupListener by parameter type, so a bare null argument does not compile
     * without a cast.
     */
    public void setPopupListener(SecurityDetail sd){
        this.sd=sd;
    }
}
