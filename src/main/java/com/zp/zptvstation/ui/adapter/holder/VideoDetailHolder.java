/*
 * Holder for the video detail row inflated from item_video_detail; it gives callers access to its
 * player, texts, action images, the btnBofang4g button and linearLayoutVideo4g through one getter
 * per view. The inflater constructor delegates to the View constructor, which passes the row to
 * the base holder and then has ButterKnife fill all twelve fields, so every getter returns a bound
 * view once construction ends. The holder only holds references; it changes no view state itself.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pili.pldroid.player.widget.PLVideoView;
import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;

public class VideoDetailHolder extends BaseAdapter.BaseHolder {
    @Bind(R.id.videoView)
    PLVideoView videoView;
    @Bind(R.id.tv_new_detail_title)
    TextView tvNewDetailTitle;
    @Bind(R.id.tv_new_detaild_dst)
    TextView tvNewDetaildst;
    @Bind(R.id.tv_comment_num)
    TextView tvCommentNum;
    @Bind(R.id.iv_collection)
    ImageView ivCollection;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.iv_video_show_img)
    ImageView ivVideoShowImg;
    @Bind(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @Bind(R.id.btn_bofang_4g)
    Button btnBofang4g;
    @Bind(R.id.linearLayout_video_4g)
    LinearLayout linearLayoutVideo4g;
    @Bind(R.id.iv_video_fullScreen)
    ImageView ivVideoFullScreen;
    @Bind(R.id.tv_summary)
    TextView tvSummary;

    public VideoDetailHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the row is not added to viewGroup here; viewGroup only
        // supplies layout parameters.
        this(layoutInflater.inflate(R.layout.item_video_detail, viewGroup, false));
    }

    public Button getBtnBofang4g() {
        return btnBofang4g;
    }

    public ImageView getIvCollection() {
        return ivCollection;
    }

    public ImageView getIvShare() {
        return ivShare;
    }

    public ImageView getIvVideoFullScreen() {
        return ivVideoFullScreen;
    }

    public ImageView getIvVideoPlay() {
        return ivVideoPlay;
    }

    public ImageView getIvVideoShowImg() {
        return ivVideoShowImg;
    }

    public LinearLayout getLinearLayoutVideo4g() {
        return linearLayoutVideo4g;
    }

    public TextView getTvCommentNum() {
        return tvCommentNum;
    }

    public TextView getTvNewDetailTitle() {
        return tvNewDetailTitle;
    }

    public TextView getTvNewDetaildst() {
        return tvNewDetaildst;
    }

    public TextView getTvSummary() {
        return tvSummary;
    }

    public PLVideoView getVideoView() {
        return videoView;
    }

    public VideoDetailHolder(View itemView) {
        super(itemView);
        // Binding follows super, so the base holder already has the row. ButterKnife then locates
        // VideoDetailHolder$$ViewBinder and runs its bind on itemView.
        ButterKnife.bind(this, itemView);
    }
}
