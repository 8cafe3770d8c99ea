/*
 * Tests the report detail screen, opened through the brokeid extra. It shows a seeded report with
 * its time, images and comments. Commenting needs a login, and a reply names and quotes the
 * comment it answers. Screens.await waits until a text appears, and Screens.row climbs from that
 * text to its list row.
 */
package com.zp.zptvstation.reports;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.Results;
import com.zp.zptvstation.Screens;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.mvp.model.BrokeBean;
import com.zp.zptvstation.mvp.model.UserInfoBean;
import com.zp.zptvstation.request.BrokeListRequest;
import com.zp.zptvstation.ui.activity.AlbumGalleryActivity;
import com.zp.zptvstation.ui.activity.BrokeDetailActivity;
import com.zp.zptvstation.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 2000dp-tall screen lets the report, its images and its comments all be laid out at once, so
 * they can be found without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BrokeDetailTest {

    private static BrokeDetailActivity detail(int id) {
        return Screens.open(BrokeDetailActivity.class, new Intent().putExtra("brokeid", id));
    }

    /**
     * Whether this posts depends on the login state at the time of the tap.
     */
    private static void send(BrokeDetailActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.etCommentContent)).setText(text);
        Screens.click(screen.findViewById(R.id.tvSend));
    }

    @Test
    public void showsTheReportItsTimeImagesAndComments() {
        Host.start();
        BrokeDetailActivity screen = detail(401);
        // Report 401 is seeded on the server; the row holding its text is the report itself.
        View report = Screens.row(Screens.await(screen, "中山路与新华路交叉口红绿灯坏了，早高峰很堵，希望尽快修复。"));
        // The time is stored in epoch seconds and shown in the device zone as year-month-day
        // hour:minute, so the expected text is built the same way and holds in any time zone.
        assertEquals(Instant.ofEpochSecond(1749508000).atZone(ZoneId.systemDefault())
                        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
                ((TextView) report.findViewById(R.id.tv_broke_time)).getText().toString());
        Screens.await(screen, "我今天也被堵了半小时。");
        RecyclerView images = report.findViewById(R.id.recyclerview);
        // Two images; tapping the second opens the gallery at the zero-based index 1.
        assertEquals(2, images.getChildCount());
        images.getChildAt(1).performClick();
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        assertEquals(AlbumGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(1, gallery.getIntExtra("initIndex", 0));
    }

    @Test
    public void commentsAndRepliesWhenLoggedIn() {
        Host.start();
        UserInfoBean user = Host.login();
        // A fresh public (1) report for this user; the user's own list shows it first, which gives
        // its id.
        Host.publish(user, user.getId() + "的爆料", 1);
        Results<BrokeBean> mine = new Results<>();
        new BrokeListRequest().getUserBrokeList(mine, false, user.getId(), "");
        int id = mine.await().result.get(0).getId();

        // Logged out, sending opens the login screen; afterwards the user is set back directly,
        // without a second login request.
        Host.logout();
        BrokeDetailActivity screen = detail(id);
        Screens.await(screen, user.getId() + "的爆料");
        send(screen, "先说一句");
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        UserInfoManager.getInstance().setUserInfo(user);
        send(screen, "先说一句");
        Screens.await(screen, "先说一句");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Tapping reply on the first comment's row makes the next send a reply to it.
        Screens.row(Screens.find(screen.getWindow().getDecorView(), "先说一句")).findViewById(R.id.tv_comment_reply).performClick();
        send(screen, "再补一句");
        View reply = Screens.row(Screens.await(screen, "再补一句"));
        // The reply row names its parent's author with an @ prefix and also shows the parent's
        // text.
        assertEquals("@" + user.getNickName(), ((TextView) reply.findViewById(R.id.tv_comment_parent_name)).getText().toString());
        assertNotNull(Screens.find(reply, "先说一句"));
    }
}
