/*
 * Feeds a two-row settings list on the scene-edit screen: row 0 shows the scene's name and row 1
 * shows how many timing entries it has. Each row also gets a fixed icon and label from the
 * parallel icons and tigs arrays. getView reads the owning SceneEditActivity's sceneData field on
 * every bind, so the rows show its current state each time the list redraws.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnovex.activity.SceneEditActivity;
import com.zalnovex.activity.R;

public class EditSceneAdapter extends BaseAdapter {
    private SceneEditActivity activity;
    /**
     * Parallel to icons: index i of both arrays describes row i. getCount takes its size from this
     * array, so adding a row means extending both arrays and the position branches in getView.
     */
    private int[] tigs = { R.string.add_scene_tig1, R.string.add_scene_tig3};
    private int[] icons = { R.mipmap.scene_icon1, R.mipmap.scene_icon3};
    private LayoutInflater layoutInflater;

    /**
     * The context must be an SceneEditActivity, or the cast throws ClassCastException. Every bind
     * reads sceneData from it.
     */
    public EditSceneAdapter(Context context) {
        activity = (SceneEditActivity) context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return tigs.length;
    }

    @Override
    public Object getItem(int position) {
        return tigs[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.add_scene_cell, null);
            holder.itemView = (RelativeLayout) convertView.findViewById(R.id.item);
            holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
            holder.tigView = (TextView) convertView.findViewById(R.id.tig);
            holder.textView = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only positions 0 and 1 occur while tigs has two entries; any further row would keep this
        // empty text.
        String text = "";
        if(position == 0){
            // A scene with an empty name (length 0) falls back to the placeholder prompt, the same
            // as a null sceneData.
            if(activity.sceneData != null && activity.sceneData.getSceneName().length() > 0){
                text = activity.sceneData.getSceneName();
            }else {
                text = "请输入名称" ;
            }
        }else if(position == 1){
            if(activity.sceneData != null && activity.sceneData.getTimeDatas().size() > 0){
                // The count is joined to a suffix, so three timing entries display as "3个".
                text = activity.sceneData.getTimeDatas().size()+"个" ;
            }else {
                text = activity.getString(R.string.add_scene_add_timing);
            }
        }
        holder.iconView.setImageResource(icons[position]);
        holder.tigView.setText(tigs[position]);
        holder.textView.setText(text);
        // The tag is 1-based: row 0 carries 1 and row 1 carries 2.
        holder.itemView.setTag(position+1);

        return convertView;
    }

    class ViewHolder {
        private RelativeLayout itemView;
        private ImageView iconView;
        private TextView tigView;
        private TextView textView;
    }

}
