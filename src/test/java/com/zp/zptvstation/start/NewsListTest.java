/*
 * Tests the news list fragment inside a plain FragmentActivity, as the news screen adds it. It
 * covers paging of 10 then 5 items, newest first, pull-to-refresh back to the first page, and the
 * empty, error and footer-error states. open sets root, which the state, scroll and footer helpers
 * then read. serverDown and serverUp let a test stop the server and start it again on the same
 * port by pointing zptv.baseUrl at it.
 */
package com.zp.zptvstation.start;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.Screens;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.mvp.model.NewsBean;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.fragment.NewsListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import zpstub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The news list (a real PageFragment) in a plain host, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest {
    /**
     * A server the test starts itself, so it can stop and restart it; the After method stops it.
     */
    private StubServer own;
    /**
     * The view of the fragment opened last; a second open replaces it.
     */
    private View root;
    private TextView footer;

    @After
    public void stopOwnServer() {
        if (own != null) {
            own.stop();
        }
    }

    /** Adds the news list of a channel's category as NewsAllListActivity does. */
    private BaseAdapter<?, NewsBean> open(int channelId, int categoryId) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString("topname", "新闻");
        args.putInt("categoryId", categoryId);
        args.putInt("channelId", channelId);
        fragment.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.getView();
        ShadowLooper.idleMainLooper();
        // The list's adapter is cast unchecked to a BaseAdapter of NewsBean.
        return (BaseAdapter<?, NewsBean>) ((RecyclerView) root.findViewById(R.id.list)).getAdapter();
    }

    /**
     * True only when the given view is the one shown among loading, empty, error and the refresh
     * layout. For example, shows(R.id.refresh) requires the three state views to be hidden.
     */
    private boolean shows(int stateText) {
        for (View v : new View[]{root.findViewById(R.id.state_loading),
                root.findViewById(R.id.state_empty), root.findViewById(R.id.state_error),
                root.findViewById(R.id.refresh)}) {
            if (v.isShown() != (v == root.findViewById(stateText))) {
                return false;
            }
        }
        return true;
    }

    /** A user's scroll to the end of the list; binds the footer at once. */
    private String scrollToFooter() {
        RecyclerView list = root.findViewById(R.id.list);
        // A large scroll reaches the end of any loaded list, so the footer is bound and asks for
        // the next page.
        list.scrollBy(0, 100000);
        footer = root.findViewById(R.id.footer_text);
        return footer();
    }

    private String footer() {
        return footer.getText().toString();
    }

    /** A server that is down now, and a way to start it again on the same address. */
    private int serverDown() {
        // Port 0 takes a free port, which is then stopped and returned. zptv.baseUrl is left
        // pointing at it, so requests fail until serverUp starts it again.
        serverUp(0);
        own.stop();
        return own.port();
    }

    private void serverUp(int port) {
        own = new StubServer(port);
        own.start();
        // The system property is set after start so it carries the running server's URL.
        System.setProperty("zptv.baseUrl", own.url());
    }

    @Test
    public void pagesRefreshesAndShowsEmptyAndErrorStates() {
        Host.start();
        BaseAdapter<?, NewsBean> adapter = open(1, 0);
        TestServer.await(() -> adapter.getDataSize() > 0);
        assertTrue(shows(R.id.refresh));
        // The first page holds 10 items.
        assertEquals(10, adapter.getDataSize());

        assertEquals("正在加载…", scrollToFooter());
        TestServer.await(() -> adapter.getDataSize() > 10);
        // The second page adds 5 items, 15 in all. The next request finds nothing more, and the
        // footer changes to say so.
        assertEquals("正在加载…", scrollToFooter());
        TestServer.await(() -> "没有更多了".equals(footer()));
        List<NewsBean> items = adapter.getData();
        assertEquals(15, items.size());
        for (int i = 1; i < items.size(); i++) {
            // timeSort is parsed as a long and must strictly fall, newest first, with no
            // duplicates across pages.
            assertTrue(Long.parseLong(items.get(i).getTimeSort()) < Long.parseLong(items.get(i - 1).getTimeSort()));
        }

        ((RecyclerView) root.findViewById(R.id.list)).scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        Screens.pullToRefresh(root.findViewById(R.id.refresh));
        // Refreshing from the top replaces the 15 items with the first 10.
        assertEquals(10, adapter.getDataSize());

        // Category 99 has no news on the stub server, so the list must settle on the empty view.
        open(1, 99);
        TestServer.await(() -> shows(R.id.state_empty));
    }

    @Test
    public void errorViewRetriesAndFooterErrorAsksForTheNextPageOnce() {
        Host.start();
        int port = serverDown();
        BaseAdapter<?, NewsBean> adapter = open(1, 0);
        TestServer.await(() -> shows(R.id.state_error));
        serverUp(port);
        // The error view retries when clicked, now against the restarted server.
        root.findViewById(R.id.state_error).performClick();
        TestServer.await(() -> adapter.getDataSize() == 10);
        assertTrue(shows(R.id.refresh));

        // Stopping the server after the first page makes the next-page request fail in the footer.
        own.stop();
        scrollToFooter();
        TestServer.await(() -> "加载失败，点击重试".equals(footer()));
        serverUp(port);
        ((View) footer.getParent()).performClick();
        // Clicking the footer's parent starts one retry and shows loading at once. The answer adds
        // the 5 items, making 15, so the page was asked for only once.
        assertEquals("正在加载…", footer());
        Screens.awaitAnswers();
        assertEquals(15, adapter.getDataSize());
    }
}
