/*
 * Plays one video full screen in a PLVideoView built in code, with the custom MediaController laid
 * over its bottom. The path comes from the videoPath extra set by callers such as
 * VideoDetailActivity, and playback pauses when the screen leaves the foreground.
 */
package com.zp.zptvstation.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.pili.pldroid.player.widget.PLVideoView;
import com.zp.zptvstation.ui.base.BaseActivity;
import com.zp.zptvstation.ui.customview.MediaController;

/**
 * 全屏播放"videoPath"指向的视频，返回键回到上一页
 */
public class PLMediaPlayerActivity extends BaseActivity {

    private PLVideoView videoView;

    @Override
    protected int getLayoutId() {
        // No layout resource is used here; the view is created and set in onCreate.
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the content is set, so the video fills the screen without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        videoView = new PLVideoView(this);
        setContentView(videoView);
        MediaController mediaController = new MediaController(this, true, false);
        // The anchor must exist before the controller is attached, since setAnchorView adds the
        // bar into the video view.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoPath(getIntent().getStringExtra("videoPath"));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }
}
