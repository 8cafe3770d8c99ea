/*
 * Opens NewsAllListActivity for channel 1 and checks that it builds one tab per server category
 * and starts on the tab given by "categoryId". Each page shows only its own category's articles,
 * and a tapped row starts NewDetailActivity. The toolbar's back control finishes the screen.
 * Opened with only a channel, the screen starts on the first tab and its toolbar has no navigation
 * icon.
 */
package com.zp.zptvstation.articles;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.Screens;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.ui.activity.NewDetailActivity;
import com.zp.zptvstation.ui.activity.NewsAllListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    @Test
    public void showsTheChannelsCategoriesStartingOnTheOneAskedFor() {
        Host.start();
        NewsAllListActivity screen = Screens.open(NewsAllListActivity.class,
                new Intent().putExtra("channelId", 1).putExtra("categoryId", 12).putExtra("needbar", true));
        TabLayout tabs = screen.findViewById(R.id.tabs_tablayout);
        // The tabs come from a category request that answers later, so the count is polled instead
        // of read right away.
        TestServer.await(() -> tabs.getTabCount() == 3);
        assertEquals("本地 民生 文体", Screens.titles(tabs));
        ViewPager pager = screen.findViewById(R.id.mViewPager);
        // With "categoryId" 12 the pager opens on the second tab, index 1, and not on the first.
        assertEquals(1, pager.getCurrentItem());
        Screens.await(Screens.page(pager), "端午假期菜价平稳 粽子销售火热");
        // The first tab's article must not be on this page, which shows that pages are filtered by
        // category.
        assertNull(Screens.find(Screens.page(pager), "城区新建三座公园今日开放"));

        // Selecting tab 0 moves the pager, and the first category's article then shows on the
        // current page.
        tabs.getTabAt(0).select();
        Screens.row(Screens.await(Screens.page(pager), "城区新建三座公园今日开放")).performClick();
        Intent detail = Screens.next(screen);
        assertEquals(NewDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("newid", 0));

        // The back control appears because "needbar" was true, and pressing it finishes the
        // activity.
        Screens.back(screen.findViewById(R.id.main_toolbar));
        assertTrue(screen.isFinishing());

        // Without "categoryId" or "needbar", the pager stays on index 0 and the toolbar gets no
        // navigation icon.
        NewsAllListActivity tab = Screens.open(NewsAllListActivity.class, new Intent().putExtra("channelId", 1));
        TestServer.await(() -> ((TabLayout) tab.findViewById(R.id.tabs_tablayout)).getTabCount() == 3);
        assertEquals(0, ((ViewPager) tab.findViewById(R.id.mViewPager)).getCurrentItem());
        assertNull(((Toolbar) tab.findViewById(R.id.main_toolbar)).getNavigationIcon());
    }
}
