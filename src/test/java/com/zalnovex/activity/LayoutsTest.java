/*
 * Inflates every XML file in the layout folder through an inflater wrapped in R.style.AppTheme,
 * attaching each to a fresh FrameLayout. Each failure is recorded as a line rather than thrown, so
 * one run reports every broken layout at once.
 */
package com.zalnovex.activity;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Every layout of the app inflates with the app's theme: no view class, resource or attribute is missing. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        ContextThemeWrapper themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(themed);
        List<String> broken = new ArrayList<>();
        // The path is relative, so the run must start in the module root. Otherwise listFiles
        // returns null and the loop throws.
        File[] files = new File("src/main/res/layout").listFiles();
        for (File f : files) {
            String name = f.getName().replace(".xml", "");
            try {
                // The file name is mapped to its generated R.layout field by reflection. A file
                // with no such field ends up in broken as well.
                int id = R.layout.class.getField(name).getInt(null);
                inflater.inflate(id, new FrameLayout(themed), true);
            } catch (Exception | Error e) {
                broken.add(name + ": " + e);
            }
        }
        // This keeps an empty or wrong folder from letting the broken-list check pass with nothing
        // inflated.
        assertTrue(files.length > 300);
        assertTrue(String.join("\n", broken), broken.isEmpty());
    }
}
