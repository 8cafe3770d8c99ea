/*
 * Checks the main screen's tab host and its back-key exit. There are five tabs with home, at
 * position 2, selected first. Each tab shows its own activity, whose window is the single child of
 * the content frame. A first back press shows the exit toast, and a second press soon after closes
 * the screen.
 */
package com.zp.zptvstation.start;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.activity.HomeActivity;
import com.zp.zptvstation.ui.activity.MainActivity;
import com.zp.zptvstation.ui.activity.MineActivity;
import com.zp.zptvstation.ui.activity.NewsAllListActivity;
import com.zp.zptvstation.ui.activity.ServiceActivity;
import com.zp.zptvstation.ui.activity.ZhiboActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void fiveTabsWithHomeSelectedEachShowingItsScreen() {
        Host.storeAppInfo(); // the live tab reads it

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_layout);
        ViewGroup frame = (ViewGroup) main.findViewById(R.id.frame_content);
        assertEquals(5, tabs.getTabCount());
        // Home sits in the middle, at position 2 of 0 to 4.
        assertEquals(2, tabs.getSelectedTabPosition());
        // The array is indexed by tab position, so screens[i] is the activity tab i must show.
        Class<?>[] screens = {ServiceActivity.class, NewsAllListActivity.class, HomeActivity.class,
                ZhiboActivity.class, MineActivity.class};
        // The order visits every tab once and returns to home, checking that going back to a tab
        // shows its screen again.
        for (int i : new int[]{2, 0, 1, 3, 4, 2}) {
            tabs.getTabAt(i).select();
            ShadowLooper.idleMainLooper();
            // A tab's tag is the id under which its activity is kept by the LocalActivityManager.
            Activity shown = main.getLocalActivityManager().getActivity((String) tabs.getTabAt(i).getTag());
            assertEquals(screens[i], shown.getClass());
            // The frame holds only the current tab's window, as child 0.
            assertSame(shown.getWindow().getDecorView(), frame.getChildAt(0));
            assertTrue(shown.getWindow().getDecorView().isShown());
        }
    }

    @Test
    public void firstBackShowsTheExitToastAndASecondWithinTwoAndAHalfSecondsCloses() {
        Host.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals(main.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The clock is not moved between presses, so the second press falls within the 2.5 s limit
        // and closes the screen.
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }
}
