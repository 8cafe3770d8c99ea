/*
 * Tests the app's start sequence of splash, advert, guide and main screen. Splash waits for the
 * advert URL and system properties from the server, then opens the advert after about 2 s. The
 * advert counts down its seconds and goes on to the guide on a first start, or straight to the
 * main screen once the guide key is set. Leaving the splash early, or having no network, starts
 * nothing. A server with no advert drops the stored one.
 */
package com.zp.zptvstation.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.Screens;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.manager.SysPropertyManager;
import com.zp.zptvstation.ui.activity.AdvertiseActivity;
import com.zp.zptvstation.ui.activity.GuideActivity;
import com.zp.zptvstation.ui.activity.MainActivity;
import com.zp.zptvstation.ui.activity.SplashActivity;
import com.zp.zptvstation.util.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import zpstub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: splash, advert and guide. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The activity the given one started next, after checking that it is closing. */
    private static Intent next(Activity from, Class<?> expected) {
        // Reads and removes the next started intent, so each start can be checked only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertTrue(from.isFinishing());
        return intent;
    }

    @Test
    public void firstStartGoesThroughAdvertAndGuideAndASecondSkipsTheGuide() throws Exception {
        Host.start();
        // The server answers with adsecond 2 in place of 3, which the advert countdown then shows.
        StubServer server = TestServer.startWith("\"adsecond\": 3", "\"adsecond\": 2");
        try {
            // Removing the guide key makes this a first start, so the advert leads to the guide.
            SharedPrefs.getEditor().remove("key_main_guide").commit();
            long started = SystemClock.uptimeMillis();
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertTrue(Screens.texts(splash).contains(splash.getString(R.string.app_name)));
            TestServer.await(() -> SharedPrefs.getPreferences().getString("key_adv", "").contains(server.url())
                    && SysPropertyManager.getInstance().hasSysProperty()
                    && SysPropertyManager.getInstance().getSysProperty().getAdsecond() == 2);
            // A fresh SysPropertyManager still reads 2, so the value was saved and not only held
            // in memory.
            assertEquals(2, new SysPropertyManager().getSysProperty().getAdsecond()); // kept for the next start
            // Idling may move the clock (animations run to their end), so the 2 s count from the start.
            ShadowLooper.idleMainLooper(Math.max(0, started + 1900 - SystemClock.uptimeMillis()), TimeUnit.MILLISECONDS);
            // At 1.9 s from the start the splash has started nothing; 100 ms later, at 2 s, it
            // opens the advert.
            assertNull(shadowOf(splash).getNextStartedActivity());
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent advert = next(splash, AdvertiseActivity.class);

            Activity ad = Robolectric.buildActivity(AdvertiseActivity.class, advert).setup().get();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            // At 0.5 s the skip label shows 2, the adsecond value.
            assertEquals("2", ((TextView) ad.findViewById(R.id.tv_skip)).getText().toString());
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            // At 2.5 s nothing has started yet; at 3.5 s the advert has moved to the guide.
            assertNull(shadowOf(ad).getNextStartedActivity());
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent guide = next(ad, GuideActivity.class);

            Activity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
            ViewPager pages = guideActivity.findViewById(R.id.vpGuide);
            // The guide has 4 pages; the enter button is clicked on the last, index 3.
            assertEquals(4, pages.getAdapter().getCount());
            pages.setCurrentItem(3);
            ShadowLooper.idleMainLooper();
            guideActivity.findViewById(R.id.enter_button).performClick();
            next(guideActivity, MainActivity.class);

            // Built with no intent after the guide key was set, the advert's skip goes straight to
            // the main screen and closes the advert.
            Activity again = Robolectric.buildActivity(AdvertiseActivity.class).setup().get();
            again.findViewById(R.id.tv_skip).performClick();
            next(again, MainActivity.class);
        } finally {
            server.stop();
        }
    }

    @Test
    public void backOnTheSplashLeavesItAndNoAdvertOpensAfterwards() {
        Host.start();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        // The splash is taken through pause, stop and destroy before its delay runs out.
        splash.pause().stop().destroy();
        // Three seconds is past the 2 s splash delay, so a start would have shown by now.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void withoutNetworkTheSplashShowsItsErrorAndCloses() {
        Host.start();
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the splash show the network error toast and finish without
        // starting anything.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withoutAnAdvertOnTheServerTheLastOneIsDroppedAndTheAdvertScreenPassesOn() throws Exception {
        Host.start();
        StubServer server = TestServer.startWith("\"advert\": \"{base}/files/advert.png\"", "\"advert\": \"\"");
        try {
            // An old advert and a set guide flag are stored first. The server answers with an
            // empty advert, and key_adv must then be removed.
            SharedPrefs.getEditor().putString("key_adv", "\"http://localhost/old.png\"").putBoolean("key_main_guide", true).commit();
            Robolectric.buildActivity(SplashActivity.class).setup();
            Screens.awaitAnswers();
            assertFalse(SharedPrefs.getPreferences().contains("key_adv"));
            // With no advert stored, the advert screen goes on to the main screen at once and
            // closes.
            next(Robolectric.buildActivity(AdvertiseActivity.class).setup().get(), MainActivity.class);
        } finally {
            server.stop();
        }
    }
}
