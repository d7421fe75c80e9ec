/*
 * Draws the right-column tree of a GroupPopupWindow on top of BaseTreeRecyclerAdapter, which hands
 * each visible node to onBindViewHolder and provides expandOrCollapse. Each row shows the node's
 * name and an expand icon, unless the node's expand value is -1. It also shows a checkbox whose
 * state is recomputed on every bind from the popup's groupId, selectGroupId and leftGroupId.
 * Checkbox and expand clicks go to the OnTreeNodeClickListener set through
 * setTreeItemClickListener. The second constructor leaves popup null, so rows built through it
 * never show a checked box.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;
import com.zalnovex.interfaces.OnTreeNodeClickListener;
import com.zalnovex.model.NodeData;
import com.zalnovex.view.GroupPopupWindow;

import java.util.List;

public class GroupRightPopupAdapter extends BaseTreeRecyclerAdapter {
    private Context activity;
    private GroupPopupWindow popup;
    private OnTreeNodeClickListener clickListener;

    public GroupRightPopupAdapter(RecyclerView recyclerView, Context activity, GroupPopupWindow popup, List<NodeData> datas, int layoutId, int loadingID, int emptyId) {
        super(recyclerView, activity, datas, layoutId, loadingID, emptyId);
        this.activity = activity;
        this.popup = popup;
    }

    public GroupRightPopupAdapter(RecyclerView recyclerView, Context context, List<NodeData> datas, int defaultExpandLevel) {
        super(recyclerView, context, datas, defaultExpandLevel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the root's layout_ attributes from item_groupright are not applied.
        return new ViewHolder(View.inflate(mContext, R.layout.item_groupright, null));
    }

    @Override
    public void onBindViewHolder(final NodeData node, RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(node.getName());
        // 是否有子集
        if (node.getExpand() == -1) {
            viewHolder.ivExpand.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ivExpand.setVisibility(View.VISIBLE);
            // The icon comes from the node itself, so it follows the node's current expanded or
            // collapsed state.
            viewHolder.ivExpand.setImageResource(node.getIcon());
        }
        // Cleared first, so a recycled holder cannot carry a checked box into a row that the
        // branches below leave alone.
        viewHolder.cbSelect.setChecked(false);
        // 处理叶子时 选择选中项
        if (popup == null) {
            // Without a popup there is no selection to show.
        } else if ((popup.groupId == null || popup.groupId.length() < 1) && node.getName().equals("全部") && node.getId().equals("-100") && popup.selectGroupId.equals("-100")) {
            // Reached when no groupId is set (null or empty), this node is named "全部" with id
            // "-100", and the popup's selectGroupId is also "-100".
            viewHolder.cbSelect.setChecked( true);
        } else {
            // Otherwise a node is checked only when the left column's group is the selected one
            // and the node's id equals popup.groupId. For example, leftGroupId "3", selectGroupId
            // "3" and groupId "7" check the node with id "7".
            if(popup.leftGroupId.equals(popup.selectGroupId) && node.getId().equals(popup.groupId)){
                viewHolder.cbSelect.setChecked(true);
            }
        }


        viewHolder.cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // The CheckBox toggles itself before its click listener runs, so the state
                    // passed here is the new one; true means the box was just checked.
                    clickListener.onSwitchListener(node, position, viewHolder.cbSelect.isChecked());
                }
            }
        });

        viewHolder.ivExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The base adapter expands or collapses the node before the listener is told, so
                // the listener sees the tree already changed.
                expandOrCollapse(position);
                if (clickListener != null) {
                    clickListener.onClickListener(node, position);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox cbSelect;
        private ImageView ivExpand;
        private TextView tvName;

        public ViewHolder(View view) {
            super(view);
            cbSelect = view.findViewById(R.id.cbSelect);
            ivExpand = view.findViewById(R.id.ivExpand);
            tvName = view.findViewById(R.id.tvName);
        }
    }

    /**
     * Stored for use by the row listeners; it is read at click time, so it may be set after rows
     * are bound.
     */
    public void setTreeItemClickListener(OnTreeNodeClickListener listener) {
        this.clickListener = listener;
    }

}
