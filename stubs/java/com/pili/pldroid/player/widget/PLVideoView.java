// Stand-in for the PLDroidPlayer video view: no decoding here; keeps the video path and playing state, and a tap shows or hides the controller.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLMediaPlayer;

public class PLVideoView extends FrameLayout implements IMediaController.MediaPlayerControl {

    private IMediaController controller;
    private String videoPath;
    private boolean playing;

    public PLVideoView(Context context) {
        super(context);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAVOptions(AVOptions options) {
    }

    public void setDisplayAspectRatio(int ratio) {
    }

    /**
     * The listener is dropped here, so it is never called, unlike the real PLVideoView at the end
     * of a video.
     */
    public void setOnCompletionListener(PLMediaPlayer.OnCompletionListener listener) {
    }

    public void setMediaController(IMediaController controller) {
        this.controller = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
        }
    }

    public void setVideoPath(String path) {
        videoPath = path;
        playing = false;
    }

    public String getVideoPath() {
        return videoPath;
    }

    @Override
    public void start() {
        // Nothing is decoded or drawn here; only the flag is set.
        playing = videoPath != null;
    }

    @Override
    public void pause() {
        playing = false;
    }

    /** Releases the player: nothing plays until a video path is set again. */
    public void stopPlayback() {
        videoPath = null;
        playing = false;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (controller == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (controller.isShowing()) {
                controller.hide();
            } else {
                controller.show();
            }
        }
        return true;
    }
}
