// Stand-in for the Tencent X5 web view client: the page callbacks the X5 web view passes on from the system web view.
package com.tencent.smtt.sdk;

public class WebViewClient {

    public void onPageFinished(WebView view, String url) {
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
