/*
 * Lists alarm-type statistics, one row per AlarmTypeData with a coloured marker, a name, a count
 * and that count's share of valueSum. Callers fill the public datas and valueSum directly before
 * the list is drawn. When datas holds exactly 9 or 5 entries, getView maps each display position
 * to another data index through getInfoBJ or getInfoYJ; any other size shows entries in list
 * order. The marker colour comes from getColor, which matches substrings of the entry's info text.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.model.AlarmTypeData;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.CircularView;

import java.util.ArrayList;
import java.util.List;

/**
 * 报警类型统计列表
 *
 */

public class ProjectAlarmAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    public Context aContext;
    /**
     * Filled by the caller; getView reads it on every bind, so it and valueSum must already agree
     * when the list redraws.
     */
    public List<AlarmTypeData> datas = new ArrayList<AlarmTypeData>();
    /**
     * Denominator for every row's percentage; it should be the total of all counts for the shares
     * to add up to about 100%.
     */
    public float valueSum;

    private int type = 1;

    public ProjectAlarmAdapter(Context context, int type){
        aContext = context;
        this.type = type;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null or empty list gives no rows.
        if (datas != null && datas.size() > 0){
            return datas.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProjectAlarmAdapter.ViewHolder holder = null;
        if (convertView == null) {
            holder = new ProjectAlarmAdapter.ViewHolder();
            convertView = layoutInflater.inflate(R.layout.projectalarm_cell, null);
            holder.colorView = (CircularView) convertView
                    .findViewById(R.id.cell_color);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.cell_name);
            holder.numberView = (TextView) convertView
                    .findViewById(R.id.cell_number);
            holder.percentageView = (TextView) convertView
                    .findViewById(R.id.cell_percentage);
            holder.tag0 = (LinearLayout) convertView
                    .findViewById(R.id.tag0);

            convertView.setTag(holder);
        } else {
            holder = (ProjectAlarmAdapter.ViewHolder) convertView.getTag();
        }

        // These defaults show when the mapped index falls outside the list: name "0", count 0, an
        // empty percentage and the colour 0xffDF1D1D.
        String wuRecord = "0";
        String percentage = "";
        int name = 0xffDF1D1D;
        int number = 0;
        int index = position;
        // With 9 entries the display order becomes 0,5,1,6,2,7,3,8,4, so entries 1 to 4 alternate
        // with entries 5 to 8. With 5 entries it becomes 0,4,1,2,3.
        if (datas.size() == 9){
            index = getInfoBJ(position);
        }else if (datas.size() == 5){
            index = getInfoYJ(position);
        }
        if (index < datas.size()){
            wuRecord = datas.get(index).getInfo();
            name = getColor(wuRecord);

            // 获取数量
            number = datas.get(index).getNumber();
            // The count is scaled by 1000, rounded and divided by 10, which keeps one decimal. For
            // example 3 of 7 gives 428.57, then 429, then "42.9%"; 2 of 4 gives "50.0%", which the
            // replace trims to "50%".
            if (number > 0 && valueSum > 0){
                percentage = Math.round((float) number / valueSum * 100.00f * 10.00f) / 10.00f + "%";
                percentage = percentage.replace(".0", "");
            }else{
                // A count of zero or less, or a valueSum that is not positive, shows "0%" and
                // avoids dividing by zero.
                percentage = "0%";
            }
        }
        // The raw info text goes through Tooles.csHandover with the context before it is shown;
        // the colour was already taken from the raw text above.
        String recordStr = Tooles.csHandover(wuRecord, aContext);
        holder.colorView.setBackgroundColor(name);
        holder.nameView.setText(recordStr);
        holder.numberView.setText("" + number);
        holder.percentageView.setText(percentage);
        return convertView;
    }

    class ViewHolder {
        private CircularView colorView;
        private TextView nameView;
        private TextView numberView;
        private TextView percentageView;
        private LinearLayout tag0;
    }

    /**
     * The checks run in order and the first match wins, so the order decides the colour when one
     * text contains more than one label. All checks are substring tests except the two self-test
     * texts, which must match exactly. A few labels share a colour, such as "缺相报警" and "三相报警".
     * Text matching nothing gets the same colour as "温度报警". wuRecord must not be null.
     */
    private int getColor(String wuRecord) {
        if (wuRecord.indexOf("温度报警") != -1) {
            // 温度报警
            return 0xffFED724;
        }else {
            if (wuRecord.indexOf("三相负载不平衡报警") != -1) {
                // 三相负载不平衡报警
                return 0xff009ACD;
            }
            if (wuRecord.indexOf("三相相序报警") != -1) {
                // 三相相序报警
                return 0xff218868;
            }
            if (wuRecord.indexOf("缺相报警") != -1) {
                // 缺相报警
                return 0xffEA5257;
            }
            if (wuRecord.indexOf("短路报警") != -1) {
                // 短路报警
                return 0xffDA1447;
            }
            if (wuRecord.indexOf("欠压报警") != -1) {
                // 欠压报警
                return 0xffBC3D96;
            }
            if (wuRecord.indexOf("浪涌报警") != -1) {
                // 浪涌报警
                return 0xffFAB02D;
            }
            if (wuRecord.indexOf("过流报警") != -1) {
                // 过流报警
                return 0xff0896D8;
            }
            if (wuRecord.indexOf("过载报警") != -1) {
                // 过载报警
                return 0xff31BCB7;
            }
            if (wuRecord.indexOf("过压报警") != -1) {
                // 过压报警
                return 0xff644EA0;
            }
            if (wuRecord.indexOf("电弧报警") != -1) {
                // 电弧报警
                return 0xffEA9396;
            }
            if (wuRecord.indexOf("漏电报警") != -1) {
                // 漏电报警
                return 0xff44B84D;
            }
            if (wuRecord.indexOf("过流过载") != -1) {
                // 过流过载
                return 0xff0896D8;
            }
            if (wuRecord.indexOf("通讯报警") != -1) {
                // 通讯报警
                return 0xff36648B;
            }
            if (wuRecord.indexOf("三相报警") != -1) {
                // 三相报警
                return 0xffEA5257;
            }
            if (wuRecord.indexOf("漏电预警") != -1) {
                // 漏电预警
                return 0xff405980;
            }
            if (wuRecord.indexOf("通讯预警") != -1) {
                // 通讯预警
                return 0xffC0FF8C;
            }
            if (wuRecord.indexOf("电流预警") != -1) {
                // 电流预警
                return 0xff288D6A;
            }
            if (wuRecord.equals("漏电保护自检未完成")) {
                // 漏电保护自检未完成
                return 0xffFF6600;
            }
            if (wuRecord.equals("漏电保护功能正常")) {
                // 漏电保护功能正常
                return 0xff95A57C;
            }
            if (wuRecord.indexOf("过压预警") != -1) {
                // 过压预警
                return 0xff405980;
            }
            if (wuRecord.indexOf("欠压预警") != -1) {
                // 欠压预警
                return 0xffC12552;
            }
        }
        return 0xffFED724;
    }

    /**
     * 九项数据时的显示位置转数据下标
     * @param i
     * @return
     */
    private int getInfoBJ(int i) {
        // Position 0, and any position outside 1 to 8, keeps index 0.
        int info = 0;
        switch (i) {
            case 1:
                info = 5;
                break;
            case 2:
                info = 1;
                break;
            case 3:
                info = 6;
                break;
            case 4:
                info = 2;
                break;
            case 5:
                info = 7;
                break;
            case 6:
                info = 3;
                break;
            case 7:
                info = 8;
                break;
            case 8:
                info = 4;
                break;
        }
        return info;
    }

    /**
     * 五项数据时的显示位置转数据下标
     * @param i
     * @return
     */
    private int getInfoYJ(int i) {
        // Positions outside 0 to 4 also return index 0.
        int info = 0;
        switch (i) {
            case 0:
                return 0;
            case 1:
                return 4;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
        }
        return info;
    }
}
