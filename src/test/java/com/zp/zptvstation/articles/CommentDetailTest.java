/*
 * Drives CommentDetailActivity under Robolectric against the server that Host.start brings up. One
 * test checks that a comment shows its author, its reply count and an existing reply, and that
 * sending a reply raises that count by one. The other seeds twelve replies, loads the older page
 * by scrolling, then pulls to refresh and expects the newest reply again.
 */
package com.zp.zptvstation.articles;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.Results;
import com.zp.zptvstation.Screens;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.mvp.model.UserInfoBean;
import com.zp.zptvstation.request.PostCommentRequest;
import com.zp.zptvstation.ui.activity.CommentDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class CommentDetailTest {

    @Test
    public void showsTheCommentWithItsRepliesAndRepliesToIt() {
        Host.start();
        Host.login();
        // The screen reads the comment to show from the int extra "commentid".
        CommentDetailActivity screen = Screens.open(CommentDetailActivity.class, new Intent().putExtra("commentid", 501));
        View comment = Screens.row(Screens.await(screen, "终于有地方带孙子散步了！"));
        assertEquals("李阿姨", ((TextView) comment.findViewById(R.id.tv_user_name)).getText().toString());
        TextView replies = comment.findViewById(R.id.tv_comment_num);
        // The count is read from the screen rather than written into the test, so the last
        // assertion holds whatever the server seeded. For example, a shown "3" must become "4".
        int count = Integer.parseInt(replies.getText().toString());
        assertNotNull(Screens.find(screen.getWindow().getDecorView(), "是啊，周末去看看。"));

        ((EditText) screen.findViewById(R.id.et_comment_content)).setText("我也带孩子去");
        // clickForToast returns the text of the toast that the click raised, so a failed post
        // fails here before the list is checked.
        assertEquals("评论成功", Screens.clickForToast(screen.findViewById(R.id.tv_send)));
        // Settling before and after the await lets the queued main-looper work finish, so the
        // reloaded list and header have been redrawn before anything is read.
        Screens.settle();
        Screens.await(screen, "我也带孩子去");
        Screens.settle();
        assertEquals(String.valueOf(count + 1), ((TextView) screen.findViewById(R.id.tv_comment_num)).getText().toString());
    }

    @Test
    public void aPullAfterOlderRepliesLoadedStartsAgainFromTheNewest() {
        Host.start();
        UserInfoBean user = Host.login();
        // Each post is awaited before the next one, so the replies reach the server in order 0 to
        // 11 and "第11条回复" is the newest.
        for (int i = 0; i < 12; i++) {
            Results<String> posted = new Results<>();
            new PostCommentRequest().postComment(posted, user.getId(), 506, "第" + i + "条回复", 0);
            posted.await();
        }
        CommentDetailActivity screen = Screens.open(CommentDetailActivity.class, new Intent().putExtra("commentid", 506));
        Screens.await(screen, "第11条回复");
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        // An offset far past the end scrolls the list to its bottom, which is what asks for the
        // older page.
        list.scrollBy(0, 100000);
        // The await goes on until every row is in the adapter, so the pull below starts with the
        // older page already appended.
        TestServer.await(() -> Screens.rows(screen).getDataSize() == 13); // the comment and its 12 replies

        list.scrollToPosition(0);
        Screens.pullToRefresh(screen.findViewById(R.id.swipe_refresh_layout));
        // The newest reply has to come back after the pull, so the refresh starts again from the
        // first page and not from the page the scroll reached.
        Screens.await(screen, "第11条回复");
    }
}
