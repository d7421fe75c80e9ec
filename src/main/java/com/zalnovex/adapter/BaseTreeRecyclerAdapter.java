/*
 * Turns a flat list of NodeData into an indented tree in a RecyclerView. refresh groups nodes by
 * pId into mChildren, then walks down from the root nodes. It adds each reached node to the
 * visible list with its depth, and descends only into expanded nodes. Expansion state is kept per
 * node object, so it survives refresh and expandOrCollapse, while addDataAll starts it over.
 * Subclasses bind each visible node's content; this class only sets the left padding and the
 * node's icon.
 */
package com.zalnovex.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.model.NodeData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * 树形列表适配器：节点按 pId 挂到 id 相同的父节点下，只显示展开节点的子节点并按层级缩进。
 * 节点图标：无子节点为 -1，展开为 iconExpand，收起为 iconNoExpand；层级小于 defaultExpandLevel 的节点初始展开
 */
public abstract class BaseTreeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    /**
     * Every node ever added, in insertion order. The visible rows are recomputed from this list.
     */
    private List<NodeData> mAllNodes = new ArrayList<>();
    private List<NodeData> mNodes = new ArrayList<>();
    /**
     * Depth of each visible node, keyed by object identity. It also serves as the visited set that
     * stops a node from being added twice.
     */
    private Map<NodeData, Integer> mLevels = new IdentityHashMap<>();
    /**
     * Keyed by identity, so two equal NodeData objects still keep separate expansion states.
     */
    private Map<NodeData, Boolean> mExpand = new IdentityHashMap<>();
    /**
     * Maps a parent id to its nodes, in insertion order. Rebuilt on every refresh.
     */
    private Map<String, List<NodeData>> mChildren = new HashMap<>();
    private int defaultExpandLevel;
    private int iconExpand;
    private int iconNoExpand;

    public BaseTreeRecyclerAdapter(RecyclerView recyclerView, Context context, List<NodeData> datas, int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        this.mContext = context;
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
        addDataAll(datas, defaultExpandLevel);
    }

    public BaseTreeRecyclerAdapter(RecyclerView recyclerView, Context context, List<NodeData> datas, int defaultExpandLevel) {
        // An icon value of -1 is used for both states, so expandable nodes get the same value as
        // leaves.
        this(recyclerView, context, datas, defaultExpandLevel, -1, -1);
    }

    public abstract void onBindViewHolder(NodeData node, RecyclerView.ViewHolder holder, int position);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NodeData node = mNodes.get(position);
        // Indent is 20dp, truncated to whole pixels, times the depth. At density 1.5 that is 30px
        // per level, so a level-2 node gets 60px. mLevels always has an entry, because only
        // visited nodes are in mNodes.
        int indent = (int) (20 * mContext.getResources().getDisplayMetrics().density) * mLevels.get(node);
        holder.itemView.setPadding(indent, holder.itemView.getPaddingTop(), holder.itemView.getPaddingRight(), holder.itemView.getPaddingBottom());
        onBindViewHolder(node, holder, position);
    }

    @Override
    public int getItemCount() {
        return mNodes.size();
    }

    /**
     * 用新节点替换全部节点，展开状态按 defaultExpandLevel 重新开始
     */
    public void addDataAll(List<NodeData> datas, int defaultExpandLevel) {
        this.defaultExpandLevel = defaultExpandLevel;
        mAllNodes.clear();
        mExpand.clear();
        if (datas != null) mAllNodes.addAll(datas);
        refresh();
        // Runs from the constructor too, before any RecyclerView is attached.
        notifyDataSetChanged();
    }

    public void addData(NodeData node) {
        mAllNodes.add(node);
        refresh();
        notifyDataSetChanged();
    }

    /**
     * 展开或收起可见列表中 position 处的节点（无子节点时不变）
     */
    public void expandOrCollapse(int position) {
        if (position < 0 || position >= mNodes.size()) return;
        NodeData node = mNodes.get(position);
        List<NodeData> children = mChildren.get(node.getId());
        if (children == null || children.isEmpty()) return;
        // Every node in mNodes was given an mExpand entry by addVisible, so get never returns null
        // here.
        mExpand.put(node, !mExpand.get(node));
        refresh();
        notifyDataSetChanged();
    }

    private void refresh() {
        mChildren.clear();
        Set<String> ids = new HashSet<>();
        // Collects the ids of all nodes, used below to decide which nodes are roots.
        for (NodeData n : mAllNodes) ids.add(n.getId());
        for (NodeData n : mAllNodes) {
            List<NodeData> list = mChildren.get(n.getpId());
            if (list == null) mChildren.put(n.getpId(), list = new ArrayList<>());
            list.add(n);
        }
        mNodes.clear();
        mLevels.clear();
        for (NodeData n : mAllNodes) {
            // A node is a root when its pId matches no node's id, or when it equals its own id.
            // Nodes whose parent chain never reaches a root are never shown.
            if (!ids.contains(n.getpId()) || Objects.equals(n.getpId(), n.getId())) addVisible(n, 0);
        }
    }

    private void addVisible(NodeData node, int level) {
        // Skips a node already reached, which keeps duplicate entries and parent cycles from
        // adding rows forever.
        if (mLevels.containsKey(node)) return;
        mNodes.add(node);
        mLevels.put(node, level);
        // A node seen for the first time is expanded when its depth is below defaultExpandLevel.
        // For example, with 1, roots start expanded and their children start collapsed, so only
        // the first two levels show.
        if (!mExpand.containsKey(node)) mExpand.put(node, level < defaultExpandLevel);
        // A node that is its own parent is treated as childless here, even though mChildren lists
        // it under its own id.
        List<NodeData> children = Objects.equals(node.getId(), node.getpId()) ? null : mChildren.get(node.getId());
        boolean expand = mExpand.get(node);
        // The icon is recomputed on each visit: -1 for a leaf, otherwise iconExpand or
        // iconNoExpand depending on the current state.
        node.setIcon(children == null || children.isEmpty() ? -1 : (expand ? iconExpand : iconNoExpand));
        if (expand && children != null) {
            for (NodeData child : children) addVisible(child, level + 1);
        }
    }
}
