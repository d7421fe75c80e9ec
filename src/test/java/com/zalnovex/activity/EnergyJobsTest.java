/*
 * Robolectric tests that walk the app's energy screens from a logged-in home or hub down to
 * detail, chart and settings screens, and check that figures shown on different screens agree.
 * Each screen is built by hand from the intent its opener started: next skips other screens
 * started meanwhile, and follow builds and sets up the match. Loads are asynchronous, so every
 * read waits first, usually until the loading overlays are gone or a placeholder value is
 * replaced. Results of picker screens are handed back by hand with receiveResult, because each
 * built activity stands alone.
 */
package com.zalnovex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.zalnovex.AppTest;
import com.zalnovex.adapter.EleDetailsAdapter;
import com.zalnovex.model.ElectricityData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;

import java.util.Calendar;

/** Electricity, load, safety analysis and the compare rules. */
public class EnergyJobsTest extends AppTest {

    /**
     * Builds the home screen from a login as the admin account, runs its whole lifecycle, and
     * returns only once the project name label shows the expected project, so the home data is
     * loaded.
     */
    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login("admin", "admin123")).setup().get();
        TextView name = main.findViewById(R.id.pName);
        waitFor(() -> "滨海花园小区".equals(name.getText().toString()));
        return main;
    }

    /** The next screen of that class the activity started (the alarm poller may open its banner first). */
    private static Intent next(Activity from, Class<?> screen) {
        // Consumes started intents in order and drops those for other classes, so anything skipped
        // is lost to later calls; returns null when the queue runs out without a match.
        Intent it;
        while ((it = shadowOf(from).getNextStartedActivity()) != null && !it.getComponent().getClassName().equals(screen.getName())) {
        }
        return it;
    }

    /**
     * Builds the next started screen of that class; if next found no match, the intent given to
     * buildActivity is null.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, next(from, screen)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * True only when every listed view is GONE; with no ids it is true. Each id must exist in the
     * activity's layout, since the view is read without a null check.
     */
    private static boolean gone(Activity a, int... ids) {
        for (int id : ids) {
            if (a.findViewById(id).getVisibility() != View.GONE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Depth-first and pre-order: a view's own text is checked before its children, and the first
     * exact match wins; null when nothing matches.
     */
    private static View byText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // The instanceof test in the loop condition makes leaf views skip the loop.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks a row of the latest list popup (ListPopupWindow, ScreeningPopupWindow). */
    private static void pickInPopup(int row) {
        // The latest popup registered with the application is the one just opened; its list is
        // found by id and the row is clicked with an id equal to its position.
        ListView list = shadowOf((Application) context()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
        list.performItemClick(null, row, row);
    }

    private static int entries(Activity a, int chart, int set) {
        // Counts the entries of one data set of a bar or line chart; set 0 and set 1 are the two
        // series the load tests compare.
        return ((BarLineChartBase) a.findViewById(chart)).getData().set(set).getValues().size();
    }

    @Test
    public void monthUsageFromHomeDownToChannelsAndTheYears() {
        MainActivity main = main();
        main.findViewById(R.id.llYdValue).performClick();
        ElectricityActivity host = follow(main, ElectricityActivity.class);
        // Tab content is not launched on its own, so the month screen is built from the intent
        // held by the current tab spec.
        ShadowTabHost tabs = Shadow.extract(host.getTabHost());
        EleDetailsActivity month = Robolectric.buildActivity(EleDetailsActivity.class,
                ((ShadowTabHost.ShadowTabSpec) Shadow.extract(tabs.getCurrentTabSpec())).getContentAsIntent()).setup().get();
        waitFor(() -> gone(month, R.id.loading1bg, R.id.loading2bg));
        // the month's kWh on the card is what the project's boxes used, row by row
        ListView list = month.findViewById(R.id.list);
        // The list adapter is wrapped because the list has header or footer views, so the rows'
        // data sits in the inner adapter.
        EleDetailsAdapter rows = (EleDetailsAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(3, rows.datas.size());
        double sum = 0;
        for (ElectricityData d : rows.datas) {
            sum += Double.parseDouble(d.getElectricity());
        }
        // The card's total is checked against the row sum within 0.5, leaving room for rounding on
        // the card.
        assertEquals(sum, Double.parseDouble(text(month, R.id.number2)), 0.5);
        assertTrue(texts(list).contains("3C6A2C000101 | 1栋1单元101 | 13900000011 | " + rows.datas.get(0).getElectricity() + " | 在线"));

        // Positions passed to performItemClick count any header rows of the wrapping adapter.
        list.performItemClick(null, 1, 1);
        EleDetailsDataActivity channels = follow(month, EleDetailsDataActivity.class);
        waitFor(() -> gone(channels, R.id.loadingbg));
        ListView lines = channels.findViewById(R.id.lv_List);
        assertEquals(4, lines.getAdapter().getCount());
        assertTrue(texts(lines).startsWith("总开关 | "));
        double today = Double.parseDouble(((com.zalnovex.model.ChnlPowerStats) lines.getAdapter().getItem(0)).getElectricity());
        ((View) channels.findViewById(R.id.dateType).getParent()).performClick();
        pickInPopup(1);
        // Waits for the reload to finish and the four lines to be back before reading the new
        // figure.
        waitFor(() -> gone(channels, R.id.loadingbg) && lines.getAdapter().getCount() == 4);
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date()), text(channels, R.id.dateTime));
        double monthKwh = Double.parseDouble(((com.zalnovex.model.ChnlPowerStats) lines.getAdapter().getItem(0)).getElectricity());
        // Today lies within this month, so the month figure for the first line can never be below
        // today's.
        assertTrue(monthKwh >= today);

        // The two-years tab is looked up by its tag string rather than by position.
        EleContrastActivity years = Robolectric.buildActivity(EleContrastActivity.class, ((ShadowTabHost.ShadowTabSpec) Shadow.extract(
                tabs.getSpecByTag(host.getString(R.string.str_recent_two_years)))).getContentAsIntent()).setup().get();
        waitFor(() -> gone(years, R.id.loadingbg));
        assertTrue(text(years, R.id.proportion).endsWith("%"));

        // the newer comparison screen (launched by nothing) shows the same month
        PEleContrastActivity contrast = open(PEleContrastActivity.class, new Intent());
        // The values show "0" before data arrives, so the wait also requires both to change.
        waitFor(() -> gone(contrast, R.id.loadingbg) && !text(contrast, R.id.tvDlValue).equals("0")
                && !text(contrast, R.id.tvThisYearEle).equals("0"));
        // A tolerance of 1 kWh allows for the two screens rounding differently.
        assertEquals(Double.parseDouble(text(month, R.id.number2)), Double.parseDouble(text(contrast, R.id.tvDlValue)), 1);
        assertTrue(text(contrast, R.id.tvTb).endsWith("%"));
    }

    @Test
    public void loadChartsFromWorkTabAndTheOldLoadScreen() {
        MainActivity main = main();
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(1).performClick();
        main.findViewById(R.id.btnEnergy).performClick();
        PLoadActivity load = follow(main, PLoadActivity.class);
        LoadActivity old = open(LoadActivity.class, new Intent());
        for (Activity a : new Activity[]{load, old}) {
            // The enhanced-for variable is effectively final, so the lambda can capture it for
            // each of the two screens in turn.
            waitFor(() -> gone(a, R.id.chart1_loadingbg, R.id.chart2_loadingbg, R.id.chart3_loadingbg));
            Calendar now = Calendar.getInstance();
            // last period full, this one up to now: hours of today, days of this week, months of this year
            assertEquals(24, entries(a, R.id.chart1, 0));
            assertEquals(now.get(Calendar.HOUR_OF_DAY) + 1, entries(a, R.id.chart1, 1));
            assertEquals(7, entries(a, R.id.chart2, 0));
            // Maps Calendar's Sunday=1..Saturday=7 to a Monday-first day count: Monday (2) gives
            // 7%7+1=1, Sunday (1) gives 6%7+1=7.
            assertEquals((now.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1, entries(a, R.id.chart2, 1));
            // MONTH is zero-based, so in January the current-year series has one entry.
            assertEquals(now.get(Calendar.MONTH) + 1, entries(a, R.id.chart3, 1));
        }
    }

    @Test
    public void temperatureAndLeakageTilesDownToADevicesHistory() {
        main();
        PSecurityActivity tiles = open(PSecurityActivity.class, new Intent());
        GridView grid = tiles.findViewById(R.id.gvList);
        // Thirteen tiles; child 2 is the cable temperature tile, as the title asserted below
        // shows.
        assertEquals(13, grid.getChildCount());
        grid.getChildAt(2).findViewById(R.id.cell_item).performClick();
        PSecurityDetailsActivity temps = follow(tiles, PSecurityDetailsActivity.class);
        waitFor(() -> gone(temps, R.id.loadingbg, R.id.rlLoading));
        assertEquals("线缆温度监测", text(temps, R.id.name));
        ListView list = temps.findViewById(R.id.alvList);
        assertEquals(3, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        // findViewById on the list returns the first row's history button.
        list.findViewById(R.id.history).performClick();
        TempHistoryActivity history = follow(temps, TempHistoryActivity.class);
        assertEquals("滨海花园小区1栋1单元101", text(history, R.id.address));
        // "--" is the placeholder the history screen shows until readings arrive.
        waitFor(() -> !text(history, R.id.number1).equals("--"));
        assertTrue(texts(history.getWindow().getDecorView()).contains("A相 | " + text(history, R.id.number1) + " | ℃"));

        grid.getChildAt(1).findViewById(R.id.cell_item).performClick();
        PSecurityDetailsActivity leaks = follow(tiles, PSecurityDetailsActivity.class);
        waitFor(() -> gone(leaks, R.id.loadingbg, R.id.rlLoading));
        ((ListView) leaks.findViewById(R.id.alvList)).findViewById(R.id.history).performClick();
        LeakHistoryActivity leak = follow(leaks, LeakHistoryActivity.class);
        waitFor(() -> !text(leak, R.id.number1).equals("--"));
        assertEquals("漏电流历史 mA", text(leak, R.id.title) + " " + text(leak, R.id.unit1));
    }

    /** Alarm records of a hazard tile's list; all of one page. */
    private static java.util.List<com.zalnovex.model.AlarmsToProject> records(Activity a) {
        // Reads only what the list holds now, i.e. one loaded page, through the inner adapter that
        // skips header and footer views.
        android.widget.ListAdapter rows = ((HeaderViewListAdapter) ((ListView) a.findViewById(R.id.alvList)).getAdapter()).getWrappedAdapter();
        java.util.List<com.zalnovex.model.AlarmsToProject> out = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            out.add((com.zalnovex.model.AlarmsToProject) rows.getItem(i));
        }
        return out;
    }

    /**
     * Sums the y values of the chart's first data set and rounds: counts 1.0, 2.0 and 0.0 give 3,
     * to compare with a record count.
     */
    private static int chartSum(Activity a) {
        float sum = 0;
        for (Object e : ((BarLineChartBase) a.findViewById(R.id.chart)).getData().set(0).getValues()) {
            sum += ((com.github.mikephil.charting.data.Entry) e).getY();
        }
        return Math.round(sum);
    }

    @Test
    public void hazardTileCountsAndListsOnlyItsAlarmsOfTheDayOrMonth() throws Exception {
        main();
        // Opens the detail screen at tile position 4 directly, which the title check shows is the
        // temperature alarm tile.
        PSecurityDetailsActivity temps = open(PSecurityDetailsActivity.class, new Intent().putExtra("position", 4));
        waitFor(() -> gone(temps, R.id.loadingbg, R.id.rlLoading));
        assertEquals("温度报警", text(temps, R.id.name));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        for (com.zalnovex.model.AlarmsToProject r : records(temps)) {
            assertTrue(r.getInfo().contains("温度") && r.getTime().startsWith(today));
        }
        // The chart's daily counts must add up to exactly the records listed.
        assertEquals(records(temps).size(), chartSum(temps));

        ((View) temps.findViewById(R.id.tvDate).getParent()).performClick();
        pickInPopup(1);
        // "yyyy-MM-dd" cut to seven characters is the "yyyy-MM" form the month view shows.
        String month = today.substring(0, 7);
        assertEquals(month, text(temps, R.id.dateTime));
        waitFor(() -> gone(temps, R.id.loadingbg, R.id.rlLoading));
        java.util.List<com.zalnovex.model.AlarmsToProject> inMonth = records(temps);
        for (com.zalnovex.model.AlarmsToProject r : inMonth) {
            assertTrue(r.getInfo().contains("温度") && r.getTime().startsWith(month));
        }
        assertEquals(inMonth.size(), chartSum(temps));
        // A positive width means the chart was laid out, so the screenshot shows it drawn.
        assertTrue(temps.findViewById(R.id.chart).getWidth() > 0);
        screenshot(temps.getWindow().getDecorView(), "safety-analysis");
    }

    /** Picks a box in the device list the compare setting opened for side 1 or 2 and hands it back. */
    private static void pickDevice(CompareSettingActivity edit, int side, String mac) {
        // Side 1 uses mac1 and any other value uses mac2, both for the click and for the check of
        // the returned box.
        edit.findViewById(side == 1 ? R.id.mac1 : R.id.mac2).performClick();
        pickDevice(edit, mac);
        assertEquals(mac, text(edit, side == 1 ? R.id.mac1 : R.id.mac2));
        // Assumes the setting screen showed a dialog after the pick, and waits for it to close.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Picks a box in the device list the screen opened and hands it back. */
    private static void pickDevice(Activity screen, String mac) {
        // The same intent is used to build the picker and to deliver its result, so the result
        // matches the request.
        Intent asked = next(screen, DeviceListActivity.class);
        DeviceListActivity picker = Robolectric.buildActivity(DeviceListActivity.class, asked).setup().get();
        ListView boxes = picker.findViewById(R.id.list);
        EditText search = picker.findViewById(R.id.edSearch);
        search.setText(mac);
        // The search runs from the keyboard's search action, not from text changes alone.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> boxes.getCount() == 3 && texts(boxes).contains(mac));
        boxes.performItemClick(null, 1, 1);
        assertTrue(picker.isFinishing());
        // The picker must have finished with a result; that code and intent are passed to the
        // opener by hand.
        shadowOf(screen).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void compareRuleFromSafetyTilesItsAlarmsAndEdit() {
        main();
        PSecurityActivity tiles = open(PSecurityActivity.class, new Intent());
        ((GridView) tiles.findViewById(R.id.gvList)).getChildAt(12).findViewById(R.id.cell_item).performClick();
        PComparesActivity rules = follow(tiles, PComparesActivity.class);
        waitFor(() -> gone(rules, R.id.rlLoading));
        ListView list = rules.findViewById(R.id.alvList);
        ((View) byText(list, "1栋总分对比").getParent()).performClick();
        CompareActivity alarms = follow(rules, CompareActivity.class);
        waitFor(() -> gone(alarms, R.id.loadingbg));
        assertEquals("1栋总分对比", text(alarms, R.id.title));
        ListView found = alarms.findViewById(R.id.list);
        // Two list entries are not records, so n counts only the alarm rows.
        int n = found.getCount() - 2;
        assertTrue(n > 0 && texts(found).contains("kWh/"));
        found.findViewById(R.id.delete).performClick();
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Deletion reloads the list; the wait ends once one record fewer is shown.
        waitFor(() -> gone(alarms, R.id.loadingbg) && found.getCount() - 2 == n - 1);
        assertEquals("删除成功", toast());

        byText(alarms.getWindow().getDecorView(), "设置").performClick();
        CompareSettingActivity edit = follow(alarms, CompareSettingActivity.class);
        assertEquals("1栋总分对比", text(edit, R.id.name));
        pickDevice(edit, 1, "3C6A2C000101");
        pickDevice(edit, 2, "3C6A2C000102");
        ((EditText) edit.findViewById(R.id.name)).setText("1栋对2栋");
        ((EditText) edit.findViewById(R.id.current)).setText("5");
        byText(edit.getWindow().getDecorView(), "保存").performClick();
        waitFor(edit::isFinishing);
        assertEquals("保存成功", toast());

        // A fresh list screen confirms the rename was saved, with the renamed rule listed first.
        PComparesActivity again = open(PComparesActivity.class, new Intent());
        waitFor(() -> gone(again, R.id.rlLoading));
        assertTrue(texts(again.findViewById(R.id.alvList)).startsWith("1栋对2栋 | "));
    }

    @Test
    public void newCompareRuleIsCheckedSavedListedAndDeleted() {
        // from the old hub, whose building tree the line picker reads
        login("admin", "admin123");
        // The hub reads the project from the shared account data, so code and name are set after
        // login.
        com.zalnovex.common.StaticDatas.accountData.setProjectCode("P001");
        com.zalnovex.common.StaticDatas.accountData.setProjectName("滨海花园小区");
        ProjectActivity hub = open(ProjectActivity.class, new Intent());
        // The building tree the line picker reads is loaded into StaticDatas.datas by the hub, so
        // the test waits for it.
        waitFor(() -> !com.zalnovex.common.StaticDatas.datas.isEmpty());
        byText(hub.getWindow().getDecorView(), "安全用电").performClick();
        PSecurityActivity tiles = follow(hub, PSecurityActivity.class);
        ((GridView) tiles.findViewById(R.id.gvList)).getChildAt(12).findViewById(R.id.cell_item).performClick();
        PComparesActivity rules = follow(tiles, PComparesActivity.class);
        waitFor(() -> gone(rules, R.id.rlLoading));
        byText(rules.getWindow().getDecorView(), "添加").performClick();
        CompareSettingActivity add = follow(rules, CompareSettingActivity.class);
        View save = byText(add.getWindow().getDecorView(), "保存");
        // Save checks fields in order: the name first, then device 1, then a difference above
        // zero, each failure showing its own toast.
        save.performClick();
        assertEquals("请输入名称", toast());
        ((EditText) add.findViewById(R.id.name)).setText("车库对比");
        save.performClick();
        assertEquals(add.getString(R.string.toast_selection_device1), toast());
        pickDevice(add, 1, "3C6A2C000101");
        pickDevice(add, 2, "3C6A2C000103");
        ((EditText) add.findViewById(R.id.current)).setText("0");
        save.performClick();
        assertEquals(add.getString(R.string.toast_difference_greater_than0), toast());
        ((EditText) add.findViewById(R.id.current)).setText("8");
        save.performClick();
        waitFor(add::isFinishing);

        PComparesActivity listed = open(PComparesActivity.class, new Intent());
        waitFor(() -> gone(listed, R.id.rlLoading));
        ListView list = listed.findViewById(R.id.alvList);
        assertTrue(texts(list).contains("车库对比 | "));
        // The delete button is searched within the row holding the new rule only, not the first
        // row of the list.
        byText((View) byText(list, "车库对比").getParent(), "删除").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qrButton).performClick();
        waitFor(() -> gone(listed, R.id.rlLoading) && byText(list, "车库对比") == null);
        assertEquals("删除成功", toast());
        // Deleting the new rule leaves the seeded one in place.
        assertTrue(texts(list).contains("1栋总分对比"));

        // a current rule: a line of a box, picked among its live lines, against the box's main line
        byText(listed.getWindow().getDecorView(), "添加").performClick();
        CompareSettingActivity current = follow(listed, CompareSettingActivity.class);
        // Opens the rule-type dialog; row 1 picks the current rule, which asks for a quantity and
        // a line instead of a second box.
        current.typeAction(null);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvList)).performItemClick(null, 1, 1);
        ((EditText) current.findViewById(R.id.name)).setText("照明电流");
        ((EditText) current.findViewById(R.id.quantity)).setText("1");
        ((View) current.findViewById(R.id.mac3).getParent()).performClick();
        Intent asked = next(current, CompareChannelActivity.class);
        CompareChannelActivity lines = Robolectric.buildActivity(CompareChannelActivity.class, asked).setup().get();
        ((View) lines.findViewById(R.id.tvMac).getParent()).performClick();
        pickDevice(lines, "3C6A2C000101");
        GridView cells = lines.findViewById(R.id.list);
        // The picked box has four lines, shown as four grid cells once loaded.
        waitFor(() -> cells.getChildCount() == 4);
        ((View) byText(cells, "照明").getParent()).performClick();
        shadowOf(current).receiveResult(asked, shadowOf(lines).getResultCode(), shadowOf(lines).getResultIntent());
        byText(current.getWindow().getDecorView(), "保存").performClick();
        waitFor(current::isFinishing);
        assertEquals("保存成功", toast());
        PComparesActivity rows = open(PComparesActivity.class, new Intent());
        waitFor(() -> gone(rows, R.id.rlLoading));
        ((View) byText(rows.findViewById(R.id.alvList), "照明电流").getParent()).performClick();
        CompareActivity results = follow(rows, CompareActivity.class);
        waitFor(() -> gone(results, R.id.loadingbg));
        System.out.println("Screen: CompareActivity: " + texts(results.getWindow().getDecorView()));
        // A current rule's results name the box with its line in brackets.
        assertTrue(texts(results.getWindow().getDecorView()).contains("3C6A2C000101(照明) | "));
        assertTrue(((ListView) results.findViewById(R.id.list)).getCount() > 2 && texts(results.findViewById(R.id.list)).contains("kWh/"));
    }
}
