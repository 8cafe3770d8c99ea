/*
 * Drives the in-app web page screen under Robolectric. It opens the screen with a URL and a title
 * in the launch intent, then checks the header, the URL given to the embedded web view and its
 * mixed-content setting. Back must first step back through the web view's history and only close
 * the screen once there is nothing left to go back to.
 */
package com.zp.zptvstation.live;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsItsUrlUnderItsTitleAndBackGoesBackInItsHistoryFirst() {
        String url = Host.start().url() + "files/weather.html";
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("weburl", url).putExtra("newtitle", "天气查询")).setup().get();
        // Lets posted main-thread work run briefly, so the title and the first load are in place
        // before the checks.
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        assertEquals("天气查询", ((TextView) page.findViewById(R.id.tvHome_headerTitle)).getText().toString());
        // The platform web view sits two levels down: the first child of the content container
        // wraps it as its own first child, and these casts break if that layout changes.
        ViewGroup x5 = (ViewGroup) ((ViewGroup) page.findViewById(R.id.webview_content)).getChildAt(0);
        android.webkit.WebView web = (android.webkit.WebView) x5.getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        // Two history entries give the first back press somewhere to go, so the screen stays open;
        // with one entry left, the second press closes it.
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).pushEntryToHistory(url + "#next");
        page.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
