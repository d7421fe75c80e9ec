/*
 * Drop-down whose left list holds fixed strings. Picking one writes it into the caller's TextView,
 * reports that TextView and the index to the optional listener, and closes the popup. The
 * constructor builds the window once from the pop_two_list layout. show toggles it under the
 * anchor and flips the icon between its up and down variants. Unlike CheckListPopupWindow, the
 * text colour is never changed and no list height is computed.
 */
package com.zalnovex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.adapter.CheckListPopupAdapter;
import com.zalnovex.interfaces.ListPopupListener2;

public class CheckTwoListPopupWindow {
    private Context context;
    private View parent;
    private TextView textView;
    private ImageView iconView;
    private String[] datas;
    private int height=0;
    /**
     * Defaults to 0 here, so the constructor without an arrow argument uses the black icons.
     */
    private int arrow=0;//1 arrow icons, otherwise black icons
    private String check="";
    private PopupWindow popup;
    private ListPopupListener2 popupListener = null;
    // 列表项绑定点击事件
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> arg0, View arg1, int postion,
                                long arg3) {
            String str = datas[postion];
            // The TextView is written before the listener runs, so the listener sees the new value
            // through the TextView it receives.
            textView.setText(str);
            if (popupListener != null)
                popupListener.onPopupListener(textView, postion);
            popup.dismiss();
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    public CheckTwoListPopupWindow(Context context, View parent, int height, TextView text, ImageView icon, String check, String[] datas) {
        this.context = context;
        this.parent = parent;
        this.textView = text;
        this.iconView = icon;
        this.datas = datas;
        this.height = height;
        this.check = check;
        initMuenPopupMenu();
    }

    @SuppressLint("ClickableViewAccessibility")
    public CheckTwoListPopupWindow(Context context, View parent, int height, TextView text, ImageView icon, String check, String[] datas, int arrow) {
        this.context = context;
        this.parent = parent;
        this.textView = text;
        this.iconView = icon;
        this.datas = datas;
        this.height = height;
        this.arrow = arrow;
        this.check = check;
        initMuenPopupMenu();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initMuenPopupMenu() {

        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        View layout = layoutInflater.inflate(R.layout.pop_two_list, null);

        ListView leftListView = (ListView) layout.findViewById(R.id.lvLeftList);
        leftListView.setOnItemClickListener(itemClickListener);
        // Only the left list gets the data, the check value and the click listener.
        CheckListPopupAdapter todoListAdapter = new CheckListPopupAdapter(context, this.datas, this.check);
        leftListView.setAdapter(todoListAdapter);

        LinearLayout dis = (LinearLayout) layout.findViewById(R.id.llDismiss);
        ListView rightListView = (ListView) layout.findViewById(R.id.lvRightList);
        rightListView.measure(0,0);
        // Full width, with the height given to the constructor. Focusable, so it receives input
        // while shown.
        this.popup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        this.popup.setOutsideTouchable(true);
        this.popup.setTouchable(true);
        // Any close, whether from a pick, an outside touch or show, resets the icon. The llDismiss
        // handler also sets it before dismissing.
        this.popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(arrow==1)
                    iconView.setImageResource(R.drawable.ic_arrow_lower);
                else
                    iconView.setImageResource(R.drawable.ic_black_lower);
            }
        });

        dis.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if(arrow==1)
                    iconView.setImageResource(R.drawable.ic_arrow_lower);
                else
                    iconView.setImageResource(R.drawable.ic_black_lower);
                popup.dismiss();
            }
        });
    }

    /**
     * 下拉式 弹出 pop菜单
     */
    @SuppressLint("NewApi")
    public void show() {
        if(this.popup!=null){
            // Calling show while the popup is open closes it instead, so one control can both open
            // and close it.
            if(this.popup.isShowing()) {
                if(arrow==1)
                    this.iconView.setImageResource(R.drawable.ic_arrow_lower);
                else
                    this.iconView.setImageResource(R.drawable.ic_black_lower);
                this.popup.dismiss();
            }else{
                if(arrow==1)
                    this.iconView.setImageResource(R.drawable.ic_arrow_upper);
                else
                    this.iconView.setImageResource(R.drawable.ic_black_upper);
                // Gravity.BOTTOM needs the API 19 overload. Earlier platforms use the default
                // drop-down placement under the anchor.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                    this.popup.showAsDropDown(parent, 0, 0, Gravity.BOTTOM);
                }else{
                    this.popup.showAsDropDown(parent, 0, 0);
                }
            }
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops notifications, since the click handler
     * checks for null.
     */
    public void setListPopupListener(ListPopupListener2 popupListener) {
        this.popupListener = popupListener;
    }

}
