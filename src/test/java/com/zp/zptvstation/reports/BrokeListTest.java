/*
 * Tests the report list screen against the shared test server. The full list shows reports newest
 * first, each with its author, time, comment count and images. Scrolling loads older reports down
 * to the seeded one, and taps open the gallery or the detail. With isall false, the list holds
 * only the current user's reports, public or not, and ends with its no-more footer.
 */
package com.zp.zptvstation.reports;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.Results;
import com.zp.zptvstation.Screens;
import com.zp.zptvstation.mvp.model.CommentBean;
import com.zp.zptvstation.mvp.model.UserInfoBean;
import com.zp.zptvstation.request.CommentListRequest;
import com.zp.zptvstation.ui.activity.AlbumGalleryActivity;
import com.zp.zptvstation.ui.activity.BrokeDetailActivity;
import com.zp.zptvstation.ui.activity.BrokeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 4000dp-tall screen keeps many rows laid out, so rows found by their text are attached to the
 * list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class BrokeListTest {
    /**
     * Text of the seeded report with id 401, which sits below the newly published reports.
     */
    private static final String SEED = "中山路与新华路交叉口红绿灯坏了，早高峰很堵，希望尽快修复。";

    @Test
    public void newestFirstWithAuthorTimeCommentsAndImagesLoadsMoreAndOpensDetailAndGallery() {
        Host.start();
        UserInfoBean user = Host.login();
        // Ten new reports come before the seeded one, which checks the order and needs a further
        // load to reach it.
        for (int i = 0; i < 10; i++) {
            Host.publish(user, user.getId() + "号第" + i + "条", 1);
        }
        Results<CommentBean> comments = new Results<>();
        // Fetched straight from the server to get the comment count that the seeded row should
        // show.
        new CommentListRequest().loadArticleComments(comments, false, 401, "", true);
        BrokeListActivity screen = Screens.open(BrokeListActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        View newest = Screens.row(Screens.await(screen, user.getId() + "号第9条"));
        assertEquals(0, list.getChildAdapterPosition(newest));
        assertEquals(user.getNickName(), ((TextView) newest.findViewById(R.id.tv_user_name)).getText().toString());

        // Scrolling far past the end makes the list load older reports.
        list.scrollBy(0, 100000);
        View seed = Screens.row(Screens.await(screen, SEED));
        // Even the user's oldest new report comes before the seeded one.
        assertTrue(list.getChildAdapterPosition(Screens.row(Screens.find(list, user.getId() + "号第0条")))
                < list.getChildAdapterPosition(seed));
        assertEquals("李阿姨", ((TextView) seed.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(Instant.ofEpochSecond(1749508000).atZone(ZoneId.systemDefault())
                        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
                ((TextView) seed.findViewById(R.id.tv_broke_time)).getText().toString());
        assertEquals(String.valueOf(comments.await().result.size()),
                ((TextView) seed.findViewById(R.id.tv_broke_comment_num)).getText().toString());
        RecyclerView images = seed.findViewById(R.id.recyclerview);
        assertEquals(2, images.getChildCount());

        images.getChildAt(1).performClick();
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        AlbumGalleryActivity album = Screens.open(AlbumGalleryActivity.class, gallery);
        // Opened from the second image, the gallery reads 2/2: the extra is zero-based, the label
        // one-based.
        assertEquals("2/2", ((TextView) album.findViewById(R.id.tv_current_index)).getText() + "/"
                + ((TextView) album.findViewById(R.id.tv_total_pages)).getText());

        // Tapping the row opens the detail with the report's id in the brokeid extra.
        seed.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(BrokeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(401, detail.getIntExtra("brokeid", 0));
    }

    @Test
    public void myReportsAreOnlyTheUsersOwnPublicOrNot() {
        Host.start();
        UserInfoBean user = Host.login();
        // The third argument publishes one public (1) and one non-public (0) report.
        Host.publish(user, user.getId() + "公开", 1);
        Host.publish(user, user.getId() + "不公开", 0);
        BrokeListActivity mine = Screens.open(BrokeListActivity.class, new Intent().putExtra("isall", false));
        Screens.await(mine, user.getId() + "不公开");
        Screens.await(mine, user.getId() + "公开");
        // Waiting for the end-of-list footer makes sure every page has loaded before the rows are
        // counted.
        Screens.await(mine, "没有更多了");
        // Exactly two: both of the user's reports and none from anyone else, the seeded one
        // included.
        assertEquals(2, Screens.rows(mine).getDataSize());
    }
}
