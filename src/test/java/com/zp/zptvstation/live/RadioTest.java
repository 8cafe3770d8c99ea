/*
 * Tests the radio page of the live screen together with the older radio fragment. The intent extra
 * needchange opens the screen on pager page 1 (the radio), and needbar shows the back button. Each
 * fragment's player is read from its private "player" field with ReflectionHelpers, and
 * surfaceCreated stands in for the video surface appearing, after which the player exists and
 * starts. The radio and TV pages play one at a time: selecting one tab pauses the other page's
 * player and resumes this one.
 */
package com.zp.zptvstation.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.pili.pldroid.player.PLMediaPlayer;
import com.zp.zptvstation.R;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.mvp.model.ZpAppBean;
import com.zp.zptvstation.ui.activity.PLMediaPlayerActivity;
import com.zp.zptvstation.ui.activity.ZhiboActivity;
import com.zp.zptvstation.ui.fragment.RadioFragment;
import com.zp.zptvstation.ui.fragment.RadioFragment2;
import com.zp.zptvstation.ui.fragment.ZhiboFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import static com.zp.zptvstation.Host.storeAppInfo;
import static com.zp.zptvstation.Screens.click;
import static com.zp.zptvstation.Screens.page;
import static com.zp.zptvstation.Screens.selectTab;
import static com.zp.zptvstation.Screens.surfaceCreated;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RadioTest {

    @Test
    public void needchangeOpensTheRadioWhichPlaysTogglesPausesWhenLeftAndGoesFullScreen() {
        ZpAppBean app = storeAppInfo();
        Intent intent = new Intent().putExtra("needchange", true).putExtra("needbar", true);
        ZhiboActivity activity = Robolectric.buildActivity(ZhiboActivity.class, intent).setup().get();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.showBar_askView_viewPager)).getCurrentItem());
        RadioFragment2 fragment = page(activity, RadioFragment2.class);
        View radio = fragment.getView();
        // Until the surface exists the fragment has no player, so the field is read only after
        // this call.
        surfaceCreated(radio.findViewById(R.id.surfaceView));
        PLMediaPlayer player = ReflectionHelpers.getField(fragment, "player");
        assertEquals(app.getRadiosource(), player.getDataSource());
        assertTrue(player.isPlaying());
        ZhiboFragment tvFragment = page(activity, ZhiboFragment.class);
        surfaceCreated(tvFragment.getView().findViewById(R.id.mSurfaceView));
        IMediaPlayer tv = ReflectionHelpers.getField(tvFragment, "player");
        // The TV page's player stays stopped while the radio page is the selected one.
        assertFalse(tv.isPlaying());

        // Tapping the video area brings up the pause control.
        click(radio.findViewById(R.id.relativeLayout_video));
        assertEquals(View.VISIBLE, radio.findViewById(R.id.iv_pause).getVisibility());
        click(radio.findViewById(R.id.iv_pause));
        assertFalse(player.isPlaying());
        click(radio.findViewById(R.id.iv_bofang));
        assertTrue(player.isPlaying());

        selectTab(activity, 0);
        assertFalse(player.isPlaying());
        assertTrue(tv.isPlaying());
        selectTab(activity, 1);
        assertTrue(player.isPlaying());

        // Going full screen pauses the radio here and passes the same stream source to the
        // full-screen player.
        click(radio.findViewById(R.id.iv_fullScreen));
        assertFalse(player.isPlaying());
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(PLMediaPlayerActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(app.getRadiosource(), full.getStringExtra("videoPath"));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivHome_back).getVisibility());
        click(activity.findViewById(R.id.ivHome_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theLiveScreenAlreadyOpenTakesANewAskForTheRadio() {
        storeAppInfo();
        ActivityController<ZhiboActivity> controller = Robolectric.buildActivity(ZhiboActivity.class).setup();
        // The screen is already open, and a new intent carrying the extras must switch it to the
        // radio page and show the back button.
        controller.newIntent(new Intent().putExtra("needchange", true).putExtra("needbar", true));
        ShadowLooper.idleMainLooper();
        ZhiboActivity activity = controller.get();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.showBar_askView_viewPager)).getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivHome_back).getVisibility());
    }

    @Test
    public void playTappedBeforeTheRadioHasAPlayerWaitsForIt() {
        storeAppInfo();
        ZhiboActivity activity = Robolectric.buildActivity(ZhiboActivity.class,
                new Intent().putExtra("needchange", true)).setup().get();
        RadioFragment2 fragment = page(activity, RadioFragment2.class);
        View radio = fragment.getView();
        // Full screen and play are tapped before any surface or player exists; the play request
        // must still make the player start once the surface is created.
        click(radio.findViewById(R.id.iv_fullScreen));
        click(radio.findViewById(R.id.iv_bofang));
        surfaceCreated(radio.findViewById(R.id.surfaceView));
        assertTrue(ReflectionHelpers.<PLMediaPlayer>getField(fragment, "player").isPlaying());
    }

    @Test
    public void playAfterTheStreamFailedBuildsAFreshPlayer() {
        ZpAppBean app = storeAppInfo();
        ZhiboActivity activity = Robolectric.buildActivity(ZhiboActivity.class).setup().get();
        selectTab(activity, 1);
        RadioFragment2 fragment = page(activity, RadioFragment2.class);
        View radio = fragment.getView();
        surfaceCreated(radio.findViewById(R.id.surfaceView));
        PLMediaPlayer failed = ReflectionHelpers.getField(fragment, "player");
        // Invokes the fragment's error listener directly with an error code, so the fragment
        // treats the stream as failed.
        ReflectionHelpers.<PLMediaPlayer.OnErrorListener>getField(fragment, "errorListener").onError(failed, -3);

        click(radio.findViewById(R.id.relativeLayout_video));
        // Play after a failure must build a new player instance with the same source instead of
        // reusing the failed one.
        click(radio.findViewById(R.id.iv_bofang));
        PLMediaPlayer player = ReflectionHelpers.getField(fragment, "player");
        assertNotSame(failed, player);
        assertEquals(app.getRadiosource(), player.getDataSource());
        assertTrue(player.isPlaying());
    }

    @Test
    public void theOlderRadioScreenOpensWithItsWeekAndStream() {
        ZpAppBean app = storeAppInfo();
        ZhiboActivity host = Robolectric.buildActivity(ZhiboActivity.class).setup().get();
        // The older fragment is given the needbofang argument and added straight into the host's
        // content view, outside the pager.
        RadioFragment fragment = new RadioFragment();
        Bundle args = new Bundle();
        args.putBoolean("needbofang", true);
        fragment.setArguments(args);
        // commitNow creates the fragment's view synchronously, so getView() on the next line is
        // not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RadioGroup days = fragment.getView().findViewById(R.id.rg_week);
        // The week's seven day buttons come from server data, so the test waits for them before
        // creating the surface.
        TestServer.await(() -> days.getChildCount() == 7);
        surfaceCreated(fragment.getView().findViewById(R.id.sv_video));
        PLMediaPlayer player = ReflectionHelpers.getField(fragment, "player");
        assertEquals(app.getRadiosource(), player.getDataSource());
        assertTrue(player.isPlaying());
    }
}
