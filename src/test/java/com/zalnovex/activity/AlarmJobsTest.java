/*
 * Exercises the alarm flows against the stub server. These cover the poller's banner and pop-up,
 * the Alarm tab's filters, chart and search, and handling alarms from the details, record and
 * device screens. Most tests log in and build the main screen through main(), then wait for the
 * project code. They move between screens by taking the intent the last screen started and opening
 * it with next. Handling is checked both on screen and in the server's processStatus, read by
 * status. List contents are read from the adapters, not from drawn rows.
 */
package com.zalnovex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;
import com.zalnovex.AppTest;
import com.zalnovex.adapter.AlarmFmAdapter;
import com.zalnovex.common.RealTimeAlarm;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.AlarmData;
import com.zalnovex.toole.LiveDataBus;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/** Real-time alarms, browsing alarms, handling an alarm. */
public class AlarmJobsTest extends AppTest {
    /**
     * Set only by main(). Tests that never build the main screen leave it null, and the logout
     * step then does nothing.
     */
    private MainActivity main;

    /** Logs out as the Me tab does, which stops the main screen's alarm poller. */
    @After
    public void logout() {
        // Posting "back" on "logoutBus" does what the Me tab's logout does; setValue runs on the
        // test thread, which Robolectric runs as the main thread.
        if (main != null) LiveDataBus.get().with("logoutBus").setValue("back");
    }

    /**
     * Kept so tests can pause and resume the main screen, which makes the Alarm tab read its list
     * again.
     */
    private ActivityController<MainActivity> mainCtl;

    private MainActivity main() {
        mainCtl = org.robolectric.Robolectric.buildActivity(MainActivity.class, login("admin", "admin123")).setup();
        main = mainCtl.get();
        // The project code is filled from the start-up replies; waiting on it marks the point
        // where the logged-in main screen is ready for the test.
        waitFor(() -> StaticDatas.ProjectCode != null && StaticDatas.ProjectCode.length() > 0);
        return main;
    }

    private static int status(long id) {
        // processStatus is read from the server's own alarm record. The tests expect 2 once an
        // alarm has been handled and 0 while it is unprocessed.
        return server.state().alarm(id).get("processStatus").getAsInt();
    }

    @Test
    public void newAlarmShowsInBannerAndOpensAlarmScreenToHandleIt() throws Exception {
        MainActivity m = main();
        TextView banner = m.findViewById(R.id.tvNewAlarm);
        // The banner starts empty and fills when the poller's first reply arrives.
        waitFor(() -> banner.getText().length() > 0);
        System.out.println("Banner: " + banner.getText());
        assertTrue(banner.getText().toString().contains("漏电报警"));
        // The same poll also starts the new-alarm screen, and the alarm it shows is kept in
        // StaticDatas.alarmData.
        waitFor(() -> shadowOf(m).peekNextStartedActivity() != null);
        Intent it = shadowOf(m).getNextStartedActivity();
        assertEquals(NewAlarmActivity.class.getName(), it.getComponent().getClassName());
        long id = StaticDatas.alarmData.getId();

        NewAlarmActivity a = open(NewAlarmActivity.class, it);
        // The screen shows its content in a dialog fragment tagged "NewAlarm", so texts are read
        // from that dialog's window.
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("NewAlarm");
        String shown = texts(dialog.getDialog().getWindow().getDecorView());
        System.out.println("NewAlarm: " + shown);
        assertTrue(shown.contains("滨海花园小区") && shown.contains("3C6A2C000101") && shown.contains("漏电报警"));
        screenshot(dialog.getDialog().getWindow().getDecorView(), "new-alarm");
        // btn_1 handles the alarm: the screen finishes, shows the success toast, and the server
        // marks the alarm 2.
        dialog.getDialog().findViewById(R.id.btn_1).performClick();
        waitFor(a::isFinishing);
        assertEquals(a.getString(R.string.successful_treatment), toast());
        assertEquals(2, status(id));
    }

