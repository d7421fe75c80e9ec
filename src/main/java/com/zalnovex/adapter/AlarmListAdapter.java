/*
 * Binds grouped alarm rows for a RecyclerView. The base GroupRecyclerAdapter is seeded with the
 * activity's mapDatas and titleDatas. It creates an AlarmViewHolder from item_realtime_data and
 * calls onBindViewHolder with each row's AlarmListData and position. Binding reads the activity's
 * isProject and macName to choose what the two text lines show, sizes the count badge from the
 * count's length, and picks backgrounds from the alarm status and region. Taps on a row's data
 * area go to the ItemCheckListener set through setOnItemClickSeeListener.
 */
package com.zalnovex.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.AlarmListActivity;
import com.zalnovex.activity.R;
import com.zalnovex.model.AlarmListData;
import com.zalnovex.view.group.GroupRecyclerAdapter;

public class AlarmListAdapter extends GroupRecyclerAdapter<String, AlarmListData> {

    /**
     * Host activity, read on every bind for isProject, macName and resources, so those fields must
     * be ready before rows are bound.
     */
    private AlarmListActivity activity;
    /**
     * Null until setOnItemClickSeeListener is called; taps made before then are ignored by the
     * null check in the click handler.
     */
    private ItemCheckListener itemListener;

    public void setOnItemClickSeeListener(final ItemCheckListener listener) {
        this.itemListener = listener;
    }

