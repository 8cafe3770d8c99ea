// Stand-in for the PLDroidPlayer controller interface: what PLVideoView needs from the app's playback controls.
package com.pili.pldroid.player;

import android.view.View;

public interface IMediaController {

    /** What the controls drive: the video view hands itself on with setMediaPlayer. */
    interface MediaPlayerControl {

        /**
         * The library's interface also declares seekTo and getDuration.
         */
        void start();

        void pause();

        boolean isPlaying();
    }

    void setMediaPlayer(MediaPlayerControl player);

    void setAnchorView(View view);

    void show();

    void hide();

    boolean isShowing();
}
