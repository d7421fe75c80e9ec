/*
 * Binds device-topology tree nodes to RecyclerView rows and relies on BaseTreeRecyclerAdapter for
 * the node data, context and expand/collapse. A row's name is highlighted when the node has
 * address 0 and its MAC equals the activity's current mac. Nodes with eqtype 1 and a positive
 * address get open and close buttons in place of an expand icon. A row tap expands or collapses
 * it, writes the node's MAC into TopologyActivity.mac and notifies the listener, so that field
 * links clicks to later highlighting. Switch and click events go to the listener set through
 * setTreeItemClickListener.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;
import com.zalnovex.activity.TopologyActivity;
import com.zalnovex.interfaces.OnTreeNodeClickListener;
import com.zalnovex.model.NodeData;

import java.util.List;

public class TopologyAdapter extends BaseTreeRecyclerAdapter {
    /**
     * Null when the second constructor receives a context that is not a TopologyActivity; every
     * use below checks for null first.
     */
    private TopologyActivity activity;
    /**
     * Optional: all three handlers skip the callback while it is null.
     */
    private OnTreeNodeClickListener clickListener;

    public TopologyAdapter(RecyclerView recyclerView, TopologyActivity activity, List<NodeData> mDatas, int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        super(recyclerView, activity, mDatas, defaultExpandLevel, iconExpand, iconNoExpand);
        this.activity = activity;
    }

    public TopologyAdapter(RecyclerView recyclerView, Context context, List<NodeData> mDatas, int defaultExpandLevel) {
        super(recyclerView, context, mDatas, defaultExpandLevel);
        if (context instanceof TopologyActivity) {
            this.activity = (TopologyActivity) context;
        }
    }

    @Override
    public void onBindViewHolder(final NodeData node, RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvName.setText(node.getName());
        // A highlight needs all four conditions: address 0, a non-null MAC, an activity, and
        // equality with activity.mac. A node at address 3 is never highlighted, even with a
        // matching MAC.
        if (node.getAddr() == 0 && node.getMac() != null && activity != null && node.getMac().equals(activity.mac)) {
            holder.tvName.setTextColor(0xff1c57ff);
        } else {
            holder.tvName.setTextColor(0xff333333);
        }
        // Switchable nodes (eqtype 1, address above 0) never show the expand icon; other nodes
        // show it unless their icon value is -1.
        if (node.getEqtype() == 1 && node.getAddr() > 0) {
            holder.ivExpand.setVisibility(View.INVISIBLE);
        } else {
            if (node.getIcon() == -1) {
                holder.ivExpand.setVisibility(View.INVISIBLE);
            } else {
                holder.ivExpand.setVisibility(View.VISIBLE);
                holder.ivExpand.setImageResource(node.getIcon());
            }
        }
        // Uses the same test as above, so the expand icon and the open/close pair never both show
        // on one row.
        if (node.getEqtype() == 1 && node.getAddr() > 0) {
            holder.ivOpen.setVisibility(View.VISIBLE);
            holder.ivClose.setVisibility(View.VISIBLE);
        } else {
            holder.ivOpen.setVisibility(View.GONE);
            holder.ivClose.setVisibility(View.GONE);
        }
        // Close reports true and open reports false as the third argument. Both need a MAC longer
        // than two characters, so a null or short MAC makes the button do nothing.
        holder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mac = node.getMac();
                if (mac!=null && mac.length() > 2) {
                    if (clickListener != null) {
                        clickListener.onSwitchListener(node, position, true);
                    }
                }
            }
        });
        holder.ivOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mac = node.getMac();
                if (mac!=null && mac.length() > 2) {
                    if (clickListener != null) {
                        clickListener.onSwitchListener(node, position, false);
                    }
                }
            }
        });
        // The order is expand/collapse first, then activity.mac is set to this node's MAC (null
        // included), and the listener runs last. A later bind highlights by that stored MAC.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandOrCollapse(position);
                String mac = node.getMac();
                node.getEqtype();
                if (activity != null) {
                    activity.mac = mac;
                }
                if (clickListener != null) {
                    clickListener.onClickListener(node, position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = View.inflate(mContext, R.layout.item_topology, null);
        return new ViewHolder(view);
    }

    public void setTreeItemClickListener(OnTreeNodeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Looks up the four row views once for each inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private ImageView ivExpand;
        private ImageView ivClose;
        private ImageView ivOpen;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tvName);
            ivExpand = (ImageView) view.findViewById(R.id.ivExpand);
            ivClose = (ImageView) view.findViewById(R.id.ivClose);
            ivOpen = (ImageView) view.findViewById(R.id.ivOpen);
        }
    }
}
