/*
 * Shows one of two fixed web documents in a WebView, chosen by the "name" extra: "yszc" loads the
 * first URL with its title, and any other value loads the second. Loading bypasses the cache. A
 * WebViewClient keeps link navigation inside the same view and hides the loading overlay when a
 * page finishes. onDestroy clears the cache, form data and cookies, so nothing the pages stored
 * outlives the screen.
 */
package com.zalnovex.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnovex.toole.L;
import com.zalnovex.view.statusbar.StatusBarUtil;

public class AboutAgreementActivity extends BaseActivity {

    private String YSZC = "https://docs.example/upload/docs/privacyProtection.html";// 隐私政策
    private String YHXY = "https://docs.example/upload/docs/RegistrationAgreement.html";// 注册协议

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutagreement);
        StatusBarUtil.setStatusBarLightMode(this, -1);
        // The extra must be non-null, because equals is called on it below. Only the exact string
        // "yszc" selects the first document.
        String title = getIntent().getStringExtra("name");

        TextView et_title = (TextView) findViewById(R.id.title);
        // Declared final so the anonymous client can hide this overlay from onPageFinished.
        final RelativeLayout rlLoading = (RelativeLayout) findViewById(R.id.loadingbg);

        webView = (WebView) findViewById(R.id.webview);;

        WebSettings webSettings = webView.getSettings();

        // LOAD_NO_CACHE makes every load go to the network instead of serving a stored copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (title.equals("yszc")) {
            et_title.setText(getString(R.string.s_about_yszc));
            webView.loadUrl(YSZC);
        } else {
            et_title.setText(getString(R.string.s_about_yhxy));
            webView.loadUrl(YHXY);
        }

        if (webView != null) {
            webView.setWebViewClient(new WebViewClient(){
                // Loads each followed link into this same view and returns true, so the system
                // does not hand the URL to another app.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
                // Load and HTTP errors are only logged; the user sees no message and no retry
                // happens.
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    L.i("----------onReceivedError------------");
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                    L.i("----------onReceivedHttpError------------");
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    L.i("开始加载了");
                }

                // The overlay is hidden on the first finished page and stays hidden for later
                // navigations, because nothing makes it visible again.
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    L.i("加载结束了::::" + url);

                    rlLoading.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // clearCache(true) also removes the disk files, not only the in-memory cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        webView.clearFormData();
        getCacheDir().delete();

        // CookieSyncManager must be created before getInstance is used in the pre-Lollipop branch
        // below.
        CookieSyncManager.createInstance(this.getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();

        // On API 21 and later, CookieManager persists removals itself through flush. Older
        // versions need the explicit CookieSyncManager sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
    }
}
