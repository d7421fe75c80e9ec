package com.zalnovex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalnovex.AppTest;
import com.zalnovex.common.StaticDatas;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubs.device.DeviceStub;
import stubs.server.State;

/** Switching lines, batch switching, a line's values and settings, limits, enables, bulk limits, leakage test. */
public class SwitchJobsTest extends AppTest {
    private static final String BOX = "3C6A2C000101";
    /**
     * Controllers of every activity the current test built, in build order; stop() tears each one
     * down.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private DeviceStub dev;

    /**
     * ProjectCode is emptied so that main()'s wait sees this test's login and not a value left by
     * an earlier test; discovery is pointed at loopback, where DeviceStub announces.
     */
    @Before
    public void clean() {
        StaticDatas.ProjectCode = "";
        StaticDatas.deviceDatas.clear();
        StaticDatas.discoveryHost = "127.0.0.1";
    }

    /** Stops the screens' live polling and LAN discovery, and the device stand-in. */
    @After
    public void stop() {
        // Pause, stop and destroy follow the lifecycle order; leaving a screen resumed would keep
        // its polling running into the next test.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        if (dev != null) dev.stop();
        StaticDatas.deviceDatas.clear();
    }

    /**
     * Overwrites the intent's component, so any intent, including one captured from another
     * screen, opens the given class; setup() takes the activity through create, start and resume.
     */
    private <T extends Activity> T start(Class<T> screen, Intent it) {
        it.setClass(context(), screen);
        ActivityController<T> c = Robolectric.buildActivity(screen, it).setup();
        started.add(c);
        return c.get();
    }

