/*
 * Lists projects for a selection popup, one row per bean with its name. A check mark is shown only
 * on the row whose project code matches the global StaticDatas.ProjectCode. Rows are recycled
 * through a ViewHolder kept in the view's tag. The mark is hidden again on every bind, so a reused
 * row never keeps an old mark. The list given to the constructor replaces the first empty one and
 * is held by reference.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.ProjectAllData;

import java.util.ArrayList;
import java.util.List;

public class ProjectPopupAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * The constructor replaces this empty list; a null argument leaves datas null, which getCount
     * treats as zero rows.
     */
    private List<ProjectAllData.Bean> datas = new ArrayList<>();

    public ProjectPopupAdapter(Context context, List<ProjectAllData.Bean> datas) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.datas = datas;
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
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The first use inflates the row and caches its name view and check image in the tag; a
        // recycled view gets them back from there.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_project_popup, null);
            holder.tvName = convertView.findViewById(R.id.item_text);
            holder.ivCheck = convertView.findViewById(R.id.ivCheck);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if(this.datas != null && this.datas.size() > 0){
            String pcode = this.datas.get(position).getProjectCode();
            String projectName = this.datas.get(position).getProjectName();
            // A null name leaves the text view as it was, so a recycled row can still show the
            // name of the project it showed before.
            if(projectName != null){
                holder.tvName.setText(projectName);
            }
            // Hidden first on every bind so that a recycled row loses any old check mark before
            // the match below.
            holder.ivCheck.setVisibility(View.GONE);

            // An unset or empty selected code marks no row; otherwise only an exact equals match
            // shows the mark, and a null pcode never matches. Example: with ProjectCode "A7" and
            // rows "A7" and "B2", only the first row is checked.
            if(StaticDatas.ProjectCode != null && StaticDatas.ProjectCode.length() > 0){
                if(StaticDatas.ProjectCode.equals(pcode)){
                    holder.ivCheck.setVisibility(View.VISIBLE);
                }
            }
        }
        return convertView;
    }


    class ViewHolder {
        private TextView tvName;
        private ImageView ivCheck;
    }

}
