/*
 * Drives the account screens end to end against the stub server. Each test builds its screens with
 * Robolectric and acts through views or the screens' click handlers. It then waits for replies and
 * checks the toasts or started intents, and the state the server or saved settings hold
 * afterwards. loginScreen and type reproduce a manual login; tests that need a logged-in user go
 * through the base class login and open the screen it returns.
 */
package com.zalnovex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.zalnovex.AppTest;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.BottomBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Log in, the server setting, the main tabs, profile, alarm pop-ups, help and about. */
public class AccountJobsTest extends AppTest {

    /**
     * The policy flag and the storage permission are set before the screen is built, so its
     * creation finds both already in place.
     */
    private LoginActivity loginScreen() {
        Tooles.savePolicy("true", context());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(LoginActivity login, String user, String password, boolean agree) {
        ((EditText) login.findViewById(R.id.user)).setText(user);
        ((EditText) login.findViewById(R.id.pw)).setText(password);
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(agree);
        // The click reads the two fields and the agreement box, so all three are set before it.
        login.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void logInChecksAgreementShowsServerRefusalAndOpensMain() {
        LoginActivity login = loginScreen();
        type(login, "admin", "admin123", false);
        // Checked at once, with no wait, because the missing agreement is refused on the click
        // itself.
        assertEquals(login.getString(R.string.s_read_xy), toast());

        type(login, "admin", "wrong", true);
        // The wrong password reaches the server, whose refusal text appears as a toast, and no
        // screen is started.
        waitFor(() -> "用户名或密码错误".equals(toast()));
        assertNull(shadowOf(login).peekNextStartedActivity());

        type(login, "admin", "admin123", true);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // A successful login stores the login data, password included, for the next start.
        assertEquals("admin123", Tooles.readLoginData(login).getPassword());
    }

    @Test
    public void sixTapsOnTheTitleOpenServerSettingWhichRefusesAddressWithoutScheme() {
        LoginActivity login = loginScreen();
        for (int i = 0; i < 6; i++) {
            // serverPointing is called directly with a null view; the sixth call starts the server
            // setting screen.
            login.serverPointing(null);
        }
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(IPSettingActivity.class.getName(), next.getComponent().getClassName());

        IPSettingActivity setting = open(IPSettingActivity.class, next);
        EditText server = setting.findViewById(R.id.server);
        server.setText("127.0.0.1:1");
        setting.setServer(null);
        assertEquals("网址必须加上http://或者https://", toast());
        // The refused address leaves the saved setting at the stub server's address written during
        // set-up.
        assertEquals(AppTest.server.url(), Tooles.readServerIP(setting));

        server.setText("http://127.0.0.1:" + AppTest.server.port());
        setting.setServer(null);
        // An accepted address is saved and the setting screen finishes at once.
        assertTrue(setting.isFinishing());
        assertEquals("http://127.0.0.1:" + AppTest.server.port(), Tooles.readServerIP(setting));
        // the next login goes to the saved address
        type(loginScreen(), "admin", "admin123", true);
        // Both addresses reach the same stub server, so success shows as a session cookie holding
        // "SID".
        waitFor(() -> StaticDatas.StaticCookie != null && StaticDatas.StaticCookie.contains("SID"));
    }

    @Test
    public void mainTabsSwitchAndLogoutReturnsToLogin() throws Exception {
        MainActivity main = open(MainActivity.class, login("admin", "admin123"));
        BottomBar bar = main.findViewById(R.id.bottomBar);
        screenshot(main.getWindow().getDecorView(), "main-home");
        // the Me tab last: hiding it hands the activity a back press
        for (int tab = 1; tab <= 3; tab++) {
            bar.getChildAt(tab).performClick();
            // Idling runs the fragment work the tab click posted, before the screenshot is drawn.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            screenshot(main.getWindow().getDecorView(), "main-tab" + tab);
        }
        waitFor(() -> main.findViewById(R.id.btnLogout) != null && main.findViewById(R.id.btnLogout).isShown());
        System.out.println("Screen: MainActivity, Me tab: " + texts(main.getWindow().getDecorView()));
        main.findViewById(R.id.btnLogout).performClick();
        // the alarm poller may open a new alarm's screen too; logout ends at the login screen
        String[] last = {null};
        // Every started intent is drained and only the last one kept, because alarm screens may be
        // started in between. The wait ends when that last one is the login screen.
        waitFor(() -> {
            for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                last[0] = next.getComponent().getClassName();
            }
            return LoginActivity.class.getName().equals(last[0]);
        });
        // Logging out also clears the stored login data.
        assertNull(Tooles.readLoginData(main));
    }

    @Test
    public void backOnMainAsksBeforeExit() {
        MainActivity main = open(MainActivity.class, login("admin", "admin123"));
        // Back is sent through onKeyDown, which shows a confirmation dialog instead of finishing.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void editedProfileNameIsSavedOnTheServer() {
        MainActivity main = open(MainActivity.class, login("admin", "admin123"));
        // The Me tab is opened only after the account data has loaded, so the profile screen has
        // real values to show.
        waitFor(() -> StaticDatas.accountData.getLoginName() != null);
        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(3).performClick();
        waitFor(() -> main.findViewById(R.id.llUser) != null && main.findViewById(R.id.llUser).isShown());
        main.findViewById(R.id.llUser).performClick();
        PersonalActivity personal = open(PersonalActivity.class, shadowOf(main).getNextStartedActivity());
        ListView list = personal.findViewById(R.id.lvList);
        // Position 1 of the profile list is the real-name row, as the title check below confirms;
        // the click is given a row view built from the adapter.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // The editor is started for result, so it is taken from the for-result queue rather than
        // the plain one.
        Intent edit = shadowOf(personal).getNextStartedActivityForResult().intent;
        assertEquals("真实姓名", edit.getStringExtra("title"));

        PersonalEditActivity editor = open(PersonalEditActivity.class, edit);
        ((EditText) editor.findViewById(R.id.etValue)).setText("新名字");
        editor.saveAction(null);
        waitFor(editor::isFinishing);
        // Saving finishes with result code 100 and updates both the in-memory account and the user
        // stored on the server.
        assertEquals(100, shadowOf(editor).getResultCode());
        assertEquals("新名字", StaticDatas.accountData.getRealName());
        assertEquals("新名字", server.state().user("admin").get("realName").getAsString());
    }

    @Test
    public void alarmPopupChoiceIsSavedAndShownAgain() {
        // operator has 离线报警 (1002) saved; the logged-in start reads the saved types
        open(MainActivity.class, login("operator", "op123456"));
        // The saved alarm types arrive with the start-up replies, so the test waits until the list
        // holds 1002.
        waitFor(() -> StaticDatas.alarmDatas.contains("1002"));
        AlertsActivity alerts = open(AlertsActivity.class, new Intent());
        ListView list = alerts.findViewById(R.id.lv_alerts);
        System.out.println("Screen: AlertsActivity: " + texts(alerts.getWindow().getDecorView()));
        // Row 21 is expected to be the 1002 row, and its switch is shown ticked from the saved
        // choice.
        assertTrue(((CheckBox) list.getAdapter().getView(21, null, list).findViewById(R.id.tb_switch)).isChecked());
        // ticking 过压报警 (type 5) keeps the saved one
        list.getAdapter().getView(4, null, list).findViewById(R.id.tb_switch).performClick();
        // The server stores the ticked types joined by commas, with the newly ticked 5 ahead of
        // the saved 1002.
        waitFor(() -> "5,1002".equals(server.state().user("operator").get("alarmPopup").getAsString()));
    }

    @Test
    public void helpAndAboutShowTheirTexts() {
        ProblemsActivity problems = open(ProblemsActivity.class, new Intent());
        // The help screen's visible texts must include the first help string.
        assertTrue(texts(problems.getWindow().getDecorView()).contains(problems.getString(R.string.help_1)));
        AboutActivity about = open(AboutActivity.class, new Intent());
        // yszcAction is called directly and starts the agreement screen, which is then opened to
        // check that it builds.
        about.yszcAction(null);
        Intent agreement = shadowOf(about).getNextStartedActivity();
        assertEquals(AboutAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertNotNull(open(AboutAgreementActivity.class, agreement));
    }
}
