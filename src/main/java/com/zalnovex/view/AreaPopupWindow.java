/*
 * Builds a three-column area picker from one project query that starts when the popup is created.
 * The response fills the areas tree. The three ArrayAdapters share the provinces, cities and
 * counties lists, so fill rewrites a list in place and notifies its adapter. A province tap
 * refills cities and empties counties, and a city tap refills counties using the province
 * remembered in a field. Every "全部" or county tap goes through select, which sets the shared area,
 * updates the labels and dismisses. Callers open the popup with show, and calling it again closes
 * it.
 */
package com.zalnovex.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.zalnovex.activity.R;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.AreaData;
import com.zalnovex.model.HttpData;
import com.zalnovex.model.ProjectTotalData;
import com.zalnovex.toole.LiveDataBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Area filter for the project map and list: province, city and county columns built from the
 * regions of the user's projects, each led by "全部" (the whole level above). A pick becomes
 * StaticDatas.areaData, its id and name being the names joined with "-" (for example
 * "广东省-深圳市-南山区", which the screens also geocode), or null for the whole country; then
 * "MapArea" is posted and "con.update.area" broadcast so the screens reload.
 */
public class AreaPopupWindow {
    private static final String ALL = "全部";
    private Context context;
    private View parent;
    private TextView textView;
    private TextView titleView;
    private ImageView iconView;
    private PopupWindow popup;
    /** province → city → counties, in the order first met. */
    private Map<String, Map<String, List<String>>> areas = new LinkedHashMap<>();
    private List<String> provinces = new ArrayList<>();
    private List<String> cities = new ArrayList<>();
    private List<String> counties = new ArrayList<>();
    private ArrayAdapter<String> provinceAdapter, cityAdapter, countyAdapter;
    /**
     * These hold the last tapped province and city; the city and county handlers read them to find
     * their sub-lists and to build the joined name.
     */
    private String province = ALL, city = ALL;

    public AreaPopupWindow(Context context, View parent, int height, TextView textView, ImageView iconView) {
        this.context = context;
        this.parent = parent;
        this.textView = textView;
        this.iconView = iconView;
        // This constructor takes an explicit height and leaves titleView null, so select never
        // updates a title.
        initPopup(height);
    }

    /**
     * The popup fills the screen below parent. localTo, the located place, is shown in title until
     * an area is picked.
     */
    public AreaPopupWindow(Context context, View parent, String localTo, TextView textView, TextView title, ImageView iconView) {
        this.context = context;
        this.parent = parent;
        this.textView = textView;
        this.titleView = title;
        this.iconView = iconView;
        if (title != null && localTo != null && localTo.length() > 0) {
            title.setText(localTo);
        }
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // The height is the screen height minus parent's bottom edge; for example, a 2000 px
        // screen with parent at y 200 and 100 px tall gives 1700 px, exactly the space below
        // parent.
        initPopup(context.getResources().getDisplayMetrics().heightPixels - location[1] - parent.getHeight());
    }

