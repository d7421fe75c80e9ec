/*
 * Horizontal layout holding a single cyclic WheelView of time periods. getIndex and getName both
 * find that wheel again by its id 100, and getName maps the selected position to the matching hour
 * label.
 */
package com.zalnovex.view;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.zalnovex.activity.R;
import com.zalnovex.adapter.TimeCycleAdapter;

public class TimeCycleView extends LinearLayout {

    private Context context;

    public TimeCycleView(Context context, int index) {
        super(context);
        this.context = context;
        setLayoutParams(new LayoutParams(-1, -1));
        setOrientation(HORIZONTAL);
        initView(context, index);
    }

    public int getIndex() {
        WheelView wheelView = findViewById(100);
        return wheelView.getCurrentItem();
    }

    public String getName() {
        WheelView wheelView = findViewById(100);
        int index = wheelView.getCurrentItem();
        String[] names = new String[]{
                context.getString(R.string.config_hour1),
                context.getString(R.string.config_hour8),
                context.getString(R.string.config_hour12),
                context.getString(R.string.config_hour24),
                context.getString(R.string.config_hour48)

        };
        // The labels are indexed by the wheel position, so position 2 returns config_hour12.
        return names[index];
    }

    private void initView(Context context, int index) {

        try {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay()
                    .getMetrics(dm);
            // Text size grows with screen height using integer division: 1280 pixels gives 3 * 12
            // + 10 = 46.
            int textSizeTemp = 3 * (dm.heightPixels / 100) + 10;
            int width = dm.widthPixels;

            WheelView wheelView_list = new WheelView(context);
            wheelView_list.setId(100);
            wheelView_list.TEXT_SIZE = textSizeTemp;
            wheelView_list.setAdapter(new TimeCycleAdapter(0, 4, context));// 设置时间周期
            wheelView_list.setCyclic(true);// 可循环滚动
            wheelView_list.setCurrentItem(index);// 初始选择数据
            // The wheel asks for the screen width less 250 pixels, with weight 1 so it can take
            // any spare space.
            LayoutParams param = new LayoutParams(width - 250,
                    LayoutParams.WRAP_CONTENT, 1);
            addView(wheelView_list, param);
        } catch (Exception e) {

        }
    }

}
