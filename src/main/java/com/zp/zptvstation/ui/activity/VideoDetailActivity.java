/*
 * Extends the news detail screen for videos. It supplies a VideoDetailAdapter whose detail row
 * holds a player, and maps the row actions onto the parent's reply, share and navigation helpers.
 * replyToId is the state shared with the parent: a comment tap sets it to that comment's id, and
 * the add row resets it to 0 before showKeyboard opens the input. onDestroy stops the inline
 * player before the parent's teardown.
 */
package com.zp.zptvstation.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pili.pldroid.player.widget.PLVideoView;
import com.zp.zptvstation.mvp.model.AddBean;
import com.zp.zptvstation.mvp.model.CommentBean;
import com.zp.zptvstation.mvp.model.ImageListBean;
import com.zp.zptvstation.mvp.model.NewDetailBean;
import com.zp.zptvstation.mvp.model.NewsBean;
import com.zp.zptvstation.ui.adapter.VideoDetailAdapter;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.customview.MediaController;
import com.zp.zptvstation.util.ActivityNavigator;

import java.util.ArrayList;

/**
 * 视频详情：与新闻详情相同（详情、评论、发表与回复、分享），详情行带播放器
 */
public class VideoDetailActivity extends NewDetailActivity {

    @Override
    protected BaseAdapter createAdapter() {
        VideoDetailAdapter adapter = new VideoDetailAdapter(this);
        adapter.setListener(new VideoDetailAdapter.OnDetailActionListener() {
            @Override
            public void onCommentClick(CommentBean commentBean) {
                // Remembers which comment the next post replies to.
                replyToId = commentBean.getId();
                showKeyboard();
            }

            @Override
            public void onAddClick(AddBean addBean) {
                // 0 marks a new top-level comment rather than a reply.
                replyToId = 0;
                showKeyboard();
            }

            @Override
            public void onDetailClick(NewDetailBean detailBean) {
                showShareBoard(detailBean);
            }

            @Override
            public void onNewsClick(NewsBean newsItemBean) {
                // A related video opens another detail page and passes its video URL along.
                ActivityNavigator.openDetailByVideoUrl(VideoDetailActivity.this, newsItemBean.getChannelId(), newsItemBean.getId(), false, newsItemBean.getVideoUrl());
            }

            @Override
            public void onCarouselClick(ImageListBean image) {
                // A single carousel image opens in the gallery as a one-item list starting at
                // index 0.
                ArrayList<String> allurl = new ArrayList<>();
                allurl.add(image.getImageUrl());
                Bundle bundle = new Bundle();
                bundle.putSerializable("allurl", allurl);
                bundle.putInt("initIndex", 0);
                Intent intent = new Intent(getApplicationContext(), AlbumGalleryActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onPlayClick(MediaController mediaController, String playPath) {
                // 全屏播放前先暂停详情行里的播放
                adapter.getVideoView().pause();
                // The path goes out as videoPath, the extra PLMediaPlayerActivity reads.
                Intent intent = new Intent(VideoDetailActivity.this, PLMediaPlayerActivity.class);
                intent.putExtra("videoPath", playPath);
                startActivity(intent);
            }
        });
        return adapter;
    }

    @Override
    public void onDestroy() {
        // 离开页面时释放详情行里的播放器
        PLVideoView videoView = ((VideoDetailAdapter) getAdapter()).getVideoView();
        // getVideoView can return null, so playback is stopped only when a player exists.
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
