/*
 * Binds each NorChannel in the activity's shared datas list to an editable row of loop settings,
 * and writes user edits straight back into that same list. getView picks one of two layouts per
 * row by loop type, then fills labels, units and limit fields and wires the two checkboxes to set
 * status flags and redraw. Three text watchers are attached once, when a row view is inflated.
 * Each finds its row through the position tag on its EditText, which getView refreshes on every
 * bind. The etUpper, etLower and etEdl strings are single adapter-wide fields shared by all rows
 * and reset during binding.
 */
package com.zalnovex.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovex.activity.ConfigureActivity;
import com.zalnovex.activity.R;
import com.zalnovex.model.NorChannel;

public class Configure112Adapter extends BaseAdapter {
    /**
     * Owner of the datas list. The adapter never keeps its own copy, so reads in getView and
     * writes from watchers and checkboxes all act on the activity's list.
     */
    private ConfigureActivity activity;

    private LayoutInflater layoutInflater;

    /**
     * Last stored values seen by the upper, lower/trip and detect watchers. There is one copy per
     * adapter, not per row, and each is reset to "0" when getView binds a row of the matching
     * layout.
     */
    private String etUpper = "0";
    private String etLower = "0";
    private String etEdl = "0";

    public Configure112Adapter(ConfigureActivity activity) {
        this.activity = activity;
        layoutInflater = LayoutInflater.from(activity);
    }

