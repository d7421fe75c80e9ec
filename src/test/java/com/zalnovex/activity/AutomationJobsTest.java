/*
 * Walks through the Work tab's automation screens as a user would: device timers, scenes and their
 * timers, linkage rules and groups. It uses a tall 1400dp screen so that RecyclerView and ListView
 * lay out every row the tests reach by child index. Each test logs in through fromWork. go then
 * builds every following activity from the intent the previous one started and records its
 * controller in SHOWN, so back can later pause and resume it. Screens started for a result run
 * through forResult, which hands the child's result to the parent's onActivityResult. Text checks
 * read the visible texts of the window through until, find and screen.
 */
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Timers, scenes, linkages and groups. */
@Config(qualifiers = "w400dp-h1400dp")
public class AutomationJobsTest extends AppTest {

    /** Logs in as admin, waits for the current project and taps the Work tab's entry at index. */
    private static Activity fromWork(int index) {
        // Clearing ProjectCode makes the wait below meaningful: it ends only once this login has
        // set a project code, not on a value left over from an earlier test.
        StaticDatas.ProjectCode = "";
        Activity main = go(null, login("admin", "admin123"));
        waitFor(() -> !StaticDatas.ProjectCode.isEmpty());
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(1).performClick();
        // Child 1 of bottomBar is the Work tab. The tests cast the entries it opens as index 0
        // TimerControlActivity, 1 SceneActivity, 2 LinkageActivity and 4 GroupActivity.
        RecyclerView top = main.findViewById(R.id.rvTopList);
        // getChildAt returns null for a row not yet laid out, so the wait needs more than index
        // children before tapping.
        waitFor(() -> top.getChildCount() > index);
        top.getChildAt(index).performClick();
        // With a null intent, go takes the activity that the tap queued on main.
        return go(main, null);
    }

    /**
     * Maps each activity built by go to its controller; back looks the controller up here, so back
     * works only on activities opened through go.
     */
    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<?>> SHOWN = new java.util.HashMap<>();

    /** The user comes back to a screen that stayed open below another one. */
    private static void back(Activity a) {
        // Replaying pause and resume is what a screen left below sees when the one on top closes;
        // a screen that reloads on resume then shows the data saved above it, which the tests
        // check with until right after.
        SHOWN.get(a).pause().resume();
    }

