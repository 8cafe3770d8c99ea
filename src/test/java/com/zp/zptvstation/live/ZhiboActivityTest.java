/*
 * Tests the live screen's TV and radio pages against the shared test server and logged-in state
 * kept by Host. It covers the player's lifecycle, the week programme, the comment list with paging
 * and timed refresh, sending and replying, retry after an outage, and sharing. Most tests store
 * the app's stream and share data first. openTalk seeds ten comments through the same request the
 * app uses, waits for them, and switches the TV page to its comments, so tests built on it start
 * from a full first page.
 */
package com.zp.zptvstation.live;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.Results;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.mvp.model.CommentBean;
import com.zp.zptvstation.mvp.model.ProgramBean;
import com.zp.zptvstation.mvp.model.ZpAppBean;
import com.zp.zptvstation.request.TypeCommentRequest;
import com.zp.zptvstation.ui.activity.LoginActivity;
import com.zp.zptvstation.ui.activity.MainActivity;
import com.zp.zptvstation.ui.activity.PLMediaPlayerActivity;
import com.zp.zptvstation.ui.activity.ZhiboActivity;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.fragment.RadioFragment2;
import com.zp.zptvstation.ui.fragment.ZhiboFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import zpstub.StubServer;

import static com.zp.zptvstation.Host.storeAppInfo;
import static com.zp.zptvstation.Screens.awaitAnswers;
import static com.zp.zptvstation.Screens.click;
import static com.zp.zptvstation.Screens.clickForToast;
import static com.zp.zptvstation.Screens.page;
import static com.zp.zptvstation.Screens.pullToRefresh;
import static com.zp.zptvstation.Screens.selectTab;
import static com.zp.zptvstation.Screens.settle;
import static com.zp.zptvstation.Screens.shareTo;
import static com.zp.zptvstation.Screens.surfaceCreated;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZhiboActivityTest {

    /**
     * The cast assumes the comment list uses the app's BaseAdapter; getData holds the loaded
     * comments in display order.
     */
    private static BaseAdapter comments(View page) {
        return (BaseAdapter) ((RecyclerView) page.findViewById(R.id.list)).getAdapter();
    }

    /**
     * Position 0 is the newest comment, because the list shows newest first.
     */
    private static CommentBean comment(View page, int position) {
        return (CommentBean) comments(page).getData().get(position);
    }

    /** Another viewer comments on the TV page. */
    private static void post(String content) {
        // Blocks until the server answers; a null result fails here rather than later, as a
        // missing row.
        Results<String> sent = new Results<>();
        // Every post uses the same arguments, so all of them land in the one list that the TV page
        // reads.
        new TypeCommentRequest().addTypeComment(sent, 2, 1, content, 0);
        assertNotNull(sent.await().result);
    }

    /** The TV page's comments, with a full first page of them on the server. */
    private static ZhiboActivity openTalk() {
        // Stored before the activity is built, so the pages find the stream data when they set up.
        storeAppInfo();
        // Ten comments fill a first page, so scrolling can later ask for older ones; each later
        // post comes out on top.
        for (int i = 0; i < 10; i++) {
            post("往期留言" + i);
        }
        ZhiboActivity activity = Robolectric.buildActivity(ZhiboActivity.class).setup().get();
        View tv = page(activity, ZhiboFragment.class).getView();
        // Comments load off the main thread; waiting for the first rows keeps the click from
        // racing that load.
        TestServer.await(() -> comments(tv).getDataSize() > 0);
        click(tv.findViewById(R.id.tv_talk));
        return activity;
    }

    @Test
    public void tvPlaysTheStreamTogglesPausesWhenLeftAndGoesFullScreen() {
        ZpAppBean app = storeAppInfo();
        ZhiboActivity activity = Robolectric.buildActivity(ZhiboActivity.class).setup().get();
        ZhiboFragment fragment = page(activity, ZhiboFragment.class);
        View tv = fragment.getView();
        // The surface callback is fired by hand, and the player is read only after it.
        surfaceCreated(tv.findViewById(R.id.mSurfaceView));
        // The player is a private field read by reflection, so renaming it breaks this test.
        IMediaPlayer player = ReflectionHelpers.getField(fragment, "player");
        assertEquals(app.getTvsource(), player.getDataSource());
        assertTrue(player.isPlaying());

        // Tapping the video shows the controls; the pause button must be visible for the next
        // click to reach it.
        click(tv.findViewById(R.id.relative_layout_video));
        assertEquals(View.VISIBLE, tv.findViewById(R.id.iv_pause).getVisibility());
        click(tv.findViewById(R.id.iv_pause));
        assertFalse(player.isPlaying());
        click(tv.findViewById(R.id.iv_bofang));
        assertTrue(player.isPlaying());

        // Moving to the second tab must pause the TV, and coming back must resume it.
        selectTab(activity, 1);
        assertFalse(player.isPlaying());
        selectTab(activity, 0);
        assertTrue(player.isPlaying());

        // Full screen stops the embedded player and passes the same stream address on in the
        // videoPath extra.
        click(tv.findViewById(R.id.iv_fullscreen));
        assertFalse(player.isPlaying());
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(PLMediaPlayerActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(app.getTvsource(), full.getStringExtra("videoPath"));

        // The live tab of the main screen: leaving it stops the TV.
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_layout);
        // Tab 3 holds the live screen as an embedded activity, looked up below by its id
        // activity_zhibo; tab 2 is just some other tab.
        tabs.getTabAt(3).select();
        // Tab changes post their work, so the looper is drained before the embedded activity is
        // looked up.
        ShadowLooper.idleMainLooper();
        ZhiboFragment inTab = page((ZhiboActivity) main.getLocalActivityManager().getActivity("activity_zhibo"), ZhiboFragment.class);
        surfaceCreated(inTab.getView().findViewById(R.id.mSurfaceView));
        IMediaPlayer tabPlayer = ReflectionHelpers.getField(inTab, "player");
        assertTrue(tabPlayer.isPlaying());
        tabs.getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        assertFalse(tabPlayer.isPlaying());
        // Runs the main screen through the rest of its lifecycle before the test ends.
        mainScreen.pause().stop().destroy();
    }

    @Test
    public void playAfterTheStreamFailedBuildsAFreshPlayer() {
        ZpAppBean app = storeAppInfo();
        ZhiboActivity activity = Robolectric.buildActivity(ZhiboActivity.class,
                new Intent().putExtra("needchange", true)).setup().get();
        selectTab(activity, 0);
        ZhiboFragment fragment = page(activity, ZhiboFragment.class);
        View tv = fragment.getView();
        surfaceCreated(tv.findViewById(R.id.mSurfaceView));
        IMediaPlayer failed = ReflectionHelpers.getField(fragment, "player");
        // Calls the page's own error listener with the current player, as a stream error would;
        // the codes are passed as they stand.
        ReflectionHelpers.<IMediaPlayer.OnErrorListener>getField(fragment, "errorListener").onError(failed, -10000, 0);

        // After the failure, play must not reuse the failed player: a new one is built for the
        // same stream and started.
        click(tv.findViewById(R.id.relative_layout_video));
        click(tv.findViewById(R.id.iv_bofang));
        IMediaPlayer player = ReflectionHelpers.getField(fragment, "player");
        assertNotSame(failed, player);
        assertEquals(app.getTvsource(), player.getDataSource());
        assertTrue(player.isPlaying());
    }

    @Test
    public void weekProgrammeHasADayButtonEachWithTodayOnTheLiveProgramme() {
        storeAppInfo();
        ZhiboActivity activity = Robolectric.buildActivity(ZhiboActivity.class).setup().get();
        View tv = page(activity, ZhiboFragment.class).getView();
        RadioGroup days = tv.findViewById(R.id.radioGroup);
        // The week comes from the server; the test waits until all seven day buttons exist.
        TestServer.await(() -> days.getChildCount() == 7);
        // Drains the looper so today's selection and its programme list are applied before the
        // checks.
        ShadowLooper.idleMainLooper();
        assertEquals("周一", ((RadioButton) days.getChildAt(0)).getText().toString());
        assertEquals("周日", ((RadioButton) days.getChildAt(6)).getText().toString());
        // java.time counts Monday as 1, so subtracting one gives the button index (Wednesday 3
        // gives 2). The check relies on each button's id being equal to its index.
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        assertEquals(today, days.getCheckedRadioButtonId());

        RecyclerView list = tv.findViewById(R.id.recyclerViewProgram);
        List<ProgramBean> programmes = ((BaseAdapter) list.getAdapter()).getData();
        // Keeps the last row marked live; -1 means none, which fails the next assertion.
        int live = -1;
        for (int i = 0; i < programmes.size(); i++) {
            live = programmes.get(i).getIsLive() == 1 ? i : live;
        }
        assertTrue(live >= 0);
        View liveRow = list.getLayoutManager().findViewByPosition(live);
        assertEquals(View.VISIBLE, liveRow.findViewById(R.id.btn_show).getVisibility());

        // Picks the next day and wraps Sunday (6) round to Monday (0).
        int other = (today + 1) % 7;
        click(days.getChildAt(other));
        assertEquals(other, days.getCheckedRadioButtonId());
        programmes = ((BaseAdapter) list.getAdapter()).getData();
        // The server's programme for another day has eleven entries, and none of them is live.
        assertEquals(11, programmes.size());
        for (ProgramBean p : programmes) {
            assertEquals(0, p.getIsLive());
        }
        // The same position must show the other day's entry with the live button hidden, so
        // rebound rows keep nothing from today.
        View row = list.getLayoutManager().findViewByPosition(live);
        assertEquals(programmes.get(live).getName(), ((TextView) row.findViewById(R.id.tv_dayProgram)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.btn_show).getVisibility());
    }

    /** The server is down when the live screen opens, and again when its comments are pulled. */
    @Test
    public void retryOnTheLivePagesAfterTheirWeekLoadedAddsNoDayTwice() {
        storeAppInfo();
        // Starting and then stopping a stub server leaves a port with nothing listening, so every
        // request fails until a new server starts on that same port.
        StubServer server = new StubServer(0);
        server.start();
        server.stop();
        System.setProperty("zptv.baseUrl", server.url());
        ZhiboActivity activity = Robolectric.buildActivity(ZhiboActivity.class).setup().get();
        View[] pages = {page(activity, ZhiboFragment.class).getView(), page(activity, RadioFragment2.class).getView()};
        // Two rounds. The first fails on the first load of each page's comments. The second fails
        // on a pull to refresh after the week has loaded. Each round ends with a retry against a
        // live server.
        for (int load = 0; load < 2; load++) {
            for (View page : pages) {
                click(page.findViewById(R.id.tv_talk));
                if (load > 0) {
                    pullToRefresh(page.findViewById(R.id.refresh));
                }
                // Each page must show its error state before the server comes back.
                TestServer.await(() -> page.findViewById(R.id.state_error).isShown());
            }
            // A new server on the old port lets the retry succeed without changing the base URL.
            server = new StubServer(server.port());
            server.start();
            for (View page : pages) {
                click(page.findViewById(R.id.state_error));
            }
            // Waits for every pending request, so both pages have redrawn before the count.
            awaitAnswers();
            for (View page : pages) {
                // Seven, not fourteen: a retry after the week has loaded must replace the day
                // buttons, not append to them.
                assertEquals(7, ((RadioGroup) page.findViewById(R.id.radioGroup)).getChildCount());
            }
            server.stop();
        }
        // Leaves the shared test server in use for later tests, because the stub server here was
        // stopped.
        TestServer.get();
    }

    @Test
    public void liveCommentsListNewestFirstAndOlderOnScrolling() {
        View tv = page(openTalk(), ZhiboFragment.class).getView();
        // The ten seeded comments make exactly one page, with the last one posted first.
        assertEquals(10, comments(tv).getDataSize());
        assertEquals("往期留言9", comment(tv, 0).getContent());

        RecyclerView list = tv.findViewById(R.id.list);
        // Scrolling to the last row the adapter shows makes the list ask for the next, older page.
        list.scrollToPosition(comments(tv).getItemCount() - 1);
        TestServer.await(() -> comments(tv).getDataSize() > 10);
        // The oldest seeded comment stays at position 9, so the older page is appended after the
        // first instead of replacing it.
        assertEquals("往期留言0", comment(tv, 9).getContent());
    }

    @Test
    public void liveCommentsRefreshOnPullAndEveryThreeSeconds() {
        View tv = page(openTalk(), ZhiboFragment.class).getView();
        // Posted after the page loaded, so it only appears if the pull really goes to the server.
        post("刚刚的新留言");
        pullToRefresh(tv.findViewById(R.id.refresh));
        assertEquals("刚刚的新留言", comment(tv, 0).getContent());
        // A refresh replaces the list with the first page rather than adding to it, so there are
        // still ten rows.
        assertEquals(10, comments(tv).getDataSize());

        post("又一条留言");
        EditText box = tv.findViewById(R.id.et_comment_content);
        box.setText("草稿");
        // Advancing the clock three seconds fires the timed refresh without any pull.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        TestServer.await(() -> "又一条留言".equals(comment(tv, 0).getContent()));
        // The timed refresh also empties the comment box, so an unsent draft is dropped.
        assertEquals("", box.getText().toString());
    }

    @Test
    public void sendingACommentNeedsLoginAndTextAndCanReply() {
        // Logged out, sending opens the login screen instead of posting.
        Host.logout();
        ZhiboActivity activity = openTalk();
        View tv = page(activity, ZhiboFragment.class).getView();
        EditText box = tv.findViewById(R.id.et_comment_content);
        box.setText("没登录");
        click(tv.findViewById(R.id.tv_send));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Host.login();
        box.setText("");
        // Empty text is refused with a toast.
        click(tv.findViewById(R.id.tv_send));
        assertEquals(tv.getContext().getString(R.string.comment_content_not_empty), ShadowToast.getTextOfLatestToast());

        CommentBean first = comment(tv, 0);
        RecyclerView list = tv.findViewById(R.id.list);
        // Tapping a row picks it as the comment that the next send replies to.
        click(list.getLayoutManager().findViewByPosition(0));
        box.setText("回复一下");
        assertEquals("评论成功", clickForToast(tv.findViewById(R.id.tv_send)));
        // Lets the work started by the send finish before the list is polled.
        settle();
        TestServer.await(() -> "回复一下".equals(comment(tv, 0).getContent()));
        // The reply comes out on top and carries the text of the comment it answers.
        assertEquals(first.getContent(), comment(tv, 0).getReplyContent());
        assertEquals("", box.getText().toString());
        // Logs out again, so later tests start without a user.
        Host.logout();
    }

    @Test
    public void sharingTheLivePages() {
        ZpAppBean app = storeAppInfo();
        ZhiboActivity activity = Robolectric.buildActivity(ZhiboActivity.class).setup().get();
        click(page(activity, ZhiboFragment.class).getView().findViewById(R.id.iv_tv_share));
        // shareTo picks a platform from the share panel by index; 0 here and 2 below map to the
        // platforms asserted next.
        shareTo(0);
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLast().getPlatform());
        assertEquals(app.getTvurl(), ShareAction.getLast().getMedia().toUrl());
        assertEquals(activity.getString(R.string.share_title), ShareAction.getLast().getMedia().getTitle());
        assertEquals("分享取消了", ShadowToast.getTextOfLatestToast());

        // The radio page shares its own address, not the TV one.
        selectTab(activity, 1);
        click(page(activity, RadioFragment2.class).getView().findViewById(R.id.iv_tv_share));
        shareTo(2);
        assertEquals(SHARE_MEDIA.QQ, ShareAction.getLast().getPlatform());
        assertEquals(app.getRadiourl(), ShareAction.getLast().getMedia().toUrl());
    }
}
