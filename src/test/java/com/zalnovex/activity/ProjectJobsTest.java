/*
 * Drives the project screens after login: switching the current project from the title bar, the
 * project list with its area filter, search and map, the Home dashboard figures and links, and the
 * older hub and control menus. Each test signs out first, because the app keeps its state in
 * statics across tests. Screens are reached by the intents their taps start, and each class name
 * is checked against the manifest. Counts and labels come from the test server's data, and the
 * server's session project list shows which project a switch reported.
 */
package com.zalnovex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.Chart;
import com.zalnovex.AppTest;
import com.zalnovex.adapter.ProjectListViewAdapter;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.fragment.FmAlarmTrend;
import com.zalnovex.fragment.HomeEnergy;
import com.zalnovex.fragment.HomeManage;
import com.zalnovex.fragment.HomeSafety;
import com.zalnovex.fragment.ProjectFragment;
import com.zalnovex.toole.Tooles;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Projects: switching, list and map, Home dashboard, old hub, control menus. */
public class ProjectJobsTest extends AppTest {

    /** The app's statics outlive a test; a logout clears them, as for a user who signed out before. */
    @Before
    public void signedOut() {
        Tooles.clearData();
    }

    private MainActivity main() {
        // Waits until the title shows 滨海花园小区, the project that admin's login lands on, before any
        // test touches the Home screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login("admin", "admin123")).setup().get();
        TextView name = main.findViewById(R.id.pName);
        waitFor(() -> "滨海花园小区".equals(name.getText().toString()));
        return main;
    }

