package com.zalnovex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import com.zalnovex.activity.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayTmpTest {
    @Test
    public void inflateAll() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        a.setTheme(R.style.AppTheme);
        StringBuilder bad = new StringBuilder();
        for (String n : Files.readAllLines(Paths.get("/tmp/skel2.txt"))) {
            n = n.replace(".xml", "");
            int id = a.getResources().getIdentifier(n, "layout", a.getPackageName());
            try {
                FrameLayout p = new FrameLayout(a);
                View v = LayoutInflater.from(a).inflate(id, p, false);
                View v2 = LayoutInflater.from(a).inflate(id, null);
                if (n.matches("item_project_fm|realtime_dialog2|alertlist_dialog|item_alarmrecord|item_realtime_data|lv_item_maintenance1|channel_cell|item_synctimer")) {
                    v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
                    v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
                    Bitmap b = Bitmap.createBitmap(Math.max(1, v.getMeasuredWidth()), Math.max(1, v.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(b); c.drawColor(0xFFF0F0F0); v.draw(c);
                    try (FileOutputStream o = new FileOutputStream("/tmp/lay_" + n + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
                }
            } catch (Throwable t) {
                bad.append(n).append(": ").append(t).append('\n');
            }
        }
        new com.zalnovex.view.RealtimeAlertDialog(a, 0).setTitleText("T").setTitleText1("x").setConfirmText("确定").show();
        new com.zalnovex.view.HSuccessDialog(a, R.style.alert_dialog).show();
        new com.zalnovex.view.AlertListDialog(a, R.style.alert_dialog, new java.util.ArrayList<>()).show();
        System.out.println("BAD:\n" + bad);
        if (bad.length() > 0) throw new AssertionError(bad.toString());
    }
}
