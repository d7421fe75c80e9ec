/*
 * Flattens titled groups into one row list, with a second list that records each row's title at
 * the same index. resetGroups rebuilds both lists and notifies the RecyclerView. isGroupHeader and
 * getGroupTitle read the title list so GroupItemDecoration can find where each group starts.
 * Subclasses supply view holders and bind each child through the abstract pair of methods.
 */
package com.zalnovex.view.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * RecyclerView adapter over groups of children: each title T owns a list of K, and the rows are
 * the children of all groups in title order. GroupItemDecoration draws each group's title above
 * its first row.
 *
 * @param <T> group title
 * @param <K> child item
 */
public abstract class GroupRecyclerAdapter<T, K> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected LayoutInflater mInflater;
    protected Context mContext;
    private List<K> mItems = new ArrayList<>();
    /** Title of each row, parallel to mItems. */
    private List<T> mItemTitles = new ArrayList<>();

    public GroupRecyclerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Rebuilds the rows from groups, following the order of titles.
     */
    public void resetGroups(LinkedHashMap<T, List<K>> groups, List<T> titles) {
        // Both lists are cleared together so rows and titles stay the same length; null arguments
        // leave the adapter empty.
        mItems.clear();
        mItemTitles.clear();
        if (groups != null && titles != null) {
            // Titles with no entry in groups are skipped and keys missing from titles are not
            // shown; a title listed twice adds its children twice.
            for (T title : titles) {
                List<K> children = groups.get(title);
                if (children == null) {
                    continue;
                }
                for (K child : children) {
                    mItems.add(child);
                    mItemTitles.add(title);
                }
            }
        }
        notifyDataSetChanged();
    }

    public T getGroupTitle(int position) {
        return mItemTitles.get(position);
    }

    /**
     * True for the first row of its group.
     */
    public boolean isGroupHeader(int position) {
        // A row starts a group when its title differs, by equals, from the previous row's. Titles
        // must not be null past the first row, and two adjacent groups with equal titles read as
        // one.
        return position == 0 || !mItemTitles.get(position).equals(mItemTitles.get(position - 1));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateDefaultViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Subclasses get the child item along with the position, so they need not look it up
        // themselves.
        onBindViewHolder(holder, mItems.get(position), position);
    }

    protected abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindViewHolder(RecyclerView.ViewHolder holder, K item, int position);
}