    @Test
    public void expiredSessionIsRenewedByThePoller() {
        login("admin", "admin123");
        // Set by hand because no main screen runs in this test to fill them.
        StaticDatas.ProjectCode = "P001";
        StaticDatas.isActive = true;
        String old = StaticDatas.StaticCookie;
        server.reset(); // the server forgets every session
        // A poller built directly. It must find its session gone and log in again, which shows as
        // a changed cookie.
        RealTimeAlarm poller = new RealTimeAlarm(context());
        poller.start();
        try {
            waitFor(() -> !old.equals(StaticDatas.StaticCookie));
        } finally {
            // Killed in finally so it stops polling even when the wait times out.
            poller.kill();
        }
        MacAlarmActivity list = open(MacAlarmActivity.class, new Intent().putExtra("mac", "3C6A2C000101"));
        RecyclerView rv = list.findViewById(R.id.rvList);
        waitFor(() -> rv.getAdapter().getItemCount() > 0); // the new session serves the app again
    }

    @Test
    public void olderRealTimeScreenShowsTheAlarmAndHandlesIt() {
        login("admin", "admin123");
        // The alarm for the real-time screen is placed in StaticDatas directly, so no poll is
        // needed.
        StaticDatas.alarmRealTime = new Gson().fromJson("{id:'2011',stage:0,info:'漏电报警',mac:'3C6A2C000101',"
                + "projectName:'滨海花园小区',address:'1栋',channelTitle:'线路3',time:'2024-05-01 10:00:00',linkman:'张工',"
                + "linkmanTel:'13800000009',elecType:'2',threshold:'30',unit:'mA',value:'45'}", AlarmData.class);
        RealTimeARTActivity a = open(RealTimeARTActivity.class, new Intent());
        String shown = texts(a.getWindow().getDecorView());
        System.out.println("RealTimeART: " + shown);
        // The value and threshold are shown with the unit appended, which is why 45 and 30 appear
        // as 45mA and 30mA.
        assertTrue(shown.contains("45mA") && shown.contains("30mA") && shown.contains("张工"));
        a.findViewById(R.id.btn_1).performClick();
        // The screen finishes on the click at once, while the handling request completes later,
        // hence the wait on the server state.
        assertTrue(a.isFinishing());
        waitFor(() -> status(2011) == 2);
    }

    // ---------------------------------------------------------------- browsing and handling alarms

    /** The Alarm tab's list, after its first page came. */
    private ListView alarmTab() {
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        // The Alarm fragment sits in the child fragment manager of a top-level fragment, so both
        // levels are searched; the last match wins.
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            for (Fragment c : f.getChildFragmentManager().getFragments())
                if (c instanceof com.zalnovex.fragment.AlarmFragment) tab = c.getView();
        ListView lv = tab.findViewById(R.id.lvList);
        // The tab's list is returned only after its first page has arrived.
        waitFor(() -> rows(lv).size() > 0);
        return lv;
    }

    private static List<AlarmData.Bean> rows(ListView lv) {
        // The list has header views, so its adapter is a HeaderViewListAdapter. It wraps the
        // AlarmFmAdapter, whose datas field holds the loaded rows, and positions here do not count
        // the headers.
        return ((AlarmFmAdapter) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter()).datas;
    }

    private static int index(ListView lv, String id) {
        // Finds the row by alarm id and fails the test with an AssertionError when no row matches.
        for (int i = 0; i < rows(lv).size(); i++) if (rows(lv).get(i).getId().equals(id)) return i;
        throw new AssertionError("no alarm " + id);
    }

    /** Taps the row's button (process / view record) and returns the screen it opens. */
    private <T extends Activity> T deal(ListView lv, String id, Class<T> screen) {
        // A row view is built fresh from the wrapped adapter at the data index, which skips the
        // header offset the list itself would add.
        View row = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getView(index(lv, id), null, lv);
        row.findViewById(R.id.btnDeal).performClick();
        // The button starts its screen from the main activity, so the next intent is taken from
        // main.
        return next(main, screen);
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent it = shadowOf(from).getNextStartedActivity();
        // Fails when the started screen is not the expected class, then opens it from the same
        // intent.
        assertEquals(screen.getName(), it.getComponent().getClassName());
        return open(screen, it);
    }

    private static ListView popup() {
        // The filter menus are PopupWindows, and the latest one Robolectric recorded holds the
        // list to pick from.
        View c = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        return c.findViewById(R.id.lvList);
    }

