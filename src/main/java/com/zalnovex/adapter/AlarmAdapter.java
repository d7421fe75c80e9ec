/*
 * Renders one row per AlarmData, combining the alarm's own fields with the global project name and
 * language from StaticDatas. Each row shows the type (alarm or warning), location, line name,
 * localized alarm text, date and time, and a handling-status image. Tapping that image calls the
 * registered OnItemClickSeeListener with the row position. Callers fill the public datas list
 * directly.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.AlarmData;
import com.zalnovex.toole.Tooles;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * @Description 用电安全报警
 */
public class AlarmAdapter extends BaseAdapter {
    /**
     * Public and replaced or filled from outside; getCount, getItem and getView all read it
     * directly.
     */
    public List<AlarmData> datas = new ArrayList<>();
    /**
     * Slots 0 and 1 are the handled-status images used for Chinese; slots 2 and 3 are the type
     * markers for alarm and warning.
     */
    private int icons[] = {
            R.drawable.ic_untreated,//0
            R.drawable.ic_processed,//1
            R.drawable.left_triangle_xh,//2
            R.drawable.left_triangle_xj//3
    };
    /**
     * Handled-status images used when the language is not "zh", indexed the same way as icons[0]
     * and icons[1].
     */
    private int icon_yin[] = {
            R.drawable.ic_untreated_y,//0
            R.drawable.ic_processed_y//1
    };
    private Context context;
    private LayoutInflater layoutInflater;
    private OnItemClickSeeListener onItemClickSeeListener;


    public AlarmAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class ViewHolder {
        private View v11, v12, v21, v22;
        private TextView tvType, tvAddres, tvDistrict, tvLine, tvAlarmType, tvYmd, tvHour;
        private ImageView ivType, ivImage;
    }

    public interface OnItemClickSeeListener {
        void onSeeClick(int position);
    }

    public void setOnItemClickSeeListener(OnItemClickSeeListener onItemClickSeeListener) {
        this.onItemClickSeeListener = onItemClickSeeListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_alarm, null);
            holder.v11 = convertView.findViewById(R.id.v11);
            holder.v12 = convertView.findViewById(R.id.v12);
            holder.v21 = convertView.findViewById(R.id.v21);
            holder.v22 = convertView.findViewById(R.id.v22);
            holder.tvType = (TextView) convertView.findViewById(R.id.tv_type);
            holder.ivType = (ImageView) convertView.findViewById(R.id.iv_type);
            holder.tvAddres = (TextView) convertView.findViewById(R.id.tv_addres);
            holder.tvDistrict = (TextView) convertView.findViewById(R.id.tv_district);
            holder.tvLine = (TextView) convertView.findViewById(R.id.tv_line);
            holder.tvAlarmType = (TextView) convertView.findViewById(R.id.tv_alarm_type);
            holder.tvYmd = (TextView) convertView.findViewById(R.id.tv_ymd);
            holder.tvHour = (TextView) convertView.findViewById(R.id.tv_hour);
            holder.ivImage = (ImageView) convertView.findViewById(R.id.iv_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Marking the texts selected lets them scroll if their layout uses marquee ellipsizing.
        holder.tvType.setSelected(true);
        holder.tvAddres.setSelected(true);
        holder.tvLine.setSelected(true);
        holder.tvAlarmType.setSelected(true);
        holder.tvYmd.setSelected(true);
        holder.tvHour.setSelected(true);
        // Any exception while binding is swallowed. The fields not yet set keep whatever a
        // recycled view showed before.
        try {
            AlarmData alarmData = datas.get(position);
            // classify 1 means an alarm; every other value is shown as a warning.
            if (alarmData.getClassify() == 1) {
                holder.tvType.setText(context.getResources().getString(R.string.str_call_police));
                holder.tvType.setTextColor(context.getResources().getColor(R.color.time_alarm));
                holder.ivType.setImageResource(icons[2]);
                holder.ivType.setVisibility(View.VISIBLE);
            } else {
                holder.tvType.setText(context.getResources().getString(R.string.str_early_warning));
                holder.tvType.setTextColor(context.getResources().getColor(R.color.time_warn));
                holder.ivType.setImageResource(icons[3]);
                holder.ivType.setVisibility(View.VISIBLE);
            }
            holder.tvDistrict.setText(alarmData.getAddress());
            holder.tvAddres.setText(StaticDatas.ProjectName);
            // v11 or v12 is shown depending on whether the project name or the address is longer;
            // only one is visible at a time.
            if (StaticDatas.ProjectName.length() > alarmData.getAddress().length()) {
                holder.v11.setVisibility(View.VISIBLE);
                holder.v12.setVisibility(View.GONE);
            } else {
                holder.v12.setVisibility(View.VISIBLE);
                holder.v11.setVisibility(View.GONE);
            }
            String channel_title = alarmData.getChannelTitle();
            String info = alarmData.getInfo();
            String channel_title_temp = channel_title.replace("线路", "");
            // Localizes the line name. A title longer than 2 chars with the "线路" prefix becomes
            // the local word for line plus the rest with "线路" removed. The exact title "总路"
            // becomes the main-road string, and anything else is left as is.
            String lang_prevStr=Tooles.InterceptName(channel_title);

            if(channel_title.length()>2&&lang_prevStr.equals("线路")){
                channel_title =context.getString(R.string.str_line)+channel_title_temp;
            }else if(channel_title.equals("总路")){
                channel_title =context.getString(R.string.str_main_road);
            }
            String alarm = Tooles.csHandover(info,context);

            holder.tvLine.setText(channel_title);
            holder.tvAlarmType.setText(alarm);
            // Same one-of-two choice as v11/v12, decided by the line name against the alarm text.
            if (channel_title.length() > alarm.length()) {
                holder.v21.setVisibility(View.VISIBLE);
                holder.v22.setVisibility(View.GONE);
            } else {
                holder.v22.setVisibility(View.VISIBLE);
                holder.v21.setVisibility(View.GONE);
            }
            // The time is expected as "date time" with one space. Without a space, datetime[1]
            // throws and the catch skips the rest of the row.
            String datetime[] = alarmData.getTime().split(Pattern.quote(" "));
            holder.tvYmd.setText(datetime[0]);
            holder.tvHour.setText(datetime[1]);
            if (StaticDatas.language.equals("zh")) {
                // stage 0 is shown as untreated and any other stage as processed, with the image
                // set chosen by language.
                if (alarmData.getStage() == 0) {
                    holder.ivImage.setImageResource(icons[0]);
                } else {
                    holder.ivImage.setImageResource(icons[1]);
                }
            } else {
                if (alarmData.getStage() == 0) {
                    holder.ivImage.setImageResource(icon_yin[0]);
                } else {
                    holder.ivImage.setImageResource(icon_yin[1]);
                }
            }
            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener must be registered before a tap, since it is called without a
                    // null check.
                    onItemClickSeeListener.onSeeClick(position);
                }
            });
        } catch (Exception e) {
        }
        return convertView;
    }
}
