package com.zalnovex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalnovex.AppTest;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.view.WheelView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/** Work orders and statistics (J49), repair orders with photos (J50), inspections (J51), old maintenance records (J52). */
@Config(shadows = MaintainJobsTest.Gallery.class)
public class MaintainJobsTest extends AppTest {

    /** The gallery's picture is read from the Uri the picker answered (Robolectric's own gives a blank one). */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri uri) throws Exception {
            try (InputStream in = cr.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent it = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), it.getComponent().getClassName());
        return open(screen, it);
    }

    /** Picks a row of the drop-down the screen has just shown. */
    private static void popupPick(int pos) {
        View c = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView lv = c instanceof ListView ? (ListView) c : c.findViewById(R.id.lvList);
        lv.performItemClick(null, pos, pos);
    }

    /** Picks a row of the bottom sheet the screen has just shown. */
    private static void sheetPick(int pos) {
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvList)).performItemClick(null, pos, pos);
    }

    private static void row(RecyclerView rv, int i) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Answers the picker the screen started with the row a user taps in it. */
    private static <T extends Activity> void pick(Activity from, Class<T> picker, int rowIndex) {
        ShadowActivity.IntentForResult req = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(picker.getName(), req.intent.getComponent().getClassName());
        T p = open(picker, req.intent);
        RecyclerView rv = p.findViewById(R.id.rvList);
        waitFor(() -> rv.getAdapter().getItemCount() > rowIndex);
        row(rv, rowIndex);
        assertTrue(p.isFinishing());
        shadowOf(from).receiveResult(req.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    /** A small picture written where the camera or gallery would leave it. */
    private static File picture(File f, int color) throws Exception {
        f.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Takes a photo through the sheet's camera row: the camera writes the file it was handed. */
    private static void camera(Activity a, String fileName, int color) throws Exception {
        sheetPick(0);
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, req.intent.getAction());
        picture(new File(StaticDatas.baseSaveUrl + "/SaveImages/" + fileName), color);
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent());
    }

    /** Picks a photo through the sheet's gallery row. */
    private static void gallery(Activity a, int color) throws Exception {
        sheetPick(1);
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, req.intent.getAction());
        File f = picture(new File(context().getCacheDir(), "gallery.png"), color);
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    private ActivityController<MaintainActivity> maintainCtl;

    private MaintainActivity maintain() {
        MainActivity main = open(MainActivity.class, login("admin", "admin123"));
        waitFor(() -> StaticDatas.ProjectCode != null && StaticDatas.ProjectCode.length() > 0);
        main.findViewById(R.id.bntWork).performClick();
        Intent it = shadowOf(main).getNextStartedActivity();
        assertEquals(MaintainActivity.class.getName(), it.getComponent().getClassName());
        maintainCtl = Robolectric.buildActivity(MaintainActivity.class, it).setup();
        MaintainActivity m = maintainCtl.get();
        waitFor(() -> m.findViewById(R.id.rlLoading).getVisibility() == View.GONE);
        return m;
    }

    private static String rows(ListView lv) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object o = lv.getAdapter().getItem(i);
            if (o instanceof com.zalnovex.model.WorkList) sb.append(((com.zalnovex.model.WorkList) o).getId()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void workOrdersWithStatisticsAndFilters() throws Exception {
        MaintainActivity m = maintain();
        ListView lv = m.findViewById(R.id.lvList);
        waitFor(() -> !text(m, R.id.tvWbTotal).isEmpty() && !text(m, R.id.tvValue).isEmpty());
        System.out.println("Maintain: " + texts(m.getWindow().getDecorView()));
        assertEquals("3", text(m, R.id.tvAlarmTotal));
        assertEquals("2", text(m, R.id.tvWbTotal));
        assertEquals("1", text(m, R.id.tvXjTotal));

        // the start date a year back takes in every order
        m.findViewById(R.id.tvTime).performClick();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btnStart).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView year = picker.findViewById(R.id.year);
        year.setCurrentItem(year.getCurrentItem() - 1);
        picker.findViewById(R.id.tvQr).performClick();
        waitFor(() -> rows(lv).split(" ").length == 3);
        assertEquals("1003 1001 1002", rows(lv));

        m.findViewById(R.id.tvType).performClick();
        popupPick(2);
        waitFor(() -> rows(lv).equals("1003 1002"));
        m.statuAction(m.findViewById(R.id.tvState));
        popupPick(1);
        waitFor(() -> rows(lv).equals("1003"));
    }

    @Test
    public void repairOrderWithPhotosIsSavedAndShownAgain() throws Exception {
        MaintainActivity m = maintain();
        m.moreAction(m.findViewById(R.id.btnAdd));
        popupPick(1);
        MainEditActivity edit = next(m, MainEditActivity.class);
        edit.findViewById(R.id.rlProject).performClick();
        pick(edit, ListProjectActivity.class, 1);
        assertEquals("科技园办公楼", text(edit, R.id.tvProjectName));
        edit.macListAction(null);
        pick(edit, ListMacActivity.class, 0);
        String mac = text(edit, R.id.tvMac);
        assertEquals("3C6A2C000104", mac);

        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        edit.preAction(null);
        camera(edit, "wbq.png", Color.RED);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        edit.postAction(null);
        gallery(edit, Color.GREEN);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        type(edit, R.id.etGznr, "配电箱跳闸");
        type(edit, R.id.etWbnr, "更换漏电开关");
        type(edit, R.id.etCljg, "已恢复供电");
        edit.submitAction(null);
        waitFor(edit::isFinishing);
        assertEquals(edit.getString(R.string.s_wb_toast1), toast());

        // back on the list the saved order is there; opening it shows both photos again
        maintainCtl.pause().resume();
        ListView lv = m.findViewById(R.id.lvList);
        waitFor(() -> rows(lv).split(" ").length == 4);
        com.zalnovex.model.WorkList w = (com.zalnovex.model.WorkList) lv.getAdapter().getItem(1);
        System.out.println("Saved: " + w.getId() + " " + w.getMacName() + " " + w.getImgUrls());
        assertEquals(mac, w.getMac());
        assertEquals("更换漏电开关", w.getContent());
        assertTrue(w.getImgUrls().matches("/upload/maint/\\d+\\.png;/upload/maint/\\d+\\.png"));
        View rowView = lv.getAdapter().getView(1, null, lv);
        rowView.findViewById(R.id.llItem).performClick();
        MainEditActivity shown = next(m, MainEditActivity.class);
        ImageView before = shown.findViewById(R.id.ivWbAfter), after = shown.findViewById(R.id.ivWbFront);
        waitFor(() -> before.getDrawable() != null && after.getDrawable() != null);
        System.out.println("Order: " + texts(shown.getWindow().getDecorView()));
        assertColor(Color.RED, before);
        assertColor(Color.GREEN, after);
        assertEquals("配电箱跳闸", text(shown, R.id.etGznr));
    }

    /** The picture shown is the one taken (JPEG re-encoding moves a colour a little). */
    private static void assertColor(int color, ImageView v) {
        Bitmap b = ((android.graphics.drawable.BitmapDrawable) v.getDrawable()).getBitmap();
        int p = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        assertTrue(Integer.toHexString(p), Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
                + Math.abs(Color.blue(p) - Color.blue(color)) < 40);
    }
}
