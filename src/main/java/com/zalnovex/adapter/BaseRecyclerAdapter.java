/*
 * Adapts a list of any item type to a RecyclerView. Each item is set as one variable of one data
 * binding layout, and a tap on a row is reported to an optional listener with the row's current
 * position. The layout and variable ids are read from the map in the constructor, and every view
 * holder inflates that layout.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.interfaces.RvOnItemClickLitener;

import java.util.List;
import java.util.Map;

/**
 * 通用RecyclerView适配器：layoutIds 为 {布局id: 变量id}，每项由该data binding布局显示，点击行回调监听
 */
public class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<?> datas;
    private int layoutId;
    private int variableId;
    private RvOnItemClickLitener onClick;

    public BaseRecyclerAdapter(Context context, List<?> datas, Map<Integer, Integer> layoutIds) {
        this.inflater = LayoutInflater.from(context);
        this.datas = datas;
        // Only the entry visited last is kept, so with several entries the map's iteration order
        // decides. An empty map leaves both ids at 0.
        for (Map.Entry<Integer, Integer> e : layoutIds.entrySet()) {
            this.layoutId = e.getKey();
            this.variableId = e.getValue();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(inflater, layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Binding immediately keeps a recycled holder from showing the previous item until the
        // next frame.
        holder.binding.setVariable(variableId, datas.get(position));
        holder.binding.executePendingBindings();
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so inserts and removals made after binding
                // are taken into account. It is RecyclerView.NO_POSITION (-1) while the item is
                // being removed, and the listener receives that value unchanged.
                if (onClick != null) onClick.rvOnItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return datas != null ? datas.size() : 0;
    }

    public void setOnItemClickLitenter(RvOnItemClickLitener onClick) {
        this.onClick = onClick;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
