/*
 * Popup list of building, unit or room names, sized as a fixed share of the screen and shown near
 * the right edge of an anchor view. The constructor builds the window once from the display
 * metrics. The set methods swap the list contents, and show toggles the popup, working out the
 * horizontal offset on each opening. Picking a row copies the entry into the caller's TextView,
 * notifies the optional listener and closes the popup.
 */
package com.zalnovex.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.adapter.OptionsAdapter;

import java.util.ArrayList;
import java.util.List;

public class BuildsPopupWindow {
    private Context context;
    private View parent;
    private TextView textView;
    private TextView nameView;
    private ListView listView;
    private List<String> datas;
    private PopupWindow muenpopup;
    private int type,maxDay;
    /**
     * When true, show lines the popup up against the anchor plus the measured TextView instead of
     * right-aligning it.
     */
    private boolean isModify;
    private PopupListener popupListener = null;
    // 列表项绑定点击事件
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> arg0, View arg1, int postion,
                                long arg3) {
            String str = datas.get(postion);
            // The entry is written unchanged, including any part in brackets, unlike
            // BuildUnitPopupWindow.
            textView.setText(str);
            if (popupListener != null)
                popupListener.onPopupClick(textView);
            muenpopup.dismiss();
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    public BuildsPopupWindow(Context context, View parent, TextView textView, int type){
        this.context = context;
        this.parent = parent;
        this.textView = textView;
        this.type = type;
        initMuenPopupMenu();
    }

    @SuppressLint("ClickableViewAccessibility")
    public BuildsPopupWindow(Context context, View parent, TextView textView, int type, int maxDay) {
        this.context = context;
        this.parent = parent;
        this.textView = textView;
        this.type = type;
        this.maxDay = maxDay;
        initMuenPopupMenu();
    }

    @SuppressLint("ClickableViewAccessibility")
    public BuildsPopupWindow(Context context, View parent, TextView textView, int type, boolean isModify){
        this.context = context;
        this.parent = parent;
        this.textView = textView;
        this.type = type;
        this.isModify = isModify;
        initMuenPopupMenu();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initMuenPopupMenu() {

        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        View layout = layoutInflater.inflate(R.layout.pop_builds, null);

        nameView = layout.findViewById(R.id.tvName);
        nameView.setVisibility(View.VISIBLE);
        View line = layout.findViewById(R.id.line);
        line.setVisibility(View.VISIBLE);

        listView = layout.findViewById(R.id.lvList);
        listView.setOnItemClickListener(itemClickListener);
        // initDatas uses nameView, so it must follow the header lookup. It also creates the list
        // the adapter shares with the set methods.
        initDatas();
        OptionsAdapter todoListAdapter = new OptionsAdapter(context, this.datas);
        listView.setAdapter(todoListAdapter);

        final DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Sizes scale from a 720x1280 reference with integer maths. On a 1080x1920 display, mw =
        // 1080*300/720 = 450, mh = 1920*450/1280 = 675 and the header height nh = 105.
        int mw = dm.widthPixels * 300/(int)720;
        int mh = dm.heightPixels * 450/(int)1280;
        int nh = dm.heightPixels * 70/(int)1280;
        // The divider line is 100 px narrower than the popup, which is 350 px in that example.
        line.getLayoutParams().width = mw-100;
        nameView.getLayoutParams().height = nh;
        // Only displays both shorter than 900 px and narrower than 500 px get the smaller 13sp
        // header text.
        if(dm.heightPixels<900 && dm.widthPixels<500)
            nameView.setTextSize(13);
        this.muenpopup = new PopupWindow(layout, mw, mh, true);
        this.muenpopup.setOutsideTouchable(true);
        this.muenpopup.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.part_32));
    }

    private void initDatas() {
        this.datas = new ArrayList<>();
        if (type == 1){
            nameView.setText(R.string.s_build);
        }else if (type == 2){
            nameView.setText(R.string.s_unit);
        }else if (type == 3){
            nameView.setText(R.string.s_room);
        }
    }

    /**
     * Null or empty input is ignored and the old entries stay. Otherwise the shared list is
     * refilled and a new adapter is attached. setUnits and setRooms do the same.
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

    public void setUnits(List<String> units) {
        if (units == null || units.size() <= 0) {
            return;
        } else {
            this.datas.clear();
            this.datas.addAll(units);
            listView.setAdapter(new OptionsAdapter(context, this.datas));
        }
    }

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
     * 下拉式 弹出 pop菜单 parent 右下角
     */
    public void show() {
        if(this.muenpopup!=null){
            if(this.muenpopup.isShowing()) {
                this.muenpopup.dismiss();
            }else{
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                // Right-aligns the popup with the anchor. A 600 px anchor and a 450 px popup give
                // an offset of 150, and a TextView anchor shifts it 5 px further right.
                int margin = parent.getWidth()-muenpopup.getWidth();
                if(parent instanceof TextView)
                    margin += 5;
                if(isModify){
                    // measure(0, 0) asks for the unconstrained size, giving the text's natural
                    // width even before layout.
                    textView.measure(0, 0);
                    int w = textView.getMeasuredWidth();
                    int w1 = (int)context.getResources().getDimension(R.dimen.dp_2);
                    int w2 = (int)context.getResources().getDimension(R.dimen.dp_11);
                    // Places three quarters of the popup left of half the anchor width plus text
                    // and gaps. With anchor 600, text 100 and gaps 4 and 22: 726/2 - 450*3/4 - 15
                    // = 363 - 337 - 15 = 11. A negative result is clamped to 0.
                    margin = (parent.getWidth()+w+w1+w2)/2 - muenpopup.getWidth()*3/4 - 15;
                    if(margin<0)
                        margin = 0;
                }
                this.muenpopup.showAsDropDown(parent, margin, 0);
            }
        }
    }

    public void setPopupListener(PopupListener popupListener) {
        this.popupListener = popupListener;
    }

    public interface PopupListener{

        void onPopupClick(TextView textView);

    }

}
