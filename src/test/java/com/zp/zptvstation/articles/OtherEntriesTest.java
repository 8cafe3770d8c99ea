/*
 * Covers two smaller entry screens. NewListActivity shows one category's articles under the title
 * passed in "newtitle". SendCommentActivity posts a comment to the article given in "newid", and
 * the comment is then read back through CommentListRequest.
 */
package com.zp.zptvstation.articles;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.Results;
import com.zp.zptvstation.Screens;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.mvp.model.CommentBean;
import com.zp.zptvstation.request.CommentListRequest;
import com.zp.zptvstation.ui.activity.NewListActivity;
import com.zp.zptvstation.ui.activity.SendCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The 2000dp-high window lets a RecyclerView lay out more rows at once, so the finds below reach
 * rows that a normal screen would keep off-screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OtherEntriesTest {

    @Test
    public void newListShowsOneCategory() {
        Host.start();
        NewListActivity screen = Screens.open(NewListActivity.class,
                new Intent().putExtra("newtitle", "民生").putExtra("categoryId", 12).putExtra("channelId", 1));
        // The toolbar title comes straight from the "newtitle" extra.
        assertEquals("民生", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        Screens.await(screen, "社区食堂开到家门口");
        // An article from another category must be absent, so the list is limited to category 12.
        assertNull(Screens.find(screen.getWindow().getDecorView(), "城区新建三座公园今日开放"));
        Screens.row(Screens.find(screen.getWindow().getDecorView(), "暑期防溺水安全提醒")).performClick();
        // The row click starts the detail screen with the article id, here 113, in "newid".
        assertEquals(113, Screens.next(screen).getIntExtra("newid", 0));
    }

    @Test
    public void sendCommentPostsToItsArticle() {
        Host.start();
        Host.login();
        SendCommentActivity screen = Screens.open(SendCommentActivity.class,
                new Intent().putExtra("newid", 104).putExtra("newtitle", "老旧小区改造惠及两千户居民"));
        assertEquals("老旧小区改造惠及两千户居民", ((TextView) screen.findViewById(R.id.tv_article_title)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_comment_content)).setText("电梯终于装上了");
        screen.findViewById(R.id.btn_submit).performClick();
        // The screen finishes itself once the post succeeds, so isFinishing is polled as the sign
        // that the post completed.
        TestServer.await(screen::isFinishing);
        // The toast is read after the activity has finished; the shadow keeps the latest toast
        // text.
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        Results<CommentBean> comments = new Results<>();
        // Reading the article's comments straight from the request checks that the post reached
        // article 104. Index 0 is expected to be the comment just sent.
        new CommentListRequest().loadArticleComments(comments, false, 104, "", true);
        assertEquals("电梯终于装上了", comments.await().result.get(0).getContent());
    }
}
