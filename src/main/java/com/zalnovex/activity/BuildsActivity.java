/*
 * Lets the user pick one entry from the shared StaticDatas.builds list and returns it to the
 * caller. The current choice arrives as the "strScanBuild" extra and is shown with a selected
 * check mark. Tapping a row puts that entry into a result Intent under the same key, with result
 * code 100, and finishes.
 */
package com.zalnovex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnovex.common.StaticDatas;

public class BuildsActivity extends BaseActivity {
    private ListView lvList;
    private BuildsAdapter adapter;
    /**
     * Starts as the caller's current choice, which the adapter uses to mark the matching row. It
     * is replaced by the tapped entry before returning.
     */
    private String strScanBuild;
    AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Ignores taps when the list is missing or empty, so no result is set.
            if (StaticDatas.builds == null || !(StaticDatas.builds.size() > 0)) {
                return;
            }
            strScanBuild = StaticDatas.builds.get(position);
            Intent intent = new Intent();
            intent.putExtra("strScanBuild", strScanBuild);
            setResult(100, intent);
            BuildsActivity.this.finish();
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_builds);
        Intent intent = getIntent();
        strScanBuild = intent.getStringExtra("strScanBuild");
        init();
    }

    private void init(){
        lvList = findViewById(R.id.lvList);
        adapter = new BuildsAdapter(this);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(itemListener);
    }
    /**
     * Reads StaticDatas.builds directly on every call, so the rows follow the shared list; changes
     * to that list appear only after notifyDataSetChanged.
     */
    public class BuildsAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        public BuildsAdapter(Context context) {
            layoutInflater = LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            // Reports zero rows for a null or empty list, so the ListView does not call getItem or
            // getView in that case.
            if (StaticDatas.builds != null && StaticDatas.builds.size() > 0) {
                return StaticDatas.builds.size();
            } else {
                return 0;
            }
        }
        @Override
        public Object getItem(int position) {
            return StaticDatas.builds.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View contentView, ViewGroup parent) {
            ViewHolder vh;
            // Inflates a row only when no recycled view is offered, and caches its child views in
            // a ViewHolder tag that recycled rows reuse.
            if (contentView == null) {
                vh = new ViewHolder();
                contentView = layoutInflater.inflate(R.layout.item_build_room, null);
                vh.tvName = contentView.findViewById(R.id.tvName);
                vh.ivCheck = contentView.findViewById(R.id.ivCheck);
                contentView.setTag(vh);
            } else {
                vh = (ViewHolder) contentView.getTag();
            }
            String uiBuild = StaticDatas.builds.get(position);
            // Null entries skip binding entirely.
            if (uiBuild != null) {
                vh.tvName.setText(uiBuild);
                // The check mark is set or cleared on every bind because recycled rows keep their
                // previous state. Matching uses exact string equality with strScanBuild.
                if (uiBuild.equals(strScanBuild)) {
                    vh.ivCheck.setSelected(true);
                } else {
                    vh.ivCheck.setSelected(false);
                }
            }
            return contentView;
        }

        class ViewHolder {
            private TextView tvName;
            private ImageView ivCheck;
        }
    }
}
