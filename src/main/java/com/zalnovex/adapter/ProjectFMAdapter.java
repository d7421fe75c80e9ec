/*
 * RecyclerView adapter for project cards. It reads ProjectFragment's public datas list directly on
 * every count and bind, so the fragment owns the data and must notify the adapter when it changes.
 * Each card shows the project name and address, four totals from ProjectOthers, and four weekly
 * comparison values prefixed with "+". A tap on a card passes its position to the
 * ItemCheckListener set through setOnItemSearchClick.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;
import com.zalnovex.fragment.ProjectFragment;
import com.zalnovex.interfaces.ItemCheckListener;
import com.zalnovex.model.ProjectOthers;
import com.zalnovex.model.QueryProjectDetails;

/**
 * 项目列表
 *
 */

public class ProjectFMAdapter extends RecyclerView.Adapter<ProjectFMAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    private ProjectFragment activity;
    private ItemCheckListener itemCheckListener;

    /**
     * The context is used only for the inflater; the fragment is kept as the data source.
     */
    public ProjectFMAdapter(Context context, ProjectFragment activity){
        this.activity = activity;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the RecyclerView add the card itself
        // while the card still gets layout params for that parent.
        return new ViewHolder(layoutInflater.inflate(R.layout.item_project_fm, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // All binding is inside one catch-all, so a failure such as a null other stops filling
        // that card partway and leaves the list running.
        try {
            QueryProjectDetails data =  activity.datas.get(position);
            holder.tvProjectName.setText(data.getProjectName());

            ProjectOthers other = data.getOther();
            holder.tvAddres.setText(other.getAddress());

            holder.tvAddres.setText(other.getAddress());
            holder.tvDeviceTotal.setText(other.getTotalBoxNum() + "");
            holder.tvDeviceNumber.setText(other.getTotalBoxOnlineNum() + "");
            holder.tvTodayPreAlarm.setText(other.getTodayTotalEarlyNum());
            holder.tvTodayAlarm.setText(other.getTodayTotalAlarmNum() + "");

            // The "+" is put in front of each comparison value as it is, whatever the value is.
            holder.tvDeviceTotalB.setText("+" + other.getDeviceThanWeek());
            holder.tvDeviceNumberB.setText("+" + other.getOnlineDeviceThanWeek());
            holder.tvTodayPreAlarmB.setText("+" + other.getTodayEarlyThanWeek());
            holder.tvTodayAlarmB.setText("+" + other.getTodayAlarmThanWeek());

            // The listener field is read when the card is clicked, not when it is bound, so
            // setOnItemSearchClick must be called before any card is tapped; the position is the
            // one this card was bound with.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemCheckListener.itemCheck(position);
                }
            });
        }catch (Exception e){
        }
    }

    @Override
    public int getItemCount() {
        // Null or empty fragment data gives no cards.
        if (activity.datas != null && activity.datas.size() > 0){
            return activity.datas.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvProjectName;
        TextView tvAddres;

        TextView tvDeviceTotal;
        TextView tvDeviceNumber;
        TextView tvTodayPreAlarm;
        TextView tvTodayAlarm;

        TextView tvDeviceTotalB;
        TextView tvDeviceNumberB;
        TextView tvTodayPreAlarmB;
        TextView tvTodayAlarmB;

        /**
         * Child views are looked up once here and reused on every later bind of this holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvProjectName = itemView.findViewById(R.id.tvProjectName);
            tvAddres = itemView.findViewById(R.id.tvAddres);

            tvDeviceTotal = itemView.findViewById(R.id.tvDeviceTotal);
            tvDeviceNumber = itemView.findViewById(R.id.tvDeviceNumber);
            tvTodayPreAlarm = itemView.findViewById(R.id.tvTodayPreAlarm);
            tvTodayAlarm = itemView.findViewById(R.id.tvTodayAlarm);

            tvDeviceTotalB = itemView.findViewById(R.id.tvDeviceTotalB);
            tvDeviceNumberB = itemView.findViewById(R.id.tvDeviceNumberB);
            tvTodayPreAlarmB = itemView.findViewById(R.id.tvTodayPreAlarmB);
            tvTodayAlarmB = itemView.findViewById(R.id.tvTodayAlarmB);
        }
    }

    public void setOnItemSearchClick(ItemCheckListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }
}
