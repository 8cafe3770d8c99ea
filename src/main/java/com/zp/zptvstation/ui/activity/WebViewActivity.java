/*
 * Shows a web page whose address and header title come from the launching intent's "weburl" and
 * "newtitle" extras. onCreate reads the extras, finds the container and posts message 1 to the
 * handler. After 10 ms that message runs loadWebPage, which builds an X5WebView, adds it to the
 * container, configures its settings and loads the address. Each finished page posts message 0;
 * when reloadEnabled is set, that message loads the next numbered local HTML file, so loads chain
 * every five seconds. onDestroy drops pending messages before destroying the view.
 */
package com.zp.zptvstation.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.utils.TbsLog;
import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.base.ToolbarActivity;
import com.zp.zptvstation.util.X5WebView;

public class WebViewActivity  extends ToolbarActivity {

    /**
     * Filled in by WebViewActivity$$ViewBinder and set to the "newtitle" extra in onCreate.
     */
    @Bind(R.id.tvHome_headerTitle)
    TextView tvHeaderTitle;
    /**
     * Stays null until the delayed message 1 runs loadWebPage, which is why the handler and
     * onDestroy test it for null.
     */
    private X5WebView webView;
    private ViewGroup webContainer;
    /**
     * Replaced in onCreate by the "weburl" extra, which is null when that extra is absent.
     */
    private String url = "";
    private boolean reloadEnabled =false;
    private String title;

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebPage() {

        // Message 1 is posted once per onCreate, so each activity builds one view here.
        webView = new X5WebView(this, null);

        webContainer.addView(webView, new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Posted 5000 ms after every finished page. With reloadEnabled true, each finish
                // schedules the next numbered file load, forming the chain.
                handler.sendEmptyMessageDelayed(messageType, 5000);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every navigated address in this same view and returns true, so the
                // navigation stays inside the activity.
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings webSetting = webView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setPluginsEnabled(true);
        // 1: never allow mixed content (plain-http scripts or frames in a secure page)
        webSetting.setMixedContentMode(1);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true); // 支持缩放，默认false
        webSetting.setBuiltInZoomControls(true); // 设置内置的缩放控件
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // Long.MAX_VALUE leaves the app cache size effectively unbounded.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // Each storage path is an app-private directory from getDir, which creates the directory
        // when it is missing.
        webSetting.setAppCachePath(this.getDir("appcache", Context.MODE_PRIVATE).getPath());
        webSetting.setDatabasePath(this.getDir("databases", Context.MODE_PRIVATE).getPath());
        webSetting
                .setGeolocationDatabasePath(this.getDir("geolocation", Context.MODE_PRIVATE)
                        .getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON);


        // The logged span covers only the loadUrl call returning, not the full page load.
        long time = System.currentTimeMillis();

        webView.loadUrl(url);
        TbsLog.d("time-cost", "cost time: " + (System.currentTimeMillis() - time));

    }

    private final int messageType = 0;
    private int urlIndex = 0;
    /**
     * Created with the activity on the main thread, so the delayed loads reach the view on the UI
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case messageType:
                    // When reloadEnabled is false the method returns early and skips the super
                    // call.
                    if (reloadEnabled) {
                        // For example, urlIndex 0 loads .../html/0.html and then becomes 1, so the
                        // next finished page leads to 1.html.
                        String testUrl = "file:///sdcard/outputHtml/html/" + Integer.toString(urlIndex) + ".html";
                        if (webView != null)
                            webView.loadUrl(testUrl);
                        urlIndex++;
                    } else
                        return;
                    break;
                case 1:
                    // Deferred from onCreate so the view is built after onCreate has finished.
                    loadWebPage();
                    break;
            }
            super.handleMessage(msg);
        }
    };



    @Override
    public void onBackPressed() {

        // When the intent carries "isformpush" true, back finishes this page and restarts
        // MainActivity as the launcher entry with "isloginagain" true, instead of walking the page
        // history.
        Boolean isFromPush = getIntent().getBooleanExtra("isformpush", false);
        if (isFromPush) {
            finish();
            Intent intent = new Intent(WebViewActivity.this, MainActivity.class);
            intent.putExtra("isloginagain", true);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent);
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else
            super.onBackPressed();

    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        url = getIntent().getStringExtra("weburl");
        title = getIntent().getStringExtra("newtitle");
        webContainer = (ViewGroup) findViewById(R.id.webview_content);
        // The 10 ms delay puts loadWebPage after onCreate. webContainer must be found on the line
        // above first, because loadWebPage adds the view to it.
        handler.sendEmptyMessageDelayed(1, 10);
        try {
            // Build.VERSION.SDK is a string. A parse failure falls into the empty catch and leaves
            // the window flags unchanged.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {

        }
        tvHeaderTitle.setText(title);

    }

    @Override
    protected void onDestroy() {
        // Removing every pending message first stops a delayed message 0 or 1 from loading into a
        // destroyed view or building a new one.
        handler.removeCallbacksAndMessages(null);
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        // The toolbar title is left blank because tvHeaderTitle carries the title.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }
}
