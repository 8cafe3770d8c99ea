/*
 * Runs HomeActivity on its own against the test server. It checks the tab bar (a recommended tab,
 * then the server's categories), the recommended feed's blocks and the screens their taps start,
 * the carousel after a refresh, the tickers' three-second step, the category board round trip, and
 * the weather icon. open builds the activity and waits for the pager adapter, list waits for a
 * page to show rows, and tapTab clicks a tab and idles. A test that starts its own server keeps it
 * in own so the @After method can stop it.
 */
package com.zp.zptvstation.home;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.Screens;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.ui.activity.HomeActivity;
import com.zp.zptvstation.ui.activity.NewDetailActivity;
import com.zp.zptvstation.ui.activity.NewsAllListActivity;
import com.zp.zptvstation.ui.activity.SearchActivity;
import com.zp.zptvstation.ui.activity.TabBoardActivity;
import com.zp.zptvstation.ui.activity.VideoAllListActivity;
import com.zp.zptvstation.ui.activity.VideoDetailActivity;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import zpstub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (HomeActivity started alone, as MainActivity's tab host starts it) against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class HomeActivityTest {
    /**
     * Holds the server a test started itself, or null. The carousel test swaps in a new instance
     * on the same port, so this always holds the one to stop.
     */
    private StubServer own;
    /**
     * Holds the activity built last. tapTab and assertOpens read it, so open or an explicit build
     * must come first.
     */
    private HomeActivity home;

    /**
     * Runs after every test, and the null check skips tests that only use the server from
     * Host.start.
     */
    @After
    public void stopOwnServer() {
        if (own != null) {
            own.stop();
        }
    }

    /**
     * Replaces home, so after a second call the helpers act on the new activity. The pager's
     * adapter is not set when setup returns, so the method waits for it before any page is
     * reached.
     */
    private ViewPager open(int channelId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("channelId", channelId);
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        ViewPager pager = home.findViewById(R.id.view_pager);
        TestServer.await(() -> pager.getAdapter() != null);
        return pager;
    }

    /** The list of the pager's page, once it shows rows. */
    private RecyclerView list(ViewPager pager, int position) {
        // The adapter returns the fragment for this position. The await then waits until the
        // fragment has a view and its list has at least one laid-out row, so callers can click
        // getChildAt(0).
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        TestServer.await(() -> page.getView() != null && ((RecyclerView) page.getView().findViewById(R.id.list)).getChildCount() > 0);
        return page.getView().findViewById(R.id.list);
    }

    private void tapTab(int position) {
        SlidingTabLayout tabs = home.findViewById(R.id.tab_layout);
        ((View) tabs.getTabAt(position).getCustomView().getParent()).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tabsAreRecommendedThenTheServersCategoriesWhoseRowsOpenTheirArticlesOrVideos() {
        Host.start();
        ViewPager pager = open(1);
        // The tab bar puts a recommended tab first, followed by channel 1's three categories.
        assertEquals("推荐 本地 民生 文体", Screens.titles(home.findViewById(R.id.tab_layout)));
        home.findViewById(R.id.relativeLayoutSearch).performClick();
        assertEquals(SearchActivity.class.getName(), Screens.next(home).getComponent().getClassName());

        tapTab(2);
        assertEquals(2, pager.getCurrentItem());
        // Row 0 of the tab at index 2 opens article 103.
        list(pager, 2).getChildAt(0).performClick();
        assertOpens(NewDetailActivity.class, "newid", 103);

        // Moving the pager directly must also select the matching tab, so the pager and the tab
        // bar stay in step in both directions.
        pager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        assertTrue(((SlidingTabLayout) home.findViewById(R.id.tab_layout)).getTabAt(3).isSelected());

        // Channel 2's categories hold videos, so their rows open VideoDetailActivity instead of
        // the article screen.
        pager = open(2);
        tapTab(1);
        list(pager, 1).getChildAt(0).performClick();
        assertOpens(VideoDetailActivity.class, "newid", 201);
    }

    private static String text(View row) {
        return ((TextView) row).getText().toString();
    }

    /**
     * The tickers are compared by their first visible row, so one tick shows up as this index
     * going up by one.
     */
    private static int first(RecyclerView ticker) {
        return ((LinearLayoutManager) ticker.getLayoutManager()).findFirstVisibleItemPosition();
    }

    private void assertOpens(Class<?> screen, String extra, int value) {
        Intent intent = Screens.next(home);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the comparison.
        assertEquals(value, intent.getIntExtra(extra, -1));
    }

    @Test
    public void feedShowsEveryBlockAndItsTapsOpenTheirTargets() {
        Host.start();
        RecyclerView feed = list(open(1), 0);
        assertEquals("城区新建三座公园今日开放", text(((ViewGroup) feed.findViewById(R.id.newslist1)).getChildAt(0).findViewById(R.id.tv_title)));
        assertFalse(text(((ViewGroup) feed.findViewById(R.id.newslist2)).getChildAt(0).findViewById(R.id.tv_title)).isEmpty());
        ViewPager banner = feed.findViewById(R.id.bvp);
        ViewPager titles = feed.findViewById(R.id.viewPager);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals("端午龙舟赛将于江滨举行", text(titles.getChildAt(0)));
        // The banner and the title pager are linked, so moving the banner to page 1 moves the
        // titles to page 1.
        banner.setCurrentItem(1);
        assertEquals(1, titles.getCurrentItem());
        assertEquals(3, ((ViewGroup) feed.findViewById(R.id.group)).getChildCount());
        assertEquals("新闻资讯", text(feed.findViewById(R.id.tv_top_new_name)));
        assertEquals("城区新建三座公园今日开放", text(feed.findViewById(R.id.tv_top_new_title)));
        RecyclerView news = feed.findViewById(R.id.news_recyclerview);
        assertEquals(4, news.getAdapter().getItemCount());
        assertEquals("本地新闻联播 6月9日", text(feed.findViewById(R.id.tv_top_video_title)));
        assertEquals(4, ((RecyclerView) feed.findViewById(R.id.video_recyclerview)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) feed.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        news.getChildAt(0).performClick();
        assertOpens(NewDetailActivity.class, "newid", 102);
        // The banner was moved to page 1 above, so it is set back to 0 before its first child is
        // clicked. That page opens the list for category 11.
        banner.setCurrentItem(0);
        banner.getChildAt(0).performClick();
        assertOpens(NewsAllListActivity.class, "categoryId", 11);
        feed.findViewById(R.id.linear_layout_more).performClick();
        assertOpens(NewsAllListActivity.class, "channelId", 1);
        ((GridView) ((ViewPager) feed.findViewById(R.id.viewpager)).getChildAt(0)).getChildAt(1).performClick();
        assertOpens(VideoAllListActivity.class, "categoryId", 21);
        ((View) feed.findViewById(R.id.tv_top_video_title).getParent()).performClick();
        assertOpens(VideoDetailActivity.class, "newid", 201);

        // Item 1 is kept before the pull and must be a different object afterwards, so the refresh
        // rebuilds the feed data. The feed then holds 9 items.
        Object banners = ((BaseAdapter<?, ?>) feed.getAdapter()).getItem(1);
        Screens.pullToRefresh((SwipeRefreshLayout) feed.getParent());
        assertNotSame(banners, ((BaseAdapter<?, ?>) feed.getAdapter()).getItem(1));
        assertEquals(9, feed.getAdapter().getItemCount());
    }

    @Test
    public void aRefreshShowsTheServersNewCarousel() throws Exception {
        Host.start();
        // This server's data has the first text replaced by the second, so the carousel title at
        // index 2 first reads "端午假期出行提示".
        own = TestServer.startWith("随手拍 我来爆料", "端午假期出行提示");
        RecyclerView feed = list(open(1), 0);
        ViewPager titles = feed.findViewById(R.id.viewPager);
        // Passing false switches pages without animation, and idling lets the pager settle before
        // the shown title is read.
        titles.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        assertEquals("端午假期出行提示", text(Screens.shown(titles)));
        own.stop(); // the server's carousel changes
        // A new server on the same port serves the data unchanged, while the app keeps calling the
        // same address, so the refresh brings back the original title.
        own = new StubServer(own.port());
        own.start();
        Screens.pullToRefresh((SwipeRefreshLayout) feed.getParent());
        // The title pager is looked up again after the refresh rather than reusing the old
        // reference.
        titles = feed.findViewById(R.id.viewPager);
        titles.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        assertEquals("随手拍 我来爆料", text(Screens.shown(titles)));
    }

    @Test
    public void tickersAdvanceOneRowEveryThreeSeconds() {
        Host.start();
        RecyclerView feed = list(open(1), 0);
        RecyclerView top = feed.findViewById(R.id.newslist1);
        RecyclerView hot = feed.findViewById(R.id.newslist2);
        int row = first(top);
        int hotRow = first(hot);
        idleUntilScrolled(top);
        assertEquals(row + 1, first(top));
        assertEquals(hotRow + 1, first(hot));
        // The time between two ticks is measured from the end of the first. Polling in 100 ms
        // steps keeps the measured gap within the 150 ms tolerance of 3000.
        long tick = SystemClock.uptimeMillis();
        idleUntilScrolled(top);
        assertEquals(3000, SystemClock.uptimeMillis() - tick, 150);
        assertEquals(row + 2, first(top));
    }

    /** Idles in steps of 100 ms until the ticker has scrolled (a tick comes within 3 s). */
    private static void idleUntilScrolled(RecyclerView ticker) {
        // The offset is sampled once. The loop then idles 100 ms at a time until the offset
        // changes, and fails after 40 steps (4 s), so a stopped ticker fails the test instead of
        // looping forever.
        int offset = ticker.computeVerticalScrollOffset();
        for (int ms = 0; ticker.computeVerticalScrollOffset() == offset; ms += 100) {
            assertTrue("the ticker scrolls within 4 s", ms < 4000);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void filterIconOpensTheBoardAndThePickedCategorysTabShows() {
        Host.start();
        ViewPager pager = open(1);
        home.findViewById(R.id.imgTabFilter).performClick();
        Intent toBoard = Screens.next(home);
        // The intent home tried to start is used to build TabBoardActivity, so the board receives
        // whatever home passed.
        TabBoardActivity board = Robolectric.buildActivity(TabBoardActivity.class, toBoard).setup().get();
        RecyclerView tags = board.findViewById(R.id.recycler_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            titles.add(text(tags.getChildAt(i)));
        }
        assertEquals(Arrays.asList("推荐", "本地", "民生", "文体"), titles);

        // Tapping the fourth title finishes the board with RESULT_OK.
        tags.getChildAt(3).performClick();
        assertTrue(board.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(board).getResultCode());
        // receiveResult hands the board's result intent to home as an activity result, and home's
        // pager then jumps to index 3.
        shadowOf(home).receiveResult(toBoard, Activity.RESULT_OK, shadowOf(board).getResultIntent());
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void filterIconDoesNothingBeforeTheCategoriesArrive() throws Exception {
        Host.start();
        // Port 0 picks a free port. The socket accepts connections but never writes, so the
        // category request stays unanswered for the whole test, and try-with-resources closes it.
        try (ServerSocket silent = new ServerSocket(0)) { // takes the requests and never answers
            // The system property points the app's base url at the silent socket.
            System.setProperty("zptv.baseUrl", "http://localhost:" + silent.getLocalPort() + "/");
            home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            Screens.click(home.findViewById(R.id.imgTabFilter));
            // Null means the filter icon started no activity while the categories were still
            // missing.
            assertNull(Screens.next(home));
        }
    }

    @Test
    public void weatherIconShowsTheCodeTheServerSent() throws Exception {
        Host.start();
        // The server's weather code is changed from 1 to 3, and with code 3 the icon must be drawn
        // from icon_weather_4.
        own = TestServer.startWith("\"weather\": 1", "\"weather\": 3");
        list(open(1), 0);
        ImageView icon = home.findViewById(R.id.imgWeather);
        assertEquals(R.mipmap.icon_weather_4, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
