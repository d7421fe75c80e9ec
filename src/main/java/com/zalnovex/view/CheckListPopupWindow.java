/*
 * Drop-down list over a fixed string array that reports the picked entry and its position to a
 * listener. Any text update is left to the caller. The constructor sizes the list and builds the
 * popup once. show toggles it under the anchor, switching the icon to its up variant and tinting
 * the TextView with tab_select. Every close restores the down icon and the c_text_333 colour.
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
import com.zalnovex.interfaces.ListPopupListener;

public class CheckListPopupWindow {
    private Context context;
    private View parent;
    private TextView textView;
    private ImageView iconView;
    private String[] datas;
    private int height=0;
    /**
     * Defaults to 1, so the constructor without an arrow argument uses the arrow icons.
     */
    private int arrow=1;//1 arrow icons, otherwise black icons
    private String check="";
    private PopupWindow popup;
    private ListPopupListener popupListener = null;
    // 列表项绑定点击事件
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> arg0, View arg1, int postion,
                                long arg3) {
            // The listener gets the raw entry and its index. A pick never sets the TextView's text
            // here, only its colour on close.
            String str = datas[postion];
            if (popupListener != null)
                popupListener.onPopupListener(str, postion);
            popup.dismiss();
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    public CheckListPopupWindow(Context context, View parent, int height, TextView text, ImageView icon, String check, String[] datas) {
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
    public CheckListPopupWindow(Context context, View parent, int height, TextView text, ImageView icon, String check, String[] datas, int arrow) {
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
        View layout = layoutInflater.inflate(R.layout.pop_list, null);

        ListView listView = (ListView) layout.findViewById(R.id.lvList);
        listView.setOnItemClickListener(itemClickListener);
        CheckListPopupAdapter todoListAdapter = new CheckListPopupAdapter(context, this.datas, this.check);
        listView.setAdapter(todoListAdapter);

        LinearLayout dis = (LinearLayout) layout.findViewById(R.id.llDismiss);
        // 计算列表高度
        listView.measure(0,0);
        // More than five entries cap the list at dp_260. Otherwise each entry gets dp_50, so three
        // entries give 3*dp_50 and an empty array gives 0. A null array falls to the last branch
        // and also gets 0.
        ViewGroup.LayoutParams param= listView.getLayoutParams();
        if(datas!=null && datas.length>5)
            param.height=(int)context.getResources().getDimension(R.dimen.dp_260);
        else if(datas!=null && datas.length<6)
            param.height=(int)context.getResources().getDimension(R.dimen.dp_50)*datas.length;
        else
            param.height= 0;
        listView.setLayoutParams(param);
        // The popup height is the constructor argument, and the list height set above applies
        // inside it.
        this.popup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        this.popup.setOutsideTouchable(true);
        // Runs on every close, including picks and outside touches, so the icon and text colour
        // reset whichever way the popup closes.
        this.popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(arrow==1)
                    iconView.setImageResource(R.drawable.ic_arrow_lower);
                else
                    iconView.setImageResource(R.drawable.ic_black_lower);
                textView.setTextColor(context.getResources().getColor(R.color.c_text_333));
            }
        });

        dis.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if(arrow==1)
                    iconView.setImageResource(R.drawable.ic_arrow_lower);
                else
                    iconView.setImageResource(R.drawable.ic_black_lower);
                textView.setTextColor(context.getResources().getColor(R.color.c_text_333));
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
            if(this.popup.isShowing()) {
                // When open, restores the closed look and dismisses. The dismiss listener then
                // resets the same things again.
                if(arrow==1)
                    this.iconView.setImageResource(R.drawable.ic_arrow_lower);
                else
                    this.iconView.setImageResource(R.drawable.ic_black_lower);
                this.textView.setTextColor(context.getResources().getColor(R.color.c_text_333));
                this.popup.dismiss();
            }else{
                if(arrow==1)
                    this.iconView.setImageResource(R.drawable.ic_arrow_upper);
                else
                    this.iconView.setImageResource(R.drawable.ic_black_upper);
                this.textView.setTextColor(context.getResources().getColor(R.color.tab_select));
                // The showAsDropDown overload with gravity exists only from API 19 (KitKat). Older
                // platforms use the plain drop-down placement.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                    this.popup.showAsDropDown(parent, 0, 0, Gravity.BOTTOM);
                }else{
                    this.popup.showAsDropDown(parent, 0, 0);
                }
            }
        }
    }

    public void setListPopupListener(ListPopupListener popupListener) {
        this.popupListener = popupListener;
    }

}
