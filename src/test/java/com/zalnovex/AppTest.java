/*
 * Sets up the shared ground for the screen tests: a stub server started once per class and reset
 * before each test, with the app's saved server address pointed at it. The main looper is paused,
 * so nothing posted to it runs until a test drives it. waitFor and letRepliesArrive advance the
 * looper in 100 ms steps while real time passes for the network threads. Helpers log in through
 * the real start screen, open screens from intents, read toasts and visible texts, and write
 * pictures and screenshots to disk.
 */
package com.zalnovex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnovex.toole.Tooles;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Base of the tests: the server stand-in on loopback, the app's own server setting pointed at it,
 * and the main looper run until the app's screen has changed.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    /**
     * Shared by all tests of one class; stopServer clears it so the next class starts its own.
     */
    protected static StubServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        // Reset each time so that one test's changes on the server, such as handled alarms or
        // edited names, do not reach the next test.
        server.reset();
        // This writes the app's own saved setting, so every screen built in this test sends its
        // requests to this server.
        Tooles.saveServerIP(server.url(), context());
        // FileProvider keeps the storage roots of the first test in a static cache; each test has new ones
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Screens of earlier tests may still poll live values, and a value posted as a test ended
        // stays queued in its LiveData, which then drops every later post of that key: stop the
        // pollers and start each test with an empty bus
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof com.zalnovex.common.RealTimeHttp) ((com.zalnovex.common.RealTimeHttp) t).kill();
            if (t instanceof com.zalnovex.common.RealTimeAlarm) ((com.zalnovex.common.RealTimeAlarm) t).kill();
        }
        // The map is read from the singleton that get() returns, so clearing it empties the same
        // bus the app's screens use.
        java.lang.reflect.Field bus = com.zalnovex.toole.LiveDataBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        ((java.util.Map<?, ?>) bus.get(com.zalnovex.toole.LiveDataBus.get())).clear();
    }

    /** Replies still on their way reach this test's screens, not the next test's. */
    @org.junit.After
    public void letRepliesArrive() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        // Waits at most five seconds while threads whose names start with "OkHttp http" exist,
        // taken here as calls still in flight, and lets their replies run on the main looper.
        while (System.currentTimeMillis() < end && Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.getName().startsWith("OkHttp http"))) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // A last idle runs whatever the final replies posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (and the app's background replies) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, while idleFor advances the looper's own clock. Delayed
        // posts, such as poller intervals, therefore come due faster than in real time.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("screen did not change in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                // The short real sleep lets background threads finish and post before the next
                // round.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Logs in as the app does at its start with a saved login (gblinfo key, RSA, login) and
     * returns the screen that the start opens next.
     */
    protected static Intent login(String user, String password) {
        // The policy flag and stored login data put the app in the state it has after an earlier
        // accepted login, so Appstart takes the saved-login path.
        Tooles.savePolicy("true", context());
        com.zalnovex.model.AccountLoginData data = new com.zalnovex.model.AccountLoginData();
        data.setUserName(user);
        data.setPassword(password);
        Tooles.saveLoginData(data, context());
        // setup() runs create, start and resume, so the start screen begins its requests right
        // away.
        Activity start = Robolectric.buildActivity(com.zalnovex.activity.Appstart.class).setup().get();
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        // Returns the started intent without opening it; callers pass it to open or buildActivity.
        return shadowOf(start).getNextStartedActivity();
    }

    /** Starts a screen with the given intent and lets it draw its first reply. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass replaces any component already in the intent, so an intent taken from another
        // screen opens as the given class.
        intent.setClass(context(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The text of the latest toast, plain or laid out by ToastUtils. */
    protected static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // ToastUtils toasts carry a custom view, so their text is gathered from that view and the
        // separators that texts adds are removed.
        return toast.getView() == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                : texts(toast.getView()).replace(" | ", "");
    }

    /** The texts a user sees on a screen, in layout order. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        // An invisible view hides its whole subtree, so its children are never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // EditText and Button extend TextView, so typed and button texts are included; each
        // non-empty piece is followed by " | ".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** Draws the view into target/screens/NAME.png. */
    /** A small picture written where the camera or gallery would leave it. */
    protected static File picture(File f, int color) throws Exception {
        f.getParentFile().mkdirs();
        // A 160x120 image filled with one colour and written as PNG; parent directories are
        // created first so any target path works.
        Bitmap b = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    protected static void screenshot(View view, String name) throws Exception {
        // Sizes are at least 1x1 because Bitmap.createBitmap refuses a zero width or height, as
        // happens with a view that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
