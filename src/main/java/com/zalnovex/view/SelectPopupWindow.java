/*
 * Shows a drop-down list of options under a parent view and writes the chosen option into a target
 * TextView. A constructor stores the views and a type code, then builds the popup once: it
 * inflates the options layout, fills the shared datas list for that type and sizes everything from
 * the screen metrics. setBuilds, setUnits and setRooms can later replace datas. show toggles the
 * popup open or shut, and a list click copies the picked text into textView, tells the optional
 * PopupListener and closes the popup. The context must be an Activity, since it is cast to one to
 * read display metrics.
 */
package com.zalnovex.view;

import android.app.Activity;
import android.content.Context;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.adapter.OptionsAdapter;
import com.zalnovex.common.StaticDatas;

import java.util.ArrayList;
import java.util.List;

public class SelectPopupWindow {

    // data
    private Context context;
    private View parent;
    private TextView nameView;
    private TextView textView;
    private ListView listView;
    private PopupWindow muenpopup;
    /**
     * Used only by type 4; the other constructors leave it at 0, which makes the day list empty.
     */
    private int maxDay;// 最大天数
    /**
     * Selects which list initDatas builds: 1 buildings, 2 years, 3 months, 4 days, 5 units, 6
     * rooms; any other value leaves the list empty and sets no title.
     */
    private int type;// 类型
    private List<String> datas;
    /**
     * When true, show centres the popup under the text instead of lining it up with the parent's
     * right edge.
     */
    private boolean isModify;
    // listener
    private PopupListener popupListener = null;

    public SelectPopupWindow(Context context, View parent, TextView textView,
                             int type) {
        this.context = context;
        this.parent = parent;
        this.textView = textView;
        this.type = type;
        initMuenPopupMenu();
    }

    public SelectPopupWindow(Context context, View parent, TextView textView,
                             int type, int maxDay) {
        this.context = context;
        this.parent = parent;
        this.textView = textView;
        this.type = type;
        this.maxDay = maxDay;
        initMuenPopupMenu();
    }

    public SelectPopupWindow(Context context, View parent, TextView textView,
                             int type, boolean isModify) {
        this.context = context;
        this.parent = parent;
        this.textView = textView;
        this.type = type;
        this.isModify = isModify;
        initMuenPopupMenu();
    }

