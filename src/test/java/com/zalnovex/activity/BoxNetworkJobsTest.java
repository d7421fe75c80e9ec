/*
 * Drives the box screens under Robolectric in two ways. Some go through the test server, whose
 * state() records what each MAC was sent. Others go to a DeviceStub that answers discovery on
 * loopback and keeps the settings written to it. The LAN tests all take the same path: the login
 * screen, the hotspot entry, the HotDeviceActivity list, then HotModeActivity through connect().
 * From there row() walks menu rows screen by screen, and leave() closes the mode screen at the
 * end. The @Before and @After methods reset the shared static discovery state and stop any device
 * that was started, so no test leaks into the next.
 */
package com.zalnovex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnovex.AppTest;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.ChannelData;
import com.zalnovex.toole.Tooles;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.device.DeviceStub;

/** Box password and Wi-Fi through the server, and a box found on the LAN, its channels and settings. */
public class BoxNetworkJobsTest extends AppTest {

    /**
     * The MAC the DeviceStub advertises; connect() waits for it in hot.datas and looks up
     * StaticDatas.deviceDatas by it, so it must equal the constructor argument given to the
     * device.
     */
    private static final String MAC = "A0B1C2D3E4F5";
    /**
     * Set only by the LAN tests and stopped after each test; it stays null in the server-only
     * tests, which is why stopDevice checks it.
     */
    private DeviceStub dev;
    /**
     * JUnit builds a new instance for every test method, so this stays 0 unless a test assigns it.
     * When it is positive, connect() first aims the box at this port and expects the connection
     * failure toast before the real attempt.
     */
    private int deadPort;

    /**
     * StaticDatas fields are static and outlive a single test, so they are reset before each one.
     */
    @Before
    public void discoverOnLoopback() {
        StaticDatas.discoveryHost = "127.0.0.1";
        StaticDatas.ProjectCode = "P001";
        // Emptied so that a test finding it starting with "sekey=" proves that a login in that
        // test set it.
        StaticDatas.StaticSekey = "";
    }

    @After
    public void stopDevice() {
        // Guarded because tests that never start a box leave dev null.
        if (dev != null) dev.stop();
    }

