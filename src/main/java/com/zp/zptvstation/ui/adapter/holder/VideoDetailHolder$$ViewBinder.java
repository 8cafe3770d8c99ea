/*
 * Connects the twelve views of a VideoDetailHolder to its fields. These range from text and image
 * views to a Button, a LinearLayout and the PLVideoView player. VideoDetailHolder's View
 * constructor triggers bind through ButterKnife.bind. unbind nulls the same twelve fields so the
 * holder stops referencing the views, including the player.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;

/**
 * 功能描述：VideoDetailHolder$$ViewBinder
 *
 */
public class VideoDetailHolder$$ViewBinder<T extends VideoDetailHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each line finds the view by id in source and casts it to the field's type. The string
        // names the field in the error raised when the id is missing or the type differs, so a
        // layout change shows up at bind time rather than as a later null.
        target.tvNewDetailTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_new_detail_title, "field 'tvNewDetailTitle'"), R.id.tv_new_detail_title, "field 'tvNewDetailTitle'");
        target.tvNewDetaildst = finder.castView(finder.<View>findRequiredView(source, R.id.tv_new_detaild_dst, "field 'tvNewDetaildst'"), R.id.tv_new_detaild_dst, "field 'tvNewDetaildst'");
        target.tvCommentNum = finder.castView(finder.<View>findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum'"), R.id.tv_comment_num, "field 'tvCommentNum'");
        target.ivCollection = finder.castView(finder.<View>findRequiredView(source, R.id.iv_collection, "field 'ivCollection'"), R.id.iv_collection, "field 'ivCollection'");
        target.ivShare = finder.castView(finder.<View>findRequiredView(source, R.id.iv_share, "field 'ivShare'"), R.id.iv_share, "field 'ivShare'");
        target.ivVideoShowImg = finder.castView(finder.<View>findRequiredView(source, R.id.iv_video_show_img, "field 'ivVideoShowImg'"), R.id.iv_video_show_img, "field 'ivVideoShowImg'");
        target.ivVideoPlay = finder.castView(finder.<View>findRequiredView(source, R.id.iv_video_play, "field 'ivVideoPlay'"), R.id.iv_video_play, "field 'ivVideoPlay'");
        target.btnBofang4g = finder.castView(finder.<View>findRequiredView(source, R.id.btn_bofang_4g, "field 'btnBofang4g'"), R.id.btn_bofang_4g, "field 'btnBofang4g'");
        target.linearLayoutVideo4g = finder.castView(finder.<View>findRequiredView(source, R.id.linearLayout_video_4g, "field 'linearLayoutVideo4g'"), R.id.linearLayout_video_4g, "field 'linearLayoutVideo4g'");
        target.ivVideoFullScreen = finder.castView(finder.<View>findRequiredView(source, R.id.iv_video_fullScreen, "field 'ivVideoFullScreen'"), R.id.iv_video_fullScreen, "field 'ivVideoFullScreen'");
        // castView infers PLVideoView from the field type, so the view at the videoView id must be
        // a PLVideoView or binding fails.
        target.videoView = finder.castView(finder.<View>findRequiredView(source, R.id.videoView, "field 'videoView'"), R.id.videoView, "field 'videoView'");
        target.tvSummary = finder.castView(finder.<View>findRequiredView(source, R.id.tv_summary, "field 'tvSummary'"), R.id.tv_summary, "field 'tvSummary'");
    }

    @Override
    public void unbind(T target) {
        // After unbind every getter of the holder returns null, so callers must not touch the
        // holder's views until bind runs again.
        target.tvNewDetailTitle = null;
        target.tvNewDetaildst = null;
        target.tvCommentNum = null;
        target.ivCollection = null;
        target.ivShare = null;
        target.ivVideoShowImg = null;
        target.ivVideoPlay = null;
        target.btnBofang4g = null;
        target.linearLayoutVideo4g = null;
        target.ivVideoFullScreen = null;
        target.videoView = null;
        target.tvSummary = null;
    }
}
