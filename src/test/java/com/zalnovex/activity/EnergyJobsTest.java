package com.zalnovex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnovex.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

/** Electricity (J45), load (J46), safety analysis (J47) and device comparison (J48). */
public class EnergyJobsTest extends AppTest {

    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login("admin", "admin123")).setup().get();
        TextView name = main.findViewById(R.id.pName);
        waitFor(() -> "滨海花园小区".equals(name.getText().toString()));
        return main;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void monthUsageFromHomeDownToChannels() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.llYdValue).performClick();
        ElectricityActivity host = Robolectric.buildActivity(ElectricityActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowTabHost tabs = Shadow.extract(host.getTabHost());
        Intent monthTab = ((ShadowTabHost.ShadowTabSpec) Shadow.extract(tabs.getCurrentTabSpec())).getContentAsIntent();
        EleDetailsActivity month = Robolectric.buildActivity(EleDetailsActivity.class, monthTab).setup().get();
        waitFor(() -> month.findViewById(R.id.loading1bg).getVisibility() == View.GONE
                && month.findViewById(R.id.loading2bg).getVisibility() == View.GONE);
        System.out.println("Month: " + texts(month.getWindow().getDecorView()));
        ListView list = month.findViewById(R.id.list);
        System.out.println("rows " + list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(month).getNextStartedActivity();
        System.out.println("next " + next + " " + next.getExtras());
        EleDetailsDataActivity chn = Robolectric.buildActivity(EleDetailsDataActivity.class, next).setup().get();
        waitFor(() -> chn.findViewById(R.id.loadingbg).getVisibility() == View.GONE);
        System.out.println("Channels: " + texts(chn.getWindow().getDecorView()) + " n=" + ((ListView) chn.findViewById(R.id.lv_List)).getAdapter().getCount());
        Intent yearTab = ((ShadowTabHost.ShadowTabSpec) Shadow.extract(tabs.getSpecByTag(host.getString(R.string.str_recent_two_years)))).getContentAsIntent();
        EleContrastActivity years = Robolectric.buildActivity(EleContrastActivity.class, yearTab).setup().get();
        waitFor(() -> years.findViewById(R.id.loadingbg).getVisibility() == View.GONE);
        System.out.println("Years: " + texts(years.getWindow().getDecorView()));
    }

    @Test
    public void probeSecurity() throws Exception {
        main();
        PSecurityActivity sec = open(PSecurityActivity.class, new Intent());
        android.widget.GridView grid = sec.findViewById(R.id.gvList);
        System.out.println("Tiles: " + texts(grid) + " n=" + grid.getChildCount());
        grid.getChildAt(2).findViewById(R.id.cell_item).performClick();
        PSecurityDetailsActivity det = Robolectric.buildActivity(PSecurityDetailsActivity.class, shadowOf(sec).getNextStartedActivity()).setup().get();
        waitFor(() -> det.findViewById(R.id.loadingbg).getVisibility() == View.GONE && det.findViewById(R.id.rlLoading).getVisibility() == View.GONE);
        System.out.println("Details: " + texts(det.getWindow().getDecorView()));
        ListView list = det.findViewById(R.id.alvList);
        System.out.println("rows " + list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) System.out.println("child " + i + " " + list.getChildAt(i) + " " + texts(list.getChildAt(i)));
        System.out.println("adapter " + list.getAdapter().getCount());
        list.findViewById(R.id.history).performClick();
        Intent hi = shadowOf(det).getNextStartedActivity();
        System.out.println("hist " + hi + hi.getExtras());
        TempHistoryActivity th = Robolectric.buildActivity(TempHistoryActivity.class, hi).setup().get();
        Thread.sleep(3000);
        waitFor(() -> true);
        System.out.println("Hist: " + texts(th.getWindow().getDecorView()));
    }

    @Test
    public void probeAllTiles() throws Exception {
        main();
        for (int pos = 0; pos < 12; pos++) {
            PSecurityDetailsActivity det = open(PSecurityDetailsActivity.class, new Intent().putExtra("position", pos));
            try {
                waitFor(() -> det.findViewById(R.id.loadingbg).getVisibility() == View.GONE && det.findViewById(R.id.rlLoading).getVisibility() == View.GONE);
            } catch (Throwable t) { System.out.println("TIMEOUT " + pos); }
            ListView list = det.findViewById(R.id.alvList);
            System.out.println("Tile " + pos + ": " + texts(det.getWindow().getDecorView()) + " n=" + list.getAdapter().getCount());
        }
    }

    @Test
    public void probeLegacy() throws Exception {
        main();
        PEleContrastActivity pc = open(PEleContrastActivity.class, new Intent());
        waitFor(() -> pc.findViewById(R.id.loadingbg).getVisibility() == View.GONE);
        Thread.sleep(1500); waitFor(() -> true);
        System.out.println("PContrast: " + texts(pc.getWindow().getDecorView()));
        PLoadActivity pl = open(PLoadActivity.class, new Intent());
        waitFor(() -> pl.findViewById(R.id.chart1_loadingbg).getVisibility() == View.GONE && pl.findViewById(R.id.chart2_loadingbg).getVisibility() == View.GONE && pl.findViewById(R.id.chart3_loadingbg).getVisibility() == View.GONE);
        System.out.println("PLoad: " + ((com.github.mikephil.charting.charts.BarChart) pl.findViewById(R.id.chart1)).getData().set(1).getValues().size());
        LoadActivity l = open(LoadActivity.class, new Intent());
        waitFor(() -> l.findViewById(R.id.chart1_loadingbg).getVisibility() == View.GONE && l.findViewById(R.id.chart2_loadingbg).getVisibility() == View.GONE && l.findViewById(R.id.chart3_loadingbg).getVisibility() == View.GONE);
        System.out.println("Load: " + texts(l.getWindow().getDecorView()));
        TemperatureHistoryActivity t = open(TemperatureHistoryActivity.class, new Intent().putExtra("mac", "3C6A2C000101").putExtra("address", "addr"));
        Thread.sleep(3000); waitFor(() -> true);
        System.out.println("TempHist: " + texts(t.getWindow().getDecorView()));
        LeakHistoryActivity lh = open(LeakHistoryActivity.class, new Intent().putExtra("mac", "3C6A2C000101").putExtra("address", "addr"));
        Thread.sleep(3000); waitFor(() -> true);
        System.out.println("LeakHist: " + texts(lh.getWindow().getDecorView()));
        for (int pos : new int[]{0, 1, 2, 3, 7, 8, 9}) {
            SecurityDetailsActivity sd = open(SecurityDetailsActivity.class, new Intent().putExtra("position", pos));
            Thread.sleep(2000); waitFor(() -> true);
            System.out.println("SecDet " + pos + ": " + texts(sd.getWindow().getDecorView()));
        }
    }

    @Test
    public void probeCompare() throws Exception {
        main();
        PSecurityActivity sec = open(PSecurityActivity.class, new Intent());
        android.widget.GridView grid = sec.findViewById(R.id.gvList);
        grid.getAdapter().getView(12, null, grid).findViewById(R.id.cell_item).performClick();
        PComparesActivity pc = Robolectric.buildActivity(PComparesActivity.class, shadowOf(sec).getNextStartedActivity()).setup().get();
        waitFor(() -> pc.findViewById(R.id.rlLoading).getVisibility() == View.GONE);
        System.out.println("Compares: " + texts(pc.getWindow().getDecorView()));
        ListView list = pc.findViewById(R.id.alvList);
        for (int i = 0; i < list.getChildCount(); i++) System.out.println("child " + i + " " + list.getChildAt(i) + " " + texts(list.getChildAt(i)));
        list.getChildAt(0).performClick();
        Intent it = shadowOf(pc).getNextStartedActivity();
        System.out.println("it " + it);
        CompareActivity ca = Robolectric.buildActivity(CompareActivity.class, it).setup().get();
        waitFor(() -> ca.findViewById(R.id.loadingbg).getVisibility() == View.GONE);
        System.out.println("Compare: " + texts(ca.getWindow().getDecorView()));
        ca.settingAction(null);
        Intent st = shadowOf(ca).getNextStartedActivity();
        CompareSettingActivity cs = Robolectric.buildActivity(CompareSettingActivity.class, st).setup().get();
        Thread.sleep(2000); waitFor(() -> true);
        System.out.println("Setting: " + texts(cs.getWindow().getDecorView()));
    }
}