    /**
     * Searches depth first for the first TextView whose text equals the given one exactly. Buttons
     * match because they are TextViews. A view that is not a ViewGroup gets no loop iterations,
     * and a miss returns null.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private static void click(Activity a, String text) {
        // A label that is not on screen yields null here, so the click fails the test with a
        // NullPointerException instead of passing silently.
        find(a.getWindow().getDecorView(), text).performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String field(Activity a, int id) {
        // Reads back what a screen shows, which lets tests check values loaded from the box.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void network(Activity a, int type) {
        // Makes the shadow ConnectivityManager report a connected, available network of the given
        // ConnectivityManager.TYPE_ constant, which the login screen checks before its hotspot
        // entry.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Opens the screen a row of a menu list starts. */
    private static <T extends Activity> T row(Activity a, int listId, int position, Class<T> screen) {
        ((ListView) a.findViewById(listId)).performItemClick(null, position, position);
        // getNextStartedActivity consumes the intent, so each row click is matched against exactly
        // one started screen.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    private LoginActivity loginScreen() {
        // Stores the policy flag as "true" and grants storage write before the activity is built,
        // so both are in place when onCreate runs.
        Tooles.savePolicy("true", context());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup() runs create, start and resume, leaving the screen ready for clicks.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Login screen on Wi-Fi, hotspot entry, pick the found box, connect; returns the mode screen. */
    private HotModeActivity connect(boolean t30) {
        // Wi-Fi must be active first; with a mobile network the hotspot entry shows a dialog
        // instead (see hotspotEntryWithoutWifiOffersTheWifiSettings).
        LoginActivity login = loginScreen();
        network(login, ConnectivityManager.TYPE_WIFI);
        click(login, "设备热点配置");
        ActivityController<HotDeviceActivity> c = Robolectric.buildActivity(HotDeviceActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        HotDeviceActivity hot = c.get();
        // Discovery is asynchronous, so the box is picked only once its MAC has reached the list.
        waitFor(() -> hot.datas.contains(MAC));
        ((ListView) hot.findViewById(R.id.lvList)).performItemClick(null, hot.datas.indexOf(MAC), 0);
        if (deadPort > 0) {
            // Redirects the found box to a port where nothing listens, so the first connect
            // attempt must fail.
            StaticDatas.deviceDatas.get(MAC).setIp("127.0.0.1:" + deadPort);
            hot.findViewById(R.id.btnSure).performClick();
            // Only after the failure toast is shown does the code fall through to the real connect
            // attempt below.
            waitFor(() -> "设备连接失败！".equals(toast()));
        }
        if (t30) {
            // the box's own pages are on a free port of the stand-in, not on port 80
            StaticDatas.deviceDatas.get(MAC).setIp("127.0.0.1:" + dev.httpPort());
        }
        // The same button is pressed again with the working address, so the retry path on the same
        // screen is covered.
        hot.findViewById(R.id.btnSure).performClick();
        // peekNextStartedActivity does not consume the intent, so it is still there for
        // getNextStartedActivity after the teardown.
        waitFor(() -> shadowOf(hot).peekNextStartedActivity() != null);
        // The hotspot screen is paused, stopped and destroyed before the mode screen opens, so its
        // lifecycle callbacks have run by then.
        c.pause().stop().destroy();
        Intent next = shadowOf(hot).getNextStartedActivity();
        assertEquals(HotModeActivity.class.getName(), next.getComponent().getClassName());
        return open(HotModeActivity.class, next);
    }

    /** Leaves the mode screen through its exit dialog, which stops the live readings. */
    private static void leave(HotModeActivity mode) {
        // The back button opens a confirm dialog instead of finishing at once; its qrButton
        // confirms.
        mode.findViewById(R.id.mbtnBack).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qrButton).performClick();
        // Asserting isFinishing proves the confirm really closed the screen rather than only
        // dismissing the dialog.
        assertTrue(mode.isFinishing());
    }

    private static void loaded(Activity a) {
        // The settings screens hide rlLoading once their values have arrived; typing earlier could
        // be overwritten by the load.
        waitFor(() -> a.findViewById(R.id.rlLoading).getVisibility() == View.GONE);
    }

    private static void save(Activity a) {
        // A screen finishes only after a save succeeds, so waiting for isFinishing also waits for
        // the write to reach the box.
        a.findViewById(R.id.btnSave).performClick();
        waitFor(a::isFinishing);
    }

    @Test
    public void boxPasswordGoesToTheTickedBoxOnceBothEntriesMatch() {
        login("admin", "admin123");
        ChangePasswordActivity a = open(ChangePasswordActivity.class, new Intent());
        ListView list = a.findViewById(R.id.list);
        // Rows read as "MAC(name)"; waiting for one means the server's device list has been
        // loaded.
        waitFor(() -> texts(list).contains("3C6A2C000101(1栋配电箱)"));
        String save = a.getString(R.string.dialog_preservation);
        // Saving with no box ticked is refused with a toast before any entry is checked.
        click(a, save);
        assertEquals(a.getString(R.string.wb_httext2), toast());

        // performItemClick counts header views in its position, so the first data row sits at
        // getHeaderViewsCount(), not at 0.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        assertTrue(a.datas.get(0).isXz());
        type(a, R.id.changepassword_newpwd1, "Box2024a");
        type(a, R.id.changepassword_newpwd2, "Box2024b");
        // Two different entries are refused locally before anything is sent.
        click(a, save);
        assertEquals(a.getString(R.string.toast_confirm_new_password_input_error), toast());

        type(a, R.id.changepassword_newpwd2, "Box2024a");
        click(a, save);
        waitFor(() -> a.getString(R.string.toast_save_success).equals(toast()));
        // Only the ticked box received the password; the unticked 3C6A2C000102 has no SETLOGINPWD
        // key at all.
        assertEquals("Box2024a", server.state().device("3C6A2C000101").get("SETLOGINPWD").getAsString());
        assertFalse(server.state().device("3C6A2C000102").has("SETLOGINPWD"));
    }

    @Test
    public void boxWifiGoesToAllTickedBoxesOnlyWhenAllAreOnline() {
        login("admin", "admin123");
        NetworkActivity a = open(NetworkActivity.class, new Intent());
        ListView list = a.findViewById(R.id.list);
        // The three boxes have to be loaded before allCheck can tick all of them.
        waitFor(() -> a.datas.size() == 3);
        a.findViewById(R.id.allCheck).performClick();
        type(a, R.id.network_newssid, "Plant-WiFi");
        String save = a.getString(R.string.dialog_preservation);
        // With an SSID but no password the save is refused by the screen.
        click(a, save);
        assertEquals(a.getString(R.string.toast_new_password), toast());

        type(a, R.id.network_newpwd, "plant2024");
        click(a, save); // 3C6A2C000103 is offline
        waitFor(() -> a.getString(R.string.toast_save_failure).equals(toast()));
        // The failure is all or nothing: while one ticked box is offline, even the online
        // 3C6A2C000101 gets no SETWIRELESS.
        assertFalse(server.state().device("3C6A2C000101").has("SETWIRELESS"));

        // Header count plus 2 is the third box, 3C6A2C000103; clicking it unticks it so that only
        // online boxes remain.
        list.performItemClick(null, list.getHeaderViewsCount() + 2, 0);
        click(a, save);
        waitFor(() -> a.getString(R.string.toast_save_success).equals(toast()));
        assertEquals("Plant-WiFi", server.state().device("3C6A2C000101").get("SETWIRELESS").getAsString());
        assertEquals("Plant-WiFi", server.state().device("3C6A2C000102").get("SETWIRELESS").getAsString());
        assertFalse(server.state().device("3C6A2C000103").has("SETWIRELESS"));
    }

    @Test
    public void hotspotEntryWithoutWifiOffersTheWifiSettings() {
        LoginActivity login = loginScreen();
        network(login, ConnectivityManager.TYPE_MOBILE);
        // On a mobile network the hotspot entry shows the not-connected dialog instead of starting
        // the hotspot screen.
        click(login, "设备热点配置");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(login.getString(R.string.dialog_not_connected)));
        ShadowDialog.getLatestDialog().findViewById(R.id.qrButton).performClick();
        // Confirming that dialog starts the system Wi-Fi settings screen by its component class
        // name.
        assertEquals("com.android.settings.Settings$WifiSettingsActivity",
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void t30BoxIsFoundOnTheLanAndLoggedIn() throws Exception {
        dev = new DeviceStub("127.0.0.1", MAC, 1, "30E1").start(5918, 0);
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            deadPort = s.getLocalPort(); // nothing answers there once closed
        }
        HotModeActivity mode = connect(true);
        // connect() logs in to the T30 box, and the login stores a session key of the form
        // "sekey=…" in StaticDatas.
        assertTrue(StaticDatas.StaticSekey.startsWith("sekey="));
        // The mode screen shows the hot_mode_tig2 text once the T30 box is connected.
        assertTrue(texts(mode.getWindow().getDecorView()).contains(mode.getString(R.string.hot_mode_tig2)));
        leave(mode);
    }

    @Test
    public void udpBoxShowsItsChannelsAndTakesNewWifi() throws Exception {
        dev = new DeviceStub("127.0.0.1", MAC, 1, "0001").start(5918, 0);
        HotModeActivity mode = connect(false);
        HotSwitchActivity sw = row(mode, R.id.list, 0, HotSwitchActivity.class);
        // Four channels are listed, and the second has its current filled in, which shows that
        // readings have arrived and not just names.
        waitFor(() -> sw.datas.size() == 4 && sw.datas.get(1).getgA() != null);
        waitFor(() -> texts(sw.findViewById(R.id.rvList)).contains("照明"));
        ChannelData light = sw.datas.get(1);
        assertEquals(2, light.getAddr());
        assertEquals("照明", light.getTitle());
        assertEquals("2.5", light.getgA());
        // Only the leading digits of the power factor are compared; the value itself is used as
        // the failure message.
        assertTrue(light.getgPF(), light.getgPF().startsWith("0.95"));

        HotSetupActivity setup = row(mode, R.id.list, 1, HotSetupActivity.class);
        // This box type offers one setup entry, against five for the T30 box below.
        assertEquals(1, ((ListView) setup.findViewById(R.id.list)).getAdapter().getCount());
        HotConfigureWificsActivity wifi = row(setup, R.id.list, 0, HotConfigureWificsActivity.class);
        loaded(wifi);
        assertEquals("Workshop", field(wifi, R.id.etHttpSsid));
        type(wifi, R.id.etHttpSsid, "Lab-5G");
        type(wifi, R.id.etHttpMm, "lab12345");
        save(wifi);
        // The box itself now holds the new station SSID and password, read back through
        // dev.setting.
        assertEquals("Lab-5G", dev.setting("wifi", "sta_ssid"));
        assertEquals("lab12345", dev.setting("wifi", "sta_pwd"));
        leave(mode);
    }

    @Test
    public void httpBoxShowsItsChannelsAndTakesNewWifi() throws Exception {
        // Unlike the other tests, this box is started with 0 and announces itself through
        // announce, which reaches the HTTP path of the app.
        dev = new DeviceStub("127.0.0.1", MAC, 1, "0001").start(0, 0);
        dev.announce(9898, 0, 300);
        HotModeActivity mode = connect(false);
        HotSwitchActivity sw = row(mode, R.id.list, 0, HotSwitchActivity.class);
        // Row texts come joined as "title | state", so the wait passes only when the light channel
        // shows as switched on.
        waitFor(() -> texts(sw.findViewById(R.id.rvList)).contains("照明 | 已接通"));
        screenshot(sw.getWindow().getDecorView(), "box-channels");
        assertEquals("空调", sw.datas.get(3).getTitle());

        HotConfigureWificsActivity wifi = row(row(mode, R.id.list, 1, HotSetupActivity.class), R.id.list, 0,
                HotConfigureWificsActivity.class);
        waitFor(() -> "Workshop".equals(field(wifi, R.id.etHttpSsid)));
        // An empty SSID is refused on the screen before anything is sent to the box.
        type(wifi, R.id.etHttpSsid, "");
        wifi.findViewById(R.id.btnSave).performClick();
        assertEquals("请输入SSID!", toast());
        type(wifi, R.id.etHttpSsid, "Lab-5G");
        type(wifi, R.id.etHttpMm, "lab12345");
        save(wifi);
        assertEquals("Lab-5G", dev.setting("wifi", "sta_ssid"));

        // Reopening the Wi-Fi screen must load the SSID from the box again, proving that the save
        // persisted.
        HotConfigureWificsActivity again = row(row(mode, R.id.list, 1, HotSetupActivity.class), R.id.list, 0,
                HotConfigureWificsActivity.class);
        waitFor(() -> "Lab-5G".equals(field(again, R.id.etHttpSsid)));
        leave(mode);
    }

    @Test
    public void t30BoxSettingsAreSavedOnTheBoxAndShownAgain() throws Exception {
        dev = new DeviceStub("127.0.0.1", MAC, 1, "30E1").start(5918, 0);
        HotModeActivity mode = connect(true);
        HotSetupActivity setup = row(mode, R.id.list, 1, HotSetupActivity.class);
        // The T30 box offers five setup entries: Ethernet, Wi-Fi, two server screens and cellular,
        // in that order of rows.
        assertEquals(5, ((ListView) setup.findViewById(R.id.list)).getAdapter().getCount());

        // Ethernet: DHCP is on, so the address fields are empty and locked until DHCP is cleared
        HotConfigureWkActivity eth = row(setup, R.id.list, 0, HotConfigureWkActivity.class);
        loaded(eth);
        // With DHCP on, the address fields are empty, so saving is refused for the missing IP.
        eth.findViewById(R.id.btnSave).performClick();
        assertEquals("请输入IP地址", toast());
        // Clearing the DHCP box enables the address fields, which the next assertion checks.
        eth.findViewById(R.id.cbDhcp).performClick();
        assertTrue(eth.findViewById(R.id.etWkIp).isEnabled());
        type(eth, R.id.etWkIp, "192.0.2.20");
        type(eth, R.id.etWkZwym, "255.255.255.0");
        type(eth, R.id.etWkWgdz, "192.0.2.1");
        type(eth, R.id.etWkDnsfwg, "192.0.2.2");
        save(eth);
        assertEquals("192.0.2.20", dev.setting("eth", "eth_ip"));
        // Saving static addresses also stores DHCP as "0" on the box.
        assertEquals("0", dev.setting("eth", "eth_dhcp"));

        HotConfigureWificsT30Activity wifi = row(setup, R.id.list, 1, HotConfigureWificsT30Activity.class);
        loaded(wifi);
        assertEquals("Workshop", field(wifi, R.id.etWifiSsid));
        type(wifi, R.id.etWifiSsid, "Lab-5G");
        save(wifi);

        HotConfigureFwq1Activity server1 = row(setup, R.id.list, 2, HotConfigureFwq1Activity.class);
        loaded(server1);
        type(server1, R.id.etFwqYm, "iot.example.com");
        type(server1, R.id.etFwqIp, "192.0.2.30");
        type(server1, R.id.etFwqDk, "1883");
        save(server1);
        HotConfigureFwq2sdActivity server2 = row(setup, R.id.list, 3, HotConfigureFwq2sdActivity.class);
        loaded(server2);
        type(server2, R.id.etFwqYm, "backup.example.com");
        type(server2, R.id.etFwqIp, "192.0.2.31");
        save(server2);

        HotConfigureFwsdActivity cell = row(setup, R.id.list, 4, HotConfigureFwsdActivity.class);
        loaded(cell);
        // The APN field is locked until the cbFwtx box is ticked; ticking it enables cellular,
        // stored below as cell_enable "true".
        assertFalse(cell.findViewById(R.id.etFwApn).isEnabled());
        cell.findViewById(R.id.cbFwtx).performClick();
        type(cell, R.id.etFwApn, "cmnet");
        save(cell);

        assertEquals("Lab-5G", dev.setting("wifi", "sta_ssid"));
        assertEquals("1883", dev.setting("protocol1", "port"));
        assertEquals("backup.example.com", dev.setting("protocol2", "domain"));
        assertEquals("cmnet", dev.setting("cellar", "cell_apn"));
        assertEquals("true", dev.setting("cellar", "cell_enable"));

        // Each settings screen is opened again to check that it shows the values now held by the
        // box, not the ones typed earlier.
        HotConfigureWkActivity eth2 = row(setup, R.id.list, 0, HotConfigureWkActivity.class);
        loaded(eth2);
        assertEquals("192.0.2.20", field(eth2, R.id.etWkIp));
        HotConfigureWificsT30Activity wifi2 = row(setup, R.id.list, 1, HotConfigureWificsT30Activity.class);
        loaded(wifi2);
        assertEquals("Lab-5G", field(wifi2, R.id.etWifiSsid));
        HotConfigureFwq1Activity server1b = row(setup, R.id.list, 2, HotConfigureFwq1Activity.class);
        loaded(server1b);
        assertEquals("iot.example.com", field(server1b, R.id.etFwqYm));
        assertEquals("1883", field(server1b, R.id.etFwqDk));
        HotConfigureFwq2sdActivity server2b = row(setup, R.id.list, 3, HotConfigureFwq2sdActivity.class);
        loaded(server2b);
        assertEquals("192.0.2.31", field(server2b, R.id.etFwqIp));
        HotConfigureFwsdActivity cell2 = row(setup, R.id.list, 4, HotConfigureFwsdActivity.class);
        loaded(cell2);
        assertEquals("cmnet", field(cell2, R.id.etFwApn));
        leave(mode);
    }
}
