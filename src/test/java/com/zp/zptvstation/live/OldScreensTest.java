/*
 * Checks screens that are still compiled but no longer the main ones: the old home screen and the
 * mock services screen. The old home is set up from stored app info, loads its rows from the test
 * server and shows the search hint. It pages through the module pager, gathering the cell titles
 * of every page in order. It then taps each banner page and records which activity that tap opens.
 * The mock services screen is checked to inflate only an empty frame.
 */
package com.zp.zptvstation.live;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.zp.zptvstation.R;
import com.zp.zptvstation.Screens;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.ui.activity.BrokeListActivity;
import com.zp.zptvstation.ui.activity.HomeActivityBak;
import com.zp.zptvstation.ui.activity.NewsAllListActivity;
import com.zp.zptvstation.ui.activity.ServiceActivityMock;
import com.zp.zptvstation.ui.activity.ZhiboActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zp.zptvstation.Host.storeAppInfo;
import static org.junit.Assert.assertEquals;

/**
 * The tall screen lets the list lay out the rows at positions 1 and 3, which are then fetched by
 * position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OldScreensTest {

    @Test
    public void theOldHomeShowsItsDataAndBannerLinksAndTheMockServicesOpens() {
        storeAppInfo();
        HomeActivityBak home = Robolectric.buildActivity(HomeActivityBak.class).setup().get();
        TestServer.await(() -> Screens.rows(home).getDataSize() > 0);
        assertEquals("端午", ((TextView) home.findViewById(R.id.tvSearchKey)).getText().toString());
        RecyclerView list = home.findViewById(R.id.swipe_target);
        // The row at position 3 holds the module pager and the row at position 1 holds the banner.
        ViewPager modulePages = list.getLayoutManager().findViewByPosition(3).findViewById(R.id.viewpager);
        List<String> modules = new ArrayList<>();
        for (int page = 0; page < modulePages.getAdapter().getCount(); page++) {
            // Passing false switches pages without smooth scrolling, so one idle of the looper is
            // enough to settle the new page.
            modulePages.setCurrentItem(page, false);
            ShadowLooper.idleMainLooper();
            GridView cells = (GridView) Screens.shown(modulePages);
            for (int i = 0; i < cells.getChildCount(); i++) {
                modules.add(Screens.text(cells.getChildAt(i), R.id.modual_item_title));
            }
        }
        assertEquals(Arrays.asList("本地新闻", "视频点播", "专题活动", "电视直播", "广播直播", "我要爆料", "天气查询", "公交查询",
                home.getString(R.string.more_modual)), modules);

        ViewPager banner = list.getLayoutManager().findViewByPosition(1).findViewById(R.id.bvp);
        List<String> opened = new ArrayList<>();
        for (int page = 0; page < banner.getAdapter().getCount(); page++) {
            banner.setCurrentItem(page, false);
            ShadowLooper.idleMainLooper();
            Screens.click(Screens.shown(banner));
            // Each banner tap must start exactly one activity; the class names are collected in
            // page order.
            opened.add(Screens.next(home).getComponent().getClassName());
        }
        assertEquals(Arrays.asList(NewsAllListActivity.class.getName(), ZhiboActivity.class.getName(),
                BrokeListActivity.class.getName()), opened);

        ServiceActivityMock mock = Robolectric.buildActivity(ServiceActivityMock.class).setup().get();
        ViewGroup content = mock.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertEquals(FrameLayout.class, content.getChildAt(0).getClass());
        assertEquals(0, ((ViewGroup) content.getChildAt(0)).getChildCount()); // its layout is an empty frame
    }
}
