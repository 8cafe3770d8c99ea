/*
 * Tests the services screen, whose list starts with a row of module grid pages followed by news
 * rows. open waits until the list holds more than that first row and then idles the looper so the
 * grids lay out. cells walks both page containers of the first row and collects every grid cell in
 * order, so a cell index runs across both containers. opened taps a cell by that index and returns
 * the activity that the tap started. The tests check the cell titles, the first news row,
 * pull-to-refresh, and the target each kind of module opens.
 */
package com.zp.zptvstation.live;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.mvp.model.NewsBean;
import com.zp.zptvstation.ui.activity.BrokeListActivity;
import com.zp.zptvstation.ui.activity.ModualMoreActivity;
import com.zp.zptvstation.ui.activity.NewsAllListActivity;
import com.zp.zptvstation.ui.activity.ServiceActivity;
import com.zp.zptvstation.ui.activity.VideoAllListActivity;
import com.zp.zptvstation.ui.activity.WebViewActivity;
import com.zp.zptvstation.ui.activity.ZhiboActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zp.zptvstation.Screens.click;
import static com.zp.zptvstation.Screens.pullToRefresh;
import static com.zp.zptvstation.Screens.rows;
import static com.zp.zptvstation.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceActivityTest {

    private static ServiceActivity open() {
        Host.start();
        ServiceActivity activity = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        // Data item 0 is not a news row and item 1 is the first news row, so a size above 1 means
        // the news has loaded.
        TestServer.await(() -> rows(activity).getDataSize() > 1);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The module cells of the grid pages, page by page. */
    private static List<View> cells(ServiceActivity activity) {
        List<View> cells = new ArrayList<>();
        // The module pages all sit in the list's first row.
        View row = ((RecyclerView) activity.findViewById(R.id.swipe_target)).getLayoutManager().findViewByPosition(0);
        // The first container's cells come before the second's, which fixes the cell indexes used
        // by opened.
        for (int id : new int[]{R.id.linearLayout_rec, R.id.linearLayout_recyclerView}) {
            ViewGroup pages = row.findViewById(id);
            for (int p = 0; p < pages.getChildCount(); p++) {
                GridView grid = pages.getChildAt(p).findViewById(R.id.users_grid);
                for (int c = 0; c < grid.getChildCount(); c++) {
                    cells.add(grid.getChildAt(c));
                }
            }
        }
        return cells;
    }

    @Test
    public void modulePagesThenNewsAndPullToRefresh() {
        ServiceActivity activity = open();
        List<String> names = new ArrayList<>();
        for (View cell : cells(activity)) {
            names.add(text(cell, R.id.modual_item_title));
        }
        assertEquals(Arrays.asList("本地新闻", "视频点播", "专题活动", "电视直播", "广播直播", "我要爆料", "天气查询", "公交查询",
                activity.getString(R.string.more_modual)), names);
        int count = rows(activity).getDataSize();
        assertEquals(11, count);
        NewsBean first = (NewsBean) rows(activity).getData().get(1);
        assertEquals("城区新建三座公园今日开放", first.getTitle());
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // Scrolls so that the row at position 1 is attached before its view is looked up by
        // position.
        list.scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        View newsRow = list.getLayoutManager().findViewByPosition(1);
        assertEquals("城区新建三座公园今日开放", ((TextView) newsRow.findViewById(R.id.tv_new_title)).getText().toString());

        pullToRefresh(activity.findViewById(R.id.swipe_refresh_layout));
        assertEquals(count, rows(activity).getDataSize());
        assertEquals(names.size(), cells(activity).size());
        // A refresh keeps the same row count and the same number of cells, but item 1 must be a
        // new object, which shows the data was actually reloaded.
        assertNotSame(first, rows(activity).getData().get(1));
    }

    private static Intent opened(ServiceActivity activity, int cell) {
        // The index counts across both containers: 0 through 7 are modules and 8 is the "more"
        // cell.
        click(cells(activity).get(cell));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachKindOfModuleLinkOpensItsTarget() {
        ServiceActivity activity = open();
        Intent news = opened(activity, 0);
        assertEquals(NewsAllListActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(1, news.getIntExtra("channelId", 0));
        assertEquals(11, news.getIntExtra("categoryId", 0));
        Intent videos = opened(activity, 1);
        assertEquals(VideoAllListActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals(21, videos.getIntExtra("categoryId", 0));
        Intent activities = opened(activity, 2);
        assertEquals(3, activities.getIntExtra("channelId", 0));
        Intent tv = opened(activity, 3);
        assertEquals(ZhiboActivity.class.getName(), tv.getComponent().getClassName());
        // The TV module opens the live screen without needchange, and the radio module (cell 4)
        // sets it.
        assertFalse(tv.getBooleanExtra("needchange", false));
        assertTrue(opened(activity, 4).getBooleanExtra("needchange", false));
        assertEquals(BrokeListActivity.class.getName(), opened(activity, 5).getComponent().getClassName());
        Intent web = opened(activity, 6);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(TestServer.get().url() + "files/weather.html", web.getStringExtra("weburl"));
        assertEquals("天气查询", web.getStringExtra("newtitle"));
        Intent more = opened(activity, 8);
        assertEquals(ModualMoreActivity.class.getName(), more.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from the expected typeid 0, which lists
        // every type.
        assertEquals(0, more.getIntExtra("typeid", -1));
    }
}
