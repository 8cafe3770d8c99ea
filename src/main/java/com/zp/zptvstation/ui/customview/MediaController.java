/*
 * A minimal controller for PLVideoView: a horizontal bar with one play/pause button, attached over
 * the bottom of the anchor view and hidden at the start. The player hands in its
 * MediaPlayerControl through setMediaPlayer and calls show and hide. Every show, click and
 * completion refreshes the icon from isPlaying, so the icon follows the player's real state.
 */
package com.zp.zptvstation.ui.customview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.pili.pldroid.player.IMediaController;

/**
 * Playback controls for PLVideoView: a bar along the bottom of the anchor view with one
 * play/pause button. The video view shows and hides it on a tap.
 */
public class MediaController extends LinearLayout implements IMediaController {

    private final ImageButton playButton;
    /**
     * Set by the video view through setMediaPlayer; updatePlayButton treats null as not playing.
     */
    private MediaPlayerControl player;

    /**
     * The flags of the player's sample controller (fast-forward buttons, no progress bar) are
     * taken for the same call; this bar has neither.
     */
    public MediaController(Context context, boolean useFastForward, boolean disableProgressBar) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x99000000);
        playButton = new ImageButton(context);
        // Toggles on the player's current state, then redraws the icon from the new state.
        playButton.setOnClickListener(v -> {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
            updatePlayButton();
        });
        addView(playButton);
        // Hidden until the video view calls show.
        setVisibility(GONE);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
    }

    /**
     * The bar is laid over the anchor, which must be a FrameLayout such as PLVideoView.
     */
    @Override
    public void setAnchorView(View view) {
        ((ViewGroup) view).addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public void show() {
        updatePlayButton();
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * The video has ended: the bar goes away, showing "play" for the next time.
     */
    public void onPlayComplete() {
        updatePlayButton();
        hide();
    }

    private void updatePlayButton() {
        // A null player counts as paused, so the button shows play.
        playButton.setImageResource(player != null && player.isPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
