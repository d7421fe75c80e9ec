/*
 * Keeps two lists it owns, buildings and units, and hands them to the left and right adapters. A
 * left click changes build and refills units in place, so both adapters only need a notify. The
 * adapters are also given this object, whose build, selectBuild and unit are public. A right click
 * commits the pair to textView and the listener, then dismisses. The icon switches between up and
 * down arrows on show and dismiss.
 */
package com.zalnovex.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.adapter.LocationLeftPopupAdapter;
import com.zalnovex.adapter.LocationRightPopupAdapter;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.ListPopupThreeListener;
import com.zalnovex.model.BuildData;

import java.util.ArrayList;
import java.util.List;

/**
 * Building and unit picker of the current project (StaticDatas.builds and hashBuilds), each list
 * led by "全部". The left list browses a building (build); picking a unit on the right makes it
 * the choice (selectBuild, unit) and reports building, unit and position to the listener.
 */
public class LocationPopupWindow {
    private static final String ALL = "全部";
    /** Building being browsed on the left. */
    public String build;
    /** Building under which unit was chosen. */
    public String selectBuild;
    public String unit;
    private Context context;
    private View parent;
    private int height;
    private TextView textView;
    private ImageView iconView;
    private PopupWindow popup;
    private ListPopupThreeListener popupListener;
    private List<String> builds = new ArrayList<>();
    private List<String> units = new ArrayList<>();
    private LocationLeftPopupAdapter lAdapter;
    private LocationRightPopupAdapter rAdapter;

    public LocationPopupWindow(Context context, View parent, int height, String build, String unit,
                               TextView textView, ImageView iconView) {
        this.context = context;
        this.parent = parent;
        this.height = height;
        // A null or empty start value falls back to "全部", so it matches the first entry of each
        // list.
        this.build = build == null || build.length() == 0 ? ALL : build;
        // The browsed building starts as the committed one.
        this.selectBuild = this.build;
        this.unit = unit == null || unit.length() == 0 ? ALL : unit;
        this.textView = textView;
        this.iconView = iconView;
        initPopup();
    }

    private void initPopup() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_location, null);
        ListView lvLeft = (ListView) view.findViewById(R.id.lvLeftList);
        ListView lvRight = (ListView) view.findViewById(R.id.lvRightList);
        // "全部" comes first, so position 0 on the left always stands for every building.
        builds.add(ALL);
        builds.addAll(StaticDatas.builds);
        // Units for the starting building are filled before the right adapter takes this same
        // list.
        loadUnits();
        lAdapter = new LocationLeftPopupAdapter(this, context, builds);
        rAdapter = new LocationRightPopupAdapter(this, context, units);
        lvLeft.setAdapter(lAdapter);
        lvRight.setAdapter(rAdapter);
        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
                build = builds.get(position);
                // units is cleared and refilled rather than replaced, so rAdapter keeps holding
                // the current list.
                loadUnits();
                lAdapter.notifyDataSetChanged();
                rAdapter.notifyDataSetChanged();
            }
        });
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
                // Browsing alone never changes selectBuild; only picking a unit commits the
                // browsed building.
                selectBuild = build;
                unit = units.get(position);
                if (ALL.equals(build)) {
                    textView.setText(ALL);
                } else {
                    // Building "A" with unit "全部" shows "A", and with unit "1" shows "A1". When
                    // all buildings are selected, "全部" is shown whatever the unit.
                    textView.setText(ALL.equals(unit) ? build : build + unit);
                }
                if (popupListener != null) {
                    // position is the right-list index, where 0 is "全部".
                    popupListener.onPopupListener(build, unit, position);
                }
                popup.dismiss();
            }
        });
        // The fourth argument makes the popup focusable, so it takes touches and the back key.
        popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iconView.setImageResource(R.drawable.ic_arrow_lower);
            }
        });
        view.findViewById(R.id.llDismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
    }

    /**
     * Units of the browsed building after "全部"; "全部" alone for all buildings.
     */
    private void loadUnits() {
        units.clear();
        units.add(ALL);
        // A building missing from hashBuilds, or one without a unit list, leaves only "全部".
        BuildData.Bean bean = StaticDatas.hashBuilds.get(build);
        if (bean != null && bean.getListUnit() != null) {
            units.addAll(bean.getListUnit());
        }
    }

    public void setListPopupListener(ListPopupThreeListener listener) {
        this.popupListener = listener;
    }

    /**
     * Toggles the popup: a second call while it is open closes it.
     */
    public void show() {
        if (popup.isShowing()) {
            popup.dismiss();
        } else {
            iconView.setImageResource(R.drawable.ic_arrow_upper);
            popup.showAsDropDown(parent, 0, 0);
        }
    }
}
