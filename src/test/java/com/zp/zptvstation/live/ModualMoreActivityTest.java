/*
 * Tests the screen that lists every module, grouped under its type name, which is opened with a
 * typeid extra. open builds the activity and waits until the adapter has data from the server.
 * shown flattens the adapter's rows: a title row is kept as it is, and a group row becomes the
 * list of its module names. A single list comparison therefore checks both the order of the rows
 * and how the modules are grouped. typeid 0 lists every type; 3 lists only one.
 */
package com.zp.zptvstation.live;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.mvp.model.ModualBean;
import com.zp.zptvstation.ui.activity.ModualMoreActivity;
import com.zp.zptvstation.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zp.zptvstation.Screens.click;
import static com.zp.zptvstation.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModualMoreActivityTest {

    private static ModualMoreActivity open(int typeId) {
        Host.start();
        ModualMoreActivity activity = Robolectric.buildActivity(ModualMoreActivity.class,
                new Intent().putExtra("typeid", typeId)).setup().get();
        // Rows arrive from the server after setup, so an empty adapter means the data has not
        // loaded yet.
        TestServer.await(() -> rows(activity).getDataSize() > 0);
        return activity;
    }

    /** Each title row as its text, each group row as the names of its modules. */
    private static List<Object> shown(ModualMoreActivity activity) {
        List<Object> shown = new ArrayList<>();
        for (Object row : rows(activity).getData()) {
            if (row instanceof ModualBean.ModualBeanTemp) {
                List<String> names = new ArrayList<>();
                for (ModualBean m : ((ModualBean.ModualBeanTemp) row).getList()) {
                    names.add(m.getName());
                }
                shown.add(names);
            } else {
                // Rows that are not groups are kept unchanged, and the assertions compare them
                // with plain strings.
                shown.add(row);
            }
        }
        return shown;
    }

    @Test
    public void everyModuleOfTheTypeUnderItsTypeNameAndATapFollowsItsLink() {
        ModualMoreActivity all = open(0);
        assertEquals(Arrays.asList("新闻资讯", Arrays.asList("本地新闻", "视频点播", "专题活动"),
                "互动服务", Arrays.asList("电视直播", "广播直播", "我要爆料"),
                "便民服务", Arrays.asList("天气查询", "公交查询")), shown(all));

        ModualMoreActivity services = open(3);
        assertEquals(Arrays.asList("便民服务", Arrays.asList("天气查询", "公交查询")), shown(services));
        RecyclerView list = services.findViewById(R.id.swipe_target);
        // Position 1 is the group row under the title at position 0; its nested list holds that
        // type's module cells.
        RecyclerView group = list.getLayoutManager().findViewByPosition(1).findViewById(R.id.recyclerview);
        // Lets the nested list lay out its cells before one of them is looked up by position.
        ShadowLooper.idleMainLooper();
        click(group.getLayoutManager().findViewByPosition(1));
        Intent web = shadowOf(services).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The link is built from the test server's URL plus the module's file path, so it follows
        // whatever address the server runs on.
        assertEquals(TestServer.get().url() + "files/bus.html", web.getStringExtra("weburl"));
        assertEquals("公交查询", web.getStringExtra("newtitle"));
    }
}
