package com.zalnovex.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalnovex.toole.Tooles;
import com.zalnovex.view.statusbar.StatusBarUtil;
import com.tencent.bugly.beta.Beta;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        StatusBarUtil.setStatusBarLightMode(this, -1);
        init();
    }

    private void init() {
        ((TextView) findViewById(R.id.version))
                .setText(getString(R.string.s_about_version) + " " + getVersionName());
        ((TextView) findViewById(R.id.tvCopyRight))
                .setText("CopyRight ©2016-" + Tooles.getYear() + " " + getString(R.string.app_company));
        int sysVersion = Build.VERSION.SDK_INT;
    }

    /**
     * Takes a View so it can act as a click handler. AboutAgreementActivity compares the "name"
     * extra with "yszc" to pick its page and title.
     */
    public void yszcAction(View view) {
        Intent intent = new Intent(this, AboutAgreementActivity.class);
        intent.putExtra("name", "yszc");
        startActivity(intent);
    }

    /**
     * Any "name" other than "yszc", including this "yhxy", makes AboutAgreementActivity show the
     * second document.
     */
    public void yhxyAction(View view) {
        Intent intent = new Intent(this, AboutAgreementActivity.class);
        intent.putExtra("name", "yhxy");
        startActivity(intent);
    }

    public void xbbAction(View view) {
        Beta.checkUpgrade();
    }

    /**
     * Prefixes the installed package's versionName with "v", so versionName 2.3.1 gives "v2.3.1".
     * If the lookup throws, it returns an empty string and the label shows only the caption and a
     * space.
     */
    private String getVersionName() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

            return "v" + packageInfo.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
