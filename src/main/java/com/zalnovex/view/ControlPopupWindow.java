/*
 * Builds a drop-down list menu for an anchor view from a fixed set of labels chosen by type, and
 * reports the label picked and its index. The constructor fills datas and creates the popup once.
 * show toggles it open or closed under the anchor, and an item click closes it before calling the
 * listener. An optional icon is marked selected while the menu is open, and the dismiss listener
 * clears it whatever closed the menu.
 */
package com.zalnovex.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalnovex.adapter.ScreeningAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Action menu dropped under a "more" or control button. type picks the entries; the chosen
 * entry's label (the callers switch on these exact texts) and position go to the listener.
 * 1 box control, 2 breaker control, 3 reset-only devices, 4 meter reading, 5 timers, 6 scenes,
 * 7 scene details, 9 inspection/maintenance orders, 10 groups, 11 linkages.
 */
public class ControlPopupWindow {
    private Context context;
    private View parent;
    private ImageView iconView;
    private PopupWindow popup;
    /**
     * A list shared by the adapter and the click handler, so a position indexes the same label in
     * both.
     */
    private List<String> datas;
    private com.zalnovex.interfaces.PopupListener popupListener;

    public ControlPopupWindow(Context context, View parent, int type) {
        this(context, parent, null, type);
    }

    /**
     * iconView is shown selected while the menu is open.
     */
    public ControlPopupWindow(Context context, View parent, ImageView iconView, int type) {
        this.context = context;
        this.parent = parent;
        this.iconView = iconView;
        // Any type without a case, such as 8, yields an empty menu.
        this.datas = new ArrayList<>(Arrays.asList(getItems(type)));
        initPopup();
    }

    /**
     * The order within each array sets the position passed to the listener, so reordering changes
     * the position callers receive.
     */
    private static String[] getItems(int type) {
        switch (type) {
            case 1:
                return new String[]{"消音", "复位", "脱扣", "查询"};
            case 2:
                return new String[]{"消音", "复位", "分闸"};
            case 3:
                return new String[]{"消音", "复位"};
            case 4:
                return new String[]{"抄表"};
            case 5:
                return new String[]{"内置定时", "经纬度定时", "删除定时"};
            case 6:
                return new String[]{"添加场景", "删除场景"};
            case 7:
                return new String[]{"场景推送", "编辑场景"};
            case 9:
                return new String[]{"巡检", "维保"};
            case 10:
                return new String[]{"添加分组", "删除分组"};
            case 11:
                return new String[]{"添加联动", "删除联动"};
            default:
                return new String[0];
        }
    }

    private void initPopup() {
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ScreeningAdapter(context, datas));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Dismisses first, so the menu is already closed and the icon deselected when the
                // listener runs.
                popup.dismiss();
                if (popupListener != null) {
                    popupListener.onPopupClick(datas.get(position), position);
                }
            }
        });
        // context must be an Activity, or the cast below throws ClassCastException. The menu is
        // two fifths of the screen width, e.g. 432 px on a 1080 px screen.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The last argument makes the popup focusable, so it takes key and touch input while open.
        popup = new PopupWindow(listView, dm.widthPixels * 2 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with outside touchable lets a touch outside the menu
        // close it.
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (iconView != null) {
                    iconView.setSelected(false);
                }
            }
        });
    }

    public void setPopupListener(com.zalnovex.interfaces.PopupListener listener) {
        this.popupListener = listener;
    }

    /**
     * Toggles the menu: a second call while it is open closes it.
     */
    public void show() {
        if (popup.isShowing()) {
            popup.dismiss();
        } else {
            if (iconView != null) {
                iconView.setSelected(true);
            }
            // Drops down from the anchor's lower left corner with no offset.
            popup.showAsDropDown(parent, 0, 0);
        }
    }

    /**
     * The same callback as interfaces.PopupListener, under the name some screens implement.
     */
    public interface PopupListener extends com.zalnovex.interfaces.PopupListener {
    }
}
