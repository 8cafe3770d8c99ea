/*
 * Exercises VideoDetailActivity with the active network set through Robolectric's
 * ConnectivityManager shadow. On Wi-Fi, the play button plays the server's video file, taps toggle
 * the media controller, the controller pauses playback and destroying the screen clears the path.
 * On mobile data a confirm panel must be pressed before playback. The full-screen button hands the
 * same file to PLMediaPlayerActivity. Commenting, replying and collecting work as they do on an
 * article.
 */
package com.zp.zptvstation.articles;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pili.pldroid.player.widget.PLVideoView;
import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.Screens;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.ui.activity.CollectionListActivity;
import com.zp.zptvstation.ui.activity.PLMediaPlayerActivity;
import com.zp.zptvstation.ui.activity.VideoDetailActivity;
import com.zp.zptvstation.ui.customview.MediaController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 2000dp-high window keeps the comment rows below the player laid out, so they can be found
 * without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class VideoDetailTest {

    /**
     * Sets the active network before the activity is built, so the screen sees the given type,
     * such as TYPE_WIFI or TYPE_MOBILE, when it starts. setup runs create, start and resume. The
     * controller is returned so a test can drive the later lifecycle steps.
     */
    private static ActivityController<VideoDetailActivity> video(int id, int network) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, network, 0, true, NetworkInfo.State.CONNECTED));
        return Robolectric.buildActivity(VideoDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VideoDetailActivity.class).putExtra("newid", id)).setup();
    }

    /**
     * Sends a down and then an up 10 ms later at (10, 10), so the view's touch handling gets a
     * short tap and not a click call.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void showsTheVideoPlaysItOnWifiPausesAndReleasesItOnLeaving() {
        Host.start();
        ActivityController<VideoDetailActivity> opened = video(201, ConnectivityManager.TYPE_WIFI);
        VideoDetailActivity screen = opened.get();
        Screens.await(screen, "本地新闻联播 6月9日");
        assertEquals("今日要闻汇总。", ((TextView) screen.findViewById(R.id.tv_summary)).getText().toString());
        assertNotNull(Screens.find(screen.getWindow().getDecorView(), "本地新闻联播 6月8日"));
        assertNotNull(Screens.find(screen.getWindow().getDecorView(), "每天必看。"));
        // On Wi-Fi the mobile-data confirm panel stays hidden.
        assertFalse(screen.findViewById(R.id.linearLayout_video_4g).isShown());

        PLVideoView player = screen.findViewById(R.id.videoView);
        screen.findViewById(R.id.iv_video_play).performClick();
        assertTrue(player.isShown() && player.isPlaying());
        // The path is the test server's base url plus the file for id 201, so it shows which video
        // the screen asked for.
        assertEquals(TestServer.get().url() + "files/video201.mp4", player.getVideoPath());

        // The media controller is the player's first child.
        MediaController controls = (MediaController) player.getChildAt(0);
        tap(player);
        assertTrue(controls.isShowing());
        ((ViewGroup) controls).getChildAt(0).performClick();
        assertFalse(player.isPlaying());
        // A second tap hides the controller that the first tap showed.
        tap(player);
        assertFalse(controls.isShowing());

        // Driving the rest of the lifecycle through the controller runs the screen's teardown,
        // after which the player no longer has a path.
        opened.pause().stop().destroy();
        assertNull(player.getVideoPath());
    }

    @Test
    public void onMobileDataAsksBeforePlaying() {
        Host.start();
        VideoDetailActivity screen = video(202, ConnectivityManager.TYPE_MOBILE).get();
        Screens.await(screen, "本地新闻联播 6月8日");
        // On mobile data the plain play button is hidden and nothing plays until the confirm
        // button is pressed.
        assertFalse(screen.findViewById(R.id.iv_video_play).isShown());
        PLVideoView player = screen.findViewById(R.id.videoView);
        assertFalse(player.isPlaying());
        screen.findViewById(R.id.btn_bofang_4g).performClick();
        assertTrue(player.isPlaying());
        // Confirming also hides the confirm panel.
        assertFalse(screen.findViewById(R.id.linearLayout_video_4g).isShown());
    }

    @Test
    public void fullScreenPlaysTheSameVideoAndBackReturns() {
        Host.start();
        VideoDetailActivity screen = video(203, ConnectivityManager.TYPE_WIFI).get();
        Screens.await(screen, "专题片：古城的记忆");
        screen.findViewById(R.id.iv_video_play).performClick();
        screen.findViewById(R.id.iv_video_fullScreen).performClick();
        // Going full screen pauses the inline player, so the video is not playing in two places.
        assertFalse(((PLVideoView) screen.findViewById(R.id.videoView)).isPlaying());
        Intent full = Screens.next(screen);
        assertEquals(PLMediaPlayerActivity.class.getName(), full.getComponent().getClassName());

        PLMediaPlayerActivity player = Screens.open(PLMediaPlayerActivity.class, full);
        // The full-screen activity puts its PLVideoView as the first child of the content root.
        PLVideoView view = (PLVideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        // The full-screen player gets the same file, video203.mp4, that the detail screen played.
        assertEquals(TestServer.get().url() + "files/video203.mp4", view.getVideoPath());
        assertTrue(view.isPlaying());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void commentsRepliesAndCollectsAsOnAnArticle() {
        Host.start();
        Host.login();
        VideoDetailActivity screen = video(205, ConnectivityManager.TYPE_WIFI).get();
        Screens.await(screen, "周末欢乐汇 第12期");
        EditText box = screen.findViewById(R.id.et_comment_content);
        box.setText("闽南歌真好听");
        // On this screen textView4 is the send button for the comment box.
        assertEquals("评论成功", Screens.clickForToast(screen.findViewById(R.id.textView4)));
        Screens.settle();
        View comment = Screens.row(Screens.await(screen, "闽南歌真好听"));

        // Reply on a row makes the next send a reply to that comment, so the new row below quotes
        // the parent's text in its reply field.
        comment.findViewById(R.id.tv_comment_reply).performClick();
        box.setText("再来一首");
        screen.findViewById(R.id.textView4).performClick();
        // No toast is awaited here; the box being cleared after a successful send is the sign that
        // the reply went through.
        TestServer.await(() -> box.length() == 0);
        Screens.settle();
        View reply = Screens.row(Screens.await(screen, "再来一首"));
        assertEquals("闽南歌真好听", ((TextView) reply.findViewById(R.id.tv_comment_reply_content)).getText().toString());

        // After collecting, the collection list must show this video.
        assertEquals("收藏成功", Screens.clickForToast(screen.findViewById(R.id.iv_collection)));
        Screens.await(Screens.open(CollectionListActivity.class, new Intent()), "周末欢乐汇 第12期");
    }
}
