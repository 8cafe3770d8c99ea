/*
 * Posts two comments as the logged-in user, on article 110 and then on article 202, and checks
 * that MyCommentListActivity lists just those two, newest on top. A tap on a row starts
 * CommentDetailActivity for that comment. A tap on a row's article block starts NewDetailActivity
 * for article 110 and VideoDetailActivity for article 202, each with the article id in "newid".
 */
package com.zp.zptvstation.articles;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.Results;
import com.zp.zptvstation.Screens;
import com.zp.zptvstation.mvp.model.UserInfoBean;
import com.zp.zptvstation.request.PostCommentRequest;
import com.zp.zptvstation.ui.activity.CommentDetailActivity;
import com.zp.zptvstation.ui.activity.MyCommentListActivity;
import com.zp.zptvstation.ui.activity.NewDetailActivity;
import com.zp.zptvstation.ui.activity.VideoDetailActivity;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyCommentsTest {

    /**
     * Posts through the request class and blocks on its Results, so the comment exists on the
     * server before the next post or before a screen is opened. The trailing 0 is passed through
     * unchanged.
     */
    private static void post(UserInfoBean user, int articleId, String text) {
        Results<String> posted = new Results<>();
        new PostCommentRequest().postComment(posted, user.getId(), articleId, text, 0);
        posted.await();
    }

    @Test
    public void listsMyCommentsNewestFirstAndOpensTheCommentOrItsArticle() {
        Host.start();
        UserInfoBean me = Host.login();
        post(me, 110, "八元一餐真实惠");
        // This comment is posted second, so it is the newer one and must sit above the first.
        post(me, 202, "昨天的节目错过了");
        MyCommentListActivity screen = Screens.open(MyCommentListActivity.class, new Intent());
        View video = Screens.row(Screens.await(screen, "昨天的节目错过了"));
        View article = Screens.row(Screens.find(screen.getWindow().getDecorView(), "八元一餐真实惠"));
        // Exactly two rows in the adapter means the list holds only the comments posted in this
        // test.
        assertEquals(2, ((BaseAdapter<?, ?>) ((RecyclerView) video.getParent()).getAdapter()).getDataSize());
        // A smaller top is higher on screen, so this checks that the newest comment comes first.
        assertTrue(video.getTop() < article.getTop());

        article.performClick();
        // Screens.next returns the intent the screen tried to start; the test opens it itself
        // below to check that it carries the right comment.
        Intent comment = Screens.next(screen);
        assertEquals(CommentDetailActivity.class.getName(), comment.getComponent().getClassName());
        // The default is true, so this passes only when the row explicitly sends "isbroke" as
        // false.
        assertFalse(comment.getBooleanExtra("isbroke", true));
        CommentDetailActivity detail = Screens.open(CommentDetailActivity.class, comment);
        Screens.await(detail, "八元一餐真实惠");

        // The article block inside a row has its own click handler, separate from the row's, and
        // it leads to the article instead of the comment.
        article.findViewById(R.id.relativeLay_new).performClick();
        Intent opened = Screens.next(screen);
        assertEquals(NewDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(110, opened.getIntExtra("newid", 0));
        video.findViewById(R.id.relativeLay_new).performClick();
        opened = Screens.next(screen);
        // Which detail screen opens depends on the article: article 110 goes to the news detail
        // and article 202 to the video detail.
        assertEquals(VideoDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(202, opened.getIntExtra("newid", 0));
    }
}