    private void initPopup(int height) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_area, null);
        ListView lvProvince = (ListView) view.findViewById(R.id.lvProvince);
        ListView lvCity = (ListView) view.findViewById(R.id.lvCity);
        ListView lvCounty = (ListView) view.findViewById(R.id.lvCounty);
        provinceAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, provinces);
        cityAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, cities);
        countyAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, counties);
        lvProvince.setAdapter(provinceAdapter);
        lvCity.setAdapter(cityAdapter);
        lvCounty.setAdapter(countyAdapter);
        // areas is still empty here, so the province column starts with only "全部"; the real
        // entries arrive through getAreas' callback.
        fill(provinces, areas.keySet());
        lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
                province = provinces.get(position);
                // "全部" in the province column clears the filter for the whole country.
                if (ALL.equals(province)) {
                    select(null);
                    return;
                }
                // areas.get(province) is non-null because every other entry came from
                // areas.keySet(). The county column is emptied, without even "全部", so a county of
                // the previous province can't be tapped.
                fill(cities, areas.get(province).keySet());
                counties.clear();
                countyAdapter.notifyDataSetChanged();
            }
        });
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
                city = cities.get(position);
                // "全部" in the city column selects the whole province, for example "广东省".
                if (ALL.equals(city)) {
                    select(province);
                    return;
                }
                // A city whose projects name no county gets only "全部", which selects
                // province-city.
                fill(counties, areas.get(province).get(city));
            }
        });
        lvCounty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
                String county = counties.get(position);
                // With 广东省 and 深圳市 picked, "全部" gives "广东省-深圳市" and 南山区 gives "广东省-深圳市-南山区".
                select(ALL.equals(county) ? province + "-" + city : province + "-" + city + "-" + county);
            }
        });
        // Because the popup is focusable and outside-touchable, a tap outside dismiss it. Every
        // way of dismissing ends in onDismiss, which turns the arrow back down.
        popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iconView.setImageResource(R.drawable.ic_arrow_lower);
            }
        });
        // This closes the popup without changing the current area.
        view.findViewById(R.id.llDismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        // Each new instance queries again; context must also be a LifecycleOwner, or the cast in
        // getAreas throws ClassCastException.
        getAreas();
    }

    /**
     * Collects the regions of every project the user holds.
     */
    private void getAreas() {
        // There are no filters and page 1 holds up to 1000 projects, so only those projects
        // contribute regions.
        EasyHttp.post((LifecycleOwner) context)
                .api(new ProjectTotalData().setProvinceId("").setCityId("").setCountyId("")
                        .setPageNo(1).setPageSize("1000").setCodeOrName(""))
                .request(new HttpCallback<HttpData<ProjectTotalData.Bean>>(null) {
                    @Override
                    public void onSucceed(HttpData<ProjectTotalData.Bean> data) {
                        // On an empty response, the tree keeps what it held and the province
                        // column is not refilled.
                        if (data == null || data.getDatas() == null) {
                            return;
                        }
                        for (ProjectTotalData.Bean bean : data.getDatas()) {
                            // Projects without a province are skipped. A project with a province
                            // but no city still adds the province, whose city column then shows
                            // only "全部".
                            if (bean.getProvinceName() == null || bean.getProvinceName().length() == 0) {
                                continue;
                            }
                            Map<String, List<String>> cityMap = areas.get(bean.getProvinceName());
                            if (cityMap == null) {
                                cityMap = new LinkedHashMap<>();
                                areas.put(bean.getProvinceName(), cityMap);
                            }
                            if (bean.getCityName() != null && bean.getCityName().length() > 0) {
                                List<String> countyList = cityMap.get(bean.getCityName());
                                if (countyList == null) {
                                    countyList = new ArrayList<>();
                                    cityMap.put(bean.getCityName(), countyList);
                                }
                                // contains keeps each county once per city; provinces and cities
                                // are already kept once each as LinkedHashMap keys.
                                if (bean.getCountyName() != null && bean.getCountyName().length() > 0
                                        && !countyList.contains(bean.getCountyName())) {
                                    countyList.add(bean.getCountyName());
                                }
                            }
                        }
                        // Only the province column is refreshed; the city and county columns
                        // change when a province is tapped.
                        fill(provinces, areas.keySet());
                    }
                });
    }

    /**
     * Puts "全部" and then items into list and redraws its column.
     */
    private void fill(List<String> list, java.util.Collection<String> items) {
        // list is the same object its adapter holds, so it is refilled in place rather than
        // replaced.
        list.clear();
        list.add(ALL);
        if (items != null) {
            list.addAll(items);
        }
        // The adapter is chosen by identity; any list other than provinces and cities goes to
        // countyAdapter.
        if (list == provinces) {
            provinceAdapter.notifyDataSetChanged();
        } else if (list == cities) {
            cityAdapter.notifyDataSetChanged();
        } else {
            countyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Makes area (names joined with "-", or null for everywhere) the current area.
     */
    private void select(String area) {
        // The id and the name are both set to the same joined string.
        StaticDatas.areaData = area == null ? null : new AreaData(area, area);
        // The label shows the last segment, for example "广东省-深圳市" gives "深圳市". A bare province has
        // no "-", so lastIndexOf returns -1 and the whole string is used.
        String name = area == null ? ALL : area.substring(area.lastIndexOf('-') + 1);
        textView.setText(name);
        if (titleView != null) {
            // The title runs the names together, for example "广东省深圳市南山区".
            titleView.setText(area == null ? ALL : area.replace("-", ""));
        }
        // Listeners receive an empty string for the whole country and the joined names otherwise.
        LiveDataBus.get().with("MapArea", String.class).setValue(area == null ? "" : area);
        context.sendBroadcast(new Intent("con.update.area"));
        // Dismissing here also resets the arrow through onDismiss.
        popup.dismiss();
    }

    /**
     * Toggles the popup: a second call while it is open closes it.
     */
    public void show() {
        // The arrow turns up only on the opening branch; the closing branch relies on onDismiss to
        // turn it down.
        if (popup.isShowing()) {
            popup.dismiss();
        } else {
            iconView.setImageResource(R.drawable.ic_arrow_upper);
            popup.showAsDropDown(parent, 0, 0);
        }
    }
}
