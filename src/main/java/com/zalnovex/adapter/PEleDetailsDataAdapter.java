/*
 * ListView adapter that shows per-channel power statistics. Each row has the channel title, its
 * electricity value, and an icon picked by Tooles.getChannelIcon from the title. When a row is
 * first created, the icon is sized as a square derived from StaticDatas.widthPixels. Reused rows
 * keep that size and are only refilled.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovex.activity.EleDetailsDataActivity;
import com.zalnovex.activity.R;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.ChnlPowerStats;
import com.zalnovex.toole.Tooles;

import java.util.ArrayList;
import java.util.List;

/**
 *用电信息数据展示适配器
 */
public class PEleDetailsDataAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private EleDetailsDataActivity activity;
    /**
     * The empty initial list is replaced by the constructor argument; getCount calls size on it
     * without a check, so it must be non-null.
     */
    private List<ChnlPowerStats> datas = new ArrayList<ChnlPowerStats>();

    /**
     * The context must be a EleDetailsDataActivity, or this cast throws.
     */
    public PEleDetailsDataAdapter(Context context, List<ChnlPowerStats> datas) {
        this.activity = (EleDetailsDataActivity) context;
        this.layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.eledetailsdata_cell, null);

            holder.ivLine = (ImageView) convertView.findViewById(R.id.ivline);
            holder.tvName = (TextView) convertView.findViewById(R.id.cell_name);
            holder.tvEle = (TextView) convertView.findViewById(R.id.cell_ele);

            // Integer math with truncation. For width 1080: p = 16200/480 = 33, w = (1080 - 198)/3
            // = 294, and the icon side is 2940/27 = 108 pixels. If widthPixels were still 0 when
            // the first row is built, the icon would get size 0.
            int p = StaticDatas.widthPixels * 15/480;
            int w = (StaticDatas.widthPixels - 2*3*p)/3;
            holder.ivLine.getLayoutParams().width = w*10/27;
            holder.ivLine.getLayoutParams().height = w*10/27;

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Any exception here is swallowed, leaving the recycled row's previous title, value or
        // icon in place.
        try {
            ChnlPowerStats chnl = datas.get(position);
            holder.tvName.setText(chnl.getTitle());
            holder.tvEle.setText(chnl.getElectricity());

            // The icon depends on the title text, so two channels with the same title show the
            // same icon.
            int id = Tooles.getChannelIcon(chnl.getTitle()) ;
            holder.ivLine.setImageResource(id);
        } catch (Exception e) {
        }
        return convertView;
    }

    class ViewHolder {
        private ImageView ivLine;
        private TextView tvName;
        private TextView tvEle;
    }
}
