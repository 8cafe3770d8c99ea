/*
 * Reuses NewsAllListActivity's channel tabs for the video channel and swaps in a VideoListFragment
 * for each category.
 */
package com.zp.zptvstation.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.zp.zptvstation.ui.fragment.VideoListFragment;

/**
 * 视频频道（频道2）：每个分类一个VideoListFragment，其余同NewsAllListActivity
 */
public class VideoAllListActivity extends NewsAllListActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Written into the intent before super.onCreate runs, so the parent's setup already sees
        // channel 2.
        getIntent().putExtra("channelId", 2);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment newListFragment() {
        return new VideoListFragment();
    }
}
