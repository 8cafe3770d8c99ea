/*
 * Binds each VideoBean into a large list row: a cover image with a placeholder, the title, the
 * time and an empty read count. A play badge shows only when the channel id is 2. A tap on a row
 * passes the video to the listener set through setListener, which has to be set before rows are
 * tapped.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zp.zptvstation.R;
import com.zp.zptvstation.mvp.model.VideoBean;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.adapter.holder.VideoBigItemHolder;
import com.zp.zptvstation.util.ImageUtils;

/**
 * 介绍：视频列表适配器
 */

public class VideoListAdapter extends BaseAdapter<VideoBigItemHolder, VideoBean> {

    private OnVideoClickListener listener;

    public VideoListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(VideoBigItemHolder vh, final VideoBean video, int position) {
        ImageUtils.loadImageWithPlaceholder(getContext(), vh.getIvVideoIcon(), video.getImageUrl(), R.drawable.ic_video_def);
        vh.getIvVideoIcon().setScaleType(ImageView.ScaleType.CENTER_CROP);
        vh.getTvVideoTitle().setText(video.getTitle());
        // The read count is cleared on every bind, so recycled rows never show stale text.
        vh.getTvReadNum().setText("");
        vh.getTvVideoTime().setText(video.getShowTime());
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onVideoClick(video);
            }
        });
        // Both branches set visibility, so a recycled row never keeps the badge from another
        // channel.
        if (video.getChannelId()==2) {
            vh.getIvBofang().setVisibility(View.VISIBLE);
        } else {
            vh.getIvBofang().setVisibility(View.GONE);
        }

    }

    @Override
    protected VideoBigItemHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new VideoBigItemHolder(LayoutInflater.from(getContext()), parent);
    }

    public void setListener(OnVideoClickListener listener) {
        this.listener = listener;
    }

    public interface OnVideoClickListener {
        void onVideoClick(VideoBean video);

    }
}
