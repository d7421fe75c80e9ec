/*
 * Fills per-channel configuration rows for TslSetupActivity from the activity's shared datas list
 * and writes user edits straight back into its NorChannel.Bean items. Each row gets a label from
 * loop type and address, a unit hint, and the alarm limit. Loop type 0 hides the alarm section,
 * and loop type 32 swaps the normal data block for one showing the detect value. Alarm-limit edits
 * reach the bean through TWAlarmValue, which finds its item by the index in the alarm field's tag
 * and stores only the alarm limit. Checkbox taps write loop and trip status as 1 or 0.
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
import com.zalnovex.activity.databinding.ItemConfigure112Binding;
import com.zalnovex.model.NorChannel;

public class TslSetup112Adapter extends RecyclerView.Adapter<TslSetup112Adapter.ViewHolder> {
    private LayoutInflater inflater;
    private TslSetupActivity act;
    /**
     * Shared by every row's watcher: it holds, as text, the alarm limit an item had before the
     * latest write.
     */
    private String etUpper="0";
    public TslSetup112Adapter(TslSetupActivity context) {
        inflater = LayoutInflater.from(context);
        this.act = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemConfigure112Binding binding = DataBindingUtil.inflate(inflater, R.layout.item_configure112, parent, false);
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
                // The tag passes this row's index to TWAlarmValue, which reads it on every edit to
                // locate the bean.
                holder.getBinding().etAlarmTvalue.setTag(position);
                holder.getBinding().etAlarmTvalue.addTextChangedListener(new TWAlarmValue(holder));
                holder.getBinding().tvLoopName.setText(typeName(bean.getLoopType(),bean.getLoopAddr()));
                holder.getBinding().tvLoopUnit1.setText(getUnit(bean.getLoopType()));
                // The watcher is already attached, so this setText runs it. A value of two or more
                // characters, such as 75, is parsed and stored back unchanged, while shorter text
                // changes nothing.
                holder.getBinding().etAlarmTvalue.setText(bean.getAlarmUpperLimt()+"");
                // Type 0 rows hide the alarm section, but its field is still filled and watched
                // above.
                if(bean.getLoopType()==0){
                    holder.getBinding().llAlarmTvalue.setVisibility(View.GONE);
                }else{
                    holder.getBinding().llAlarmTvalue.setVisibility(View.VISIBLE);
                }
                // Only type 32 shows the second data block with its detect value; every other
                // type, including 0, shows the first.
                if(bean.getLoopType()==32){
                    holder.getBinding().llData1.setVisibility(View.GONE);
                    holder.getBinding().llData2.setVisibility(View.VISIBLE);
                    holder.getBinding().etEddlvalue.setText(bean.getDetectValue()+"");
                }else{
                    holder.getBinding().llData1.setVisibility(View.VISIBLE);
                    holder.getBinding().llData2.setVisibility(View.GONE);
                }
                // Both checkboxes write 1 for checked and 0 otherwise into the bean at this bind's
                // position.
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
        int count = 0;
        try {
            // Returns 0 when datas is null or empty, otherwise its size.
            if (act.datas!=null && act.datas.size() > 0) {
                count = act.datas.size();
            }
        } catch (Exception ex) {
        }
        return count;
    }

    /**
     * Builds a channel label: types 0, 1, 2, 4 and 8 append the address (type 1 with address 2
     * gives the fit_type1 text plus "2"). Types 17 and 18 use their label alone, and unknown types
     * get fit_type404.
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
     * Types 1 and 8 use string resources, while 2 and 4 return fixed ranges in mA and ℃. Any other
     * type, including 0 and 32, returns an empty string, which clears the unit label.
     */
    private String getUnit(int type){
        String t;
        switch (type) {
            case 1:
                t = act.getString(R.string.fit_unit1);
                break;
            case 2:
                t = "(300~500mA)";
                break;
            case 4:
                t = "(70~90℃)";
                break;
            case 8:
                t = act.getString(R.string.fit_unit2);
                break;
            default:
                t = "";
                break;
        }
        return t;
    }
    /**
     * Wraps the generated row binding so bind code reaches views through its fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemConfigure112Binding _Binding;
        public ItemConfigure112Binding getBinding() {
            return _Binding;
        }

        public ViewHolder(ItemConfigure112Binding _Binding) {
            super(_Binding.getRoot());
            this._Binding = _Binding;
        }
    }

    /**
     * Watches one holder's alarm-limit field; each bind adds a new instance.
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
            // Looks up the bean through the index stored in the tag at the field's latest bind.
            int tag = (int) holder.getBinding().etAlarmTvalue.getTag();
            // Text shorter than two characters, such as "7", is ignored.
            if (s.toString() !=null && s.toString().length() > 1) {
                if(!s.toString().equals(etUpper+"") || !s.toString().equals(act.datas.get(tag).getAlarmUpperLimt())) {
                    // Saves the previous limit as text before the new one is written.
                    etUpper = act.datas.get(tag).getAlarmUpperLimt() + "";
                    // The field text must parse as a decimal int.
                    int value = Integer.parseInt(s.toString());
                    act.datas.get(tag).setAlarmUpperLimt(value);
                }
            }
        }
    }
}
