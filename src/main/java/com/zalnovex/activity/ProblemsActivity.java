/*
 * Shows a help screen of questions and answers. It fills two parallel string lists from resources
 * and gives both to ProblemAdapter. Each question at index i pairs with the answer at the same
 * index, and some answers join several resource strings with newlines. onDestroy empties the lists
 * and sets both to null.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnovex.adapter.ProblemAdapter;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ProblemsActivity extends BaseActivity {

    private ListView listView;
    private TextView titleView;

    /**
     * Parallel to answerDatas: after initDatas both hold 11 entries, and entry i of one pairs with
     * entry i of the other.
     */
    private List<String> problemDatas = new ArrayList<String>();
    private List<String> answerDatas = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Defaults to 1 when the extra is missing and is passed to initDatas.
        int type = intent.getIntExtra("type", 1);

        setContentView(R.layout.problems);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        // 标题
        titleView = (TextView) findViewById(R.id.problems_title);
        listView = (ListView) findViewById(R.id.problems_list);
        // Runs after titleView is found, because it sets the title text, and before the adapter is
        // built, so the adapter gets filled lists.
        initDatas(type);

        ProblemAdapter adapter = new ProblemAdapter(this,
                problemDatas, answerDatas);
        listView.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks make this step harmless if the fields are already null.
        if (problemDatas != null) {
            problemDatas.clear();
            problemDatas = null;
        }
        if (answerDatas != null) {
            answerDatas.clear();
            answerDatas = null;
        }
    }

    /**
     * Sets the same title and the same 11 entries for every type value.
     */
    private void initDatas(int type) {
        // 帮助文档
        titleView.setText(R.string.help_pa);

        // 问题
        problemDatas.add(getString(R.string.help_1));
        problemDatas.add(getString(R.string.help_2));
        problemDatas.add(getString(R.string.help_3));
        problemDatas.add(getString(R.string.help_4));
        problemDatas.add(getString(R.string.help_5));
        problemDatas.add(getString(R.string.help_6));
        problemDatas.add(getString(R.string.help_7));
        problemDatas.add(getString(R.string.help_8));
        problemDatas.add(getString(R.string.help_9));
        problemDatas.add(getString(R.string.help_10));
        problemDatas.add(getString(R.string.help_11));

        // 答案
        answerDatas.add(getString(R.string.help_12) + "\n"
                + getString(R.string.help_13));
        answerDatas.add(getString(R.string.help_14));
        answerDatas.add(getString(R.string.help_15) + "\n"
                + getString(R.string.help_16));
        answerDatas.add(getString(R.string.help_17));
        answerDatas.add(getString(R.string.help_18));
        answerDatas.add(getString(R.string.help_19));
        answerDatas.add(getString(R.string.help_20) + "\n"
                + getString(R.string.help_21) + "\n"
                + getString(R.string.help_22) + "\n"
                + getString(R.string.help_23));
        answerDatas.add(getString(R.string.help_24) + "\n"
                + getString(R.string.help_25));
        answerDatas.add(getString(R.string.help_26) + "\n"
                + getString(R.string.help_27) + "\n"
                + getString(R.string.help_28));
        answerDatas.add(getString(R.string.help_29));
        // The eleventh answer pairs with help_11 and joins eight strings, help_30 to help_37, with
        // seven newlines.
        answerDatas.add(getString(R.string.help_30) + "\n"
                + getString(R.string.help_31) + "\n"
                + getString(R.string.help_32) + "\n"
                + getString(R.string.help_33) + "\n"
                + getString(R.string.help_34) + "\n"
                + getString(R.string.help_35) + "\n"
                + getString(R.string.help_36) + "\n"
                + getString(R.string.help_37));
    }
}
