/*
 * Drop-down picker for building, unit or room names. It writes the chosen name into a caller's
 * TextView and switches a caller's icon between up and down arrows. The constructor inflates the
 * layout and builds the PopupWindow once. Callers then fill the list with one of the set methods
 * and call show to toggle it under the anchor view. A row pick or a header tap writes the TextView
 * first, then notifies both optional listeners, then dismisses.
 */
package com.zalnovex.view;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.zalnovex.adapter.OptionsAdapter;
import com.zalnovex.interfaces.ListPopupListener2;

import java.util.ArrayList;
import java.util.List;

public class BuildUnitPopupWindow {
    private Context context;
    private View parent;
    private TextView textView;
    private ImageView iconView;
    private List<String> datas;
    private PopupWindow muenpopup;
    /**
     * Selects the header label in initDatas and what a header tap does. Only 1, 2 and 3 get a
     * label.
     */
    private int type; //1=build,2=unit,3=room
    private int height;
    private TextView tvName;
    private ListView listView;
    private ListPopupListener2 popupListener = null;
    private PopupListener popupClickListener = null;
    // 列表项绑定点击事件
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> arg0, View arg1, int postion,
                                long arg3) {
            // The entry is cut at its first '(' so a row like "Block A(12)" shows as "Block A". If
            // the split yields no element, for example for "(", the exception is swallowed and the
            // whole entry is kept.
            String str = datas.get(postion);
            try {
                String[] t1 = str.split("\\(");
                str = t1[0];
            }catch (Exception e){}
            // The TextView is written before the listeners run, so they can read the picked value
            // from it. Dismissing afterwards fires the dismiss listener, which resets the icon.
            textView.setText(str);
            if (popupListener != null)
                popupListener.onPopupListener(textView, postion);
            if (popupClickListener != null)
                popupClickListener.onPopupClick(textView);
            muenpopup.dismiss();
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    public BuildUnitPopupWindow(Context context, View parent, int height, TextView textView, ImageView iconView, int type){
        this.context = context;
        this.parent = parent;
        this.textView = textView;
        this.iconView = iconView;
        this.height = height;
        this.type = type;
        initMuenPopupMenu();
    }

    /**
     * Type as in SelectPopupWindow (1=楼号, 5=单元); the list wraps its height.
     */
    public BuildUnitPopupWindow(Context context, View parent, TextView textView, ImageView iconView, int type){
        // Type 5 becomes 2, so the header shows the unit label and its tap clears like a unit
        // picker. Other types pass through unchanged.
        this(context, parent, ViewGroup.LayoutParams.WRAP_CONTENT, textView, iconView, type == 5 ? 2 : type);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initMuenPopupMenu() {

        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        View layout = layoutInflater.inflate(R.layout.pop_options, null);

        tvName = layout.findViewById(R.id.tvName);
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A header tap clears the current choice. For types 1 and 2 the hint is restored
                // and the listeners get position -1, meaning nothing is selected. For any other
                // type only the text is cleared and the popup stays open.
                textView.setText("");
                if(type==1){
                    textView.setHint(context.getString(R.string.limit_mac_selebuild));
                    if (popupListener != null)
                        popupListener.onPopupListener(textView, -1);
                    if (popupClickListener != null)
                        popupClickListener.onPopupClick(textView);

                    muenpopup.dismiss();
                }else if(type==2){
                    textView.setHint(context.getString(R.string.limit_mac_seleunit));
                    if (popupListener != null)
                        popupListener.onPopupListener(textView, -1);
                    if (popupClickListener != null)
                        popupClickListener.onPopupClick(textView);

                    muenpopup.dismiss();
                }
            }
        });

        listView = layout.findViewById(R.id.lvList);
        listView.setOnItemClickListener(itemClickListener);
        // initDatas needs tvName, so it must run after the header lookup. It also creates the list
        // that this adapter and the later set methods share.
        initDatas();
        OptionsAdapter todoListAdapter = new OptionsAdapter(context, this.datas);
        listView.setAdapter(todoListAdapter);

        LinearLayout dis = layout.findViewById(R.id.llDismiss);
        // Full width, with the height given to the constructor. Focusable, so it takes input while
        // shown and closes on an outside touch.
        this.muenpopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        this.muenpopup.setOutsideTouchable(true);
        this.muenpopup.setTouchable(true);
        // Every dismissal passes through here, so the icon ends up pointing down whichever way the
        // popup closed.
        this.muenpopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iconView.setImageResource(R.drawable.ic_black_lower);
            }
        });

        dis.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                iconView.setImageResource(R.drawable.ic_black_lower);
                muenpopup.dismiss();
            }
        });
    }
    private void initDatas() {
        this.datas = new ArrayList<String>();
        tvName.setVisibility(View.VISIBLE);
        if (type == 1){
            tvName.setText(R.string.s_build);
        }else if (type == 2){
            tvName.setText(R.string.s_unit);
        }else if (type == 3){
            tvName.setText(R.string.s_room);
        }
    }

    /**
     * Null or empty input is ignored and the previous entries stay. Otherwise the shared list is
     * refilled in place and a fresh adapter is attached so the ListView redraws.
     */
    public void setBuilds(List<String> builds) {
        if (builds == null || builds.size() <= 0) {
            return;
        } else {
            this.datas.clear();
            this.datas.addAll(builds);
            listView.setAdapter(new OptionsAdapter(context, this.datas));
        }
    }

    /**
     * Behaves exactly like setBuilds.
     */
    public void setUnits(List<String> units) {
        if (units == null || units.size() <= 0) {
            return;
        } else {
            this.datas.clear();
            this.datas.addAll(units);
            listView.setAdapter(new OptionsAdapter(context, this.datas));
        }
    }

    /**
     * Behaves exactly like setBuilds.
     */
    public void setRooms(List<String> rooms) {
        if (rooms == null || rooms.size() <= 0) {
            return;
        } else {
            this.datas.clear();
            this.datas.addAll(rooms);
            listView.setAdapter(new OptionsAdapter(context, this.datas));
        }
    }

    /**
     * 下拉式 弹出 pop菜单
     */
    public void show() {
        // Toggles the popup. A call while it is open closes it. Otherwise it opens directly below
        // parent with no offset and the icon flips up.
        if(this.muenpopup!=null){
            if(this.muenpopup.isShowing()) {
                this.iconView.setImageResource(R.drawable.ic_black_lower);
                this.muenpopup.dismiss();
            }else{
                this.iconView.setImageResource(R.drawable.ic_black_upper);
                this.muenpopup.showAsDropDown(parent, 0, 0);
            }
        }
    }

    public void setListPopupListener(ListPopupListener2 popupListener) {
        this.popupListener = popupListener;
    }

    public void setPopupListener(PopupListener popupListener) {
        this.popupClickListener = popupListener;
    }

    /**
     * Called after a picked entry, or a header tap clearing it, has been written into the TextView.
     */
    public interface PopupListener{

        void onPopupClick(TextView textView);

    }

}
