/*
 * Robolectric tests that drive the app's device screens end to end against the server provided by
 * AppTest, checking both what the screens show and what server.state() recorded. Each test logs in
 * through main, then moves between screens with next, which pulls the activity the current one
 * started and opens it with a copy of its intent. details chains these steps from the main screen
 * to the details of one searched device. Results from picker screens are handed back by hand with
 * receiveResult, and lists are laid out by rows before their text is read. Static fields such as
 * started and StaticDatas carry values from one helper call to the next within a test.
 */
package com.zalnovex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalnovex.AppTest;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.view.WheelView;
import com.zalnovex.zxing.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Devices: lists, details, topology, photos, commands, readings, valves, settings, curves, adding. */
public class DeviceJobsTest extends AppTest {

    /** Logs in as admin and opens the main screen with its first project chosen. */
    private static MainActivity main() {
        // The admin account; tests that call this see the devices of its first project, while the
        // viewer account opens another project.
        return main("admin", "admin123");
    }

    private static MainActivity main(String user, String pw) {
        // Clearing the code first makes the wait below pass only once this login has chosen a
        // project, not on a value left by an earlier test.
        StaticDatas.ProjectCode = "";
        MainActivity main = open(MainActivity.class, login(user, pw));
        // Returns only after the main screen has stored a non-empty project code, so later steps
        // start with a project chosen.
        waitFor(() -> StaticDatas.ProjectCode != null && StaticDatas.ProjectCode.length() > 0);
        return main;
    }

    /**
     * Intent of the screen last opened by next; tests read its extras or pass it to receiveResult
     * as the request that a picker answers.
     */
    private static Intent started;

