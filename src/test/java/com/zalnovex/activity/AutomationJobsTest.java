package com.zalnovex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.AppTest;
import com.zalnovex.common.StaticDatas;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Timers, scenes, linkages and groups (J34-J44). */
public class AutomationJobsTest extends AppTest {

    /** Logs in as admin, waits for the current project and taps the Work tab's entry at index. */
    private static Activity fromWork(int index) {
        StaticDatas.ProjectCode = "";
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Activity main = go(null, login("admin", "admin123"));
        waitFor(() -> !StaticDatas.ProjectCode.isEmpty());
        System.out.println("PROJECT " + StaticDatas.ProjectCode);
        RecyclerView top = main.findViewById(R.id.rvTopList);
        waitFor(() -> top.getChildCount() > index);
        top.getChildAt(index).performClick();
        return go(main, null);
    }

    /** Opens the screen that from started last (or the given intent) as the host does. */
    @SuppressWarnings("unchecked")
    private static Activity go(Activity from, Intent it) {
        if (it == null) {
            it = shadowOf(from).getNextStartedActivity();
        }
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(it.getComponent().getClassName());
            return Robolectric.buildActivity(c, it).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen from started for a result, runs the user's steps there and hands the result back. */
    private static void forResult(Activity from, java.util.function.Consumer<Activity> steps) {
        ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
        Activity child = go(null, r.intent);
        steps.accept(child);
        shadowOf(from).callOnActivityResult(r.requestCode, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static void row(RecyclerView list, int pos) {
        waitFor(() -> list.getChildCount() > pos);
        list.getChildAt(pos).performClick();
    }

    /** Picks an entry of the drop-down menu that is open. */
    private static void menu(int pos) {
        ListView lv = (ListView) shadowOf((android.app.Application) context()).getLatestPopupWindow().getContentView();
        lv.performItemClick(lv.getChildAt(pos), pos, pos);
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.qrButton).performClick();
    }

    private static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    // ------------------------------------------------------------------ J34
    @Test
    public void timersAreListedAndSelectedOnesDeleted() {
        TimerControlActivity timers = (TimerControlActivity) fromWork(0);
        waitFor(() -> screen(timers).contains("18:30"));
        assertTrue(screen(timers).contains("所属设备：3C6A2C000102"));
        timers.findViewById(R.id.ivMore).performClick();
        menu(2);
        row(timers.findViewById(R.id.rvList), 0);
        timers.findViewById(R.id.btnDelete).performClick();
        confirm();
        waitFor(() -> !screen(timers).contains("18:30"));
        assertTrue(screen(timers).contains("07:00"));
    }
}
