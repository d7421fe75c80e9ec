package com.zalnovex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalnovex.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Electricity (J45), load (J46), safety analysis (J47) and device comparison (J48). */
public class EnergyJobsTest extends AppTest {

    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login("admin", "admin123")).setup().get();
        TextView name = main.findViewById(R.id.pName);
        waitFor(() -> "滨海花园小区".equals(name.getText().toString()));
        return main;
    }

    @Test
    public void probe() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.llYdValue).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("NEXT " + next);
        ElectricityActivity ele = Robolectric.buildActivity(ElectricityActivity.class, next).setup().get();
        Activity cur = ele.getCurrentActivity();
        System.out.println("CUR " + cur + " view " + ele.getTabHost().getCurrentView()+" lam "+ele.getLocalActivityManager().getActivity(ele.getTabHost().getCurrentTabTag()));
        android.widget.TabHost th = ele.getTabHost();
        System.out.println("TH vis " + th.getVisibility() + " count " + th.getTabWidget().getTabCount() + " cur " + th.getCurrentTab() + " content " + th.getTabContentView().getChildCount());
        System.out.println("TEXTS " + texts(ele.getWindow().getDecorView()));
        waitFor(() -> false);
    }
}
