// Stand-in for the Umeng share SDK's share action: no share board or share service here; open() and share() only record the share for tests, and a share is reported cancelled.
package com.umeng.socialize;

import android.app.Activity;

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

    public ShareAction(Activity activity) {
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

    /** Opens the share board: records it, shows nothing. */
    public void open() {
        last = this;
    }

    /** Shares to the platform set: records it and reports it cancelled, as nothing was sent. */
    public void share() {
        last = this;
        if (callback != null) {
            callback.onStart(platform);
            callback.onCancel(platform);
        }
    }

    /** For tests: the share board last opened or the share last made, or null. */
    public static ShareAction getLast() {
        return last;
    }

    /** For tests: picks a platform on this board, as a user would. */
    public void pick(SHARE_MEDIA platform) {
        SnsPlatform sns = new SnsPlatform();
        sns.mPlatform = platform;
        boardListener.onclick(sns, platform);
    }

    public List<SHARE_MEDIA> getDisplayList() {
        return displayList;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UMWeb getMedia() {
        return media;
    }
}
