/*
 * Adapts a list of TaskColStatListData for an AdapterView. Each getView call inflates a fresh
 * data-bound item_home_manage row and binds the item as variable 1. convertView is ignored, so
 * every displayed row is newly inflated rather than reused.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.ItemHomeManageBinding;
import com.zalnovex.model.TaskColStatListData;

import java.util.ArrayList;
import java.util.List;

public class HomeManageAdapter extends BaseAdapter {
    private List<TaskColStatListData> datas = new ArrayList<>();
    private Context context;

    public HomeManageAdapter(Context context, List<TaskColStatListData> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. AdapterView does not call getView when the count is 0, so
        // getView's unguarded datas.get is only reached with a non-null list.
        if (datas != null) {
            return datas.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (datas != null) {
            return datas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent is passed with attach false, so the row gets layout params from the parent
        // without being added to it here.
        ItemHomeManageBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_home_manage, parent, false);
        mBinding.setVariable(1, datas.get(position));
        mBinding.tvData.setSelected(true);
        mBinding.executePendingBindings();
        return mBinding.getRoot();
    }


}