    private static void pick(ListView lv, int pos) {
        // No row view is passed; the item listener receives the position and an id equal to it.
        lv.performItemClick(null, pos, pos);
    }

    @Test
    public void alarmTabFiltersSearchesAndCharts() {
        main();
        ListView lv = alarmTab();
        BarChart chart = lv.findViewById(R.id.barChart);
        // The chart sits in the list's header and is filled by its own reply; more than one entry
        // means the series has come.
        waitFor(() -> chart.getData() != null && chart.getData().getEntryCount() > 1);
        // The unfiltered first page includes at least one handled alarm.
        assertTrue(rows(lv).stream().anyMatch(b -> b.getProcessStatus() == 2));

        lv.findViewById(R.id.llTag3).performClick();
        pick(popup(), 1); // unprocessed
        waitFor(() -> rows(lv).size() > 0);
        assertTrue(rows(lv).stream().allMatch(b -> b.getProcessStatus() == 0));

        lv.findViewById(R.id.llTag1).performClick();
        ListView types = popup();
        ((View) types.getParent()).getRootView().findViewById(R.id.btnAlarm).performClick();
        // After btnAlarm is pressed in the type popup, the leakage entry's index is searched by
        // its info text, so the test does not depend on the list order.
        int leak = 0;
        while (!((com.zalnovex.model.AlarmTypeData) types.getAdapter().getItem(leak)).getInfo().equals("漏电报警")) leak++;
        pick(types, leak);
        // The tip above the chart names the chosen type, so this wait also confirms that the chart
        // request used the filter.
        waitFor(() -> rows(lv).size() > 0 && ((TextView) lv.findViewById(R.id.tvTip)).getText().toString().equals("漏电报警趋势"));
        assertTrue(rows(lv).stream().allMatch(b -> b.getInfo().equals("漏电报警") && b.getProcessStatus() == 0));
        waitFor(() -> String.valueOf(((BarEntry) chart.getData().set(0).getValues().get(0)).getData()).contains("点")); // by hour
        // sum adds the bar heights, so the single leakage alarm of today gives 1 in the day view
        // and again in the month view.
        assertEquals(1f, sum(chart), 0); // today's one leakage alarm
        lv.findViewById(R.id.btnMonth).performClick();
        waitFor(() -> String.valueOf(((BarEntry) chart.getData().set(0).getValues().get(0)).getData()).contains("号")); // by day of month
        assertEquals(1f, sum(chart), 0);

        EditText search = lv.findViewById(R.id.edSearch);
        search.setText("3C6A2C000102");
        // Sending IME_ACTION_SEARCH to the field starts the search, as the keyboard's search key
        // would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A device with no alarms leaves the list empty and shows the no-data view.
        waitFor(() -> lv.getRootView().findViewById(R.id.tvNodata).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(lv).size());
    }

    private static float sum(BarChart chart) {
        float sum = 0;
        // Adds the y values of the first data set, which are the alarm counts of all bars.
        for (Object e : chart.getData().set(0).getValues()) sum += ((BarEntry) e).getY();
        return sum;
    }

    @Test
    public void alarmIsProcessedFromItsDetails() {
        main();
        ListView lv = alarmTab();
        // Alarm 2011 is still unprocessed here, so its row button opens the details screen.
        AlarmDetailsActivity d = deal(lv, "2011", AlarmDetailsActivity.class);
        String shown = texts(d.getWindow().getDecorView());
        System.out.println("AlarmDetails: " + shown);
        assertTrue(shown.contains("2011") && shown.contains("3C6A2C000101") && shown.contains("漏电报警"));
        // btnLjcl handles the alarm on the server; the screen then shows its toast and finishes.
        d.findViewById(R.id.btnLjcl).performClick();
        waitFor(d::isFinishing);
        assertEquals(d.getString(R.string.s_deal_succes), toast());
        assertEquals(2, status(2011));
        mainCtl.pause().resume(); // back on the tab the list is read again
        // Row positions may shift with the reload, so the row is looked up again by id.
        waitFor(() -> rows(lv).size() > 0 && rows(lv).get(index(lv, "2011")).getProcessStatus() == 2);
    }