    @Test
    public void switchProjectFromTitleBar() throws Exception {
        MainActivity main = main();
        // tvOnlineMac shows the online count followed by a slash: 7/ for the first project and 6/
        // after the switch.
        waitFor(() -> text(main.getWindow().getDecorView(), R.id.tvOnlineMac).equals("7/"));
        main.findViewById(R.id.rlPopup).performClick();
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.alvList);
        // The popup list has header rows, so the count is taken from the wrapped adapter.
        waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 2);
        System.out.println("Screen: project popup: " + texts(popup.getContentView()));
        EditText search = popup.getContentView().findViewById(R.id.edSearch);
        search.setText("科技");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1);
        // The position is offset by the header rows so the click lands on the single match.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        assertEquals("科技园办公楼", ((TextView) main.findViewById(R.id.pName)).getText().toString());
        assertEquals("P002", StaticDatas.ProjectCode);
        waitFor(() -> text(main.getWindow().getDecorView(), R.id.tvOnlineMac).equals("6/"));
        waitFor(() -> StaticDatas.builds.contains("A座"));
        // The switch also reaches the server, whose session now lists only P002.
        assertEquals("[P002]", server.state().sessionProjects().toString());
    }

    @Test
    public void browseProjectsOnListAndMap() throws Exception {
        MainActivity main = main();
        ((android.view.ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3).performClick();
        waitFor(() -> main.findViewById(R.id.vList) != null && main.findViewById(R.id.vList).isShown());
        ((ListView) main.findViewById(R.id.vList)).performItemClick(null, 0, 0);
        ProjectListActivity list = open(ProjectListActivity.class, shadowOf(main).getNextStartedActivity());
        ProjectListViewAdapter rows = (ProjectListViewAdapter) ((HeaderViewListAdapter)
                ((ListView) list.findViewById(R.id.lvList)).getAdapter()).getWrappedAdapter();
        TextView projects = list.findViewById(R.id.tvText1);
        waitFor(() -> rows.getCount() == 2 && projects.getText().toString().equals("2"));
        System.out.println("Screen: ProjectListActivity: " + texts(list.getWindow().getDecorView()));
        assertEquals("15", ((TextView) list.findViewById(R.id.tvText2)).getText().toString());

        // the area picker (province, city, "全部" counties) narrows the list, a search narrows it further
        list.findViewById(R.id.llArea1).performClick();
        View area = shadowOf(list.getApplication()).getLatestPopupWindow().getContentView();
        ListView province = area.findViewById(R.id.lvProvince);
        waitFor(() -> province.getAdapter().getCount() == 2);
        // Province row 1 fills the city list, which starts with 全部. City row 2 is 广州市, and a
        // county row confirms the choice.
        province.performItemClick(null, 1, 1);
        ListView city = area.findViewById(R.id.lvCity);
        assertEquals("[全部, 深圳市, 广州市]", items(city));
        city.performItemClick(null, 2, 2);
        ((ListView) area.findViewById(R.id.lvCounty)).performItemClick(null, 0, 0);
        assertEquals("广州市", ((TextView) list.findViewById(R.id.tvArea1)).getText().toString());
        waitFor(() -> rows.getCount() == 1);
        assertEquals("科技园办公楼", rows.datas.get(0).getName());
        EditText search = list.findViewById(R.id.edSearch1);
        search.setText("滨海");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A name with no match inside the area empties the list and shows tvNodata. ivDelete
        // clears the search and brings back the area's one project.
        waitFor(() -> list.findViewById(R.id.tvNodata).isShown());
        assertEquals(0, rows.getCount());
        list.findViewById(R.id.ivDelete).performClick();
        waitFor(() -> rows.getCount() == 1);

        // the map: tapping the project's marker shows its details, navigation opens the Baidu map app
        list.findViewById(R.id.ngRight).performClick();
        View map = list.findViewById(R.id.mapView);
        waitFor(() -> map.getWidth() > 0);
        waitFor(() -> { // the markers come with the map's own reply
            // The tap sits 4 pixels above the centre. It repeats until the project panel shows,
            // since a tap before the markers arrive hits nothing.
            tap(map, map.getWidth() / 2f, map.getHeight() / 2f - 4);
            return ((View) map.getParent()).findViewById(R.id.llItem).isShown();
        });
        TextView name = list.findViewById(R.id.tvPname);
        waitFor(() -> name.getText().toString().equals("科技园办公楼"));
        System.out.println("Screen: ProjectListActivity map: " + texts(list.getWindow().getDecorView()));
        assertEquals("7", ((TextView) list.findViewById(R.id.tvDeviceTotal)).getText().toString());
        screenshot(list.getWindow().getDecorView(), "project-map");
        // Installing a package under the map app's name makes it an entry in the chooser that
        // btnLogout opens on this screen. Its row 0 starts an intent whose data begins with the
        // direction URI asserted.
        android.content.pm.PackageInfo baidu = new android.content.pm.PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(list.getPackageManager()).installPackage(baidu);
        list.findViewById(R.id.btnLogout).performClick();
        ListView apps = ShadowDialog.getLatestDialog().findViewById(R.id.lvList);
        apps.performItemClick(null, 0, 0);
        assertTrue(shadowOf(list).getNextStartedActivity().getDataString()
                .startsWith("baidumap://map/direction?destination=latlng:23.1291,113.2644"));
    }

    @Test
    public void homeDashboardShowsProjectFiguresAndLinks() throws Exception {
        MainActivity main = main();
        View safety = page(main, HomeSafety.class), energy = page(main, HomeEnergy.class), manage = page(main, HomeManage.class);
        TextView banner = main.findViewById(R.id.tvNewAlarm);
        // The figures come from separate replies, so one wait covers the task total, the alarm
        // label, both energy charts and the new-alarm banner.
        waitFor(() -> text(manage, R.id.tvTaskTotal).equals("4") && text(safety, R.id.tvAlarm).equals("报警总数")
                && ((Chart<?>) energy.findViewById(R.id.twoChart)).getData() != null
                && ((Chart<?>) energy.findViewById(R.id.threeChart)).getData() != null
                && banner.getText().toString().contains("漏电报警"));
        System.out.println("Screen: Home tab: " + texts(main.getWindow().getDecorView()));
        screenshot(main.getWindow().getDecorView(), "home");
        assertEquals("7/", text(main.getWindow().getDecorView(), R.id.tvOnlineMac));
        assertEquals("1", text(main.getWindow().getDecorView(), R.id.tvOfficeMac));
        assertEquals("9", text(main.getWindow().getDecorView(), R.id.tvBjValue));
        assertTrue(StaticDatas.accountData.isEnableCtl() && StaticDatas.accountData.isParameter());

        // control tasks open their editors by task type
        ListView taskRows = manage.findViewById(R.id.lvList);
        // A sorted set ignores row order and repeats, so the check is on which editors the task
        // types open.
        java.util.Set<String> opened = new java.util.TreeSet<>();
        for (int i = 0; i < taskRows.getAdapter().getCount(); i++) {
            taskRows.performItemClick(null, i, i);
            opened.add(shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
        }
        assertEquals("[.AddBuiltTimerActivity, .AddLatitudeTimerActivity, .SceneDetailsActivity]", opened.toString());

        main.findViewById(R.id.rlMac).performClick();
        assertEquals(MacListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.llYdValue).performClick();
        assertEquals(ElectricityActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.bntWork).performClick();
        assertEquals(MaintainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // the month's to-do work orders (the seed's inspection is of today)
        androidx.recyclerview.widget.RecyclerView orders = main.findViewById(R.id.rvList);
        // The first to-do row passes its WorkList as a Serializable extra under "WorkList".
        orders.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(InspectionEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("1001", ((com.zalnovex.model.WorkList) edit.getSerializableExtra("WorkList")).getId());
        main.findViewById(R.id.llBjValue).performClick();
        // llBjValue switches Home to the alarm fragment instead of starting a screen.
        waitFor(() -> page(main, com.zalnovex.fragment.AlarmFragment.class).isShown());
    }

    /** The project overview that nothing opens any more, started by the host after login. */
    @Test
    public void projectOverviewCountsDevicesAndLines() {
        // main() signs in and loads the account before the overview is opened with an empty
        // intent.
        main();
        View screen = open(ProjectDetailsActivity.class, new Intent()).getWindow().getDecorView();
        // the statistics are asked for without a project code: every project of the user
        waitFor(() -> texts(screen).contains("15 | 全部设备 | 13 | 在线 | 2 | 离线"));
        assertTrue(texts(screen).contains("滨海花园小区"));
        // The address total must equal online plus offline.
        assertEquals(Integer.parseInt(text(screen, R.id.tvAddrTotal)),
                Integer.parseInt(text(screen, R.id.tvOnlineAddr)) + Integer.parseInt(text(screen, R.id.tvOfflineAddr)));
    }

    @Test
    public void oldProjectHubShowsTheProjectAndOpensItsScreens() throws Exception {
        login("admin", "admin123");
        // the old hub's project list (ProjectFragment, hosted by nothing): a search narrows it by name
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        ProjectFragment projects = ProjectFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, projects).commitNow();
        waitFor(() -> projects.datas.size() == 2);
        EditText search = host.findViewById(R.id.edSearch);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = host.findViewById(R.id.refreshLayout);
        // Setting the indicator by hand means its clearing shows the no-match reply was handled,
        // so the zero-row check does not pass early.
        pull.setRefreshing(true); // the reply's message ends it
        search.setText("没有这个项目");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> !pull.isRefreshing());
        assertEquals(0, projects.datas.size());
        search.setText("滨海");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> projects.datas.size() == 1);
        androidx.recyclerview.widget.RecyclerView rows = host.findViewById(R.id.list);
        waitFor(() -> rows.getChildCount() == 1);
        System.out.println("Screen: ProjectFragment: " + texts(rows));
        // Today's pre-alarm figure must be a plain number, and no field of the row may show null.
        assertTrue(text(rows, R.id.tvTodayPreAlarm).matches("\\d+") && !texts(rows).contains("null"));
        // the row sets the chosen project on the account and opens the hub
        rows.getChildAt(0).performClick();
        ProjectActivity hub = open(ProjectActivity.class, shadowOf(host).getNextStartedActivity());
        View screen = hub.getWindow().getDecorView();
        // The hub is ready once the alarm total, the comparison text and the trend chart's data
        // are all in.
        waitFor(() -> text(screen, R.id.tvAlarmTotal).equals("9") && texts(screen).contains("较昨日")
                && ((Chart<?>) page(hub, FmAlarmTrend.class).findViewById(R.id.chart)).getData() != null);
        System.out.println("Screen: ProjectActivity: " + texts(screen));
        screenshot(screen, "project-hub");
        assertTrue(texts(screen).contains("广东省深圳市南山区滨海大道88号 | 8 | 设备总数 | 7 | 在线设备 | 87.5% | "));
        assertEquals("4", text(screen, R.id.tvProcessed));
        assertEquals("5", text(screen, R.id.tvUnprocessed));
        assertEquals("[P001]", server.state().sessionProjects().toString());
        // the trend: warnings and alarms of the last seven days
        assertEquals(14, ((Chart<?>) page(hub, FmAlarmTrend.class).findViewById(R.id.chart)).getData().getEntryCount());

        // a tap on the map opens the project's map
        View map = hub.findViewById(R.id.mapView);
        // Any tap on the hub's map starts ProjectMapActivity with the project's latitude as an
        // extra.
        tap(map, 10, 10);
        Intent mapIntent = shadowOf(hub).getNextStartedActivity();
        assertEquals(22.5431, mapIntent.getDoubleExtra("latitude", 0), 1e-9);
        ProjectMapActivity projectMap = open(ProjectMapActivity.class, mapIntent);
        assertEquals("广东省深圳市南山区滨海大道88号", text(projectMap.getWindow().getDecorView(), R.id.tvAddress));

        // macTotalClick and scanAction each start one screen. itemAction picks its screen from the
        // view's tag, "1" to "4" in this order.
        hub.macTotalClick(null);
        List<Intent> opened = new ArrayList<>();
        opened.add(shadowOf(hub).getNextStartedActivity());
        hub.scanAction(null);
        opened.add(shadowOf(hub).getNextStartedActivity());
        for (String tag : new String[]{"1", "2", "3", "4"}) {
            View item = new View(hub);
            item.setTag(tag);
            hub.itemAction(item);
            opened.add(shadowOf(hub).getNextStartedActivity());
        }
        assertEquals("[.EquipmentListActivity, .ScanActivity, .PSecurityActivity, .ElectricityActivity, .LoadActivity, "
                + ".ControlActivity]", names(opened));
    }

    @Test
    public void controlMenusOpenTheirScreensAndFollowPermissions() throws Exception {
        // the old hub's menu: no permission check
        ControlActivity control = open(ControlActivity.class, new Intent());
        ListView rows = control.findViewById(R.id.list);
        List<Intent> opened = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Each row is built through getView and its item_cell clicked, because the rows start
            // their screens from that cell.
            rows.getAdapter().getView(i, null, rows).findViewById(R.id.item_cell).performClick();
            opened.add(shadowOf(control).getNextStartedActivity());
        }
        assertEquals("[.SwitchActivity, .SceneActivity, .ChangePasswordActivity, .NetworkActivity, .BuiltInTimerActivity]",
                names(opened));
        // texts joins the shown strings with " | ", so the two password and network labels appear
        // next to each other.
        assertTrue(texts(rows).contains("修改电箱密码 | 修改电箱网络"));

        // the newer menu shows control entries with CTL_AUTHORITY and parameter entries with
        // BOX_ATTR_MODIFY, as loaded by the Home tab
        assertEquals("[线路控制, 场景, 修改密码, 网络设置, 定时, 经纬度定时, 联动]", controlMenu("admin", "admin123"));
        assertEquals("[线路控制, 场景, 定时, 经纬度定时, 联动]", controlMenu("operator", "op123456"));
        // The last login in controlMenu was the operator's, so this menu holds the five entries
        // without the parameter rights.
        PControlActivity menu = open(PControlActivity.class, new Intent());
        ListView list = menu.findViewById(R.id.list);
        opened.clear();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            list.performItemClick(null, i, i);
            opened.add(shadowOf(menu).getNextStartedActivity());
        }
        // Only the first entry, which opens MacListActivity, carries ZNKK set to true.
        assertTrue(opened.get(0).getBooleanExtra("ZNKK", false));
        assertEquals("[.MacListActivity, .SceneActivity, .TimerControlActivity, .LatitudeTimerActivity, .LinkageActivity]",
                names(opened));
    }

    private String controlMenu(String user, String password) throws InterruptedException {
        letRepliesArrive(); // a late permission reply of the last user would land on this one's account
        // Building Home starts the permission load; waiting for isEnableCtl keeps the menu from
        // being read before it is filled.
        Robolectric.buildActivity(MainActivity.class, login(user, password)).setup();
        waitFor(() -> StaticDatas.accountData.isEnableCtl());
        ListView list = open(PControlActivity.class, new Intent()).findViewById(R.id.list);
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((com.zalnovex.model.CommonData) list.getAdapter().getItem(i)).getName());
        }
        return names.toString();
    }

    /** Short class names of started screens; each must be declared in the manifest. */
    private static String names(List<Intent> intents) {
        List<String> out = new ArrayList<>();
        for (Intent it : intents) {
            // resolveActivity returns null for a screen missing from the manifest, and the
            // intent's text names the failing one.
            assertTrue(it.toString(), context().getPackageManager().resolveActivity(it, 0) != null);
            out.add(it.getComponent().getShortClassName());
        }
        return out.toString();
    }

    /**
     * Looks through the top-level fragments and one level of their children. It throws an
     * AssertionError naming the class when none matches.
     */
    private static View page(androidx.fragment.app.FragmentActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) return c.getView();
        }
        throw new AssertionError(type.getName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String items(ListView list) {
        List<Object> out = new ArrayList<>();
        // The result relies on each item's toString, for example "[全部, 深圳市, 广州市]".
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(list.getAdapter().getItem(i));
        return out.toString();
    }

    /**
     * A DOWN and an UP 50 ms apart at the same point, with no MOVE between them, reach the view as
     * a tap.
     */
    private static void tap(View v, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
