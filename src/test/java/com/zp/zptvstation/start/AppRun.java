/*
 * Runs the app from its launch intent as a phone would: each started activity is built from the
 * previous one's intent until the main screen is reached. For each screen it waits for server
 * answers and images, then prints the visible texts and saves a numbered PNG. The guide's pages
 * and the main screen's tabs are shown one by one, and a showing update dialog is captured and
 * then dismissed. After the first screen that cannot be drawn, only texts are printed.
 */
package com.zp.zptvstation.start;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.Screens;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.ui.activity.GuideActivity;
import com.zp.zptvstation.ui.activity.MainActivity;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (skipped unless -Dzptv.run=true): the app run as a phone runs it,
 * from MainApplication and the launcher activity through splash, advert and guide to the main
 * screen and its tabs, printing each screen's texts and saving a PNG of each in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {
    /**
     * The path is relative to the working directory of the test run.
     */
    private final File dir = new File("target/screens");
    /**
     * Each picture gets the next number, so file names sort in the order the screens were visited.
     */
    private int count;
    /**
     * Cleared after the first failed draw, so later screens print texts without trying again.
     */
    private boolean drawing = true;

    @Test
    public void run() throws Exception {
        // Assume skips the test instead of failing it when the property is not set.
        Assume.assumeTrue(Boolean.getBoolean("zptv.run"));
        Host.start();
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's launcher activity and starts the loop.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (next != null) {
            // The class is loaded from the intent's component; asSubclass throws if it is not an
            // Activity.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            settle();
            show(screen, "");
            if (screen instanceof GuideActivity) {
                ViewPager pages = screen.findViewById(R.id.vpGuide);
                // Page 1 is already shown, so the loop starts at index 1. With 4 pages it shows
                // pages 2, 3 and 4 without smooth scrolling.
                for (int i = 1; i < pages.getAdapter().getCount(); i++) {
                    pages.setCurrentItem(i, false);
                    settle();
                    show(screen, " page " + (i + 1));
                }
                screen.findViewById(R.id.enter_button).performClick();
            } else if (screen instanceof MainActivity) {
                AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
                if (update != null && update.isShowing()) {
                    show(update.getWindow().getDecorView(), "update dialog over " + screen.getClass().getSimpleName());
                    // The negative button dismisses the offer so it does not cover the tab
                    // screenshots.
                    update.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
                }
                TabLayout tabs = screen.findViewById(R.id.tab_layout);
                // Each tab's tag is added to the printed title so the files tell the tabs apart.
                for (int i = 0; i < tabs.getTabCount(); i++) {
                    tabs.getTabAt(i).select();
                    settle();
                    show(screen, " tab " + tabs.getTabAt(i).getTag());
                }
            }
            next = null;
            // Polls for up to 15000 ms in 100 ms steps (150 rounds). The main screen skips the
            // poll, so next stays null and the outer loop ends there.
            for (int ms = 0; next == null && ms < 15000 && !(screen instanceof MainActivity); ms += 100) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Screens.awaitAnswers();
                next = shadowOf(screen).getNextStartedActivity();
            }
        }
    }

    /** Lets the server's answers and the pictures arrive, as the time a phone takes does. */
    private static void settle() {
        // Two rounds of 300 ms wall-clock waiting, each followed by awaitAnswers, since answers
        // and images arrive on other threads in real time.
        for (int i = 0; i < 2; i++) {
            long end = System.currentTimeMillis() + 300;
            TestServer.await(() -> System.currentTimeMillis() > end);
            Screens.awaitAnswers();
        }
    }

    private void show(Activity screen, String part) {
        show(screen.getWindow().getDecorView(), screen.getClass().getName() + part);
    }

    private void show(View view, String title) {
        // For a fourth picture titled com.zp.zptvstation.ui.activity.GuideActivity page 2 this
        // gives 04-GuideActivity-page-2. A title with no dot, such as update dialog over
        // MainActivity, is kept whole as update-dialog-over-MainActivity.
        String name = String.format("%02d-%s", ++count, title.substring(title.lastIndexOf('.') + 1).replace(' ', '-'));
        System.out.println("== " + title);
        System.out.println("   " + String.join(" | ", Screens.texts(view)));
        if (!drawing) {
            return;
        }
        try {
            // A view with zero width or height makes createBitmap throw. That lands in the catch
            // and turns drawing off like any native failure.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            dir.mkdirs();
            File file = new File(dir, name + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   saved " + file);
        } catch (Throwable e) {
            drawing = false;
            System.out.println("   no PNG: Robolectric's native graphics can't draw on this machine (" + e + ")");
        }
    }
}