    private static ShadowActivity.IntentForResult sheet(Activity a, int row) {
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvList)).performItemClick(null, row, row);
        return shadowOf(a).getNextStartedActivityForResult();
    }

    @Test
    public void handlingRecordWithPhotosIsSavedAndShownAgain() throws Exception {
        main();
        ListView lv = alarmTab();
        AlarmDetailsActivity d = deal(lv, "2009", AlarmDetailsActivity.class);
        // btnTxwb on the details screen opens the handling-record editor.
        d.findViewById(R.id.btnTxwb).performClick();
        MacMainEditActivity e = next(d, MacMainEditActivity.class);
        // Waits for the editor's loading overlay to disappear before its photo buttons are used.
        waitFor(() -> e.findViewById(R.id.rlLoading).getVisibility() == View.GONE);

        shadowOf(e.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        e.preAction(null);
        ShadowActivity.IntentForResult cam = sheet(e, 0);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, cam.intent.getAction());
        // The capture intent is answered with an empty intent, so the picture must already exist
        // at SaveImages/wbq.png under baseSaveUrl when the result arrives.
        picture(new File(StaticDatas.baseSaveUrl + "/SaveImages/wbq.png"), Color.RED);
        shadowOf(e).receiveResult(cam.intent, Activity.RESULT_OK, new Intent());
        // Waits until the latest dialog has closed before the second photo is chosen.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        e.postAction(null);
        ShadowActivity.IntentForResult gal = sheet(e, 1);
        File g = picture(new File(context().getCacheDir(), "gallery.png"), Color.GREEN);
        // The gallery answer carries the file's URI as its data, as a picker would.
        shadowOf(e).receiveResult(gal.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(g)));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        e.submitAction(null);
        assertEquals(e.getString(R.string.s_wb_toast7), toast()); // no fault text yet
        ((EditText) e.findViewById(R.id.etGznr)).setText("插座回路过流");
        ((EditText) e.findViewById(R.id.etWbnr)).setText("更换插座");
        ((EditText) e.findViewById(R.id.etCljg)).setText("已恢复");
        // With the fault, work and result texts filled, the record is accepted, the alarm is
        // handled and the editor finishes.
        e.submitAction(null);
        waitFor(e::isFinishing);
        assertEquals(e.getString(R.string.s_deal_succes), toast());
        assertEquals(2, status(2009));

        mainCtl.pause().resume();
        waitFor(() -> rows(lv).size() > 0 && rows(lv).get(index(lv, "2009")).getProcessStatus() == 2);
        // For the handled alarm, the row button now opens the stored record in the editor screen
        // instead of the details screen.
        MacMainEditActivity shown = deal(lv, "2009", MacMainEditActivity.class);
        ImageView before = shown.findViewById(R.id.ivWbAfter), after = shown.findViewById(R.id.ivWbFront);
        // Both photos load back from the saved record, possibly after the texts, hence the wait.
        waitFor(() -> before.getDrawable() != null && after.getDrawable() != null);
        System.out.println("Record: " + texts(shown.getWindow().getDecorView()));
        assertEquals("插座回路过流", ((EditText) shown.findViewById(R.id.etGznr)).getText().toString());
        assertEquals("更换插座", ((EditText) shown.findViewById(R.id.etWbnr)).getText().toString());
    }

    /** The texts of every row of a list, laid out tall enough to hold them all. */
    private static String rowTexts(RecyclerView list) {
        // A RecyclerView creates views only for rows that fit its height. It is therefore measured
        // and laid out 1080 wide and 20000 tall, so every row is bound before texts reads them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return texts(list);
    }

    @Test
    public void deviceAlarmsAreFilteredAndHandledTogether() {
        MainActivity m = main();
        // rlMac on the main screen opens the device list.
        m.findViewById(R.id.rlMac).performClick();
        MacListActivity list = next(m, MacListActivity.class);
        RecyclerView macs = list.findViewById(R.id.rvList);
        EditText search = list.findViewById(R.id.edSearch);
        // the first page's reply must not land after the search's
        waitFor(() -> macs.getAdapter() != null && macs.getAdapter().getItemCount() > 1);
        search.setText("3C6A2C000101");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for the search reply to leave exactly the one matching device.
        waitFor(() -> rowTexts(macs).contains("3C6A2C000101") && macs.getAdapter().getItemCount() == 1);
        // findViewHolderForAdapterPosition finds the row because rowTexts has just laid the list
        // out.
        macs.findViewHolderForAdapterPosition(0).itemView.performClick();
        MacDetailsActivity d = next(list, MacDetailsActivity.class);
        ListView menu = d.findViewById(R.id.lvList);
        waitFor(() -> menu.getAdapter().getCount() > 1 && ((TextView) d.findViewById(R.id.tvMac)).getText().length() > 0);
        int alarms = 0;
        while (!((com.zalnovex.model.CommonData) menu.getAdapter().getItem(alarms)).getName().equals("报警")) alarms++;
        menu.performItemClick(null, alarms, alarms);

        MacAlarmActivity a = next(d, MacAlarmActivity.class);
        RecyclerView rv = a.findViewById(R.id.rvList);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        System.out.println("MacAlarm: " + rowTexts(rv));
        assertTrue(rowTexts(rv).contains("2011") && !rowTexts(rv).contains("2009")); // alarms, no warnings
        a.alarmAction(a.findViewById(R.id.llTag1));
        pick(popup(), 0); // all types
        // With all types shown, 2009 joins the list as well.
        waitFor(() -> rowTexts(rv).contains("2009"));

        a.disposeAction(null);
        // With nothing chosen yet, processing only opens a dialog asking for unprocessed alarms to
        // be chosen first.
        a.processingAction(null); // nothing chosen yet
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先选择未处理的报警"));
        a.allChooseAction(null);
        // Choosing all selects the two unprocessed alarms, 2011 and 2009, so the counter reads 2.
        assertEquals("2", ((TextView) a.findViewById(R.id.tvProcessCode)).getText().toString());
        a.processingAction(null);
        // qrButton confirms the dialog, and both chosen alarms are handled in one go.
        ShadowDialog.getLatestDialog().findViewById(R.id.qrButton).performClick();
        waitFor(() -> a.getString(R.string.s_deal_succes).equals(toast()));
        assertEquals(2, status(2011));
        assertEquals(2, status(2009));
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        assertTrue(!rowTexts(rv).contains(a.getString(R.string.s_state_tag2))); // none unprocessed now

        a.timeAction(a.findViewById(R.id.llTag3)); // a start a year back is refused
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btnStart).performClick();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        com.zalnovex.view.WheelView year = picker.findViewById(R.id.year);
        year.setCurrentItem(year.getCurrentItem() - 1);
        picker.findViewById(R.id.tvQr).performClick();
        assertEquals(a.getString(R.string.s_alarm_interval), toast());
    }

    @Test
    public void olderAlarmListLeadsToTheDaysRecordsWhereAnAlarmIsHandled() {
        login("admin", "admin123");
        // Opened straight from an intent carrying the project, device and device name, without the
        // main screen.
        AlarmListActivity list = open(AlarmListActivity.class, new Intent().putExtra("projectCode", "P001")
                .putExtra("mac", "3C6A2C000101").putExtra("macName", "1栋配电箱"));
        RecyclerView groups = list.findViewById(R.id.lvRealtime);
        waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        assertEquals(4, groups.getAdapter().getItemCount()); // the device's four alarms, each its own day/line/type
        groups.findViewById(R.id.rlData).performClick(); // the newest: today's leakage on line 3
        AlarmRecordActivity rec = next(list, AlarmRecordActivity.class);
        ListView lv = rec.findViewById(R.id.lv_realtime);
        // The records list has headers, so its BaseAdapter is taken from the wrapper to count only
        // data rows.
        android.widget.BaseAdapter records = (android.widget.BaseAdapter) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        waitFor(() -> records.getCount() > 0);
        assertEquals(1, records.getCount());
        // btnLjcl on a freshly built row handles the alarm; the toast arrives with the reply.
        records.getView(0, null, lv).findViewById(R.id.btnLjcl).performClick();
        waitFor(() -> rec.getString(R.string.successful_treatment).equals(toast()));
        // After handling, the list still holds its one record, and that record now shows btnClwc.
        waitFor(() -> records.getCount() == 1 && records.getView(0, null, lv).findViewById(R.id.btnClwc).getVisibility() == View.VISIBLE);
        assertEquals(2, status(2011));
    }
}
