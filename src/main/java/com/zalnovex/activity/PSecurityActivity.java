/*
 * Shows the security item grid and opens the screen for the item tapped.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.zalnovex.adapter.PSecurityAdapter;

public class PSecurityActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_security);

        GridView listView = findViewById(R.id.gvList);
        PSecurityAdapter adapter = new PSecurityAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * The item's tag holds its index; indexes below 12 open PSecurityDetailsActivity with that
     * index as "position", any other opens PComparesActivity.
     */
    public void itemClickAction(View v) {

        int index = (int) v.getTag();

        if(index < 12){
            Intent intent = new Intent(this, PSecurityDetailsActivity.class);
            intent.putExtra("position",index);
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, PComparesActivity.class);
            startActivity(intent);
        }
    }

}
