package com.zp.zptvstation.live;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zp.zptvstation.R;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.mvp.model.ModualBean;
import com.zp.zptvstation.ui.activity.BrokeListActivity;
import com.zp.zptvstation.ui.activity.HomeActivityBak;
import com.zp.zptvstation.ui.activity.NewsAllListActivity;
import com.zp.zptvstation.ui.activity.ServiceActivityMock;
import com.zp.zptvstation.ui.activity.ZhiboActivity;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static com.zp.zptvstation.live.ZhiboActivityTest.click;
import static com.zp.zptvstation.live.ZhiboActivityTest.storeAppInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    @Test
    public void theOldHomeShowsItsDataAndBannerLinksAndTheMockServicesOpens() {
        storeAppInfo();
        HomeActivityBak home = Robolectric.buildActivity(HomeActivityBak.class).setup().get();
        BaseAdapter rows = (BaseAdapter) ((RecyclerView) home.findViewById(R.id.swipe_target)).getAdapter();
        TestServer.await(() -> rows.getDataSize() > 0);
        assertEquals("端午", ((TextView) home.findViewById(R.id.tvSearchKey)).getText().toString());
        int modules = 0;
        for (Object row : rows.getData()) {
            modules += row instanceof ModualBean.ModualBeanTemp ? ((ModualBean.ModualBeanTemp) row).getList().size() : 0;
        }
        assertTrue(modules >= 8);

        RecyclerView list = home.findViewById(R.id.swipe_target);
        ViewPager banner = list.getLayoutManager().findViewByPosition(1).findViewById(R.id.bvp);
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < banner.getChildCount(); i++) {
            click(banner.getChildAt(i));
            opened.add(shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // The banner turns by itself; whichever of its pages are there open their own targets.
        assertTrue(opened.size() >= 2);
        assertTrue(Arrays.asList(NewsAllListActivity.class.getName(), ZhiboActivity.class.getName(),
                BrokeListActivity.class.getName()).containsAll(opened));

        ServiceActivityMock mock = Robolectric.buildActivity(ServiceActivityMock.class).setup().get();
        assertEquals(1, ((ViewGroup) mock.findViewById(android.R.id.content)).getChildCount());
    }
}