    public AlarmListAdapter(AlarmListActivity activity) {
        super(activity);
        this.activity = activity;
        // The groups are taken from the activity only here, so the activity's mapDatas and
        // titleDatas must be filled before the adapter is built.
        resetGroups(activity.mapDatas, activity.titleDatas);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new AlarmViewHolder(mInflater.inflate(R.layout.item_realtime_data, parent, false));
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, final AlarmListData data, final int position) {
        AlarmViewHolder viewHolder = (AlarmViewHolder) holder;
        if (data != null) {
            String alarm_nums = data.getAlarm_nums();
            if (alarm_nums == null || alarm_nums.equals("null") || alarm_nums.length() < 1)
                alarm_nums = "";
            String alarm_name = data.getAlarm_name();
            if (alarm_name == null || alarm_name.equals("null") || alarm_name.length() < 1)
                alarm_name = "";

            // Project mode shows the row's own project name and address. Otherwise every row shows
            // the one activity-wide macName beside the row's addr_position.
            if (activity.isProject) {
                String project_name = data.getProject_name();
                if (project_name == null || project_name.equals("null") || project_name.length() < 1)
                    project_name = "";
                String project_address = data.getProject_address();
                if (project_address == null || project_address.equals("null") || project_address.length() < 1)
                    project_address = "";
                viewHolder.tvProjectName.setText(project_name);
                viewHolder.tvAddress.setText(project_address);
            } else {
                String macName = activity.macName;
                if (macName == null || macName.equals("null") || macName.length() < 1)
                    macName = "";
                String addr_position = data.getAddr_position();
                if (addr_position == null || addr_position.equals("null") || addr_position.length() < 1)
                    addr_position = "";
                viewHolder.tvProjectName.setText(macName);
                viewHolder.tvAddress.setText(addr_position);
            }

            Float height = activity.getResources().getDimension(R.dimen.dp_28);
            int rlAlarmNumberW;
            // Badge width follows the length of the count text. One or two characters use dp_28.
            // Longer counts use dp_22 plus one dp_11 per character beyond two, so a four-character
            // count gets dp_22 + 2 × dp_11. An empty count takes the else branch with a multiplier
            // of −2.
            if (alarm_nums.length() == 1 || alarm_nums.length() == 2)
                rlAlarmNumberW = (int) activity.getResources().getDimension(R.dimen.dp_28);
            else
                rlAlarmNumberW = (int) activity.getResources().getDimension(R.dimen.dp_22) + (int) (activity.getResources().getDimension(R.dimen.dp_11) * (alarm_nums.length() - 2));
            viewHolder.rlAlarmNumber.getLayoutParams().width = rlAlarmNumberW;
            viewHolder.tvAlarmNumber.setText(alarm_nums);

            String alarm_status = data.getAlarm_status();
            // Names longer than four characters stay on one line at four ems with selection on.
            // Exactly four characters are split two and two, so "ABCD" becomes "AB\nCD" in a
            // two-em, two-line view. Shorter names sit on one line at three ems. Every branch sets
            // ems, single-line and selection, because a recycled holder keeps the previous row's
            // settings.
            if (alarm_name.length() > 4) {
                viewHolder.cvAlarmType.setEms(4);
                viewHolder.cvAlarmType.setMaxEms(4);
                viewHolder.cvAlarmType.setSingleLine(true);
                viewHolder.cvAlarmType.setSelected(true);
                viewHolder.cvAlarmType.setText(alarm_name);
            } else {
                if (alarm_name.length() == 4) {
                    alarm_name = alarm_name.substring(0, 2) + "\n" + alarm_name.substring(2, 4);
                    viewHolder.cvAlarmType.setEms(2);
                    viewHolder.cvAlarmType.setMaxEms(2);
                    viewHolder.cvAlarmType.setSingleLine(false);
                    viewHolder.cvAlarmType.setSelected(false);
                    viewHolder.cvAlarmType.setText(alarm_name);
                } else {
                    viewHolder.cvAlarmType.setEms(3);
                    viewHolder.cvAlarmType.setMaxEms(3);
                    viewHolder.cvAlarmType.setSingleLine(true);
                    viewHolder.cvAlarmType.setSelected(false);
                    viewHolder.cvAlarmType.setText(alarm_name);
                }
            }
            // Only a status of exactly "1" gets realtime_dot1; null and every other value fall to
            // realtime_dot2.
            if (alarm_status != null && alarm_status.equals("1"))
                viewHolder.rlAlarm.setBackgroundResource(R.drawable.realtime_dot1);
            else
                viewHolder.rlAlarm.setBackgroundResource(R.drawable.realtime_dot2);

            int region = data.getRegion();
            // Regions 0, 1 and 2 each map to their own square; any other value, negative ones
            // included, uses realtime_square_3.
            if (region == 0)
                viewHolder.rlData.setBackgroundResource(R.drawable.realtime_square_0);
            else if (region == 1)
                viewHolder.rlData.setBackgroundResource(R.drawable.realtime_square_1);
            else if (region == 2)
                viewHolder.rlData.setBackgroundResource(R.drawable.realtime_square_2);
            else
                viewHolder.rlData.setBackgroundResource(R.drawable.realtime_square_3);


            // The listener is replaced on every bind, so the captured position and data belong to
            // the row now shown in this holder.
            viewHolder.rlData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.itemCheck(position, data);
                    }
                }
            });

        }
    }

    /**
     * Looks up the row views once per inflated item, so binding does not search the layout again.
     */
    private static class AlarmViewHolder extends RecyclerView.ViewHolder {

        private TextView cvAlarmType, tvProjectName, tvAddress, tvAlarmNumber;
        private RelativeLayout rlData, rlAlarm, rlAlarmNumber;

        private AlarmViewHolder(View itemView) {
            super(itemView);
            cvAlarmType = (TextView) itemView.findViewById(R.id.cvAlarmType);
            tvProjectName = (TextView) itemView.findViewById(R.id.tvProjectName);
            tvAddress = (TextView) itemView.findViewById(R.id.tvAddress);
            tvAlarmNumber = (TextView) itemView.findViewById(R.id.tvAlarmNumber);
            rlData = (RelativeLayout) itemView.findViewById(R.id.rlData);
            rlAlarm = (RelativeLayout) itemView.findViewById(R.id.rlAlarm);
            rlAlarmNumber = (RelativeLayout) itemView.findViewById(R.id.rlAlarmNumber);

            // Selection is set once here for these two views and is not changed during binding.
            tvProjectName.setSelected(true);
            tvAddress.setSelected(true);
        }
    }

    /**
     * Receives the position and the item of the row whose data area was tapped.
     */
    public interface ItemCheckListener {
        void itemCheck(int position, AlarmListData data);
    }

}
