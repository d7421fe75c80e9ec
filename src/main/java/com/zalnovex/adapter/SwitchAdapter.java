/*
 * Serves the same switch tiles to either a RecyclerView or a GridView from one class. The data and
 * the selected channel are read live from whichever activity built the adapter. bind() paints a
 * tile from them: on/off background and text colour, power in whole units, an icon chosen from the
 * title, and selection by matching addr. A RecyclerView observer mirrors notifyDataSetChanged into
 * a DataSetObservable, so GridView observers refresh too. Clicks go to a registered listener,
 * otherwise to SwitchOperationActivity.itemClickAction.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;
import com.zalnovex.activity.Switch1Activity;
import com.zalnovex.activity.SwitchOperationActivity;
import com.zalnovex.activity.databinding.ItemSwitchBinding;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.ChannelData;
import com.zalnovex.toole.Tooles;

import java.util.List;

/**
 * 回路开关格子：显示页面的 datas，页面的 channelData 为选中项。
 * Switch1Activity 用作RecyclerView适配器，SwitchOperationActivity 用作GridView适配器(点击交给其 itemClickAction)
 */
public class SwitchAdapter extends RecyclerView.Adapter<SwitchAdapter.ViewHolder> implements ListAdapter {
    private Context context;
    /**
     * Exactly one of switch1 and operation is set, by whichever public constructor is used; the
     * other stays null.
     */
    private Switch1Activity switch1;
    private SwitchOperationActivity operation;
    private LayoutInflater inflater;
    private RvOnItemClickLitener onClick;
    /**
     * Holds the DataSetObservers registered through the ListAdapter side; RecyclerView's own
     * observers are kept separately.
     */
    private final DataSetObservable observable = new DataSetObservable();

    public SwitchAdapter(Switch1Activity activity) {
        this((Context) activity);
        switch1 = activity;
    }

    public SwitchAdapter(SwitchOperationActivity activity) {
        this((Context) activity);
        operation = activity;
    }

    private SwitchAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // notifyDataSetChanged also reaches a GridView's observers
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only the whole-set change is forwarded; item-range notifications reach
                // RecyclerView observers alone.
                observable.notifyChanged();
            }
        });
    }

    private List<ChannelData> datas() {
        // Read on every call rather than cached, so the list the activity holds right now is the
        // one shown.
        return switch1 != null ? switch1.datas : operation.datas;
    }

    private void bind(ItemSwitchBinding b, final int position) {
        ChannelData data = datas().get(position);
        // Selection is matched by addr, so a replaced ChannelData object with the same addr stays
        // selected.
        ChannelData select = switch1 != null ? switch1.channelData : operation.channelData;
        b.setVariable(1, data);
        int power = 0;
        // gW is parsed as a float and truncated toward zero, so "12.7" shows 12; a null or
        // unparseable value leaves 0.
        try {
            power = (int) Float.parseFloat(data.getgW());
        } catch (Exception e) {
        }
        boolean isOn = data.isOc();
        // The tag carries the row's ChannelData, so a click handler can read the clicked item from
        // the view.
        b.llItem.setTag(data);
        b.llItem.setBackgroundResource(isOn ? R.drawable.limit_on_bg : R.drawable.limit_off_bg);
        b.llItem.setSelected(select != null && select.getAddr() == data.getAddr());
        b.tvName.setText(data.getTitle());
        b.tvName.setTextColor(context.getResources().getColor(isOn ? R.color.switch_on : R.color.switch_off));
        b.tvPower.setText(power + context.getString(R.string.realtime_unit22));
        b.ivIcon.setImageResource(Tooles.getChannelIcon(data.getTitle()));
        // A fresh listener is made on each bind and captures this position, so a tile must be
        // rebound after items move.
        b.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener set through setOnItemClickListener takes precedence; without one,
                // only the SwitchOperationActivity case reacts to clicks.
                if (onClick != null) onClick.rvOnItemClick(v, position);
                else if (operation != null) operation.itemClickAction(v);
            }
        });
        // Applies the variable now instead of at the next frame, so a recycled tile never briefly
        // shows the previous item.
        b.executePendingBindings();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder((ItemSwitchBinding) DataBindingUtil.inflate(inflater, R.layout.item_switch, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bind(holder.binding, position);
    }

    @Override
    public int getItemCount() {
        return datas() != null ? datas().size() : 0;
    }

    public void setOnItemClickListener(RvOnItemClickLitener onClick) {
        this.onClick = onClick;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView came from this method, so it already carries an ItemSwitchBinding
        // to fetch instead of inflating again.
        ItemSwitchBinding b = convertView == null
                ? (ItemSwitchBinding) DataBindingUtil.inflate(inflater, R.layout.item_switch, parent, false)
                : (ItemSwitchBinding) DataBindingUtil.getBinding(convertView);
        bind(b, position);
        return b.getRoot();
    }

    @Override
    public int getCount() {
        // Both adapter faces share one count, so the RecyclerView and the GridView always agree.
        return getItemCount();
    }

    @Override
    public Object getItem(int position) {
        return datas().get(position);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSwitchBinding binding;

        ViewHolder(ItemSwitchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
