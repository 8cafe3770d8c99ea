package com.zp.zptvstation.reports;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.zp.zptvstation.Results;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.mvp.model.UserInfoBean;
import com.zp.zptvstation.network.callback.PublishContentRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

/** Screens, what they show, and the users they run for, on the stub server. */
final class Ui {
    private Ui() {
    }

    /** A report published through the app's request. */
    static void publish(UserInfoBean user, String text, int isPublic) {
        Results<String> done = new Results<>();
        new PublishContentRequest().publishContent(done, user.getNewId(), text, "", isPublic);
        done.await();
    }

    /** FileProvider and Glide keep the folders of the first test that used them; each test has folders of its own. */
    static void ownFolders() {
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        ReflectionHelpers.setStaticField(Glide.class, "glide", null);
        ReflectionHelpers.setStaticField(DiskLruCacheWrapper.class, "wrapper", null);
    }

    /** A tap; the app's debounced (ButterKnife) clicks take taps again once the main looper has run. */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static <T extends Activity> T open(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
    }

    /** Waits until the screen shows the text, and gives its view. */
    static TextView await(Activity screen, String text) {
        TestServer.await(() -> find(screen.getWindow().getDecorView(), text) != null);
        return find(screen.getWindow().getDecorView(), text);
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && !(view instanceof EditText) && view.isShown()
                && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a direct child of the screen's list) that holds the view. */
    static View row(View view) {
        while (((View) view.getParent()).getId() != com.zp.zptvstation.R.id.swipe_target) {
            view = (View) view.getParent();
        }
        return view;
    }
}