    /**
     * Robolectric only records a start, so this fails unless the last activity started from `from`
     * is the expected class, and then actually builds it.
     */
    private <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent it = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), it.getComponent().getClassName());
        return start(screen, it);
    }

    private Activity main(String user, String pw) {
        Activity main = start(MainActivity.class, login(user, pw));
        // A failed login leaves ProjectCode empty, so this wait would run out instead of
        // returning.
        waitFor(() -> !StaticDatas.ProjectCode.isEmpty());
        return main;
    }

    /** A line as the server stand-in now holds it. */
    private static JsonObject line(String mac, int addr) throws Exception {
        Field f = State.class.getDeclaredField("devices");
        f.setAccessible(true);
        for (JsonElement d : (JsonArray) f.get(server.state())) {
            if (!d.getAsJsonObject().get("mac").getAsString().equals(mac)) continue;
            for (JsonElement l : d.getAsJsonObject().getAsJsonArray("lines")) {
                if (l.getAsJsonObject().get("addr").getAsInt() == addr) return l.getAsJsonObject();
            }
        }
        // Null when no device or line matches, so on() then fails with a NullPointerException.
        return null;
    }

    private static boolean on(String mac, int addr) throws Exception {
        return line(mac, addr).get("oc").getAsBoolean();
    }

    private static View row(RecyclerView rv, int i) {
        // Rows fill in asynchronously; for example, i = 3 waits for at least four items.
        waitFor(() -> rv.getAdapter().getItemCount() > i);
        // Rows are bound only after a layout pass, so the list is measured and laid out at 1080 by
        // 5000 px; a row placed outside that area has no holder and the next line throws.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given text,
     * visiting children in index order.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        // The instanceof test sits in the loop condition, so a leaf view ends the loop before any
        // cast.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Taps the view that shows the text. */
    private static void tap(Activity a, String text) {
        // Throws a NullPointerException when no view shows exactly that text.
        find(a.getWindow().getDecorView(), text).performClick();
    }

    private static void confirm() {
        // Acts on the most recently shown dialog, so it must come right after the action that
        // opened the confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.qrButton).performClick();
    }

    /** Picks an entry of the bottom list dialog that is open. */
    private static void pick(int i) {
        ListView lv = ShadowDialog.getLatestDialog().findViewById(R.id.lvList);
        // Passes a null view and uses the position as the id; the dialog's listener gets only the
        // position.
        lv.performItemClick(null, i, i);
    }

    /**
     * Matches on the start of the row's combined text, so a row whose label is followed by its
     * value still matches; the first matching row wins.
     */
    private static void listRow(ListView lv, String label) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row just so its text can be read.
            View v = lv.getAdapter().getView(i, null, lv);
            if (texts(v).startsWith(label)) {
                lv.performItemClick(v, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + label + " in " + lv.getAdapter().getCount());
    }

    /** Main screen → device list → the box → its lines (the usual path to switch a line). */
    private MacSwitchActivity lines() {
        Activity main = main("admin", "admin123");
        main.findViewById(R.id.bntAllMac).performClick();
        MacListActivity list = next(main, MacListActivity.class);
        // Row 0 of the device list is the box whose details are awaited below.
        row(list.findViewById(R.id.rvList), 0).performClick();
        MacDetailsActivity details = next(list, MacDetailsActivity.class);
        RecyclerView live = details.findViewById(R.id.realList);
        // The tab is tapped only after the details screen shows BOX and its live list has rows;
        // tapping earlier may not start the lines screen.
        waitFor(() -> texts(details.getWindow().getDecorView()).contains(BOX) && live.getAdapter().getItemCount() > 0);
        tap(details, "实时数据");
        return next(details, MacSwitchActivity.class);
    }

    // ------------------------------------------------------------------ switching a line

    @Test
    public void switchingALineIsShownByTheNextLiveRead() throws Exception {
        MacSwitchActivity screen = lines();
        RecyclerView rv = screen.findViewById(R.id.rvList);
        // Row 3 is line address 4 of BOX, as the on(BOX, 4) check shows. The wait is on its name
        // because the row's text arrives with a later read.
        waitFor(() -> "空调".equals(text(row(rv, 3), R.id.tvLine)));
        assertEquals("已断开", text(row(rv, 3), R.id.tvGate));
        row(rv, 3).findViewById(R.id.btnSwitch).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定合闸空调？"));
        confirm();
        waitFor(() -> "已接通".equals(text(row(rv, 3), R.id.tvGate)));
        assertTrue(on(BOX, 4));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void abnormallyTrippedLineIsUnlockedThenSwitchedOn() throws Exception {
        line(BOX, 3).addProperty("tripLock", true);
        line(BOX, 3).addProperty("oc", false);
        StaticDatas.ProjectCode = "P001";
        Activity main = main("admin", "admin123");
        Intent it = new Intent().putExtra("mac", BOX).putExtra("online", 1);
        Switch1Activity sw = start(Switch1Activity.class, it);
        RecyclerView rv = sw.findViewById(R.id.rvList);
        // BOX has four lines, so row 2 is line address 3.
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        row(rv, 2).findViewById(R.id.llItem).performClick();
        // While the line is locked, only the unlock button is offered.
        assertTrue(sw.findViewById(R.id.btnLock).isShown());
        assertFalse(sw.findViewById(R.id.btnOnOff).isShown());
        sw.findViewById(R.id.btnLock).performClick();
        confirm();
        waitFor(() -> "解锁成功".equals(toast()));
        assertFalse(line(BOX, 3).get("tripLock").getAsBoolean());
        waitFor(() -> sw.findViewById(R.id.btnOnOff).isShown());
        sw.findViewById(R.id.btnOnOff).performClick();
        confirm();
        waitFor(() -> "提交成功".equals(toast()));
        assertTrue(on(BOX, 3));

        // a remote-locked line that is off asks for the lock to be lifted first
        line(BOX, 3).addProperty("remoteLock", true);
        line(BOX, 3).addProperty("oc", false);
        waitFor(() -> sw.channelData.isRemoteLock());
        sw.findViewById(R.id.btnOnOff).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("线路已远程锁定，请先解锁"));

        // an offline box is refused before anything is sent
        Switch1Activity off = start(Switch1Activity.class, new Intent().putExtra("mac", "3C6A2C000103").putExtra("online", 0));
        off.findViewById(R.id.btnOnOff).performClick();
        // Checked at once with no wait, so the refusal happens on the tap itself.
        assertEquals("设备不在线，无法操作", toast());
    }

    @Test
    public void userWithoutControlRightGetsNoButtonsAndTheServerRefuses() throws Exception {
        main("viewer", "view123");
        String mac = "3C6A2C000104";
        Switch1Activity sw = start(Switch1Activity.class, new Intent().putExtra("mac", mac).putExtra("online", 1));
        // Waits for this mac's channel data so the hidden button reflects the permission check and
        // not the layout's first state.
        waitFor(() -> sw.channelData != null && mac.equals(sw.channelData.getMac()));
        assertFalse(sw.findViewById(R.id.btnOnOff).isShown());
        // the device's own line list has no such check: the server refuses
        MacSwitchActivity list = start(MacSwitchActivity.class, new Intent().putExtra("mac", mac));
        RecyclerView rv = list.findViewById(R.id.rvList);
        // This box has three lines, so row 1 is line address 2, which must still be on after the
        // refusal.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        row(rv, 1).findViewById(R.id.btnSwitch).performClick();
        confirm();
        waitFor(() -> "无控制权限".equals(toast()));
        assertTrue(on(mac, 2));
    }

    @Test
    public void olderSwitchScreenSwitchesTheChosenLine() throws Exception {
        main("admin", "admin123");
        // Builds the serialized box model from JSON with Gson, with online given as the string
        // '1'.
        Object box = new com.google.gson.Gson().fromJson("{mac:'" + BOX + "',name:'1栋配电箱',online:'1'}", com.zalnovex.model.QueryBoxesData.class);
        SwitchOperationActivity op = start(SwitchOperationActivity.class, new Intent().putExtra("QueryBoxesData", (java.io.Serializable) box));
        // datas fills in asynchronously, with one entry per line of BOX.
        waitFor(() -> op.datas != null && op.datas.size() == 4);
        android.widget.GridView grid = op.findViewById(R.id.switchview_list);
        // getView builds a fresh cell; its llItem selects position 3, the same line that row 3
        // shows in the first test.
        grid.getAdapter().getView(3, null, grid).findViewById(R.id.llItem).performClick();
        assertEquals("空调", op.channelData.getTitle());
        tap(op, "分/合");
        // This confirmation is clicked through its button text rather than through confirm().
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> op.getString(R.string.toast_submitted).equals(toast()));
        assertTrue(on(BOX, 4));
    }

    @Test
    public void topologyCloseButtonShutsTheLineOff() throws Exception {
        Activity main = main("admin", "admin123");
        // The topology tree is built from the buildings list, so it waits for both buildings to
        // load.
        waitFor(() -> StaticDatas.builds.size() == 2);
        main.findViewById(R.id.ivKpt).performClick();
        TopologyActivity topo = next(main, TopologyActivity.class);
        RecyclerView rv = topo.findViewById(R.id.rvList);
        // Each click expands one level of the tree; node() lays the list out again so that the new
        // child rows can be found.
        node(rv, "1栋").performClick();
        node(rv, "1单元").performClick();
        node(rv, "101(" + BOX + ")").performClick();
        // The box's lines arrive asynchronously; node() returns null until they do, which this
        // wait relies on.
        waitFor(() -> node(rv, "照明") != null);
        node(rv, "照明").findViewById(R.id.ivClose).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定分闸照明？"));
        confirm();
        waitFor(() -> "提交成功".equals(toast()));
        assertFalse(on(BOX, 2));
    }

    /** The shown tree row with that name, or null. */
    private static View node(RecyclerView rv, String name) {
        // Only children that are attached after this layout are scanned, and no match returns null
        // instead of throwing.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (name.equals(text(rv.getChildAt(i), R.id.tvName))) return rv.getChildAt(i);
        }
        return null;
    }

    // ------------------------------------------------------------------ switching many lines

    @Test
    public void batchSwitchingReportsOfflineBoxesAndSwitchesTheRest() throws Exception {
        Activity main = main("admin", "admin123");
        main.findViewById(R.id.bntAllAddr).performClick();
        MacLineActivity lines = next(main, MacLineActivity.class);
        RecyclerView rv = lines.findViewById(R.id.rvList);
        waitFor(() -> rv.getAdapter().getItemCount() == 9);
        row(rv, 3).findViewById(R.id.cbChoice).performClick();   // 3C6A2C000101-4, off
        row(rv, 8).findViewById(R.id.cbChoice).performClick();   // 3C6A2C000103-2, box offline
        lines.findViewById(R.id.stbHz).performClick();
        confirm();
        // An offline line is reported in the toast as mac-address, while the other chosen line is
        // still switched.
        waitFor(() -> toast() != null && toast().contains("3C6A2C000103-2：设备不在线"));
        assertTrue(on(BOX, 4));

        // Tapped twice so the select-all toggle ends where it started before rows 1 and 2 are
        // chosen.
        lines.findViewById(R.id.tvAllSelect).performClick();
        lines.findViewById(R.id.tvAllSelect).performClick();
        row(rv, 1).findViewById(R.id.cbChoice).performClick();
        row(rv, 2).findViewById(R.id.cbChoice).performClick();
        lines.findViewById(R.id.stbFz).performClick();
        confirm();
        waitFor(() -> lines.getString(R.string.mac_batchfen_success).equals(toast()));
        assertFalse(on(BOX, 2));
        assertFalse(on(BOX, 3));
        assertTrue(on(BOX, 4));
    }

    // ------------------------------------------------------------------ a line's values, settings and limits

    @Test
    public void lineDetailShowsLimitsEditsThemAndLocksTheLine() throws Exception {
        MacSwitchActivity screen = lines();
        RecyclerView rv = screen.findViewById(R.id.rvList);
        row(rv, 1).performClick();
        SwitchDetailActivity detail = next(screen, SwitchDetailActivity.class);
        ListView limits = detail.findViewById(R.id.limitList);
        // Limit rows fill in asynchronously; more than eight rows ensures that every label used
        // below is present.
        waitFor(() -> limits.getAdapter() != null && limits.getAdapter().getCount() > 8);
        String shown = texts(limits);
        // The voltage range is shown as lower - upper; the edit below changes it to 190 - 250.
        assertTrue(shown, shown.contains("187 - 264"));

        listRow(limits, detail.getString(R.string.limit_mac_dy));
        SwitchLimitUpdateActivity edit = next(detail, SwitchLimitUpdateActivity.class);
        assertEquals("264", ((EditText) edit.findViewById(R.id.et_2)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_3)).setText("");
        tap(edit, "保存");
        // Read without a wait, so an empty lower limit is refused on the screen before anything is
        // sent.
        assertEquals(edit.getString(R.string.toast_voltage_lower), toast());
        ((EditText) edit.findViewById(R.id.et_2)).setText("250");
        ((EditText) edit.findViewById(R.id.et_3)).setText("190");
        tap(edit, "保存");
        waitFor(edit::isFinishing);
        assertEquals("250", line(BOX, 2).get("volH").getAsString());
        assertEquals("190", line(BOX, 2).get("volL").getAsString());

        listRow(limits, detail.getString(R.string.limit_mac_ldl));
        SwitchLimitUpdateActivity leak = next(detail, SwitchLimitUpdateActivity.class);
        ((EditText) leak.findViewById(R.id.et_2)).setText("50");
        tap(leak, "保存");
        waitFor(leak::isFinishing);
        assertEquals("50", line(BOX, 2).get("lkiH").getAsString());
        // After the leakage-only save, the temperature upper limit must still be 70.
        assertEquals("70", line(BOX, 2).get("tmpH").getAsString());

        listRow(limits, detail.getString(R.string.limit_text5));
        // Entry 0 takes effect without a confirmation, unlike the wiring change below.
        pick(0);
        waitFor(() -> "提交成功".equals(toast()));
        assertTrue(line(BOX, 2).get("remoteLock").getAsBoolean());

        listRow(limits, detail.getString(R.string.limit_text4)); // wired to 插座 instead of 总开关
        pick(1);
        confirm();
        JsonObject wired = line(BOX, 2);
        waitFor(() -> wired.get("gatherAddr").getAsInt() == 3);
    }

    @Test
    public void limitRefusedByTheServerShowsItsMessage() throws Exception {
        main("operator", "op123456");
        // Opens the editor directly with code 4 and a prefilled value of 32, which the check below
        // reads back as curH.
        Intent it = new Intent().putExtra("mac", BOX).putExtra("nodeNo", "2").putExtra("code", 4).putExtra("data1", "32");
        SwitchLimitUpdateActivity edit = start(SwitchLimitUpdateActivity.class, it);
        ((EditText) edit.findViewById(R.id.et_2)).setText("20");
        tap(edit, "保存");
        // This refusal is shown in a dialog rather than a toast, and the stored value stays 32.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("无参数修改权限"));
        assertEquals("32", line(BOX, 2).get("curH").getAsString());
    }

    // ------------------------------------------------------------------ a line's alarm and trip enables

    @Test
    public void alarmAndTripEnablesAreSavedAsMasks() throws Exception {
        MacSwitchActivity screen = lines();
        row(screen.findViewById(R.id.rvList), 1).performClick();
        SwitchDetailActivity detail = next(screen, SwitchDetailActivity.class);
        ListView limits = detail.findViewById(R.id.limitList);
        waitFor(() -> limits.getAdapter() != null && limits.getAdapter().getCount() > 8);

        listRow(limits, detail.getString(R.string.limit_mac_bjsn));
        SwitchAlarmActivity alarm = next(detail, SwitchAlarmActivity.class);
        ListView al = alarm.findViewById(R.id.lvList);
        // Row 0 maps to the rightmost character of the 32-character mask, so turning it off turns
        // only the last 1 into 0.
        al.getAdapter().getView(0, null, al).findViewById(R.id.tbSwitch).performClick();   // 短路报警 off
        tap(alarm, "保存");
        waitFor(alarm::isFinishing);
        assertEquals("11111111111111111111111111111110", line(BOX, 2).get("enableAlarm").getAsString());

        listRow(limits, detail.getString(R.string.limit_mac_tksn));
        SwitchTripEnableActivity trip = next(detail, SwitchTripEnableActivity.class);
        ListView tl = trip.findViewById(R.id.lv_alerts);
        // Row 4 maps to the fifth character from the right: the result 10011 shows rows 0 and 1
        // were already on and only row 4 was added.
        tl.getAdapter().getView(4, null, tl).findViewById(R.id.tb_switch).performClick();   // 漏电报警脱扣 on
        tap(trip, "保存");
        waitFor(trip::isFinishing);
        assertEquals("00000000000000000000000000010011", line(BOX, 2).get("enableTrip").getAsString());
    }

    // ------------------------------------------------------------------ bulk limits

    @Test
    public void bulkLimitsRenameAndCapTheChosenLineOfTheCheckedRooms() throws Exception {
        Activity main = main("admin", "admin123");
        waitFor(() -> StaticDatas.builds.size() == 2);
        main.findViewById(R.id.bntAllMac).performClick();
        MacListActivity list = next(main, MacListActivity.class);
        tap(list, "限值");
        LimitActivity limit = next(list, LimitActivity.class);
        tap(limit, "保存");
        // Saving before any room is checked is refused with the hint and sends nothing.
        assertEquals(limit.getString(R.string.limit_hint), toast());

        ((ListView) limit.findViewById(R.id.list1)).performItemClick(null, 0, 0);       // 1栋
        ListView rooms = limit.findViewById(R.id.list3);
        rooms.performItemClick(null, 0, 0);                                              // 101 (3C6A2C000101)
        limit.findViewById(R.id.limitChannel).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((com.zalnovex.view.WheelView) wheel.findViewById(100)).setCurrentItem(2);
        ((android.app.AlertDialog) wheel).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "线路2".equals(text(limit.getWindow().getDecorView(), R.id.limitChannel)));
        ((EditText) limit.findViewById(R.id.limitName)).setText("厨房");
        tap(limit, "保存");
        waitFor(() -> limit.getString(R.string.toast_save_success).equals(toast()));
        assertEquals("厨房", line(BOX, 2).get("title").getAsString());
    }

    // ------------------------------------------------------------------ leakage self-test

    /** Main screen → Work tab's leakage self-test → picks the box at the picker's row. */
    private LeakActivity leak(int pickerRow) {
        Activity main = main("admin", "admin123");
        // Row 3 of the Work tab's top list opens the leakage screen.
        row(main.findViewById(R.id.rvTopList), 3).performClick();
        LeakActivity leak = next(main, LeakActivity.class);
        leak.findViewById(R.id.llMac).performClick();
        // The picker is opened for a result; the test builds it from the captured intent and later
        // passes its result code and intent back to the leakage screen by hand.
        ShadowActivity.IntentForResult r = shadowOf(leak).getNextStartedActivityForResult();
        LinkageMacActivity picker = start(LinkageMacActivity.class, r.intent);
        row(picker.findViewById(R.id.rvList), pickerRow).performClick();
        shadowOf(leak).callOnActivityResult(r.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return leak;
    }

    @Test
    public void scheduledLeakTestIsTurnedOffAndOfflineBoxRefused() throws Exception {
        LeakActivity leak = leak(0);
        waitFor(() -> "每月3号".equals(text(leak.getWindow().getDecorView(), R.id.tvDate)));
        assertEquals("13:33", text(leak.getWindow().getDecorView(), R.id.tvTime));
        assertTrue(leak.findViewById(R.id.btnAutoCheck).isSelected());
        leak.findViewById(R.id.btnAutoCheck).performClick();
        confirm();
        waitFor(() -> "修改成功".equals(toast()));
        assertFalse(leak.findViewById(R.id.btnAutoCheck).isSelected());
        // leakCheck is stored on the device and not on a line, so the devices array is read
        // directly here instead of through line().
        Field f = State.class.getDeclaredField("devices");
        f.setAccessible(true);
        for (JsonElement d : (JsonArray) f.get(server.state())) {
            if (d.getAsJsonObject().get("mac").getAsString().equals(BOX)) assertEquals("false", d.getAsJsonObject().get("leakCheck").getAsString());
        }

        // Picker row 2 is the offline box; it is refused at once, before any confirmation.
        LeakActivity offline = leak(2);   // 3C6A2C000103
        offline.findViewById(R.id.btnAutoCheck).performClick();
        assertEquals("您选择的设备不在线", toast());
    }

    @Test
    public void leakTestNowRunsOnTheBoxFoundOnTheLan() throws Exception {
        LeakActivity leak = leak(0);
        // The self-test panel stays hidden until the box is found on the LAN.
        assertFalse(leak.findViewById(R.id.rlSelfTest).isShown());
        dev = new DeviceStub("127.0.0.1", BOX, 1, "0001").start(0, 0);
        // The stub announces itself so the screen's discovery, pointed at loopback by clean(),
        // finds BOX and shows the panel.
        dev.announce(9898, 0, 300);
        waitFor(() -> leak.findViewById(R.id.rlSelfTest).getVisibility() == View.VISIBLE);
        tap(leak, "检测");
        confirm();
        waitFor(() -> "漏电自检成功".equals(toast()));
        // The stub counts the leakage tests it received, and exactly one is expected.
        assertEquals(1, dev.leakTests());
    }
}
