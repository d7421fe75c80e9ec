/*
 * Shows MacAddrDetailsData rows with project name, project address, channel title, a connected or
 * disconnected label, the on/off time split into date and time, and a check box. A tap on the
 * check box is not handled here; its row position is passed to the ItemCheckListener given through
 * setItemCheckListener, which has to be set before any box is tapped. The constructor's list is
 * kept by reference, so changes to it appear after notifyDataSetChanged.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.interfaces.ItemCheckListener;
import com.zalnovex.model.MacAddrDetailsData;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class MacLineListAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list, which may
     * be null; getCount then reports 0.
     */
    private List<MacAddrDetailsData> macAddrDetailsData = new ArrayList<>();

    private LayoutInflater layoutInflater;
    private Context context;
    private ItemCheckListener itemCheckListener;//这是监听接口

    public void setItemCheckListener(ItemCheckListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }

    public MacLineListAdapter(Context c, List<MacAddrDetailsData> data) {
        this.context = c;
        this.macAddrDetailsData = data;
        layoutInflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {
        if (macAddrDetailsData != null) {
            return macAddrDetailsData.size();
        } else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        if (view == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_maclinelist, null);
            holder.tv_project = (TextView) convertView.findViewById(R.id.tv_project);
            holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            holder.tv_line = (TextView) convertView.findViewById(R.id.tv_line);
            holder.tv_action = (TextView) convertView.findViewById(R.id.tv_action);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.cb_choice = (CheckBox) convertView.findViewById(R.id.cb_choice);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)view.getTag();
        }
        // Android runs marquee scrolling only on a selected TextView, so the project and address
        // views are marked selected on every bind.
        holder.tv_project.setSelected(true);
        holder.tv_address.setSelected(true);
        // Any exception while binding, for example from a null field value, is caught. Views set
        // before the failure keep their new text and the rest keep their earlier contents.
        try {
            MacAddrDetailsData data = macAddrDetailsData.get(position);

            String chnlTitle = data.getChnlTitle();//通道名称
            String onOffTime = data.getOnOffTime();//断开/连接时间
            String projectAddress = data.getProjectAddress();//项目地址
            String projectName = data.getProjectName();//项目名称
            String stats = data.getStats();//通道状态
            boolean choose = data.isChoose();
            holder.tv_project.setText(projectName);//项目名字
            holder.tv_address.setText(projectAddress);//项目地址
            holder.tv_line.setText(chnlTitle);//闭路通道
            // Any status other than exactly "true", including other letter case, shows the
            // disconnected string.
            if(stats.equals("true")){
                holder.tv_action.setText(context.getString(R.string.str_connected));//连接
            }else{
                holder.tv_action.setText(context.getString(R.string.str_break_off));//断开
            }
            // Only values longer than 15 characters are split on single spaces, with the first
            // piece going to the date view and the second to the time view. For example,
            // "aaaaaaaaaa bbbbbbbb" (19 characters) gives "aaaaaaaaaa" and "bbbbbbbb". Shorter
            // values clear both views.
            if(onOffTime.length()> 15) {
                String[] sourceStrArray = onOffTime.split(Pattern.quote(" "));
                holder.tv_date.setText(sourceStrArray[0]);
                holder.tv_time.setText(sourceStrArray[1]);
            }else {
                holder.tv_date.setText("");
                holder.tv_time.setText("");
            }
            holder.cb_choice.setChecked(choose);
            // A new listener is attached on each bind so that a recycled check box reports the
            // position it shows now, not the one it was first built for.
            holder.cb_choice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemCheckListener.itemCheck(position);//接口回调函数
                }
            });
        }catch (Exception e){

        }

        return convertView;
    }
    class ViewHolder {
        private TextView tv_project;
        private TextView tv_address;
        private TextView tv_line;
        private TextView tv_action;
        private TextView tv_date;
        private TextView tv_time;
        private CheckBox cb_choice;
    }
}
