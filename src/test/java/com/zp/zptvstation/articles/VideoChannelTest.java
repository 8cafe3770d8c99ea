/*
 * Starts a second test server whose article data has ten more episodes in video category 22, then
 * checks VideoAllListActivity. It must show a tab per video category, open on category 22, page
 * that list until the footer says there is no more, open a tapped video in VideoDetailActivity and
 * switch tabs. The server is stopped in finally.
 */
package com.zp.zptvstation.articles;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.Screens;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.ui.activity.VideoAllListActivity;
import com.zp.zptvstation.ui.activity.VideoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import zpstub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class VideoChannelTest {

    @Test
    public void showsTheCategoriesEachWithItsVideosPagedAndOpensOne() throws IOException {
        Host.start();
        // Builds ten JSON article entries with ids 701 to 710 in channel 2, category 22, each with
        // a matching video file and timeSort 1749000001 to 1749000010. For example i = 1 gives id
        // 701, "纪录片 第1集" and video701.mp4. Each entry ends with a comma so it can be placed in
        // front of the existing entries.
        StringBuilder episodes = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            episodes.append("{\"id\": ").append(700 + i).append(", \"channelId\": 2, \"categoryId\": 22, \"title\": \"纪录片 第")
                    .append(i).append("集\", \"videoUrl\": \"{base}/files/video").append(700 + i)
                    .append(".mp4\", \"timeSort\": ").append(1749000000 + i).append("},\n");
        }
        // The first argument is text in the server's data and the second is what replaces it. Here
        // the episodes are inserted right after the opening of the "articles" array.
        StubServer server = TestServer.startWith("\"articles\": [", "\"articles\": [" + episodes);
        try {
            VideoAllListActivity screen = Screens.open(VideoAllListActivity.class,
                    new Intent().putExtra("categoryId", 22).putExtra("needbar", true));
            TabLayout tabs = screen.findViewById(R.id.tabs_tablayout);
            TestServer.await(() -> tabs.getTabCount() == 3);
            assertEquals("新闻联播 专题片 综艺", Screens.titles(tabs));
            ViewPager pager = screen.findViewById(R.id.mViewPager);
            assertEquals(1, pager.getCurrentItem());
            Screens.await(Screens.page(pager), "专题片：古城的记忆");
            // A video from another category must not be on this page.
            assertNull(Screens.find(Screens.page(pager), "本地新闻联播 6月9日"));

            RecyclerView list = Screens.page(pager).findViewById(R.id.list);
            // The first scroll to the bottom loads the next page, and the await goes on until the
            // adapter reaches 13 items.
            list.scrollBy(0, 100000);
            TestServer.await(() -> list.getAdapter().getItemCount() == 13);
            list.scrollBy(0, 100000);
            TextView footer = Screens.page(pager).findViewById(R.id.footer_text);
            // A second scroll finds nothing more to load, so the footer switches to its
            // end-of-list text, and the count below must still be 13.
            TestServer.await(() -> "没有更多了".equals(footer.getText().toString()));
            assertEquals(13, list.getAdapter().getItemCount());

            // Scrolling back up lays out the row that is tapped next.
            list.scrollToPosition(0);
            Screens.row(Screens.await(Screens.page(pager), "专题片：海边的渔村")).performClick();
            Intent detail = Screens.next(screen);
            assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(204, detail.getIntExtra("newid", 0));

            tabs.getTabAt(2).select();
            Screens.await(Screens.page(pager), "周末欢乐汇 第12期");
        } finally {
            // Stopping in finally frees the second server's port even when an assertion fails.
            server.stop();
        }
    }
}
