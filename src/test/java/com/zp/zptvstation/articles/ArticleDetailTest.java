/*
 * Tests NewDetailActivity against the test server's seeded articles, chosen by the newid extra. It
 * covers showing an article, its image gallery, related links, comments and replies, collecting,
 * and sharing. Each test calls Host.start, sets its login state, opens an article and waits with
 * Screens.await for known text before acting. The class runs on a 2000dp-tall screen, and one test
 * overrides this with a short screen so a row scrolls away and binds again.
 */
package com.zp.zptvstation.articles;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.Screens;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.ui.activity.AlbumGalleryActivity;
import com.zp.zptvstation.ui.activity.CollectionListActivity;
import com.zp.zptvstation.ui.activity.CommentDetailActivity;
import com.zp.zptvstation.ui.activity.LoginActivity;
import com.zp.zptvstation.ui.activity.MyCommentListActivity;
import com.zp.zptvstation.ui.activity.NewDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ArticleDetailTest {

    private static NewDetailActivity article(int id) {
        return Screens.open(NewDetailActivity.class, new Intent().putExtra("newid", id));
    }

    @Test
    public void showsTheArticleAndOpensItsImagesAndRelatedArticles() {
        Host.start();
        Host.logout();
        // Built through a controller rather than article(), so newIntent can hand a second article
        // to the same activity.
        ActivityController<NewDetailActivity> opened = Robolectric.buildActivity(NewDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewDetailActivity.class).putExtra("newid", 111)).setup();
        NewDetailActivity screen = opened.get();
        Screens.await(screen, "城市马拉松报名启动");
        // Delivering newid 105 to the open activity must replace article 111. The title, comment,
        // web body and count of 1 asserted below all belong to 105.
        opened.newIntent(new Intent().putExtra("newid", 105));
        Screens.settle();
        Screens.await(screen, "小组赛为期两周"); // a load-more may show 105's comment before the reload answers
        // The second settle lets the reload finish after the awaited comment shows, so the checks
        // below see only 105's content.
        Screens.settle();
        assertEquals("全市青少年篮球赛开赛", ((TextView) screen.findViewById(R.id.tv_new_detail_title)).getText().toString());
        assertNotNull(Screens.find(screen.getWindow().getDecorView(), "小区的孩子也报名了。"));
        WebView body = screen.findViewById(R.id.webView);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("三十二支队伍同场竞技。"));
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_comment_num)).getText().toString());

        ViewPager images = (ViewPager) ((RollPagerView) screen.findViewById(R.id.roll_view_pager)).getChildAt(0);
        images.setCurrentItem(images.getCurrentItem() + 1, false);
        ShadowLooper.idleMainLooper();
        // The banner pager is moved one item on without animation, and its item index modulo 3
        // gives the image shown. For example, item 4 gives index 1, so the gallery must open at
        // page 1 and read 2 / 3.
        int index = images.getCurrentItem() % 3;
        Screens.shown(images).performClick();
        Intent gallery = Screens.next(screen);
        assertEquals(AlbumGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        AlbumGalleryActivity album = Screens.open(AlbumGalleryActivity.class, gallery);
        assertEquals(index + 1 + " / 3", ((TextView) album.findViewById(R.id.tv_current_index)).getText()
                + " / " + ((TextView) album.findViewById(R.id.tv_total_pages)).getText());
        assertEquals(index, ((ViewPager) album.findViewById(R.id.viewpager)).getCurrentItem());

        // Clicking the row holding the related title must start another NewDetailActivity with
        // that article's newid, 108.
        Screens.row(Screens.find(screen.getWindow().getDecorView(), "非遗木偶戏进校园")).performClick();
        Intent related = Screens.next(screen);
        assertEquals(NewDetailActivity.class.getName(), related.getComponent().getClassName());
        assertEquals(108, related.getIntExtra("newid", 0));
    }

    @Test
    public void commentsWhenLoggedInOnlyAndNeverEmpty() {
        Host.start();
        Host.logout();
        NewDetailActivity screen = article(107);
        Screens.await(screen, "医保电子凭证可在全市药店使用");
        EditText box = screen.findViewById(R.id.et_comment_content);
        box.setText("买药方便多了");
        // Logged out, sending opens LoginActivity and leaves the typed text in the box.
        screen.findViewById(R.id.textView4).performClick();
        assertEquals(LoginActivity.class.getName(), Screens.next(screen).getComponent().getClassName());
        assertEquals("买药方便多了", box.getText().toString());

        Host.login();
        box.setText("");
        Screens.click(screen.findViewById(R.id.textView4));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

        box.setText("买药方便多了");
        // A sent comment appears in the list and empties the box. It then shows under the user's
        // own comments, together with the article title.
        assertEquals("评论成功", Screens.clickForToast(screen.findViewById(R.id.textView4)));
        Screens.settle();
        Screens.await(screen, "买药方便多了");
        assertEquals("", box.getText().toString());

        MyCommentListActivity mine = Screens.open(MyCommentListActivity.class, new Intent());
        Screens.await(mine, "买药方便多了");
        assertNotNull(Screens.find(mine.getWindow().getDecorView(), "医保电子凭证可在全市药店使用"));
    }

    @Test
    public void aReplyLinksToItsCommentAndShowsInTheCommentsDetail() {
        Host.start();
        Host.login();
        NewDetailActivity screen = article(106);
        TextView comment = Screens.await(screen, "今年一定去现场加油。");
        // Pressing reply on the seeded comment turns the next comment into a reply. It is shown
        // with the parent's @name and the parent's text.
        Screens.row(comment).findViewById(R.id.tv_comment_reply).performClick();
        ((EditText) screen.findViewById(R.id.et_comment_content)).setText("一起去");
        assertEquals("评论成功", Screens.clickForToast(screen.findViewById(R.id.textView4)));
        Screens.settle();
        View reply = Screens.row(Screens.await(screen, "一起去"));
        assertEquals("@小张", ((TextView) reply.findViewById(R.id.tv_comment_parent_name)).getText().toString());
        assertEquals("今年一定去现场加油。", ((TextView) reply.findViewById(R.id.tv_comment_reply_content)).getText().toString());

        // The detail screen for comment 503 must list the new reply.
        CommentDetailActivity detail = Screens.open(CommentDetailActivity.class, new Intent().putExtra("commentid", 503));
        Screens.await(detail, "一起去");
    }

    @Test
    public void collectsAndUncollectsForTheUserOnly() {
        Host.start();
        Host.logout();
        NewDetailActivity screen = article(109);
        Screens.await(screen, "夏季用电高峰来临 供电部门提前检修");
        // Collecting while logged out only opens LoginActivity.
        screen.findViewById(R.id.iv_collection).performClick();
        assertEquals(LoginActivity.class.getName(), Screens.next(screen).getComponent().getClassName());

        Host.login();
        // The same icon toggles: the first logged-in click collects and the next one uncollects. A
        // freshly opened collection list is checked each time, ending on its empty-list text.
        assertEquals("收藏成功", Screens.clickForToast(screen.findViewById(R.id.iv_collection)));
        CollectionListActivity collections = Screens.open(CollectionListActivity.class, new Intent());
        Screens.await(collections, "夏季用电高峰来临 供电部门提前检修");

        assertEquals("已取消收藏", Screens.clickForToast(screen.findViewById(R.id.iv_collection)));
        collections = Screens.open(CollectionListActivity.class, new Intent());
        Screens.await(collections, "暂无数据");
    }

    @Test
    @Config(qualifiers = "h240dp") // the article's row scrolls out of view and is bound again
    public void aCollectedArticleStaysCollectedAfterScrollingAway() {
        Host.start();
        Host.login();
        NewDetailActivity screen = article(109);
        Screens.await(screen, "夏季用电高峰来临 供电部门提前检修");
        assertEquals("收藏成功", Screens.clickForToast(screen.findViewById(R.id.iv_collection)));
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        // Scrolling far down and back makes the list rebind the article's row. The icon must still
        // be icon_collection afterwards.
        list.scrollBy(0, 100000);
        list.scrollBy(0, -100000);
        ImageView icon = screen.findViewById(R.id.iv_collection);
        assertEquals(R.mipmap.icon_collection, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void sharesTheArticlesTitleSummaryImageAndLink() {
        Host.start();
        NewDetailActivity screen = article(102);
        Screens.await(screen, "高铁站至市区快速公交开通");
        screen.findViewById(R.id.iv_share).performClick();
        // The last ShareAction after shareTo(1) must target WEIXIN_CIRCLE and carry article 102's
        // title and summary.
        Screens.shareTo(1);
        ShareAction share = ShareAction.getLast();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, share.getPlatform());
        String base = TestServer.get().url();
        assertEquals("高铁站至市区快速公交开通", share.getMedia().getTitle());
        assertEquals("全程约二十分钟，每十分钟一班。", share.getMedia().getDescription());
        // The thumbnail and the link are full URLs built on the server's base URL for article 102.
        assertEquals(base + "files/news102.png", share.getMedia().getThumbImage().toUrl());
        assertEquals(base + "files/article102.html", share.getMedia().toUrl());
    }
}
