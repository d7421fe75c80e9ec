/*
 * Drives the start screen under Robolectric from a fresh launch. The test waits for the privacy
 * dialog and answers it, then checks the stored policy flag and the class of the activity started
 * next. The login cases use the inherited login(user, password) helper and compare the target
 * class of the intent it yields. They also check whether the saved login data survives a wrong
 * password or a missing network.
 */
package com.zalnovex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zalnovex.AppTest;
import com.zalnovex.toole.Tooles;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start. The first test is also the README's start command: it prints
 * which screens the start reaches and the texts on them, and leaves screenshots in target/screens.
 */
public class AppstartTest extends AppTest {

    @Test
    public void newUserAgreesToPolicyAndReachesLogin() throws Exception {
        Appstart start = Robolectric.buildActivity(Appstart.class).setup().get();
        // The dialog need not exist right after setup, so the test waits for it rather than
        // reading a possibly null latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog policy = ShadowDialog.getLatestDialog();
        View dialogView = policy.getWindow().getDecorView();
        System.out.println("Screen: Appstart, privacy-policy dialog: " + texts(dialogView));
        screenshot(dialogView, "appstart-policy");

        policy.findViewById(R.id.tvYes).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below can still take it;
        // waiting here also means the flag has been written before it is read.
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        assertEquals("true", Tooles.readPolicy(start));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The login screen is built from the very intent the start sent, so any extras it carries
        // reach LoginActivity as on a device.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        View screen = login.getWindow().getDecorView();
        System.out.println("Screen: LoginActivity: " + texts(screen));
        screenshot(screen, "login");
        assertTrue(login.findViewById(R.id.user).isShown());
        assertTrue(login.findViewById(R.id.pw).isShown());
    }

    @Test
    public void declinedPolicyClosesTheApp() {
        Appstart start = Robolectric.buildActivity(Appstart.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNo).performClick();
        // Declining must both finish the activity and store the flag as the string "false", not
        // leave it unset.
        assertTrue(start.isFinishing());
        assertEquals("false", Tooles.readPolicy(start));
    }

    @Test
    public void savedLoginOpensMainScreenAndWrongOneTheLoginScreen() {
        assertEquals(MainActivity.class.getName(), login("admin", "admin123").getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), login("admin", "wrong").getComponent().getClassName());
        // After a rejected password the saved login must be gone entirely (null), not merely
        // ignored.
        assertEquals(null, Tooles.readLoginData(context()));
    }

    @Test
    public void savedLoginStaysWhileThereIsNoNetwork() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager)
                context().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network the start still falls back to the login screen, but unlike the
        // wrong-password case the saved user name is kept.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(LoginActivity.class.getName(), login("admin", "admin123").getComponent().getClassName());
        assertEquals("admin", Tooles.readLoginData(context()).getUserName());
    }
}