    /**
     * A null list and an empty list both give 0 rows, so the list can be shown while datas is
     * still null.
     */
    @Override
    public int getCount() {
        if (activity.datas != null && activity.datas.size() > 0) {
            return activity.datas.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns the NorChannel held in the list itself; an out-of-range position throws from the
     * list.
     */
    @Override
    public Object getItem(int position) {
        return activity.datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new row view gets its holder and its three watchers here exactly once. Recycled views
        // keep those watchers and only have their position tags updated in the else branch.
        if(view==null){
            view = layoutInflater.inflate(R.layout.lv_item_configure112,null);
            holder = new ViewHolder();
            holder.llAlarmBvalue = view.findViewById(R.id.ll_AlarmBvalue);
            holder.llAlarmTvalue = view.findViewById(R.id.ll_AlarmTvalue);
            holder.tvLoopName = view.findViewById(R.id.tv_LoopName);
            holder.cbLoopOnOff = view.findViewById(R.id.cb_LoopOnOff);
            holder.etAlarmTvalue = view.findViewById(R.id.et_AlarmTvalue);
            holder.tvLoopUnit3 = view.findViewById(R.id.tv_LoopUnit3);
            holder.cbTuokouOnOff = view.findViewById(R.id.cb_TuokouOnOff);
            holder.etAlarmBvalue = view.findViewById(R.id.et_AlarmBvalue);
            holder.tvLoopUnit4 = view.findViewById(R.id.tv_LoopUnit4);
            holder.tvAlarmName1 = view.findViewById(R.id.tv_Alarm_1);
            holder.tvAlarmName2 = view.findViewById(R.id.tv_Alarm_2);
            holder.etEddlvalue = view.findViewById(R.id.et_Eddlvalue);
            holder.llData1 = view.findViewById(R.id.llData1);
            holder.llData2 = view.findViewById(R.id.llData2);
            // The tag is the only link from a watcher to its row, since each watcher holds the
            // holder, not a position.
            holder.etAlarmTvalue.setTag(position);
            holder.etAlarmBvalue.setTag(position);
            holder.etAlarmTvalue.addTextChangedListener(new TWAlarmValue(holder));
            holder.etAlarmBvalue.addTextChangedListener(new TWTuokouValue(holder));
            holder.etEddlvalue.setTag(position);
            holder.etEddlvalue.addTextChangedListener(new EdlValue(holder));
            view.setTag(holder);
        }else{//会随着滑动有多个view填充内容，使用viewHolder使items的内容保持状态
            holder=(ViewHolder)view.getTag();
            // Tags must be updated before the setText calls further down. setText fires
            // afterTextChanged, and with a stale tag the watcher would write this row's value into
            // the row the view showed before.
            holder.etAlarmTvalue.setTag(position);
            holder.etAlarmBvalue.setTag(position);
            holder.etEddlvalue.setTag(position);
        }

        // A null entry leaves the recycled view showing whatever it held before.
        if (activity.datas.get(position) != null) {
            final NorChannel data = activity.datas.get(position);
            // Loop type 32 uses the second layout, which holds only the detect-value field. Every
            // other type uses the first layout with the two limit fields, checkboxes and name.
            if(data.getLoopType() == 32){
                holder.llData1.setVisibility(View.GONE);
                holder.llData2.setVisibility(View.VISIBLE);

                // This setText triggers EdlValue, which writes the same text back into the row and
                // sets etEdl to the stored value. The reset that follows makes the watcher compare
                // against "0" on the next user edit.
                holder.etEddlvalue.setText(data.getDetectValue()+"");
                etEdl = "0";
            }else{
                holder.llData1.setVisibility(View.VISIBLE);
                holder.llData2.setVisibility(View.GONE);

                // Reset before the setText calls below, whose watchers then set them again from
                // this row's stored values.
                etUpper = "0";
                etLower = "0";
                holder.tvAlarmName1.setText(activity.getString(R.string.configure_loop3));
                holder.tvAlarmName2.setText(activity.getString(R.string.configure_loop4));
                holder.etAlarmTvalue.setText(data.getAlarmUpperLimt()+"");
                holder.etAlarmBvalue.setText(data.getAlarmLowerLimit()+"");
                // Types 1 and 8 show only the range text from getUnit; other types prefix the
                // channel's own unit. For example, type 0 shows just data.getUnit(), because
                // getUnit adds nothing for types outside 1, 2, 4 and 8.
                if(data.getLoopType() == 1 || data.getLoopType() == 8) {
                    holder.tvLoopUnit3.setText(getUnit(data.getLoopType()));
                    holder.tvLoopUnit4.setText(getUnit(data.getLoopType()));
                }else{
                    holder.tvLoopUnit3.setText(data.getUnit() + getUnit(data.getLoopType()));
                    holder.tvLoopUnit4.setText(data.getUnit() + getUnit(data.getLoopType()));
                }
                // Type 1 shows both limit rows, type 0 hides both, and any other type shows only
                // the upper limit row.
                if(data.getLoopType() == 0x01){
                    holder.llAlarmTvalue.setVisibility(View.VISIBLE);
                    holder.llAlarmBvalue.setVisibility(View.VISIBLE);
                }else if(data.getLoopType() == 0){
                    holder.llAlarmTvalue.setVisibility(View.GONE);
                    holder.llAlarmBvalue.setVisibility(View.GONE);
                }else{
                    holder.llAlarmTvalue.setVisibility(View.VISIBLE);
                    holder.llAlarmBvalue.setVisibility(View.GONE);
                }
                holder.tvLoopName.setText(typeName(data.getLoopType(),data.getLoopAddr()));
                if(data.getLoopStatus() == 1){
                    holder.cbLoopOnOff.setChecked(true);
                }else{
                    holder.cbLoopOnOff.setChecked(false);
                }
                if(data.getTripStatus() == 1){
                    holder.cbTuokouOnOff.setChecked(true);
                }else{
                    holder.cbTuokouOnOff.setChecked(false);
                }
                // Final copy so the click listeners below can read the checkbox state.
                final ViewHolder holder1 = holder;
                // Listeners are replaced on every bind so they capture this row's data and
                // position. A click stores 1 or 0 from the checkbox state, puts the same object
                // back at its index and rebinds all rows.
                holder.cbLoopOnOff.setOnClickListener(new View.OnClickListener() {//是否监控，0关闭，1打开
                    @Override
                    public void onClick(View view) {

                        NorChannel item = data;
                        if(holder1.cbLoopOnOff.isChecked()){
                            item.setLoopStatus(1);
                        }else{
                            item.setLoopStatus(0);
                        }
                        activity.datas.set(position,item);
                        notifyDataSetChanged();
                    }
                });

                // Same pattern for the trip flag, stored as 1 when checked and 0 otherwise.
                holder.cbTuokouOnOff.setOnClickListener(new View.OnClickListener() {//是否跳闸上下限
                    @Override
                    public void onClick(View view) {
                        NorChannel item = data;
                        if(holder1.cbTuokouOnOff.isChecked()){
                            item.setTripStatus(1);
                        }else{
                            item.setTripStatus(0);
                        }
                        activity.datas.set(position,item);
                        notifyDataSetChanged();
                    }
                });


            }

        }
        return view;
    }

    class ViewHolder{
        private TextView tvLoopName, tvLoopUnit3, tvLoopUnit4, tvAlarmName1, tvAlarmName2;
        private EditText etAlarmTvalue, etAlarmBvalue, etEddlvalue;
        private CheckBox cbLoopOnOff, cbTuokouOnOff;

        private LinearLayout llAlarmTvalue, llAlarmBvalue, llData1, llData2;
    }

    /**
     * Types 0, 1, 2, 4 and 8 get their label followed by the loop address. 0x11 and 0x12 get a
     * label without an address, and any other value falls back to one shared label.
     */
    private String typeName(int type, String address){
        String name ="";
        switch (type){
            case 0:
                name = activity.getString(R.string.configure_type0)+address;
                break;
            case 0x01:
                name = activity.getString(R.string.configure_type1)+address;
                break;
            case 0x02:
                name = activity.getString(R.string.configure_type2)+address;
                break;
            case 0x04:
                name = activity.getString(R.string.configure_type4)+address;
                break;
            case 0x08:
                name = activity.getString(R.string.configure_type8)+address;
                break;
            case 0x11:
                name = activity.getString(R.string.configure_type17);
                break;
            case 0x12:
                name = activity.getString(R.string.configure_type18);
                break;
            default:
                name = activity.getString(R.string.configure_type404);
                break;

        }
        return name;
    }

    /**
     * Returns the range suffix for types 1, 2, 4 and 8 and an empty string for any other type, so
     * callers can concatenate it unconditionally.
     */
    private String getUnit(int type){
        String name ="";
        switch (type){
            case 1:
                name = activity.getString(R.string.configure_unit1);
                break;
            case 2:
                name = "(300~500mA)";
                break;
            case 4:
                name = "(70~90℃)";
                break;
            case 8:
                name = activity.getString(R.string.configure_unit2);
                break;
        }
        return name;
    }

    /**
     * Writes edits of the upper limit field into the row found through the EditText's tag.
     */
    class TWAlarmValue implements TextWatcher {

        private ViewHolder holder;

        public TWAlarmValue(ViewHolder holder) {
            this.holder = holder;
        }


        @Override
        public void afterTextChanged(Editable editable) {
            int index = (int)holder.etAlarmTvalue.getTag();
            // Empty text is never written back.
            if (editable.toString() != null && !editable.toString().equals("")) {
                // The row is written unless the text equals both etUpper and the stored upper
                // limit. Example: stored "50", etUpper "0", user types "60": both comparisons
                // differ, etUpper becomes "50" and the row stores "60".
                if (!editable.toString().equals(""+etUpper) || !editable.toString().equals(activity.datas.get(index).getAlarmUpperLimt())) {
                    etUpper = activity.datas.get(index).getAlarmUpperLimt();
                    NorChannel data = activity.datas.get(index);
                    data.setAlarmUpperLimt(editable.toString());
                    activity.datas.set(index,data);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }
    }

    /**
     * Handles the second limit field, which edits the alarm lower limit or, when the channel's
     * data category is 104, the trip upper limit.
     */
    class TWTuokouValue implements TextWatcher {

        private ViewHolder mHolder;

        public TWTuokouValue(ViewHolder holder) {
            this.mHolder = holder;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            int index = (int)mHolder.etAlarmBvalue.getTag();
            NorChannel data = activity.datas.get(index);
            String laValue = data.getAlarmLowerLimit();
            // For category 104 both the comparison value and the field written switch to the trip
            // upper limit.
            if(data.getDataCategory()==104){
                laValue = data.getTripUpperLimit();
            }
            if (editable.toString() != null && !editable.toString().equals("")) {
                // Same rule as the upper watcher: the row is written unless the text equals both
                // etLower and the value chosen above.
                if (!editable.toString().equals(""+etLower) || !editable.toString().equals(laValue)) {
                    etLower = data.getTripUpperLimit();

                    if(data.getDataCategory()==104){
                        data.setTripUpperLimit(editable.toString());
                    }else {
                        data.setAlarmLowerLimit(editable.toString());
                    }
                    activity.datas.set(index,data);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }
    }

    /**
     * Detect-value field, shown for loop type 32. Like the upper-limit watcher, it ignores empty
     * text.
     */
    class EdlValue implements TextWatcher {
        private ViewHolder mHolder;

        public EdlValue(ViewHolder holder) {
            this.mHolder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable editable) {
            // Reads the row from the tag refreshed in getView. The write below changes the
            // NorChannel object the list already holds, then sets it back at the same index.
            int index = (int)mHolder.etEddlvalue.getTag();
            NorChannel data = activity.datas.get(index);

            if (editable.toString() != null && !editable.toString().equals("")) {
                if (!editable.toString().equals(""+etEdl) || !editable.toString().equals(data.getDetectValue())) {
                    etEdl = data.getDetectValue();
                    data.setDetectValue(editable.toString());
                    activity.datas.set(index,data);
                }
            }
        }
    }

}
