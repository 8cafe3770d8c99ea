// Stand-in for the Umeng share SDK's share action: open() shows the board as a plain list dialog of the platforms; there is no share service here, so share() records the share for tests and reports it cancelled.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ShareAction {

    private static volatile ShareAction last;

    private List<SHARE_MEDIA> displayList = Collections.emptyList();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMWeb media;
    private UMShareListener callback;

    private final Activity activity;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = Collections.unmodifiableList(Arrays.asList(platforms));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Opens the share board: a list of the platforms; a tap hands the platform to the board callback. */
    public void open() {
        String[] names = new String[displayList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList.get(i).label;
        }
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> boardListener.onclick(new SnsPlatform(), displayList.get(which)))
                .show();
    }

    /** Shares to the platform set: records it and reports it cancelled, as nothing was sent. */
    public void share() {
        last = this;
        if (callback != null) {
            // Both run synchronously on the calling thread, and onResult and onError are never
            // called, unlike the real SDK, which reports the outcome when the platform app
            // returns.
            callback.onStart(platform);
            callback.onCancel(platform);
        }
    }

    /** For tests: the share last made, or null. */
    public static ShareAction getLast() {
        return last;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UMWeb getMedia() {
        return media;
    }
}
