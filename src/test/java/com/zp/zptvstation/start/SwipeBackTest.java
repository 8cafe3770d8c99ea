/*
 * Runs Robolectric checks that a screen can be left by its toolbar back arrow or by dragging from
 * the left edge, and that the same drag does nothing inside the tab host. swipeFromLeftEdge builds
 * the drag from raw touch events sent straight to the activity's swipe-back layout. Each test
 * therefore only sets up an activity, drags or taps, and then reads isFinishing.
 */
package com.zp.zptvstation.start;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.Screens;
import com.zp.zptvstation.ui.activity.AboutActivity;
import com.zp.zptvstation.ui.activity.MainActivity;
import com.zp.zptvstation.ui.customview.swipeback.SwipeBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SwipeBackTest {

    /** A finger from the left edge across the whole screen. */
    private static void swipeFromLeftEdge(SwipeBackActivity activity) {
        ViewGroup layout = activity.getSwipeBackLayout();
        // The layout must already be laid out and hold its one content child; with a width of 0
        // the move loop below would send no moves at all.
        assertTrue(layout.getWidth() > 0 && layout.getChildCount() == 1);
        long t = SystemClock.uptimeMillis();
        // The finger goes down 2 px from the left edge at y 200. Moves follow every 40 px up to
        // twice the width, so a width of 480 gives 24 moves from 40 to 960 and the drag overshoots
        // the screen.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 200, 0));
        for (int x = 40; x <= 2 * layout.getWidth(); x += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 200, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 2 * layout.getWidth(), 200, 0));
    }

    @Test
    public void toolbarBackArrowAndEdgeSwipeFinish() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Screens.back(about.findViewById(R.id.toolbar));
        assertTrue(about.isFinishing());

        AboutActivity swiped = Robolectric.buildActivity(AboutActivity.class).setup().get();
        swipeFromLeftEdge(swiped);
        assertTrue(swiped.isFinishing());
    }

    @Test
    public void tabHostTurnsTheGestureOff() {
        Host.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted to the main looper during setup, before the embedded tab activity
        // is looked up.
        ShadowLooper.idleMainLooper();
        Activity home = main.getLocalActivityManager().getActivity("activity_home");
        swipeFromLeftEdge((SwipeBackActivity) home);
        // Neither the home tab nor the activity hosting it may finish, so a drag inside the tab
        // host must be ignored.
        assertFalse(home.isFinishing());
        assertFalse(main.isFinishing());
    }
}