    private void initMuenPopupMenu() {
        // View
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.options, null);
        nameView = view.findViewById(R.id.name);
        nameView.setVisibility(View.VISIBLE);
        View line = view.findViewById(R.id.line);
        line.setVisibility(View.VISIBLE);
        // ListView
        listView = view.findViewById(R.id.list);
        listView.setOnItemClickListener(itemClickListener);
        // initDatas must run after nameView is found, because it sets the title text on it.
        initDatas();
        listView.setAdapter(new OptionsAdapter(context, datas));
        // data adapte
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        // Sizes are scaled from a 720x1280 reference screen: on a 1080x1920 display the popup
        // becomes 450 by 675 pixels and the title 105 pixels high.
        int popWidth = 300 * dm.widthPixels / 720;
        int popHeight = 450 * dm.heightPixels / 1280;
        int nameHeight = 70 * dm.heightPixels / 1280;
        line.getLayoutParams().width = popWidth - 100;
        nameView.getLayoutParams().height = nameHeight;
        // Screens below both 900 pixels high and 500 wide get a smaller title font.
        if (dm.heightPixels < 900 && dm.widthPixels < 500) {
            nameView.setTextSize(13f);
        }
        // PopupWindow
        muenpopup = new PopupWindow(view, popWidth, popHeight, true);
        muenpopup.setOutsideTouchable(true);
        muenpopup.setBackgroundDrawable(context.getResources().getDrawable(
                R.drawable.part_32));
    }

    private void initDatas() {
        datas = new ArrayList<String>();
        // Type 1 also needs StaticDatas.accountData to be loaded; without it the list stays empty
        // and no title is set.
        if (type == 1 && StaticDatas.accountData != null) {
            // 楼号
            nameView.setText(R.string.str_storied_building);
            datas.addAll(StaticDatas.accountData.getDatas());
        } else if (type == 2) {
            // 年份
            nameView.setText(R.string.str_particular_year);
            Time time = new Time("GMT+8");
            time.setToNow();
            // The list holds two years: the one before the current year in the GMT+8 zone, then
            // the current year.
            int n = time.year;
            for (int i = n - 1; i < n + 1; i++)
                datas.add(i + "");
        } else if (type == 3) {
            // 月份
            nameView.setText(R.string.str_month2);
            for (int i = 1; i < 13; i++)
                datas.add(i + context.getString(R.string.str_month));
        } else if (type == 4) {
            // 日期
            nameView.setText(R.string.str_date);
            // Day labels run from 1 to maxDay inclusive, so maxDay 30 gives 30 entries.
            for (int i = 1; i <= maxDay; i++)
                datas.add(i + context.getString(R.string.str_date));
        } else if (type == 5) {
            // 单元
            nameView.setText(R.string.str_unit);
        } else if (type == 6) {
            // 室号
            nameView.setText(R.string.str_room_number);
        }
    }

    /**
     * Types 5 and 6 start empty and are filled through these setters; a null or empty list is
     * ignored so the previous options stay, and any other list replaces all options and gets a new
     * adapter.
     */
    public void setBuilds(ArrayList<String> list) {
        if (list != null && list.size() > 0) {
            datas.clear();
            datas.addAll(list);
            listView.setAdapter(new OptionsAdapter(context, datas));
        }
    }

    public void setUnits(ArrayList<String> list) {
        if (list != null && list.size() > 0) {
            datas.clear();
            datas.addAll(list);
            listView.setAdapter(new OptionsAdapter(context, datas));
        }
    }

    public void setRooms(ArrayList<String> list) {
        if (list != null && list.size() > 0) {
            datas.clear();
            datas.addAll(list);
            listView.setAdapter(new OptionsAdapter(context, datas));
        }
    }

    /**
     * Acts as a toggle: a second call while the popup is open closes it.
     */
    public void show() {
        if (muenpopup != null) {
            if (muenpopup.isShowing()) {
                muenpopup.dismiss();
            } else {
                // View
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay()
                        .getMetrics(dm);
                // By default the popup's right edge lines up with the parent's right edge, moved 5
                // pixels right when the parent is a TextView.
                int px = parent.getWidth() - muenpopup.getWidth();
                if (parent instanceof TextView) {
                    px += 5;
                }
                if (isModify) {// 修改页面，弹出位置居中显示
                    textView.measure(0, 0);
                    int organizeText = textView.getMeasuredWidth();
                    int marginLeft = (int) context
                            .getResources()
                            .getDimension(
                                    R.dimen.alarmdetails_icon_ml);
                    int organizeIcon = (int) context.getResources()
                            .getDimension(R.dimen.project_ng_screenicon_width);
                    // Example: parent 600 wide, text 100, margin 20, icon 40 and popup 300 give
                    // (760 / 2) - 225 - 15 = 140; a negative result is clamped to 0.
                    px = ((parent.getWidth() + organizeText + marginLeft
                            + organizeIcon) / 2) - (muenpopup.getWidth() * 3 / 4) - 15;
                    if (px < 0) {
                        px = 0;
                    }
                }
                muenpopup.showAsDropDown(parent, px, 0);
            }
        }
    }

    public void setPopupListener(PopupListener popupListener) {
        this.popupListener = popupListener;
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int index,
                                long id) {
            String name = datas.get(index);
            try {
                // Only the part before the first '(' is kept, so an option such as '3 (east)' is
                // written as '3 '.
                name = name.split("\\(")[0];
            } catch (Exception localException) {
            }
            textView.setText(name);
            // The listener runs after the text is set, so it can read the new value from the
            // TextView it receives.
            if (popupListener != null)
                popupListener.onPopupClick(textView);
            muenpopup.dismiss();
        }
    };

    public interface PopupListener {
        void onPopupClick(TextView textView);
    }

}
