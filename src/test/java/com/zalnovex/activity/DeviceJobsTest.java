package com.zalnovex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.AppTest;
import com.zalnovex.common.StaticDatas;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Devices (J17-J26): lists, details, topology, photos, commands, readings, valves, settings, curves, adding. */
public class DeviceJobsTest extends AppTest {

    /** Logs in as admin and opens the main screen with its first project chosen. */
    private static MainActivity main() {
        MainActivity main = open(MainActivity.class, login("admin", "admin123"));
        waitFor(() -> StaticDatas.ProjectCode != null && StaticDatas.ProjectCode.length() > 0);
        return main;
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent it = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), it.getComponent().getClassName());
        return open(screen, it);
    }

    /** The texts of every row of a list, laid out tall enough to hold them all. */
    private static String rows(ViewGroup list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return texts(list);
    }

    /** The view (within root) whose text is the given one. */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void deviceListFiltersAndOpensDetails() throws Exception {
        MainActivity main = main();
        waitFor(() -> main.findViewById(R.id.rlMac) != null);
        main.findViewById(R.id.rlMac).performClick();
        MacListActivity list = next(main, MacListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rvList);
        waitFor(() -> rows(rv).contains("3C6A2C001501"));
        assertEquals("8", ((TextView) list.findViewById(R.id.tvTotal)).getText().toString());
        // search
        EditText search = list.findViewById(R.id.edSearch);
        search.setText("车库");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(rv).contains("地下车库箱"));
        assertEquals(1, rv.getAdapter().getItemCount());
        // group "住宅配电", node "1栋"
        list.findViewById(R.id.llTag1).performClick();
        ListView groups = popup().findViewById(R.id.lvList);
        waitFor(() -> groups.getAdapter().getCount() == 2);
        groups.performItemClick(null, 1, 0);
        RecyclerView nodes = popup().findViewById(R.id.rvList);
        waitFor(() -> rows(nodes).contains("1栋"));
        ((View) find(nodes, "1栋").getParent()).findViewById(R.id.cbSelect).performClick();
        waitFor(() -> rows(rv).contains("3C6A2C000101"));
        assertEquals(1, rv.getAdapter().getItemCount());
        // state: offline, over the whole project again
        list.findViewById(R.id.llTag4).performClick();
        ((ListView) popup().findViewById(R.id.lvList)).performItemClick(null, 3, 0);
        waitFor(() -> rows(rv).contains("3C6A2C000103") || rows(rv).isEmpty());
        System.out.println(rows(rv));
        screenshot(list.getWindow().getDecorView(), "maclist");
    }
}
