/*
 * Wraps a focusable PopupWindow that lists options under an anchor view and writes the chosen one
 * into a given TextView. The constructor inflates the list layout, fills the data from the type
 * and sizes the popup against a 720x1280 reference screen. show toggles the popup. A click trims
 * the text at the first "(", sets it, notifies the optional listener and dismisses. An arrow
 * ImageView switches icons as the popup opens and closes.
 */
package com.zalnovex.view;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.adapter.OptionsAdapter;

import java.util.ArrayList;
import java.util.List;

public class CyclePopupWindow {

    private PopupWindow muenpopup;

    private Context context;
    private View parent;

    /**
     * This single list instance is the one passed to the adapter and the one the click handler
     * reads by position, so the setters change its contents instead of replacing it.
     */
    private List<String> datas;
    private TextView textView;
    private PopupListener popupListener = null;
    private ImageView ivCycle;
    private boolean isModify;

    /**
     * Type 1 loads four minute options and type 2 loads five hour options. Any other type starts
     * with an empty list.
     */
    private int type;
    private int maxDay;

    public CyclePopupWindow(Context context, View parent,
                            final TextView textView, ImageView ivCycle, int type) {
        this.context = context;
        this.parent = parent;
        this.textView = textView;
        this.type = type;
        this.ivCycle = ivCycle;
        initMuenPopupMenu();
    }

    private void initMuenPopupMenu() {

        View view = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cycles, null);
        ListView list = (ListView) view.findViewById(R.id.list);
        list.setOnItemClickListener(itemClickListener);
        initDatas();
        list.setAdapter(new OptionsAdapter(context, datas));

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);

        // The reference proportions are kept by multiplying before dividing, so integer math loses
        // little. A 1080x1920 screen gives 450 by 675 pixels.
        int width = dm.widthPixels * 300 / 720;
        int high = dm.heightPixels * 450 / 1280;

        // 声明一个弹出框
        muenpopup = new PopupWindow(view, width, high, true);
        // 外部点击,popup消失
        muenpopup.setOutsideTouchable(true);
        // On older platform versions a PopupWindow needs a background drawable before outside
        // touches will dismiss it.
        muenpopup.setBackgroundDrawable(context.getResources().getDrawable(
                R.drawable.part_32));
        ivCycle.setImageResource(R.drawable.ic_mac_top);
        // Every way the popup closes runs through here: item click, outside touch or show
        // toggling. So the arrow always returns to the lower icon.
        muenpopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivCycle.setImageResource(R.drawable.ic_mac_lower1);
            }
        });
    }

    private void initDatas() {
        datas = new ArrayList<String>();
        if (type == 1) {
            datas.add(context.getString(R.string.config_minute30));
            datas.add(context.getString(R.string.config_minute60));
            datas.add(context.getString(R.string.config_minute120));
            datas.add(context.getString(R.string.config_minute240));
        } else if (type == 2) {
            datas.add(context.getString(R.string.config_hour1));
            datas.add(context.getString(R.string.config_hour8));
            datas.add(context.getString(R.string.config_hour12));
            datas.add(context.getString(R.string.config_hour24));
            datas.add(context.getString(R.string.config_hour48));
        }
    }

    public void setBuilds(ArrayList<String> builds) {
        // A null or empty list is ignored, which keeps the current options.
        if (builds != null && builds.size() > 0) {
            datas.clear();
            datas.addAll(builds);
        }
    }

    public void setUnits(ArrayList<String> units) {
        if (units != null && units.size() > 0) {
            datas.clear();
            datas.addAll(units);
        }
    }

    public void setRooms(ArrayList<String> rooms) {
        if (rooms != null && rooms.size() > 0) {
            datas.clear();
            datas.addAll(rooms);
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position,
                                long id) {
            String value = datas.get(position);
            try {
                // Only the text before the first "(" is kept, so "abc(x)" becomes "abc". Text
                // without a "(" passes through whole.
                value = value.split("\\(")[0];
            } catch (Exception e) {
            }
            textView.setText(value);
            // The listener is called after setText, so it reads the new value from the TextView it
            // receives.
            if (popupListener != null) {
                popupListener.onPopupClick(textView);
            }
            muenpopup.dismiss();
        }
    };

    public void show() {
        if (muenpopup != null) {
            // Calling show while the popup is open closes it instead.
            if (muenpopup.isShowing()) {
                muenpopup.dismiss();
                ivCycle.setImageResource(R.drawable.ic_mac_lower1);
            } else {
                ivCycle.setImageResource(R.drawable.ic_mac_top1);
                // The popup is anchored directly below the parent view with no offset.
                muenpopup.showAsDropDown(parent, 0, 0);
            }
        }
    }

    public void setPopupListener(PopupListener listener) {
        this.popupListener = listener;
    }

    public interface PopupListener {
        public void onPopupClick(TextView textView);
    }
}
