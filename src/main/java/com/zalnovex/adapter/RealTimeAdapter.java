/*
 * Grouped RecyclerView adapter for real-time alarm records: groups are keyed by String titles and
 * hold AlarmListData items, loaded from the fragment's mapDatas and titleDatas when the adapter is
 * built. Each record row shows the project name and address, an alarm count in a badge whose width
 * grows with the number of digits, the alarm name in one or two lines, a status dot and a
 * background chosen by region. Taps on the data area go to the nested ItemCheckListener along with
 * the record.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;
import com.zalnovex.fragment.AlarmFragment;
import com.zalnovex.model.AlarmListData;
import com.zalnovex.view.group.GroupRecyclerAdapter;

/**
 * 报警实时数据配置
 *
 */
public class RealTimeAdapter extends GroupRecyclerAdapter<String, AlarmListData> {

    /**
     * Used twice: as the source of the group data at construction and for dimension lookups while
     * binding.
     */
    private AlarmFragment fragment;

    public RealTimeAdapter(AlarmFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        // The groups are taken from the fragment's fields at this point, so both must be filled
        // before the adapter is created.
        resetGroups(fragment.mapDatas, fragment.titleDatas);
    }

    private static class AlarmViewHolder extends RecyclerView.ViewHolder {
        private TextView cvAlarmType;
        private TextView tvProjectName;
        private TextView tvAddress;
        private TextView tvAlarmNumber;
        private RelativeLayout rlData;
        private RelativeLayout rlAlarm;
        private RelativeLayout rlAlarmNumber;

        private AlarmViewHolder(View itemView) {
            super(itemView);
            cvAlarmType = itemView.findViewById(R.id.cvAlarmType);
            tvProjectName = itemView.findViewById(R.id.tvProjectName);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            tvAlarmNumber = itemView.findViewById(R.id.tvAlarmNumber);
            rlData = itemView.findViewById(R.id.rlData);
            rlAlarm = itemView.findViewById(R.id.rlAlarm);
            rlAlarmNumber = itemView.findViewById(R.id.rlAlarmNumber);

            // Selecting both text views lets them scroll as a marquee if the layout gives them
            // that ellipsize.
            tvProjectName.setSelected(true);
            tvAddress.setSelected(true);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Every default row uses the same layout; mInflater comes from GroupRecyclerAdapter.
        return new AlarmViewHolder(mInflater.inflate(R.layout.item_realtime_data, parent, false));
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, final AlarmListData alarmData, int position) {
        AlarmViewHolder mHolder = (AlarmViewHolder) holder;
        if (alarmData != null) {
            // 项目名称
            String projectName = alarmData.getProject_name();
            // Null, empty and the literal text "null" are all shown as an empty string; the same
            // rule is applied to the three fields below.
            if (projectName == null || projectName.equals("null") || projectName.length() < 1) {
                projectName = "";
            }

            // 项目地址
            String projectAddress = alarmData.getProject_address();
            if (projectAddress == null || projectAddress.equals("null") || projectAddress.length() < 1) {
                projectAddress = "";
            }

            // 数量
            String alarmNums = alarmData.getAlarm_nums();
            if (alarmNums == null || alarmNums.equals("null") || alarmNums.length() < 1) {
                alarmNums = "";
            }

            // 报警名称
            String alarmName = alarmData.getAlarm_name();
            if (alarmName == null || alarmName.equals("null") || alarmName.length() < 1) {
                alarmName = "";
            }

            mHolder.tvProjectName.setText(projectName);
            mHolder.tvAddress.setText(projectAddress);

            // The badge is dp_28 wide for one or two characters and gains one dp_12 step for each
            // character past two. For example "123" gives dp_28 + dp_12 and "1234" gives dp_28 + 2
            // × dp_12.
            float xq = fragment.getResources().getDimension(R.dimen.dp_28);

            int wid = (int) xq;
            if (alarmNums.length() == 1 || alarmNums.length() == 2) {
                wid = (int) xq;
            } else {
                wid = (int) xq + (int) (fragment.getResources().getDimension(R.dimen.dp_12) * (alarmNums.length() - 2));
            }
            mHolder.rlAlarmNumber.getLayoutParams().width = wid;
            mHolder.tvAlarmNumber.setText(alarmNums);

            String alarmStatus = alarmData.getAlarm_status();

            if (alarmName.length() > 4){
                mHolder.cvAlarmType.setEms(4);
                mHolder.cvAlarmType.setMaxEms(4);
                mHolder.cvAlarmType.setSingleLine(true);
                mHolder.cvAlarmType.setSelected(true);
            }else if (alarmName.length() == 4){
                alarmName = alarmName.substring(0, 2) + "\n"
                        + alarmName.substring(2, 4);
                mHolder.cvAlarmType.setSingleLine(false);
                mHolder.cvAlarmType.setSelected(false);
                mHolder.cvAlarmType.setEms(2);
                mHolder.cvAlarmType.setMaxEms(2);
            }else{
                mHolder.cvAlarmType.setSingleLine(true);
                mHolder.cvAlarmType.setSelected(false);
                mHolder.cvAlarmType.setText(alarmName);
            }

            // This setText runs for every branch, so the split name from the 4-character case is
            // the text that is shown.
            mHolder.cvAlarmType.setText(alarmName);
            // Only the status "1" gets realtime_dot1; any other value, including null, gets
            // realtime_dot2.
            if (alarmStatus != null && alarmStatus.equals("1")) {
                mHolder.rlAlarm.setBackgroundResource(R.drawable.realtime_dot1);
            }else{
                mHolder.rlAlarm.setBackgroundResource(R.drawable.realtime_dot2);
            }

            // Regions 0, 1 and 2 each have their own background; every other value, negative ones
            // included, uses realtime_square_3.
            int region = alarmData.getRegion();
            if (region == 0){
                mHolder.rlData.setBackgroundResource(R.drawable.realtime_square_0);
            }else if (region == 1){
                mHolder.rlData.setBackgroundResource(R.drawable.realtime_square_1);
            }else if (region == 2){
                mHolder.rlData.setBackgroundResource(R.drawable.realtime_square_2);
            }else{
                mHolder.rlData.setBackgroundResource(R.drawable.realtime_square_3);
            }

            // Only the data area takes clicks. The listener is checked at click time, so a click
            // with no listener set does nothing; the record and position are the ones this row was
            // bound with.
            mHolder.rlData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null){
                        itemListener.itemCheck(position, alarmData);
                    }
                }
            });
        }
    }

    private ItemCheckListener itemListener;

    /**
     * Can be called at any time, because each click reads the field when it happens.
     */
    public void setOnItemClickSeeListener(ItemCheckListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * This is separate from com.zalnovex.interfaces.ItemCheckListener, and it also passes the
     * clicked record.
     */
    public interface ItemCheckListener {
        void itemCheck(int position, AlarmListData alarmData);
    }
}
