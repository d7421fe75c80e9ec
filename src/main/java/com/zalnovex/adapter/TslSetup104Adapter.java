/*
 * Shows and edits per-channel configuration rows for TslSetupActivity, reading and writing the
 * activity's shared datas list directly instead of keeping its own copy. Each row names the
 * channel from its loop type and address, shows the alarm and trip limits, and writes checkbox
 * changes back into the matching NorChannel.Bean. Alarm-limit edits go through a TextWatcher that
 * parses the text, stores it as the alarm limit, sets the trip limit five higher and updates the
 * trip field. The row index reaches the watcher through the alarm field's tag, and etUpper is
 * shared by all rows.
 */
package com.zalnovex.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;
import com.zalnovex.activity.TslSetupActivity;
import com.zalnovex.activity.databinding.ItemConfigure104Binding;
import com.zalnovex.model.NorChannel;

public class TslSetup104Adapter extends RecyclerView.Adapter<TslSetup104Adapter.ViewHolder> {
    private LayoutInflater inflater;
    private TslSetupActivity act;
    /**
     * Shared by every row's watcher: it holds, as text, the alarm limit an item had before the
     * most recent write.
     */
    private String etUpper="0";
    public TslSetup104Adapter(TslSetupActivity context) {
        inflater = LayoutInflater.from(context);
        this.act = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemConfigure104Binding binding = DataBindingUtil.inflate(inflater, R.layout.item_configure104, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so it follows position rather than item identity.
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            holder.getBinding().setVariable(1, act.datas.get(position));
            if (act.datas!=null && act.datas.size() > 0) {
                NorChannel.Bean bean = act.datas.get(position);
                // The tag carries this row's index to TWAlarmValue, which reads it on each edit to
                // find the bean.
                holder.getBinding().etAlarmTvalue.setTag(position);
                holder.getBinding().etAlarmTvalue.addTextChangedListener(new TWAlarmValue(holder));
                holder.getBinding().tvLoopName.setText(typeName(bean.getLoopType(),bean.getLoopAddr()));
                // The watcher is already attached, so this setText runs it. Text of two or more
                // characters, such as "80", stores 80 as the alarm limit and 85 as the trip limit,
                // and the next line then shows 85. A single character such as "9" leaves both
                // limits unchanged.
                holder.getBinding().etAlarmTvalue.setText(bean.getAlarmUpperLimt()+"");
                holder.getBinding().etAlarmBvalue.setText(bean.getTripUpperLimit()+"");
                // Writes 1 for checked and 0 otherwise into the bean at this bind's position.
                holder.getBinding().cbLoopOnOff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int status=0;
                        if(holder.getBinding().cbLoopOnOff.isChecked()){
                            status=1;
                        }
                        act.datas.get(position).setLoopStatus(status);
                    }
                });
                holder.getBinding().cbTuokouOnOff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int status=0;
                        if(holder.getBinding().cbTuokouOnOff.isChecked()){
                            status=1;
                        }
                        act.datas.get(position).setTripStatus(status);
                    }
                });
                holder.getBinding().executePendingBindings();
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when datas is null or empty, otherwise its size.
        int count = 0;
        try {
            if (act.datas!=null && act.datas.size() > 0) {
                count = act.datas.size();
            }
        } catch (Exception ex) {
        }
        return count;

    }
    /**
     * Types 0, 1, 2, 4 and 8 append the address to their label: type 4 with address 3 gives the
     * fit_type4 text followed by "3". Types 17 and 18 use the label alone, and any other type gets
     * the fit_type404 label.
     */
    private String typeName(int type,int addr) {
        String t;
        switch (type) {
            case 0:
                t = act.getString(R.string.fit_type0) + addr;
                break;
            case 1:
                t = act.getString(R.string.fit_type1) + addr;
                break;
            case 2:
                t = act.getString(R.string.fit_type2) + addr;
                break;
            case 4:
                t = act.getString(R.string.fit_type4) + addr;
                break;
            case 8:
                t = act.getString(R.string.fit_type8) + addr;
                break;
            case 17:
                t = act.getString(R.string.fit_type17);
                break;
            case 18:
                t = act.getString(R.string.fit_type18);
                break;
            default:
               t = act.getString(R.string.fit_type404);
               break;
        }
        return t;
    }

    /**
     * Wraps the generated row binding so bind code reaches views through its fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemConfigure104Binding _Binding;
        public ItemConfigure104Binding getBinding() {
            return _Binding;
        }

        public ViewHolder(ItemConfigure104Binding _Binding) {
            super(_Binding.getRoot());
            this._Binding = _Binding;
        }
    }

    /**
     * Watches one holder's alarm-limit field; each bind creates a new instance.
     */
    class TWAlarmValue implements TextWatcher {
        private ViewHolder holder;

        public TWAlarmValue(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The index comes from the tag set at the field's latest bind, not from a captured
            // variable.
            int tag = (int) holder.getBinding().etAlarmTvalue.getTag();
            // Text shorter than two characters is ignored, so single-digit limits are never
            // stored.
            if (s.toString() !=null && s.toString().length() > 1) {
                if(!s.toString().equals(etUpper+"") || !s.toString().equals(act.datas.get(tag).getAlarmUpperLimt())) {
                    // Remembers the limit being replaced before it is overwritten.
                    etUpper = act.datas.get(tag).getAlarmUpperLimt() + "";
                    // The field text must parse as a decimal int.
                    int value = Integer.parseInt(s.toString());
                    act.datas.get(tag).setAlarmUpperLimt(value);
                    // Keeps the trip limit five above the alarm limit (90 gives 95) and rewrites
                    // the trip field to match.
                    act.datas.get(tag).setTripUpperLimit(value + 5);
                    holder.getBinding().etAlarmBvalue.setText((value + 5) + "");
                    holder.getBinding().executePendingBindings();
                }
            }
        }
    }
}
