/*
 * Supplies the rows of a menu list built from two parallel lists: icon resource ids and names. The
 * icon list sets the row count. Each row gets its icon, a background chosen by whether it is the
 * first, last or a middle row, and a divider hidden only on the last row. The displayed text comes
 * from a string resource picked by matching the given name against five fixed labels.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnovex.activity.R;

import java.util.ArrayList;
import java.util.List;

public class ControlAdapter extends BaseAdapter {
    private Context mContext;
    private List<Integer> icons = new ArrayList<>();
    private List<String> names = new ArrayList<>();

    private LayoutInflater layoutInflater;

    public ControlAdapter(Context context, List<Integer> icons, List<String> names) {
        layoutInflater = LayoutInflater.from(context);
        mContext = context;
        // Both lists are kept by reference. names must have at least as many entries as icons, or
        // getView fails on names.get.
        this.icons = icons;
        this.names = names;
    }

    @Override
    public int getCount() {
        return icons.size();
    }

    /**
     * No item object is exposed; callers work from the position, which is also stored as the
     * cell's tag.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if(view==null){
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.control_cell,null);
            holder.itemView = view.findViewById(R.id.item_cell);
            holder.iconView = view.findViewById(R.id.item_icon);
            holder.nameView = view.findViewById(R.id.item_name);
            holder.llLine = view.findViewById(R.id.llLine);
            view.setTag(holder);
        }else{//会随着滑动有多个view填充内容，使用viewHolder使items的内容保持状态
            holder=(ViewHolder)view.getTag();
        }

        holder.iconView.setImageResource(icons.get(position));
        String name = names.get(position);
        // Reset first so a recycled view that was last used as the bottom row gets its divider
        // back.
        holder.llLine.setVisibility(View.VISIBLE);
        // Checked first, so a one-item list gets the top background and keeps its divider.
        if(position == 0 ){//top
            holder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.view_item_top));
            holder.llLine.setVisibility(View.VISIBLE);
        }else if(position == names.size()-1){//bottom
            holder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.view_item_center));
            holder.llLine.setVisibility(View.GONE);
        }else{//center
            holder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.view_item_bottom));
            holder.llLine.setVisibility(View.VISIBLE);
        }
        // A name outside the five labels keeps type -1 and matches no case below, so a recycled
        // row keeps its previous text.
        int type = -1;
        switch (name){
            case "场景控制":
                type = 1;
                break;
            case "修改电箱密码":
                type = 2;
                break;
            case "修改电箱网络":
                type = 3;
                break;
            case "智能空开":
                type = 0;
                break;
            case "内置定时":
                type = 4;
                break;
        }
        switch (type){
            case 0:
                holder.nameView.setText(mContext.getString(R.string.str_protection_switch));
                break;
            case 1:
                holder.nameView.setText(mContext.getString(R.string.str_scene_control));
                break;
            case 2:
                holder.nameView.setText(mContext.getString(R.string.str_mtpoteb));
                break;
            case 3:
                holder.nameView.setText(mContext.getString(R.string.str_mebw));
                break;
            case 4:
                holder.nameView.setText(mContext.getString(R.string.str_built_timer));
        }
        holder.itemView.setTag(position);
        return view;
    }

    class ViewHolder{
        private TextView nameView;
        private ImageView iconView;
        private LinearLayout llLine;
        private RelativeLayout itemView;
    }
}
