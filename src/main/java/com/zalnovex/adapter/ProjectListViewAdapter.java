/*
 * Shows the same project cards as the RecyclerView adapter, but through a BaseAdapter over a
 * public datas list that callers fill or replace directly. Each getView call inflates a new
 * data-bound card and ignores convertView. It then fills the card's texts from the bean at that
 * position and sets the bean as binding variable 1.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.ItemFmProjectBinding;
import com.zalnovex.model.ProjectListData;

import java.util.ArrayList;
import java.util.List;

public class ProjectListViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;    //得到一个LayoutInfalter对象用来导入布局
    private Context context;
    /**
     * Public, and starts as an empty list; callers may reassign it, and a null value makes
     * getCount report zero.
     */
    public List<ProjectListData.Bean> datas = new ArrayList<>();

    public ProjectListViewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if(this.datas != null && this.datas.size() > 0){
            return this.datas.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Reads straight from datas, so the position must be below the list size.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so each call inflates and binds a new card; the parent only
        // supplies layout params because attachToRoot is false.
        ItemFmProjectBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_fm_project, parent, false);

        if(this.datas != null && this.datas.size() > 0 ){
            final ProjectListData.Bean bean = this.datas.get(position);
            binding.tvPname.setText(bean.getName());
            binding.tvTime.setText(context.getString(R.string.s_jssj) + bean.getCreateTime());
            binding.tvPid.setText("ID：" + bean.getpCode());

            // The address and the four counters are set only when others is non-null, so they keep
            // the layout's own defaults otherwise.
            if(bean.getOthers() != null){
                binding.tvAddress.setText(context.getString(R.string.s_dd) + bean.getOthers().getAddress());
                binding.tvDeviceTotal.setText(bean.getOthers().getTotalBoxNum());
                binding.tvAlarmTotal.setText(bean.getOthers().getTotalAlarmNum());
                binding.tvTaskTotal.setText(bean.getOthers().getMaintainNum());
                binding.tvUserTotal.setText(bean.getOthers().getTodayTotalAlarmNum());
            }

            binding.executePendingBindings();
        }

        // variable id 1 is the generated binding id of the item bean
        binding.setVariable(1, this.datas.get(position));
        // A second flush, so the variable set just above is applied before the view is returned.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