    /** Opens the screen that was started last as this one (alarm pop-ups started meanwhile are passed over). */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Drains the started-activity queue of from, discarding every intent for another class,
        // such as alarm pop-ups, until one for screen turns up.
        do {
            started = shadowOf(from).getNextStartedActivity();
        } while (started != null && !started.getComponent().getClassName().equals(screen.getName()));
        // If the queue runs out first, started is null and the assertion fails with the expected
        // class name as its message.
        assertTrue(screen.getName(), started != null);
        // A fresh screen is built from a copy of the intent, so extras such as "mac" reach it as
        // the app sent them.
        return open(screen, new Intent(started));
    }

    /** The texts of every row of a list, laid out tall enough to hold them all. */
    private static String rows(ViewGroup list) {
        // Exact specs of 1080 by 20000 pixels give the list room for every row it holds, so a
        // recycling list binds them all before texts reads them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return texts(list);
    }

    /** The view (within root) whose text is the given one; a button of that name before a label. */
    private static View find(View root, String text) {
        // A clickable match wins, so a button reading 保存 is preferred over a label with the same
        // text; only if there is none is any TextView accepted.
        View v = find(root, text, true);
        return v != null ? v : find(root, text, false);
    }

    private static View find(View root, String text, boolean clickable) {
        // The whole text must match, and in the clickable pass the view must also have a click
        // listener.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && (!clickable || root.hasOnClickListeners())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Depth-first in child order: the first match wins, and null comes back when no view
            // in the tree matches.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text, clickable);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static View popup() {
        // Content of the newest popup window the application showed; callers use it right after
        // the click that opens the popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** From the start: the device list, searched for the key, and the details of its only row. */
    private static MacDetailsActivity details(String key) {
        return details(main(), key);
    }

    private static MacDetailsActivity details(MainActivity main, String key) {
        main.findViewById(R.id.rlMac).performClick();
        MacListActivity list = next(main, MacListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rvList);
        // The search is typed only after the first load has ended.
        waitFor(() -> list.findViewById(R.id.rlLoading).getVisibility() == View.GONE);
        EditText search = list.findViewById(R.id.edSearch);
        search.setText(key);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for exactly one row that holds the key makes position 0 the searched device.
        waitFor(() -> rows(rv).contains(key) && rv.getAdapter().getItemCount() == 1);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        MacDetailsActivity d = next(list, MacDetailsActivity.class);
        // Details count as loaded once the mac matches and the state text is filled.
        waitFor(() -> text(d, R.id.tvMac).equals(key) && text(d, R.id.tvMacState).length() > 0);
        return d;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks the menu entry of the latest popup or bottom-sheet list, then confirms the dialog that follows. */
    private static void pick(ListView menu, int item, boolean confirm) {
        // A null view and id 0 are passed; the menu's listener only needs the position.
        menu.performItemClick(null, item, 0);
        if (confirm) {
            // qrButton is the confirm button of the dialog that the entry opens; with confirm
            // false the caller handles whatever the entry opened.
            ShadowDialog.getLatestDialog().findViewById(R.id.qrButton).performClick();
        }
    }

    /** The row of a laid-out list that shows the text. */
    private static View rowOf(ViewGroup list, String text) {
        // Lays the list out first so the row exists, then climbs from the matching text view to
        // the list's direct child. With no match, find returns null and the loop throws
        // NullPointerException.
        rows(list);
        View v = find(list, text);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void deviceListFiltersAndOpensDetails() throws Exception {
        MainActivity main = main();
        waitFor(() -> main.findViewById(R.id.rlMac) != null);
        main.findViewById(R.id.rlMac).performClick();
        MacListActivity list = next(main, MacListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rvList);
        // The list is ready once a known device row shows; the total label then counts the
        // project's 8 devices.
        waitFor(() -> rows(rv).contains("3C6A2C001501"));
        assertEquals("8", ((TextView) list.findViewById(R.id.tvTotal)).getText().toString());
        screenshot(list.getWindow().getDecorView(), "device-list");
        // search
        EditText search = list.findViewById(R.id.edSearch);
        // Searching 车库 leaves the single box whose name contains it.
        search.setText("车库");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(rv).contains("地下车库箱"));
        assertEquals(1, rv.getAdapter().getItemCount());
        // state: offline
        list.findViewById(R.id.llTag4).performClick();
        ((ListView) popup().findViewById(R.id.lvList)).performItemClick(null, 3, 0);
        // State popup entry 3 is the offline filter, which narrows the list to the offline device
        // 3C6A2C000103.
        waitFor(() -> rows(rv).contains("3C6A2C000103"));
        assertEquals(1, rv.getAdapter().getItemCount());
        // and group "住宅配电", node "2栋": no offline device there
        list.findViewById(R.id.llTag1).performClick();
        ListView groups = popup().findViewById(R.id.lvList);
        // The group list fills after a reply; entry 1 of its two entries is the one opened.
        waitFor(() -> groups.getAdapter().getCount() == 2);
        groups.performItemClick(null, 1, 0);
        RecyclerView nodes = popup().findViewById(R.id.rvList);
        waitFor(() -> rows(nodes).contains("2栋"));
        ((View) find(nodes, "2栋").getParent()).findViewById(R.id.cbSelect).performClick();
        // The offline filter plus this node leaves nothing, so the empty-state view appears.
        waitFor(() -> list.findViewById(R.id.tvNodata).isShown());
        assertEquals(0, rv.getAdapter().getItemCount());
        // online again shows the group's box
        list.findViewById(R.id.llTag4).performClick();
        ((ListView) popup().findViewById(R.id.lvList)).performItemClick(null, 1, 0);
        // Popup entry 1 switches back to online, which with the same node shows 3C6A2C000102.
        waitFor(() -> rows(rv).contains("3C6A2C000102"));
        assertEquals(1, rv.getAdapter().getItemCount());
        // a row opens the device's details
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        next(list, MacDetailsActivity.class);
        // The details screen receives the row's mac as the "mac" extra.
        assertEquals("3C6A2C000102", started.getStringExtra("mac"));
    }

    @Test
    public void deviceDetailsShowStatusAndSim() {
        MacDetailsActivity d = details("3C6A2C000101");
        assertEquals("1栋配电箱", text(d, R.id.tvMacName));
        assertEquals(d.getString(R.string.mac_online), text(d, R.id.tvMacState));
        assertEquals("460011234500001", text(d, R.id.tvImsi));
        assertEquals("2026-12-31", text(d, R.id.tvExpire));
        assertEquals("3.2.1", text(d, R.id.tvMacVersion));
        assertEquals(d.getString(R.string.s_alarm), text(d, R.id.tvAlarmState));
        assertEquals("4", text(d, R.id.tvMacAddr));
        ListView menu = d.findViewById(R.id.lvList);
        // Three menu entries for this device; historyCurveHoldsTheChosenDay opens entry 2 of the
        // same device for its curves.
        assertEquals(3, menu.getAdapter().getCount());
    }

    @Test
    public void offlineDeviceShowsItsWarning() {
        MacDetailsActivity d = details("3C6A2C000103");
        assertEquals(d.getString(R.string.mac_offline), text(d, R.id.tvMacState));
        assertEquals(d.getString(R.string.s_mac_careful1), text(d, R.id.tvCareful));
        // The SIM row is hidden for the offline device.
        assertFalse(d.findViewById(R.id.llImsi).isShown());
        // a command to it is refused with the server's reason
        find(d.getWindow().getDecorView(), "控制").performClick();
        // Entry 0 of the 控制 popup, confirmed; the server refuses it, and the toast carries the
        // reason prefixed by the mac.
        pick((ListView) popup(), 0, true);
        waitFor(() -> "3C6A2C000103：设备不在线".equals(toast()));
        // The refusal leaves no mutedAt mark in the server state.
        assertFalse(server.state().device("3C6A2C000103").has("mutedAt"));
    }

    @Test
    public void serviceCommandsReachTheDevice() {
        MacDetailsActivity d = details("3C6A2C000201");
        find(d.getWindow().getDecorView(), "控制").performClick();
        // Entry 1, confirmed, is checked by the resetAt mark it leaves on the server.
        pick((ListView) popup(), 1, true);
        waitFor(() -> server.state().device("3C6A2C000201").has("resetAt"));
        waitFor(() -> d.getString(R.string.s_submitted).equals(toast()));
    }

    @Test
    public void meterReadIsSentForTheMeter() {
        // This meter belongs to the viewer account's project.
        MacDetailsActivity d = details(main("viewer", "view123"), "3C6A2C001201");
        find(d.getWindow().getDecorView(), "控制").performClick();
        pick((ListView) popup(), 0, true);
        // Entry 0 of this device's 控制 menu leaves lastRead on the server and shows the reading
        // toast.
        waitFor(() -> server.state().device("3C6A2C001201").has("lastRead"));
        waitFor(() -> d.getString(R.string.s_reading).equals(toast()));
    }

    @Test
    public void photoFromTheCameraIsUploadedAndShownNextTime() throws Exception {
        // Camera permission is granted up front so the photo entry goes straight to the capture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // A FileProvider under the app's authority lets the screen build the content URI that the
        // camera writes to.
        ProviderInfo files = new ProviderInfo();
        files.authority = "com.zalnovex.activity.fileprovider";
        files.grantUriPermissions = true;
        Robolectric.buildContentProvider(FileProvider.class).create(files);
        MainActivity main = main();
        MacDetailsActivity d = details(main, "3C6A2C000102");
        find(d.getWindow().getDecorView(), "拍照").performClick();
        // Entry 0 of the photo dialog starts the camera; no confirm dialog follows.
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.lvList), 0, false);
        // the camera writes its picture where the screen asked
        Intent camera = shadowOf(d).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A solid red picture of 300 by 200 pixels is written as PNG to the EXTRA_OUTPUT URI that
        // the screen asked for.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        OutputStream out = d.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        try {
            out.close();
        } catch (RuntimeException e) {
            // Robolectric on Java 17 cannot close a ParcelFileDescriptor; the bytes are written
        }
        // RESULT_OK is sent with no data intent; the upload then ends in the success toast.
        shadowOf(d).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> d.getString(R.string.s_img_success).equals(toast()));
        // The server stores the uploaded picture's URL on the device.
        String url = server.state().device("3C6A2C000102").get("imgUrl").getAsString();
        assertTrue(url.length() > 5);
        // the next visit downloads the uploaded picture
        d.finish();
        MacDetailsActivity again = details(main, "3C6A2C000102");
        ImageView iv = again.findViewById(R.id.ivMac);
        // Only a decoded bitmap whose centre is red passes.
        waitFor(() -> iv.getDrawable() instanceof BitmapDrawable && red(((BitmapDrawable) iv.getDrawable()).getBitmap()));
    }

    private static boolean red(Bitmap shown) {
        // Checks only the centre pixel, with margins (red above 200, green below 60) that leave
        // room for compression and scaling.
        int c = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        return Color.red(c) > 200 && Color.green(c) < 60;
    }

    @Test
    public void topologyPanelShowsTheRoomsDeviceAndSwitchesALine() {
        MainActivity main = main();
        // Both buildings must be loaded before the topology button is pressed.
        waitFor(() -> StaticDatas.builds != null && StaticDatas.builds.size() == 2);
        main.findViewById(R.id.ivKpt).performClick();
        TopologyActivity topo = next(main, TopologyActivity.class);
        RecyclerView rv = topo.findViewById(R.id.rvList);
        assertTrue(rows(rv).contains("1栋"));
        EditText search = topo.findViewById(R.id.edSearch);
        search.setText("3C6A2C000101");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The row label joins room and mac, e.g. 101(3C6A2C000101); clicking it loads that
        // device's lines.
        rowOf(rv, "101(3C6A2C000101)").performClick();
        waitFor(() -> rows(rv).contains("照明"));
        assertTrue(rows(rv).contains("总开关") && rows(rv).contains("空调"));
        // The close icon of the 照明 row, once confirmed, switches that line; the server then holds
        // lines[1] with oc false.
        rowOf(rv, "照明").findViewById(R.id.ivClose).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qrButton).performClick();
        waitFor(() -> !server.state().device("3C6A2C000101").getAsJsonArray("lines").get(1).getAsJsonObject().get("oc").getAsBoolean());
    }

    @Test
    public void liveReadingsOfASensor() {
        MacDetailsActivity d = details("3C6A2C000401");
        find(d.getWindow().getDecorView(), "实时数据").performClick();
        RealLoopActivity real = next(d, RealLoopActivity.class);
        RecyclerView rv = real.findViewById(R.id.rvList);
        // This sensor reports two readings.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // rows joins the cell texts with " | ", so each reading shows name, number and unit:
        // temperature in ℃ and pressure in MPa.
        assertTrue(rows(rv).matches("温度 \\| [0-9.]+ \\| ℃ .*压力 \\| [0-9.]+ \\| MPa .*"));
        waitFor(() -> "水压监测".equals(text(d, R.id.tvMacType))); // the type is named after its reading
    }

    @Test
    public void liveReadingsOfEachNode() {
        main();
        // Opened directly with type 11 and the mac of the node device, which skips the details
        // screen.
        RealLoopAddrActivity real = open(RealLoopAddrActivity.class,
                new Intent().putExtra("mac", "3C6A2C001101").putExtra("equipmentType", 11));
        RecyclerView rv = real.findViewById(R.id.rvList);
        waitFor(() -> rows(rv).contains("%"));
        // 机柜A is the line selected first.
        assertEquals("机柜A", text(real, R.id.tvLine));
        String first = rows(rv);
        real.findViewById(R.id.rlLine).performClick();
        ((ListView) popup().findViewById(R.id.list)).performItemClick(null, 1, 0);
        assertEquals("机柜B", text(real, R.id.tvLine));
        // Choosing entry 1 switches the label to 机柜B at once; its rows must then differ from those
        // of 机柜A.
        waitFor(() -> rows(rv).contains("%") && !rows(rv).equals(first));
    }

    @Test
    public void valveIsClosedFromTheDetails() {
        MacDetailsActivity d = details("3C6A2C001501");
        RecyclerView rv = d.findViewById(R.id.realList);
        // The readings show the valve open before the command.
        waitFor(() -> rows(rv).contains("（开阀）"));
        find(d.getWindow().getDecorView(), "阀门").performClick();
        // Confirming the valve dialog sends the close command; afterwards the server stores
        // valveState "1".
        ShadowDialog.getLatestDialog().findViewById(R.id.qrButton).performClick();
        waitFor(() -> "关阀成功".equals(toast()));
        assertEquals("1", server.state().device("3C6A2C001501").get("valveState").getAsString());
        // the readings screen now shows the valve closed
        find(d.getWindow().getDecorView(), "实时数据").performClick();
        RecyclerView real = next(d, RealLoopActivity.class).findViewById(R.id.rvList);
        // A readings screen opened afterwards shows the closed state.
        waitFor(() -> rows(real).contains("（关阀）"));
    }

    @Test
    public void thresholdsOfAnElectricalFireDetector() {
        MacDetailsActivity d = details("3C6A2C000201");
        find(d.getWindow().getDecorView(), "实时数据").performClick();
        RealLoopActivity real = next(d, RealLoopActivity.class);
        RecyclerView rv = real.findViewById(R.id.rvList);
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        real.findViewById(R.id.ibConfigure).performClick();
        TslSetupActivity set = next(real, TslSetupActivity.class);
        RecyclerView limits = set.findViewById(R.id.rvList);
        // Waits until an adapter with five limit rows is set.
        waitFor(() -> limits.getAdapter() != null && limits.getAdapter().getItemCount() == 5);
        // the seeded 264 V is no multiple of 5
        find(set.getWindow().getDecorView(), "保存").performClick();
        // The refusal toast is read at once, with no wait, so it comes from the screen's own check
        // before any request.
        assertEquals(set.getString(R.string.config_5multiple), toast());
        // The row is found by its loaded value 264, and its upper field is set to 260, a multiple
        // of 5.
        EditText upper = rowOf(limits, "264").findViewById(R.id.et_AlarmTvalue);
        upper.setText("260");
        find(set.getWindow().getDecorView(), "保存").performClick();
        waitFor(() -> set.getString(R.string.toast_submitted).equals(toast()));
        // The first loop's alarmValue on the server becomes 260.
        assertEquals(260, server.state().device("3C6A2C000201").getAsJsonArray("loops").get(0).getAsJsonObject().get("alarmValue").getAsInt());
    }
    @Test
    public void historyCurveHoldsTheChosenDay() throws Exception {
        MacDetailsActivity d = details("3C6A2C000101");
        ((ListView) d.findViewById(R.id.lvList)).performItemClick(null, 2, 0);
        MacHistoryActivity h = next(d, MacHistoryActivity.class);
        // The chart inside inCat1 is the one checked; its first data load ends before the date is
        // changed.
        LineChart leak = h.findViewById(R.id.inCat1).findViewById(R.id.lineChart);
        waitFor(() -> leak.getData() != null);
        // a day two days back, picked on the wheels
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -2);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        h.findViewById(R.id.tvDate).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((WheelView) picker.findViewById(R.id.year)).setCurrentItem(day.get(Calendar.YEAR) - 1990);
        ((WheelView) picker.findViewById(R.id.month)).setCurrentItem(day.get(Calendar.MONTH));
        ((WheelView) picker.findViewById(R.id.day)).setCurrentItem(day.get(Calendar.DAY_OF_MONTH) - 1);
        // tvQr confirms the picker, after which the date label shows yyyy-MM-dd.
        picker.findViewById(R.id.tvQr).performClick();
        assertEquals(date, text(h, R.id.tvDate));
        // A day's curve has 48 points.
        waitFor(() -> leak.getData() != null && leak.getData().getEntryCount() == 48);
        // the server's leakage values of that day, point by point
        String reply = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/trend/channelHistory.as")
                .header("cookie", StaticDatas.StaticCookie).post(new FormBody.Builder().add("mac", "3C6A2C000101")
                        .add("addr", "1").add("startTime", date).add("endTime", date).build()).build()).execute().body().string();
        // The same request, sent outside the app with its session cookie, gives the expected
        // values, read from data.lstGLd.
        JsonArray expected = JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("lstGLd");
        List<? extends Entry> shown = leak.getData().set(0).getValues();
        // Each of the 48 points of the first data set must equal the server's value within 0.001.
        for (int i = 0; i < 48; i++) {
            assertEquals(expected.get(i).getAsFloat(), shown.get(i).getY(), 0.001);
        }
    }

    @Test
    public void scannedDeviceIsAddedAndListed() throws Exception {
        MainActivity main = main();
        ((View) find(main.getWindow().getDecorView(), main.getString(R.string.menu_title4)).getParent()).performClick();
        // The add button is on the tab opened through the parent of the menu_title4 label.
        main.findViewById(R.id.btnAdd).performClick();
        PScanActivity scan = next(main, PScanActivity.class);
        find(scan.getWindow().getDecorView(), "确定").performClick();
        // Confirming with no project chosen is refused at once.
        assertEquals("请选择项目", toast());
        // project
        find(scan.getWindow().getDecorView(), "项目").performClick();
        ListProjectActivity projects = next(scan, ListProjectActivity.class);
        // The intent that opened the project list, kept to hand its result back below.
        Intent pick = started;
        RecyclerView rv = projects.findViewById(R.id.rvList);
        waitFor(() -> rows(rv).contains("滨海花园小区"));
        rowOf(rv, "滨海花园小区").performClick();
        // The project list's result code and data are passed to scan by hand.
        shadowOf(scan).receiveResult(pick, shadowOf(projects).getResultCode(), shadowOf(projects).getResultIntent());
        // the camera reads the device's QR code
        find(scan.getWindow().getDecorView(), "扫码").performClick();
        CaptureActivity capture = next(scan, CaptureActivity.class);
        find(capture.getWindow().getDecorView(), "扫码").performClick();
        // The capture screen asks the camera for a picture.
        Intent camera = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera returns a QR picture of the lowercase mac in the "data" extra; capture
        // finishes and the form shows it in upper case.
        shadowOf(capture).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", qr("3c6a2c00aa01")));
        assertTrue(capture.isFinishing());
        waitFor(() -> "3C6A2C00AA01".equals(text(scan, R.id.etMac)));
        ((EditText) scan.findViewById(R.id.etMac)).setText("3C6A2C00AA02"); // corrected by hand
        // the rest of the form
        ((EditText) scan.findViewById(R.id.etMacName)).setText("3栋配电箱");
        ((EditText) scan.findViewById(R.id.etBuild)).setText("3栋");
        ((EditText) scan.findViewById(R.id.etUnit)).setText("1单元");
        ((EditText) scan.findViewById(R.id.etRoom)).setText("301");
        scan.findViewById(R.id.tvMacType).performClick();
        // Type dialog entry 1, which the server later stores as equipmentType "2".
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.lvList), 1, false);
        find(scan.getWindow().getDecorView(), "确定").performClick();
        // texts joins the message's pieces with " | ", so removing that separator compares the
        // whole message with scan_toast2.
        assertEquals(scan.getString(R.string.scan_toast2), texts(ShadowDialog.getLatestDialog().findViewById(R.id.message)).replace(" | ", ""));
        // Confirming submits the form, which closes on success.
        ShadowDialog.getLatestDialog().findViewById(R.id.qrButton).performClick();
        waitFor(scan::isFinishing);
        assertEquals("2", server.state().device("3C6A2C00AA02").get("equipmentType").getAsString());
        // listed afterwards
        main.findViewById(R.id.rlMac).performClick();
        MacListActivity list = next(main, MacListActivity.class);
        RecyclerView macs = list.findViewById(R.id.rvList);
        // The new device appears in the list under its name.
        waitFor(() -> rows(macs).contains("3栋配电箱"));
    }

    /** A picture of the QR code holding the text. */
    private static Bitmap qr(String text) throws Exception {
        // Encodes the text at 240 by 240, and each matrix cell becomes one black or white pixel.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap b = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return b;
    }

    @Test
    public void olderDeviceListAndDetails() {
        main();
        EquipmentListActivity list = open(EquipmentListActivity.class, new Intent());
        ListView lv = list.findViewById(R.id.listview);
        waitFor(() -> rows(lv).contains("3C6A2C000101"));
        EditText search = list.findViewById(R.id.ed_search);
        search.setText("3C6A2C000101");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both conditions are needed: the searched mac shows, and the other device's row is gone.
        waitFor(() -> rows(lv).contains("3C6A2C000101") && !rows(lv).contains("3C6A2C000103"));
        // the rows are filled on the reply's thread; the screen takes clicks once its message is handled
        long until = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > until);
        // Position 1 is clicked, and the details screen that opens must show 1栋配电箱.
        lv.performItemClick(null, 1, 0);
        EquipmentActivity d = next(list, EquipmentActivity.class);
        waitFor(() -> "1栋配电箱".equals(text(d, R.id.tvEquipmentName)));
        waitFor(() -> d.getString(R.string.eledetails_on_line).equals(text(d, R.id.deviceStatus)));
        // The info list includes the mac.
        assertTrue(rows(d.findViewById(R.id.lvDeviceInfo)).contains("3C6A2C000101"));
        // its curves
        ((ListView) d.findViewById(R.id.lvEquipment)).performItemClick(null, 2, 0);
        HistoricalCurveActivity h = next(d, HistoricalCurveActivity.class);
        LineChart leak = h.findViewById(R.id.ld_LineChart);
        // Entry 2 of the older menu opens the curve screen, which is ready once its chart has
        // points.
        waitFor(() -> leak.getData() != null && leak.getData().getEntryCount() > 0);
    }

    @Test
    public void olderSettingsRenameTheDevice() {
        main();
        // equipmentType is passed here as the string "3", unlike the int extras of the newer
        // screens.
        ConfigureActivity set = open(ConfigureActivity.class, new Intent().putExtra("mac", "3C6A2C000201")
                .putExtra("name", "电气火灾探测器").putExtra("equipmentType", "3"));
        ListView limits = set.findViewById(R.id.lvList);
        waitFor(() -> limits.getAdapter() != null && limits.getAdapter().getCount() == 5);
        find(set.getWindow().getDecorView(), "修改名称").performClick();
        ConfigNameActivity rename = next(set, ConfigNameActivity.class);
        // Kept so the rename result can be handed back to set.
        Intent asked = started;
        ((EditText) rename.findViewById(R.id.etName)).setText("配电房火灾探测器");
        find(rename.getWindow().getDecorView(), "保存").performClick();
        waitFor(rename::isFinishing);
        // The server has the new name by the time the rename screen finishes.
        assertEquals("配电房火灾探测器", server.state().device("3C6A2C000201").get("name").getAsString());
        shadowOf(set).receiveResult(asked, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        // The returned result carries the new name into the settings label.
        assertEquals("配电房火灾探测器", text(set, R.id.tvName));
    }

    @Test
    public void olderScanFormTakesATypedMac() {
        main();
        ScanActivity scan = open(ScanActivity.class, new Intent());
        find(scan.getWindow().getDecorView(), "扫码").performClick();
        CaptureActivity capture = next(scan, CaptureActivity.class);
        // Request of the capture screen, reused to return its result to scan.
        Intent asked = started;
        ((EditText) capture.findViewById(R.id.etMac)).setText("3C6A2C000101");
        find(capture.getWindow().getDecorView(), capture.getString(R.string.dialog_confirm)).performClick();
        shadowOf(scan).receiveResult(asked, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("3C6A2C000101", text(scan, R.id.etMac));
        // the form still lacks the device's name
        find(scan.getWindow().getDecorView(), "保存").performClick();
        // With no name entered, saving stops at a toast.
        assertEquals(scan.getString(R.string.scan_enter_mac_name), toast());
    }

    @Test
    public void temperatureLimitsOfEachNode() {
        MacDetailsActivity d = details("3C6A2C001101");
        find(d.getWindow().getDecorView(), "实时数据").performClick();
        RealLoopActivity real = next(d, RealLoopActivity.class);
        // Live rows must exist before ibConfigure is pressed.
        waitFor(() -> ((RecyclerView) real.findViewById(R.id.rvList)).getAdapter().getItemCount() > 0);
        real.findViewById(R.id.ibConfigure).performClick();
        TslSetupWSDActivity set = next(real, TslSetupWSDActivity.class);
        RecyclerView nodes = set.findViewById(R.id.rvList);
        waitFor(() -> rows(nodes).contains("机柜B"));
        // Picking a node loads its limits, and the label names the chosen node.
        rowOf(nodes, "机柜B").performClick();
        assertEquals("机柜B", text(set, R.id.tvLoopName));
        ((EditText) set.findViewById(R.id.et_WdTvalue)).setText("35");
        find(set.getWindow().getDecorView(), "保存").performClick();
        waitFor(() -> set.getString(R.string.toast_submitted).equals(toast()));
        // Index 1 of nodes is 机柜B, whose temUpper becomes "35".
        assertEquals("35", server.state().device("3C6A2C001101").getAsJsonArray("nodes").get(1).getAsJsonObject().get("temUpper").getAsString());
    }

    /** The sensor settings screen, reached from the device's live readings. */
    private static TslSetupSWYQActivity sensorSettings(String mac) {
        // Same route as the other settings tests: details, then live readings, then ibConfigure,
        // which for these devices starts TslSetupSWYQActivity.
        MacDetailsActivity d = details(mac);
        find(d.getWindow().getDecorView(), "实时数据").performClick();
        RealLoopActivity real = next(d, RealLoopActivity.class);
        waitFor(() -> ((RecyclerView) real.findViewById(R.id.rvList)).getAdapter().getItemCount() > 0);
        real.findViewById(R.id.ibConfigure).performClick();
        return next(real, TslSetupSWYQActivity.class);
    }

    @Test
    public void pressureLimitsAreSavedAndReadBack() {
        TslSetupSWYQActivity set = sensorSettings("3C6A2C000401");
        // 0.6 is the loaded upper value in etYYTvalue.
        waitFor(() -> "0.6".equals(text(set, R.id.etYYTvalue)));
        ((EditText) set.findViewById(R.id.etYYTvalue)).setText("0.8");
        set.findViewById(R.id.tvSave).performClick();
        waitFor(() -> set.getString(R.string.toast_submitted).equals(toast()));
        // The device is recorded with TLINK_PRESSURE, which the screen sends only for type 5.
        assertEquals("TLINK_PRESSURE", server.state().device("3C6A2C000401").get("tlinkCmd").getAsString());
        set.finish();
        // started still holds the intent that opened the settings screen, so reopening with it
        // loads again and must show 0.8.
        TslSetupSWYQActivity again = open(TslSetupSWYQActivity.class, new Intent(started));
        waitFor(() -> "0.8".equals(text(again, R.id.etYYTvalue)));
    }

    @Test
    public void reportingPeriodOfASmokeDetector() {
        TslSetupSWYQActivity set = sensorSettings("3C6A2C000601");
        // The smoke detector takes the period path and shows 60 followed by the hour suffix.
        waitFor(() -> text(set, R.id.tvCycle).startsWith("60"));
        set.findViewById(R.id.llSbzq).performClick();
        AlertDialog cycle = ShadowAlertDialog.getLatestAlertDialog();
        ((WheelView) cycle.findViewById(100)).setCurrentItem(3);
        // Index 3 on the cycle view's wheel, saved with the positive button, sends period "24".
        cycle.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> set.getString(R.string.toast_submitted).equals(toast()));
        assertEquals("24", server.state().device("3C6A2C000601").get("period").getAsString());
    }

    @Test
    public void eachEquipmentTypeHasItsCurveScreen() {
        // Pairs of a mac and the curve screen class its device must open.
        curveScreens(main(), new Object[][]{{"3C6A2C000201", MacHistoryDQHZActivity.class}, {"3C6A2C000401", MacHistorySWSYActivity.class},
                {"3C6A2C000601", MacHistoryFAActivity.class}, {"3C6A2C001101", MacHistoryWSDActivity.class}, {"3C6A2C001501", MacHistorySBActivity.class}});
    }

    @Test
    public void eachEquipmentTypeOfTheOtherProjectHasItsCurveScreen() {
        // Devices of the viewer account's project.
        curveScreens(main("viewer", "view123"), new Object[][]{{"3C6A2C001001", MacHistoryZACActivity.class}, {"3C6A2C001201", MacHistoryDBActivity.class}});
    }

    /** Each device's last menu entry (curves) opens its type's screen, whose first chart fills with the day. */
    @SuppressWarnings("unchecked")
    private static void curveScreens(MainActivity main, Object[][] devices) {
        for (Object[] dev : devices) {
            MacDetailsActivity d = details(main, (String) dev[0]);
            ListView menu = d.findViewById(R.id.lvList);
            // The last menu entry, whatever the count, opens the curves.
            menu.performItemClick(null, menu.getAdapter().getCount() - 1, 0);
            // Unchecked cast of the class taken from the pair.
            Activity h = next(d, (Class<? extends Activity>) dev[1]);
            LineChart chart = h.findViewById(R.id.inCat1).findViewById(R.id.lineChart);
            // A screen counts as ready once its first chart has points.
            waitFor(() -> chart.getData() != null && chart.getData().getEntryCount() > 0);
        }
    }

    @Test
    public void allProjectsDeviceTotalsFilterByProjectAndState() {
        main();
        // Opened with onlineStats "1"; the list then holds 101 and 104 but not the offline 103.
        MactotalActivity total = open(MactotalActivity.class, new Intent().putExtra("onlineStats", "1"));
        RecyclerView rv = total.findViewById(R.id.rvList);
        waitFor(() -> rows(rv).contains("3C6A2C000101") && rows(rv).contains("3C6A2C000104"));
        assertFalse(rows(rv).contains("3C6A2C000103"));
        // project
        total.findViewById(R.id.tvProjectName).performClick();
        ListProjectActivity projects = next(total, ListProjectActivity.class);
        Intent pick = started;
        RecyclerView list = projects.findViewById(R.id.rvList);
        waitFor(() -> rows(list).contains("科技园办公楼"));
        rowOf(list, "科技园办公楼").performClick();
        // The project result is handed back by hand, after which only that project's devices
        // remain.
        shadowOf(total).receiveResult(pick, shadowOf(projects).getResultCode(), shadowOf(projects).getResultIntent());
        assertEquals("科技园办公楼", text(total, R.id.tvProjectName));
        waitFor(() -> rows(rv).contains("3C6A2C000104") && !rows(rv).contains("3C6A2C000101"));
        // state: offline
        total.findViewById(R.id.rlPopup).performClick();
        ((ListView) popup().findViewById(R.id.list)).performItemClick(null, 3, 0);
        // Popup entry 3 leaves the single device 3C6A2C001301.
        waitFor(() -> rows(rv).contains("3C6A2C001301"));
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void olderBreakerListByState() {
        main();
        SwitchActivity list = open(SwitchActivity.class, new Intent());
        ListView lv = list.findViewById(R.id.listview);
        // The older breaker list starts with 101 and 103 but not 102.
        waitFor(() -> rows(lv).contains("3C6A2C000101") && rows(lv).contains("3C6A2C000103"));
        assertFalse(rows(lv).contains("3C6A2C000102"));
        ((View) list.findViewById(R.id.stateName).getParent()).performClick();
        ((ListView) popup().findViewById(R.id.list)).performItemClick(null, 2, 0);
        // State entry 2 keeps 103 and drops 101.
        waitFor(() -> rows(lv).contains("3C6A2C000103") && !rows(lv).contains("3C6A2C000101"));
    }

}
