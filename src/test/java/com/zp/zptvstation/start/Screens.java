package com.zp.zptvstation.start;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.lib.glide.OkHttpClientProvider;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;

/** Running screens: what a user sees of one, and waiting for the server's answers. */
final class Screens {
    private Screens() {
    }

    /** Waits until every request sent so far has been answered and its answer handled. */
    static void awaitAnswers() {
        Dispatcher calls = OkHttpClientProvider.getClient().dispatcher();
        TestServer.await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the TextViews shown on screen, in layout order. */
    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
