package com.zalnovex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnovex.AppTest;
import com.zalnovex.common.StaticDatas;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Projects: switching (J09), list and map (J10), Home dashboard (J11), old hub (J12), control menus (J13). */
public class ProjectJobsTest extends AppTest {

    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login("admin", "admin123")).setup().get();
        TextView name = main.findViewById(R.id.pName);
        waitFor(() -> "滨海花园小区".equals(name.getText().toString()));
        return main;
    }

    @Test
    public void switchProjectFromTitleBar() throws Exception {
        MainActivity main = main();
        View home = main.findViewById(R.id.tvOnlineMac);
        waitFor(() -> ((TextView) main.findViewById(R.id.tvOnlineMac)).getText().toString().equals("7/"));
        System.out.println("Home: " + texts(main.getWindow().getDecorView()));
        main.findViewById(R.id.rlPopup).performClick();
        PopupWindow popup = org.robolectric.Shadows.shadowOf(main.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.alvList);
        waitFor(() -> list.getAdapter().getCount() >= 2);
        System.out.println("Popup: " + texts(popup.getContentView()));
        list.performItemClick(null, 1, 1);
        assertEquals("科技园办公楼", ((TextView) main.findViewById(R.id.pName)).getText().toString());
        assertEquals("P002", StaticDatas.ProjectCode);
        waitFor(() -> ((TextView) main.findViewById(R.id.tvOnlineMac)).getText().toString().equals("6/"));
        System.out.println("Home: " + texts(main.getWindow().getDecorView()));
    }

    @Test
    public void browseProjectsOnListAndMap() throws Exception {
        MainActivity main = main();
        ((android.view.ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3).performClick();
        waitFor(() -> true);
        System.out.println("DBG " + main.findViewById(R.id.vList) + " " + texts(main.getWindow().getDecorView()));
        waitFor(() -> main.findViewById(R.id.vList) != null && main.findViewById(R.id.vList).isShown());
        ListView menu = main.findViewById(R.id.vList);
        menu.performItemClick(null, 0, 0);
        android.content.Intent next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        ProjectListActivity list = open(ProjectListActivity.class, next);
        ListView rows = list.findViewById(R.id.lvList);
        waitFor(() -> rows.getAdapter().getCount() == 3);
        waitFor(() -> !((TextView) list.findViewById(R.id.tvText2)).getText().toString().isEmpty());
        System.out.println("List: " + texts(list.getWindow().getDecorView()));
        list.findViewById(R.id.llArea1).performClick();
        PopupWindow popup = org.robolectric.Shadows.shadowOf(list.getApplication()).getLatestPopupWindow();
        System.out.println("Area: " + texts(popup.getContentView()));
    }
}
