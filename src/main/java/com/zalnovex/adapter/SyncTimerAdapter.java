/*
 * Lists SyncTimeList timer records. Each row shows the place, device, titles, timer time, an
 * optional weekday cycle, push state, on/off action, a relation label and a selection checkbox.
 * Rows are inflated once and reused through a ViewHolder in the view's tag. The relation label
 * comes from the timer auto id, the delete-ready flag and the diff status. A checkbox click
 * reports the row position to the ItemCheckListener given by setItemCheckListener. Any exception
 * during binding is caught, and the row is returned with whatever it already held.
 */
package com.zalnovex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.activity.SyncTimerActivity;
import com.zalnovex.interfaces.ItemCheckListener;
import com.zalnovex.model.SyncTimeList;

import java.util.ArrayList;
import java.util.List;

public class SyncTimerAdapter extends BaseAdapter {
    /**
     * The activity is the context both for inflating rows and for reading resource strings.
     */
    private SyncTimerActivity activity;
    private LayoutInflater layoutInflater;
    private List<SyncTimeList> datas = new ArrayList<>();
    private ItemCheckListener itemCheckListener;

    class ViewHolder {
        private TextView tvAddress;
        private TextView tvMac;
        private TextView tvAddr;
        private TextView tvAction;
        private TextView tvTime;
        private TextView tvCycle;
        private TextView tvSyncTime;
        private TextView tvRelation;
        private CheckBox cbChoice;
    }

    public SyncTimerAdapter(SyncTimerActivity activity, List<SyncTimeList> _datas) {
        this.activity = activity;
        datas = _datas;
        layoutInflater = LayoutInflater.from(activity);
    }

    /**
     * Must be called before the first checkbox click, because the click handler calls the listener
     * without checking it.
     */
    public void setItemCheckListener(ItemCheckListener listener) {
        itemCheckListener = listener;
    }

    public int getCount() {
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    public Object getItem(int item) {
        return null;
    }

    public long getItemId(int id) {
        return id;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        if (convertView == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.item_synctimer, null);
            holder.tvAddress = (TextView) view.findViewById(R.id.tvAddress);
            holder.tvMac = (TextView) view.findViewById(R.id.tvMac);
            holder.tvAddr = (TextView) view.findViewById(R.id.tvAddr);
            holder.tvAction = (TextView) view.findViewById(R.id.tvAction);
            holder.tvCycle = (TextView) view.findViewById(R.id.tvCycle);
            holder.tvTime = (TextView) view.findViewById(R.id.tvTime);
            holder.tvSyncTime = (TextView) view.findViewById(R.id.tvSyncTime);
            holder.tvRelation = (TextView) view.findViewById(R.id.tvRelation);
            holder.cbChoice = (CheckBox) view.findViewById(R.id.cbChoice);

            // Set once at inflation; the selected state then stays on the view each time it is
            // reused.
            holder.tvMac.setSelected(true);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        try {
            SyncTimeList syncTimeList = datas.get(position);
            final boolean choice = syncTimeList.isChoose();
            int delete = syncTimeList.getDeleteReady();
            int diffStatus = syncTimeList.getTimerDiffStatus();
            // A null or empty auto id leaves 0, which counts as not related. A non-numeric id
            // throws NumberFormatException, which the outer catch absorbs, so the row is left
            // partly bound.
            float timerAutoId = 0f;
            if (syncTimeList.getTimerAutoid() != null && syncTimeList.getTimerAutoid().length() > 0){
                timerAutoId = Float.parseFloat(syncTimeList.getTimerAutoid());
            }

            String relationId = null;
            // An id of 0 or less gives sync_wgl. Above 0, delete == 1 is checked before diffStatus
            // == 1, and if neither holds the label is sync_pp. For example, id "5" with delete 0
            // and diffStatus 1 gives sync_cy.
            if (timerAutoId <= 0){
                relationId = activity.getString(R.string.sync_wgl);
            }else{
                relationId = activity.getString(R.string.sync_gl);
                if (delete == 1){
                    relationId = activity.getString(R.string.sync_ds);
                }else if (diffStatus == 1){
                    relationId = activity.getString(R.string.sync_cy);
                }else{
                    relationId = activity.getString(R.string.sync_pp);
                }
            }

            // The address and time prefixes are fixed Chinese text, not resource strings, so they
            // stay the same in every locale.
            holder.tvAddress.setText("地点："+syncTimeList.getAddress());
            holder.tvMac.setText(syncTimeList.getMac()+"("+syncTimeList.getName()+")");
            holder.tvAddr.setText(syncTimeList.getTitles());
            holder.tvTime.setText("定时时间："+syncTimeList.getTime());

            // The cycle is hidden with GONE when weekday is null or empty, so it takes no space in
            // the row.
            if (syncTimeList.getWeekday() != null && syncTimeList.getWeekday().length()>0) {
                holder.tvCycle.setText(syncTimeList.getWeekday());
                holder.tvCycle.setVisibility(View.VISIBLE);
            }else {
                holder.tvCycle.setVisibility(View.GONE);
            }
            // Only pushStatus 1 counts as pushed, which shows a green badge and the push time. Any
            // other value shows the red badge and hides the time view without clearing its text.
            if (syncTimeList.getPushStatus()==1) {
                holder.tvRelation.setText(activity.getString(R.string.sync_yts));
                holder.tvSyncTime.setText(syncTimeList.getPushTime());
                holder.tvRelation.setBackgroundResource(R.drawable.alarm_ycl);
                holder.tvRelation.setTextColor(0xff0dd667);
                holder.tvSyncTime.setVisibility(View.VISIBLE);
            }else {
                holder.tvRelation.setText(activity.getString(R.string.sync_wxf));
                holder.tvRelation.setBackgroundResource(R.drawable.alarm_wcl);
                holder.tvRelation.setTextColor(0xffe03c3a);
                holder.tvSyncTime.setVisibility(View.GONE);
            }
            // Only status 1 shows mac_he in green; every other value shows mac_fen in red.
            if (syncTimeList.getStatus() == 1){
                holder.tvAction.setText(activity.getString(R.string.mac_he));
                holder.tvAction.setTextColor(0xff0dd667);
            }else{
                holder.tvAction.setText(activity.getString(R.string.mac_fen));
                holder.tvAction.setTextColor(0xffe03c3a);
            }
            // The checked state comes from the model's isChoose, so recycled rows show the right
            // selection. This adapter never writes a click back to the model; only the listener
            // receives it.
            holder.cbChoice.setChecked(choice);
            final ViewHolder finalHolder = holder;
            // The listener is re-attached on every bind, so the position it reports is the one the
            // row shows now.
            holder.cbChoice.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    itemCheckListener.itemCheck(finalHolder.cbChoice.isChecked(), position);
                }
            });
        }catch (Exception e){}
        return view;
    }
}
