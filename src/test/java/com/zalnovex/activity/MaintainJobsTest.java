/*
 * Drives the maintenance screens end to end: signing in, opening the work-order list, filtering
 * it, and creating repair, inspection and maintenance records with photos. After each save the
 * test reopens the record and checks that the text and picture come back. The helpers play the
 * user's part. They answer pickers and photo sheets by feeding results back into the calling
 * activity, turn date wheels and tap rows after forcing a layout. A list that must reload after an
 * editor finishes is built through an ActivityController, so the test can pause and resume that
 * same instance. Photos are solid-colour files, and assertColor later compares the centre pixel of
 * the shown image against that colour.
 */
package com.zalnovex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.AppTest;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.view.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.util.Calendar;

/** Work orders and statistics, repair orders with photos, inspections, old maintenance records. */
@Config(shadows = MaintainJobsTest.Gallery.class)
public class MaintainJobsTest extends AppTest {

    /** The gallery's picture is read from the Uri the picker answered (Robolectric's own gives a blank one). */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri uri) throws Exception {
            // Whatever the resolver opens for the Uri is decoded, so the file the test writes
            // before answering the picker is exactly what the screen receives.
            try (InputStream in = cr.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * Checks that the last screen started from `from` is the expected class, then opens it with
     * that same intent so its extras reach the new screen.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent it = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), it.getComponent().getClassName());
        return open(screen, it);
    }

    /** Picks a row of the drop-down the screen has just shown. */
    private static void popupPick(int pos) {
        // The drop-down's content is either the ListView itself or a layout holding one under
        // lvList. Both shapes are handled.
        View c = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView lv = c instanceof ListView ? (ListView) c : c.findViewById(R.id.lvList);
        // The row view passed is null and the position doubles as the id, so the screen's listener
        // must use only position and id.
        lv.performItemClick(null, pos, pos);
    }

    /** Picks a row of the bottom sheet the screen has just shown. */
    private static void sheetPick(int pos) {
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvList)).performItemClick(null, pos, pos);
    }

    /**
     * Without a measure and layout the RecyclerView creates no view holders.
     * findViewHolderForAdapterPosition would then return null and the click would throw.
     */
    private static void row(RecyclerView rv, int i) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** Taps the row that shows the list's record number i, as a finger would. */
    private static void tap(ListView lv, int i) {
        // Exact specs lay out only the rows that fit in 1920 pixels, so record i must be among
        // them or getChildAt returns null.
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 1080, 1920);
        // Header rows come first among the children, hence the offset. getPositionForView turns
        // the child back into the adapter position the item listener expects.
        View row = lv.getChildAt(lv.getHeaderViewsCount() + i);
        int pos = lv.getPositionForView(row);
        lv.performItemClick(row, pos, lv.getItemIdAtPosition(pos));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Answers the picker the screen started with the row a user taps in it. */
    private static <T extends Activity> void pick(Activity from, Class<T> picker, int rowIndex) {
        // Takes the request the screen made with startActivityForResult, runs the picker, taps a
        // row, and hands the picker's result code and intent back to `from`, as a return to it
        // would.
        ShadowActivity.IntentForResult req = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(picker.getName(), req.intent.getComponent().getClassName());
        T p = open(picker, req.intent);
        RecyclerView rv = p.findViewById(R.id.rvList);
        // Rows arrive asynchronously, so the tap waits until at least rowIndex + 1 of them exist.
        waitFor(() -> rv.getAdapter().getItemCount() > rowIndex);
        row(rv, rowIndex);
        // The tap must finish the picker; otherwise there is no result to deliver.
        assertTrue(p.isFinishing());
        shadowOf(from).receiveResult(req.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    /** Takes a photo through the sheet's camera row: the camera writes the file it was handed. */
    private static void camera(Activity a, String fileName, int color) throws Exception {
        // Row 0 of the photo sheet is the camera.
        sheetPick(0);
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, req.intent.getAction());
        // The picture is written under StaticDatas.baseSaveUrl before the result arrives. The
        // result Intent carries no data, so the screen can only find the photo by that path.
        picture(new File(StaticDatas.baseSaveUrl + "/SaveImages/" + fileName), color);
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent());
    }

    /** Picks a photo through the sheet's gallery row. */
    private static void gallery(Activity a, int color) throws Exception {
        // Row 1 of the sheet is the gallery. The answer carries a file Uri that the Gallery shadow
        // decodes.
        sheetPick(1);
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, req.intent.getAction());
        File f = picture(new File(context().getCacheDir(), "gallery.png"), color);
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** Turns the wheels of the date picker just shown to the given day and confirms. */
    private static void pickDate(Calendar c) {
        // Wheel indexes are offsets: the year from 1990, the month zero-based as in Calendar, and
        // the day minus one. For example, 5 March 2024 sets 34, 2 and 4, while a year before 1990
        // would give a negative index. tvQr then confirms.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.year)).setCurrentItem(c.get(Calendar.YEAR) - 1990);
        ((WheelView) picker.findViewById(R.id.month)).setCurrentItem(c.get(Calendar.MONTH));
        ((WheelView) picker.findViewById(R.id.day)).setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
        picker.findViewById(R.id.tvQr).performClick();
    }

    /** Sets the start of a work-order list's date filter a year back. */
    private static void fromLastYear(Activity a) {
        // tvTime opens the filter drop-down, and btnStart in it opens the date picker for the
        // start of the range.
        a.findViewById(R.id.tvTime).performClick();
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btnStart).performClick();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -1);
        pickDate(c);
    }

    /**
     * Holds the list screen from maintain() so a test can pause and resume that same activity and
     * make it reload after an editor finishes.
     */
    private ActivityController<MaintainActivity> maintainCtl;

    /**
     * Signs in, waits for the project code that login fills in, and opens the work screen from
     * Home's button. It then waits for the loading overlay to go, so the list holds the server's
     * rows.
     */
    private MaintainActivity maintain() {
        MainActivity main = open(MainActivity.class, login("admin", "admin123"));
        waitFor(() -> StaticDatas.ProjectCode != null && StaticDatas.ProjectCode.length() > 0);
        main.findViewById(R.id.bntWork).performClick();
        Intent it = shadowOf(main).getNextStartedActivity();
        assertEquals(MaintainActivity.class.getName(), it.getComponent().getClassName());
        // This is built through a controller rather than open so that maintainCtl can drive its
        // lifecycle later.
        maintainCtl = Robolectric.buildActivity(MaintainActivity.class, it).setup();
        MaintainActivity m = maintainCtl.get();
        waitFor(() -> m.findViewById(R.id.rlLoading).getVisibility() == View.GONE);
        return m;
    }

    private static int records(ListView lv) {
        // The adapter's count includes header and footer rows; taking them off leaves the data
        // rows.
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /**
     * Only WorkList items are listed, so headers and footers drop out. The ids appear in adapter
     * order separated by spaces, for example "1003 1001 1002"; an empty list gives "".
     */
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
        fromLastYear(m);
        // Waiting for three ids first means the order check compares a complete list, not one
        // still loading.
        waitFor(() -> rows(lv).split(" ").length == 3);
        assertEquals("1003 1001 1002", rows(lv));

        // The type filter's row 2 drops 1001, and the state filter's row 1 then keeps only 1003.
        // This shows the two filters combine rather than replace each other.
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
        ListView lv = m.findViewById(R.id.lvList);
        waitFor(() -> records(lv) > 0);
        int listed = records(lv); // the orders of this month
        // Row 1 of the add button's drop-down opens the repair-order editor.
        m.moreAction(m.findViewById(R.id.btnAdd));
        popupPick(1);
        MainEditActivity edit = next(m, MainEditActivity.class);
        // The project is chosen first, because the device picker lists that project's devices.
        edit.findViewById(R.id.rlProject).performClick();
        pick(edit, ListProjectActivity.class, 1);
        assertEquals("科技园办公楼", text(edit, R.id.tvProjectName));
        edit.macListAction(null);
        pick(edit, ListMacActivity.class, 0);
        String mac = text(edit, R.id.tvMac);
        assertEquals("3C6A2C000104", mac);

        // Granting the camera permission before preAction lets the camera row start a capture
        // straight away instead of requesting the permission.
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        edit.preAction(null);
        camera(edit, "wbq.png", Color.RED);
        // Each photo closes its sheet. Waiting for that keeps the next step from acting on a
        // dialog still showing.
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
        waitFor(() -> records(lv) == listed + 1);
        // The newest order sits first, right after the headers.
        com.zalnovex.model.WorkList w = (com.zalnovex.model.WorkList) lv.getItemAtPosition(lv.getHeaderViewsCount());
        assertEquals(mac, w.getMac());
        assertEquals("更换漏电开关", w.getContent());
        // Both photos were uploaded: the image field holds two numbered .png paths joined by a
        // semicolon.
        assertTrue(w.getImgUrls().matches("/upload/maint/\\d+\\.png;/upload/maint/\\d+\\.png"));
        // getView builds a fresh row, so its llItem click can be fired without laying out the
        // list.
        View rowView = lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv);
        rowView.findViewById(R.id.llItem).performClick();
        MainEditActivity shown = next(m, MainEditActivity.class);
        // The red camera photo taken through preAction shows in ivWbAfter and the green gallery
        // one in ivWbFront. The variable names follow the assertions, not the view ids.
        ImageView before = shown.findViewById(R.id.ivWbAfter), after = shown.findViewById(R.id.ivWbFront);
        waitFor(() -> before.getDrawable() != null && after.getDrawable() != null);
        System.out.println("Order: " + texts(shown.getWindow().getDecorView()));
        assertColor(Color.RED, before);
        assertColor(Color.GREEN, after);
        assertEquals("配电箱跳闸", text(shown, R.id.etGznr));
    }

    @Test
    public void deviceOrdersAndAnInspectionWithPhoto() throws Exception {
        MainActivity main = open(MainActivity.class, login("admin", "admin123"));
        waitFor(() -> StaticDatas.ProjectCode != null && StaticDatas.ProjectCode.length() > 0);
        main.findViewById(R.id.rlMac).performClick();
        MacListActivity macs = next(main, MacListActivity.class);
        RecyclerView rv = macs.findViewById(R.id.rvList);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        row(rv, 0);
        MacDetailsActivity details = next(macs, MacDetailsActivity.class);
        waitFor(() -> texts(details.getWindow().getDecorView()).contains("1栋配电箱"));
        ((ListView) details.findViewById(R.id.lvList)).performItemClick(null, 1, 1);
        Intent it = shadowOf(details).getNextStartedActivity();
        ActivityController<MacMaintainActivity> ctl = Robolectric.buildActivity(MacMaintainActivity.class, it).setup();
        MacMaintainActivity list = ctl.get();
        RecyclerView orders = list.findViewById(R.id.rvList);
        // A start date a year back brings in the device's one existing order.
        fromLastYear(list);
        waitFor(() -> orders.getAdapter().getItemCount() == 1);
        System.out.println("Device orders: " + texts(list.getWindow().getDecorView()));

        list.moreAction(list.findViewById(R.id.btnAdd));
        // Row 0 of the add drop-down opens the inspection editor.
        popupPick(0);
        InspectionEditActivity insp = next(list, InspectionEditActivity.class);
        // The editor arrives pre-filled with the device and project of the list it came from.
        assertEquals("3C6A2C000101", text(insp, R.id.tvMac));
        assertEquals("滨海花园小区", text(insp, R.id.tvProjectName));
        // Submitting with empty fields shows s_xj_toast5 and leaves the editor open, so the
        // content can still be typed.
        insp.submitAction(null);
        assertEquals(insp.getString(R.string.s_xj_toast5), toast());
        type(insp, R.id.etXjnr, "检查端子温度");
        type(insp, R.id.etXhjg, "温度正常");
        insp.preAction(null);
        gallery(insp, Color.BLUE);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        insp.submitAction(null);
        waitFor(insp::isFinishing);

        ctl.pause().resume();
        // After the reload the new inspection joins the old order and sits first.
        waitFor(() -> orders.getAdapter().getItemCount() == 2);
        row(orders, 0);
        InspectionEditActivity shown = next(list, InspectionEditActivity.class);
        ImageView photo = shown.findViewById(R.id.ivXhimg);
        waitFor(() -> photo.getDrawable() != null);
        System.out.println("Inspection: " + texts(shown.getWindow().getDecorView()));
        assertEquals("检查端子温度", text(shown, R.id.etXjnr));
        assertColor(Color.BLUE, photo);
    }

    @Test
    public void faultOrderFromDeviceScreenPicksProjectAndDevice() throws Exception {
        login("admin", "admin123");
        MacMainEditActivity edit = open(MacMainEditActivity.class, new Intent());
        // With no project chosen yet, the device picker is refused with the s_project_hint toast.
        edit.macListAction(null);
        assertEquals(edit.getString(R.string.s_project_hint), toast());
        edit.projectAction(null);
        pick(edit, ListProjectActivity.class, 0);
        edit.macListAction(null);
        pick(edit, ListMacActivity.class, 1);
        assertEquals("3C6A2C000103", text(edit, R.id.tvMac));
        edit.preAction(null);
        // Without the camera permission, the camera row asks for it instead of capturing.
        // Robolectric records the request and a started permission activity.
        sheetPick(0);
        assertEquals(Manifest.permission.CAMERA, shadowOf(edit).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(edit).getNextStartedActivity().getAction());
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // After granting, preAction opens the sheet again for camera() to pick from.
        edit.preAction(null);
        camera(edit, "wbq.png", Color.RED);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        type(edit, R.id.etWbnr, "紧固接线端子");
        // With only etWbnr filled, the submit is refused with s_wb_toast7; adding etGznr lets it
        // through.
        edit.submitAction(null);
        assertEquals(edit.getString(R.string.s_wb_toast7), toast());
        type(edit, R.id.etGznr, "端子松动发热");
        edit.submitAction(null);
        waitFor(edit::isFinishing);

        // The order list is opened directly with the device's mac and a label extra, without going
        // through the details screen.
        Intent it = new Intent().putExtra("mac", "3C6A2C000103").putExtra("label", 1);
        MacMaintainActivity list = open(MacMaintainActivity.class, it);
        RecyclerView orders = list.findViewById(R.id.rvList);
        waitFor(() -> orders.getAdapter().getItemCount() > 0);
        row(orders, 0);
        MainEditActivity shown = next(list, MainEditActivity.class);
        ImageView before = shown.findViewById(R.id.ivWbAfter);
        waitFor(() -> before.getDrawable() != null);
        assertEquals("端子松动发热", text(shown, R.id.etGznr));
        assertColor(Color.RED, before);
    }

    @Test
    public void oldMaintenanceRecordListedByDayAndEdited() throws Exception {
        login("admin", "admin123");
        Intent it = new Intent().putExtra("update", 0).putExtra("mac", "3C6A2C000102")
                .putExtra("projectCode", "P001").putExtra("projectName", "滨海花园小区");
        ActivityController<MaintenanceActivity> ctl = Robolectric.buildActivity(MaintenanceActivity.class, it.setClass(context(), MaintenanceActivity.class)).setup();
        MaintenanceActivity list = ctl.get();
        ListView lv = list.findViewById(R.id.lv_List);
        waitFor(() -> list.findViewById(R.id.loadingbg).getVisibility() == View.GONE);
        // The default day lists nothing; the record to edit lies five days back.
        assertEquals(0, records(lv));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -5);
        ((View) list.findViewById(R.id.dateTime).getParent()).performClick();
        pickDate(day);
        waitFor(() -> records(lv) == 1);
        System.out.println("Records: " + texts(list.getWindow().getDecorView()));
        tap(lv, 0);
        MaintenanceEditActivity edit = next(list, MaintenanceEditActivity.class);
        EditText result = edit.findViewById(R.id.et_ProcessingResults);
        // The editor fills in the record asynchronously. Waiting for the loaded value keeps it
        // from overwriting the text typed next.
        waitFor(() -> result.getText().toString().equals("已更换"));
        assertEquals("更换水泵回路断路器", text(edit, R.id.et_MaintenanceContent));
        type(edit, R.id.et_ProcessingResults, "已更换并复测");
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        edit.preAction(null);
        camera(edit, "wbq.png", Color.RED);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        edit.submitAction(null);
        waitFor(edit::isFinishing);

        ctl.pause().resume();
        // Still one record after the reload: the edit updated the existing one rather than adding
        // another.
        waitFor(() -> records(lv) == 1);
        tap(lv, 0);
        MaintenanceEditActivity again = next(list, MaintenanceEditActivity.class);
        ImageView before = again.findViewById(R.id.iv_WbAfter);
        waitFor(() -> before.getDrawable() != null);
        assertEquals("已更换并复测", text(again, R.id.et_ProcessingResults));
        assertColor(Color.RED, before);
    }

    /** The picture shown is the one taken (JPEG re-encoding moves a colour a little). */
    private static void assertColor(int color, ImageView v) {
        // Samples the centre pixel and sums the absolute red, green and blue differences, which
        // must stay under 40. For example, red read back as (250, 6, 3) differs by 5 + 6 + 3 = 14
        // and passes. The drawable must be a BitmapDrawable, or the cast throws.
        Bitmap b = ((android.graphics.drawable.BitmapDrawable) v.getDrawable()).getBitmap();
        int p = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        assertTrue(Integer.toHexString(p), Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
                + Math.abs(Color.blue(p) - Color.blue(color)) < 40);
    }
}