    /** Opens the screen that from started last (or the given intent) as the host does. */
    @SuppressWarnings("unchecked")
    private static Activity go(Activity from, Intent it) {
        // getNextStartedActivity removes the intent from the queue, so each start can be opened
        // only once; a second go(from, null) for the same start gets null and fails.
        if (it == null) {
            it = shadowOf(from).getNextStartedActivity();
        }
        try {
            // The class comes from the intent's component name, so the returned activity is the
            // type the app asked for and callers can cast it; an unknown name fails the test as an
            // AssertionError.
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(it.getComponent().getClassName());
            // setup runs create, start, post-create, resume and visible with this intent as the
            // activity's intent, so the screen is fully shown when returned.
            org.robolectric.android.controller.ActivityController<? extends Activity> ctl = Robolectric.buildActivity(c, it).setup();
            SHOWN.put(ctl.get(), ctl);
            return ctl.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen from started for a result, runs the user's steps there and hands the result back. */
    private static void forResult(Activity from, java.util.function.Consumer<Activity> steps) {
        // Only starts made with startActivityForResult appear in this queue; plain starts must go
        // through go(from, null) instead.
        ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
        Activity child = go(null, r.intent);
        steps.accept(child);
        // Result code and intent are read after the steps, so the child must have set its result
        // inside steps; the parent then gets the original request code, as it would on return.
        shadowOf(from).callOnActivityResult(r.requestCode, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static void row(RecyclerView list, int pos) {
        // Positions are child indexes of laid-out rows, which match adapter positions only while
        // the list is not scrolled.
        waitFor(() -> list.getChildCount() > pos);
        list.getChildAt(pos).performClick();
    }

    /** Picks an entry of the drop-down menu that is open. */
    private static void menu(int pos) {
        // The menu is taken as the application's latest popup window; its content is either a bare
        // ListView or a layout holding one with id lvList.
        View c = shadowOf((android.app.Application) context()).getLatestPopupWindow().getContentView();
        ListView lv = c instanceof ListView ? (ListView) c : c.findViewById(R.id.lvList);
        waitFor(() -> lv.getChildCount() > pos);
        // pos is passed as both position and id, so a listener that reads the id sees the position
        // instead.
        lv.performItemClick(lv.getChildAt(pos), pos, pos);
    }

    private static void confirm() {
        // Always presses qrButton of the latest dialog, so it must come right after the action
        // that opened the confirmation; any dialog shown in between would be the one tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.qrButton).performClick();
    }

    /** Waits until the screen shows the text; on time-out tells what it shows. */
    private static void until(Activity a, String text) {
        // Relies on waitFor failing with an AssertionError; that error is replaced by one naming
        // the activity and listing its current texts.
        try {
            waitFor(() -> screen(a).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on " + a.getClass().getSimpleName() + ": " + screen(a));
        }
    }

    private static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The n-th view (from 0) on the screen showing exactly this text. */
    private static View find(View root, String text, int n) {
        // findViewsWithText matches case-insensitively by substring, so the list is trimmed to
        // exact, shown matches; get throws if fewer than n+1 remain.
        java.util.List<View> found = new java.util.ArrayList<>();
        // The cast holds because found was created as an ArrayList.
        root.findViewsWithText((java.util.ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !text.equals(((android.widget.TextView) v).getText().toString()) || !v.isShown());
        return found.get(n);
    }

    private static void click(Activity a, String text, int n) {
        // n chooses among views with equal text, e.g. click(level, "删除", 1) taps the second shown
        // delete label.
        find(a.getWindow().getDecorView(), text, n).performClick();
    }

    /** Picks an entry of the bottom sheet (SmallDialog.dialog) that is open. */
    private static void sheet(int pos) {
        // No wait here, so the sheet's rows must already be laid out when it is called.
        ListView lv = ShadowDialog.getLatestDialog().findViewById(R.id.lvList);
        lv.performItemClick(lv.getChildAt(pos), pos, pos);
    }

    private static void item(ListView lv, int pos) {
        waitFor(() -> lv.getChildCount() > pos);
        // Clicks the inner view with id item rather than calling performItemClick on the list, so
        // only a listener on that inner view reacts.
        lv.getChildAt(pos).findViewById(R.id.item).performClick();
    }

    // ------------------------------------------------------------------ device timers
    @Test
    public void timersAreListedAndSelectedOnesDeleted() {
        TimerControlActivity timers = (TimerControlActivity) fromWork(0);
        waitFor(() -> screen(timers).contains("18:30"));
        assertTrue(screen(timers).contains("所属设备：3C6A2C000101 | 照明"));
        timers.findViewById(R.id.ivMore).performClick();
        // After the third menu entry, tapping row 0 marks it for btnDelete; 18:30 disappears and
        // 07:00 stays, so row 0 held the 18:30 timer.
        menu(2);
        row(timers.findViewById(R.id.rvList), 0);
        timers.findViewById(R.id.btnDelete).performClick();
        confirm();
        waitFor(() -> !screen(timers).contains("18:30"));
        assertTrue(screen(timers).contains("07:00"));
    }

    // ------------------------------------------------------------------ scenes
    @Test
    public void sceneTimersAreSwitchedOnAndScenesDeleted() throws Exception {
        SceneActivity scenes = (SceneActivity) fromWork(1);
        RecyclerView grid = scenes.findViewById(R.id.rvList);
        waitFor(() -> screen(scenes).contains("全部断电"));
        // The scene at child 1 starts with its timer switch off; the wait below reads child 1 from
        // the grid again, since a reload can replace the row views.
        View off = grid.getChildAt(1).findViewById(R.id.cbStatus);
        assertFalse(off.isSelected());
        screenshot(scenes.getWindow().getDecorView(), "scenes");
        off.performClick();
        confirm();
        waitFor(() -> grid.getChildCount() > 1 && grid.getChildAt(1).findViewById(R.id.cbStatus).isSelected());

        scenes.findViewById(R.id.ibMore).performClick();
        menu(1);
        // After menu entry 1 each scene shows ibDelete; deleting scene 0 must remove one name
        // while the other stays.
        grid.getChildAt(0).findViewById(R.id.ibDelete).performClick();
        confirm();
        // the list is emptied before the reply refills it
        waitFor(() -> !screen(scenes).contains("下班关灯") && screen(scenes).contains("全部断电"));
    }

    // ------------------------------------------------------------------ creating and editing a scene
    @Test
    public void newSceneIsSavedWithItsLines() {
        SceneActivity scenes = (SceneActivity) fromWork(1);
        scenes.findViewById(R.id.ibMore).performClick();
        menu(0);
        // The editor is a plain start taken from scenes' queue, while adding lines below is
        // started for a result.
        SceneEditActivity edit = (SceneEditActivity) go(scenes, null);
        ((android.widget.EditText) edit.findViewById(R.id.etName)).setText("走廊灯");
        click(edit, "添加", 0);
        // In the line picker row 1 is chosen and confirmed; back in the editor the device MAC must
        // appear among the lines.
        forResult(edit, a -> {
            RecyclerView lines = a.findViewById(R.id.rvList);
            until(a, "照明");
            row(lines, 1);
            a.findViewById(R.id.btnConfirm).performClick();
        });
        // Idling the main looper runs work posted from onActivityResult before the editor's texts
        // are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(screen(edit).contains("3C6A2C000101"));
        click(edit, "保存", 0);
        // Waiting for finish lets the save complete before the list below is checked.
        waitFor(edit::isFinishing);

        // scenes stayed open below the editor, so back replays its return and it must list the new
        // scene.
        back(scenes);
        until(scenes, "走廊灯");
    }

    /** Opens the first scene's details from the Work tab. */
    private static SceneDetailsActivity details() {
        SceneActivity scenes = (SceneActivity) fromWork(1);
        RecyclerView grid = scenes.findViewById(R.id.rvList);
        // row waits for the first scene before the tap goes to its rlItem child.
        row(grid, 0);
        grid.getChildAt(0).findViewById(R.id.rlItem).performClick();
        // Details is started for a result, so its intent is taken from that queue and passed to go
        // explicitly.
        SceneDetailsActivity d = (SceneDetailsActivity) go(scenes, shadowOf(scenes).getNextStartedActivityForResult().intent);
        // Waiting for both the scene name and one line means header and line list have both
        // loaded.
        waitFor(() -> screen(d).contains("下班关灯") && screen(d).contains("照明"));
        return d;
    }

    @Test
    public void sceneIsRenamedAndGetsALine() {
        SceneDetailsActivity d = details();
        d.findViewById(R.id.ibMore).performClick();
        // After menu entry 1, tapping the parent of tvName opens the name editor for a result.
        menu(1);
        ((View) d.findViewById(R.id.tvName).getParent()).performClick();
        forResult(d, n -> {
            ((android.widget.EditText) n.findViewById(R.id.edit)).setText("下班全关");
            click(n, "保存", 0);
            waitFor(n::isFinishing);
        });
        // The new name must show once onActivityResult has run, with no resume needed.
        assertEquals("下班全关", ((android.widget.TextView) d.findViewById(R.id.tvName)).getText().toString());
        d.findViewById(R.id.btnAddObject).performClick();
        forResult(d, a -> {
            until(a, "空调");
            RecyclerView lines = a.findViewById(R.id.rvList);
            // Taps every row whose text starts with the line name, so each matching line is
            // picked.
            for (int i = 0; i < lines.getChildCount(); i++) {
                if (texts(lines.getChildAt(i)).startsWith("空调")) lines.getChildAt(i).performClick();
            }
            // The child is held open until the shared StaticDatas.isRefresh flag turns true,
            // before the result is handed back.
            waitFor(() -> StaticDatas.isRefresh);
        });
        // The added line shows only after details is resumed.
        back(d);
        until(d, "空调");
    }

    // ------------------------------------------------------------------ triggering a scene
    @Test
    public void sceneClosesAllItsLines() {
        SceneDetailsActivity d = details();
        click(d, "执行场景", 0);
        // Running the scene asks in a dialog whose qr2Button confirms; both lines must then show
        // "分闸".
        ShadowDialog.getLatestDialog().findViewById(R.id.qr2Button).performClick();
        until(d, "照明 | 分闸");
        until(d, "水泵 | 分闸");
    }

    // ------------------------------------------------------------------ scene timers
    @Test
    public void weeklySceneTimerIsAdded() {
        SceneDetailsActivity d = details();
        d.findViewById(R.id.ibMore).performClick();
        menu(1);
        d.findViewById(R.id.btnAddTimer).performClick();
        forResult(d, a -> {
            ListView rows = a.findViewById(R.id.list);
            // Row 0 opens a bottom sheet where entry 1 is picked; idling lets the choice reach the
            // rows before row 2 opens the weekday picker.
            item(rows, 0);
            sheet(1);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            item(rows, 2);
            forResult(a, c -> {
                ListView days = c.findViewById(R.id.list);
                waitFor(() -> days.getChildCount() == 7);
                // Taps every day but indexes 2 and 4. The check "周3,周5" implies the picker starts
                // with all seven selected and each tap toggles one, leaving indexes 2 and 4 shown
                // as index plus one.
                for (int i = 0; i < 7; i++) {
                    if (i != 2 && i != 4) days.performItemClick(days.getChildAt(i), i, i);
                }
            });
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(screen(a).contains("周3,周5"));
            a.findViewById(R.id.btnHe).performClick();
            click(a, "保存", 0);
            waitFor(a::isFinishing);
        });
        until(d, "定时时间：" );
        // The saved timer lists its days as "3,5" with the switching chosen by btnHe.
        until(d, "3,5 | 合闸");
    }

    /** The older add-scene screen, which nothing opens any more: name, a device's line and a timer. */
    @Test
    public void olderAddSceneIsSavedWithNameLineAndTimer() {
        SceneActivity scenes = (SceneActivity) fromWork(1);
        // The older screen is built straight from an intent, while scenes from fromWork stays
        // below to get its result later.
        AddSceneActivity add = (AddSceneActivity) go(null, new Intent(context(), AddSceneActivity.class));
        ListView rows = add.findViewById(R.id.list);
        item(rows, 0);
        forResult(add, n -> {
            ((android.widget.EditText) n.findViewById(R.id.edit)).setText("夜间照明");
            click(n, "保存", 0);
        });
        item(rows, 1);
        // The parent of tvMac opens a device picker started for a result, where the row containing
        // the MAC is tapped.
        forResult(add, c -> {
            ((View) c.findViewById(R.id.tvMac).getParent()).performClick();
            forResult(c, d -> {
                ListView macs = d.findViewById(R.id.list);
                until(d, "3C6A2C000102");
                for (int i = 0; i < macs.getChildCount(); i++) {
                    if (texts(macs.getChildAt(i)).contains("3C6A2C000102")) macs.performItemClick(macs.getChildAt(i), i, i);
                }
            });
            until(c, "水泵");
            android.widget.GridView lines = c.findViewById(R.id.list);
            // The first line's switch cell toggles; the wait checks it is selected before the
            // picker returns.
            lines.getChildAt(0).findViewById(R.id.switchcell_item).performClick();
            waitFor(() -> lines.getChildAt(0).findViewById(R.id.switchcell_item).isSelected());
        });
        item(rows, 2);
        forResult(add, t -> {
            click(t, "添加", 0);
            forResult(t, a -> {
                // In this timer editor llFenhe is hidden, so saving takes the defaults.
                assertFalse(a.findViewById(R.id.llFenhe).isShown());
                click(a, "保存", 0);
            });
        });
        shadowOf(android.os.Looper.getMainLooper()).idle();
        until(add, "夜间照明");
        // The summary must show the timer count as "1个" before the scene is saved.
        until(add, "1个");
        click(add, "保存", 0);
        waitFor(add::isFinishing);
        // add was not started for a result by scenes, so the test hands its result over itself
        // with request code 800.
        shadowOf(scenes).callOnActivityResult(800, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        until(scenes, "夜间照明");
    }

    /** The line picker that reads a device's lines, started by the host with the device and a chosen line. */
    @Test
    public void linesArePickedFromTheDeviceReadings() {
        // fromWork only logs in and loads the project here; the picker is started directly with
        // the mac and channelAddr extras.
        fromWork(0);
        Intent it = new Intent(context(), ChannelListActivity.class).putExtra("mac", "3C6A2C000101").putExtra("channelAddr", "1");
        ChannelListActivity pick = (ChannelListActivity) go(null, it);
        until(pick, "空调");
        ListView lines = pick.findViewById(R.id.list);
        // Picking row 3 must return code 100 and a channelAddr of the passed "1", a comma and that
        // row's infoId, with a channelName ending in ",空调".
        lines.performItemClick(lines.getChildAt(3), 3, 3);
        assertEquals(100, shadowOf(pick).getResultCode());
        assertEquals("1," + pick.datas.get(3).getInfoId(), shadowOf(pick).getResultIntent().getStringExtra("channelAddr"));
        assertTrue(shadowOf(pick).getResultIntent().getStringExtra("channelName").endsWith(",空调"));
    }

    /** The delay editor of a sunrise/sunset timer, started by the host with the delay it shows. */
    @Test
    public void sunsetDelayIsEditedInSeconds() {
        Intent it = new Intent(context(), AddLatitudeEditActivity.class).putExtra("delay", "30秒");
        AddLatitudeEditActivity edit = (AddLatitudeEditActivity) go(null, it);
        android.widget.EditText value = edit.findViewById(R.id.etValue);
        // The delay extra "30秒" shows as the number alone. An empty value is refused with the
        // timer_tip1 toast, and 45 returns code 300 with the unit added back.
        assertEquals("30", value.getText().toString());
        value.setText("");
        click(edit, "保存", 0);
        assertEquals(edit.getString(R.string.timer_tip1), toast());
        value.setText("45");
        click(edit, "保存", 0);
        assertEquals(300, shadowOf(edit).getResultCode());
        assertEquals("45秒", shadowOf(edit).getResultIntent().getStringExtra("delay"));
    }

    // ------------------------------------------------------------------ pushing scene timers to the devices
    @Test
    public void sceneTimersArePushedToTheDevices() {
        SceneDetailsActivity d = details();
        d.findViewById(R.id.ibMore).performClick();
        menu(0);
        // Menu entry 0 of the details opens the push screen as a plain start.
        SyncTimerActivity sync = (SyncTimerActivity) go(d, null);
        until(sync, "3C6A2C000101");
        // Select all, then push and confirm; afterwards no line may still show "未下发".
        sync.findViewById(R.id.tvAllSelect).performClick();
        sync.findViewById(R.id.llSync).performClick();
        confirm();
        until(sync, "已推送");
        assertFalse(screen(sync).contains("未下发"));
    }

    /** The older lists nothing in the program opens any more, started by the host. */
    @Test
    public void olderTimerListsShowTimersAndDeleteASunsetOne() {
        fromWork(0);
        BuiltInTimerActivity all = (BuiltInTimerActivity) go(null, new Intent(context(), BuiltInTimerActivity.class));
        until(all, "18:30");
        // The handlers are called directly with a null view instead of tapping, so they must not
        // read the view.
        all.deleteSwitchAction(null);
        ListView rows = all.findViewById(R.id.listview);
        // The order of 18:30 and 07:00 is not fixed, so row 1's time is recorded first and the
        // wait checks exactly that text is gone.
        String time = texts(rows.getChildAt(1)).contains("18:30") ? "18:30" : "07:00";
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        all.deleteAction(null);
        // This confirmation is found by the dialog_confirm string in the latest dialog, not by
        // qrButton.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), all.getString(R.string.dialog_confirm), 0).performClick();
        waitFor(() -> !screen(all).contains(time)); // the list is loaded again
        LatitudeTimerActivity sun = (LatitudeTimerActivity) go(null, new Intent(context(), LatitudeTimerActivity.class));
        until(sun, "3C6A2C000102");
        // The sunrise and sunset list must not contain the 18:30 clock timer.
        assertFalse(screen(sun).contains("18:30"));
        android.widget.EditText search = sun.findViewById(R.id.edSearch);
        // Searching one MAC hides the other device's timers; searching an empty text brings them
        // back.
        search.setText("3C6A2C000101");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH); // the keyboard's search key
        waitFor(() -> !screen(sun).contains("3C6A2C000102"));
        search.setText("");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        until(sun, "3C6A2C000102");
        sun.findViewById(R.id.ivDelete).performClick();
        ListView list = sun.findViewById(R.id.listview);
        // After ivDelete, row 1 is marked and deleted; the wait expects it to be the 3C6A2C000102
        // timer.
        list.performItemClick(list.getChildAt(1), 1, 1);
        click(sun, "删除", 0);
        confirm();
        waitFor(() -> !screen(sun).contains("3C6A2C000102"));
    }

    // ------------------------------------------------------------------ clock timers
    @Test
    public void weekdayClockTimerIsCreatedForALine() {
        TimerControlActivity timers = (TimerControlActivity) fromWork(0);
        until(timers, "18:30");
        timers.findViewById(R.id.ivMore).performClick();
        menu(0);
        AddBuiltTimerActivity add = (AddBuiltTimerActivity) go(timers, null);
        ListView rows = add.findViewById(R.id.list);
        // Rows 0 and 1 pick the device and the line through pickers started for a result; row 2
        // opens a sheet and row 4 the weekday picker.
        item(rows, 0);
        forResult(add, a -> {
            until(a, "3C6A2C000103");
            row(a.findViewById(R.id.rvList), 0);
        });
        shadowOf(android.os.Looper.getMainLooper()).idle();
        item(rows, 1);
        forResult(add, a -> {
            until(a, "空调");
            row(a.findViewById(R.id.rvList), 1);
        });
        shadowOf(android.os.Looper.getMainLooper()).idle();
        item(rows, 2);
        sheet(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        item(rows, 4);
        forResult(add, c -> {
            ListView days = c.findViewById(R.id.list);
            waitFor(() -> days.getChildCount() == 7);
            // Tapping indexes 5 and 6 turns those two off, leaving indexes 0 to 4, shown as "周1"
            // to "周5" and listed as "1,2,3,4,5".
            days.performItemClick(days.getChildAt(5), 5, 5);
            days.performItemClick(days.getChildAt(6), 6, 6);
        });
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The summary joins each label and value with " | ", so line, type, time and repeat are
        // checked as texts.
        assertTrue(screen(add).contains("照明 | 类型 | 循环定时 | 时间 | ") && screen(add).contains("重复 | 周1,周2,周3,周4,周5"));
        // btnMacFen chooses the switching that the list later shows as "分闸".
        add.findViewById(R.id.btnMacFen).performClick();
        click(add, "保存", 0);
        waitFor(add::isFinishing);
        back(timers);
        until(timers, "1,2,3,4,5 | 分闸");
    }

    // ------------------------------------------------------------------ sunrise and sunset timers
    @Test
    public void sunsetTimerIsCreatedAndTheDeviceLocated() {
        TimerControlActivity timers = (TimerControlActivity) fromWork(0);
        until(timers, "18:30");
        timers.findViewById(R.id.ivMore).performClick();
        // Menu entry 1 opens the sunrise and sunset editor as a plain start.
        menu(1);
        AddLatitudeTimerActivity add = (AddLatitudeTimerActivity) go(timers, null);
        add.findViewById(R.id.tvMac).performClick();
        forResult(add, a -> {
            until(a, "3C6A2C000101");
            row(a.findViewById(R.id.rvList), 0);
        });
        add.findViewById(R.id.tvAddr).performClick();
        forResult(add, a -> {
            until(a, "空调");
            row(a.findViewById(R.id.rvList), 3);
        });
        add.findViewById(R.id.btnSunset).performClick();
        add.findViewById(R.id.btnAdvance).performClick();
        // Sunset, advance, btnFen and 30 together must list as "日落触发 | 提前30秒".
        add.findViewById(R.id.btnFen).performClick();
        ((android.widget.EditText) add.findViewById(R.id.etTriggerTimer)).setText("30");
        click(add, "保存", 0);
        waitFor(add::isFinishing);

        back(timers);
        // Entry 1 of the tvType menu switches the list to this kind, where the new timer is row 1.
        timers.findViewById(R.id.tvType).performClick();
        menu(1);
        until(timers, "空调 | 日落触发 | 提前30秒 | ");
        row(timers.findViewById(R.id.rvList), 1);
        AddLatitudeTimerActivity edit = (AddLatitudeTimerActivity) go(timers, null);
        until(edit, "空调");
        edit.findViewById(R.id.ivSetLatitude).performClick();
        AddLatitudeActivity where = (AddLatitudeActivity) go(edit, null);
        ((android.widget.EditText) where.findViewById(R.id.etLatitude)).setText("30.5");
        ((android.widget.EditText) where.findViewById(R.id.etLongitude)).setText("114.25");
        // Idling the looper for three seconds runs main-looper work due in that time before the
        // latitude field is cleared.
        click(where, "保存", 0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        ((android.widget.EditText) where.findViewById(R.id.etLatitude)).setText("");
        // Reading the device position must put the saved 30.5 and 114.25 back into the fields.
        click(where, "获取设备经纬度", 0);
        waitFor(() -> ((android.widget.EditText) where.findViewById(R.id.etLatitude)).getText().toString().equals("30.5"));
        assertEquals("114.25", ((android.widget.EditText) where.findViewById(R.id.etLongitude)).getText().toString());
    }

    // ------------------------------------------------------------------ linkage rules
    @Test
    public void linkageIsViewedSwitchedOffAndDeleted() throws Exception {
        LinkageActivity links = (LinkageActivity) fromWork(2);
        until(links, "漏电联动断电");
        RecyclerView grid = links.findViewById(R.id.rvList);
        row(grid, 0);
        // The tap goes to the row's rlItem child, which opens the rule's details as a plain start.
        grid.getChildAt(0).findViewById(R.id.rlItem).performClick();
        LinkageDetailActivity detail = (LinkageDetailActivity) go(links, null);
        until(detail, "00:00 至 23:59");
        assertTrue(screen(detail).contains("1栋配电箱(3C6A2C000101) | 插座 | 分闸"));

        // The first rule starts enabled; switching it off needs a confirmation, then child 0 is
        // read from the grid again.
        assertTrue(grid.getChildAt(0).findViewById(R.id.btnStatus).isSelected());
        grid.getChildAt(0).findViewById(R.id.btnStatus).performClick();
        confirm();
        waitFor(() -> grid.getChildCount() > 0 && !grid.getChildAt(0).findViewById(R.id.btnStatus).isSelected());
        screenshot(links.getWindow().getDecorView(), "linkages");

        links.findViewById(R.id.ibMore).performClick();
        // Menu entry 1 shows the delete buttons used next.
        menu(1);
        grid.getChildAt(0).findViewById(R.id.ibDelete).performClick();
        confirm();
        waitFor(() -> !screen(links).contains("漏电联动断电"));
    }

    /** Picks the line shown with this title in the linkage line picker and goes back with it. */
    private static void line(Activity picker, String title) {
        // Taps every row containing the title, then leaves through the "返回" button, which must
        // hand the picked lines back.
        until(picker, title);
        ListView lv = picker.findViewById(R.id.lvList);
        for (int i = 0; i < lv.getChildCount(); i++) {
            if (texts(lv.getChildAt(i)).contains(title)) lv.performItemClick(lv.getChildAt(i), i, i);
        }
        click(picker, "返回", 0);
    }

    // ------------------------------------------------------------------ creating a linkage rule
    @Test
    public void linkageRuleIsCreated() {
        LinkageActivity links = (LinkageActivity) fromWork(2);
        until(links, "漏电联动断电");
        links.findViewById(R.id.ibMore).performClick();
        menu(0);
        LinkageDEditActivity edit = (LinkageDEditActivity) go(links, null);
        ((android.widget.EditText) edit.findViewById(R.id.etName)).setText("过载断空调");
        // btnOneTask is chosen before the condition and the task are added.
        edit.findViewById(R.id.btnOneTask).performClick();
        edit.findViewById(R.id.btnAddCondition).performClick();
        forResult(edit, c -> {
            c.findViewById(R.id.tvMac).performClick();
            forResult(c, m -> {
                until(m, "3C6A2C000101");
                row(m.findViewById(R.id.rvList), 0);
            });
            c.findViewById(R.id.tvLine).performClick();
            forResult(c, l -> line(l, "空调"));
            // The condition is saved with btnBig and the value 5000 for the picked line.
            c.findViewById(R.id.btnBig).performClick();
            ((android.widget.EditText) c.findViewById(R.id.etValue)).setText("5000");
            click(c, "保存", 0);
        });
        edit.findViewById(R.id.btnAddTask).performClick();
        forResult(edit, x -> {
            x.findViewById(R.id.rlAdd).performClick();
            forResult(x, m -> {
                until(m, "3C6A2C000101");
                row(m.findViewById(R.id.rvList), 0);
            });
            x.findViewById(R.id.rlAddr).performClick();
            forResult(x, l -> line(l, "空调"));
            x.findViewById(R.id.btnMacFen).performClick();
            x.findViewById(R.id.btnYes).performClick();
            x.findViewById(R.id.rlAlarmType).performClick();
            // A one-element array lets the lambda store the alarm name picked in the child, since
            // locals a lambda captures must be effectively final; the task screen must then show
            // that name.
            String[] alarm = {null};
            forResult(x, a -> {
                ListView types = a.findViewById(R.id.lvRight);
                waitFor(() -> types.getChildCount() > 0);
                types.performItemClick(types.getChildAt(0), 0, 0);
                alarm[0] = shadowOf(a).getResultIntent().getStringExtra("alarmName");
            });
            until(x, alarm[0]);
            click(x, "保存", 0);
        });
        shadowOf(android.os.Looper.getMainLooper()).idle();
        edit.findViewById(R.id.tvTime).performClick();
        // The time editor is saved with its defaults; the range must end at 00:00 of the day
        // getdaysAfter(1) gives.
        forResult(edit, t -> click(t, "保存", 0));
        assertTrue(((android.widget.TextView) edit.findViewById(R.id.tvTime)).getText().toString()
                .endsWith(" 至 " + com.zalnovex.toole.Tooles.getdaysAfter(1) + " 00:00"));
        click(edit, "保存", 0);
        waitFor(edit::isFinishing);
        back(links);
        until(links, "过载断空调");
    }

    // ------------------------------------------------------------------ groups
    @Test
    public void groupIsViewedSwitchedOffAndANewOneBuilt() throws Exception {
        GroupActivity groups = (GroupActivity) fromWork(4);
        until(groups, "住宅配电");
        RecyclerView grid = groups.findViewById(R.id.rvList);
        row(grid, 0);
        grid.getChildAt(0).findViewById(R.id.rlItem).performClick();
        GroupDetailsActivity detail = (GroupDetailsActivity) go(groups, null);
        until(detail, "1栋与2栋配电箱");
        // Tapping tvContent expands the group; row 1 of its level list must show the second
        // device's MAC.
        detail.findViewById(R.id.tvContent).performClick();
        until(detail, "2栋 | ");
        row(detail.findViewById(R.id.rvOneGroupList), 1);
        until(detail, "3C6A2C000102");

        // The first group starts switched on; after confirming, the wait reads child 0 again.
        assertTrue(grid.getChildAt(0).findViewById(R.id.btnStatus).isSelected());
        grid.getChildAt(0).findViewById(R.id.btnStatus).performClick();
        confirm();
        waitFor(() -> grid.getChildCount() > 0 && !grid.getChildAt(0).findViewById(R.id.btnStatus).isSelected());
        screenshot(groups.getWindow().getDecorView(), "groups");

        groups.findViewById(R.id.ibMore).performClick();
        menu(0);
        AddGroupTypeActivity kind = (AddGroupTypeActivity) go(groups, null);
        ((android.widget.EditText) kind.findViewById(R.id.etTypeName)).setText("商铺配电");
        ((android.widget.EditText) kind.findViewById(R.id.etFzms)).setText("一楼商铺");
        // Saving the type starts the group editor from kind, so go takes kind's queue.
        kind.findViewById(R.id.btnSave).performClick();
        AddGroupActivity add = (AddGroupActivity) go(kind, null);
        click(add, "保存一级", 0);
        forResult(add, level -> {
            ((android.widget.EditText) level.findViewById(R.id.etGroupName)).setText("A区");
            level.findViewById(R.id.tvDevices).performClick();
            forResult(level, macs -> {
                until(macs, "3C6A2C000102");
                row(macs.findViewById(R.id.rvList), 0);
                // Two devices are bound and the count shows "2"; tapping the second "删除" must
                // bring it to "1".
                row(macs.findViewById(R.id.rvList), 1);
                macs.findViewById(R.id.btnBind).performClick();
            });
            assertEquals("2", ((android.widget.TextView) level.findViewById(R.id.tvDevices)).getText().toString());
            waitFor(() -> ((RecyclerView) level.findViewById(R.id.rvDevice)).getChildCount() == 2);
            click(level, "删除", 1);
            assertEquals("1", ((android.widget.TextView) level.findViewById(R.id.tvDevices)).getText().toString());
            level.findViewById(R.id.btnSave).performClick();
        });
        until(add, "A区");
        click(add, "保存", 0);
        waitFor(add::isFinishing);
        // Saving the group must also finish the type screen, so groups is resumed and lists the
        // new type.
        assertTrue(kind.isFinishing());
        back(groups);
        until(groups, "商铺配电");
    }
}
