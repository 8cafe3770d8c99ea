/*
 * Binds the five views of a VideoBigItemHolder: an icon, text views for title, time and read
 * count, and the ivBofang image. bind runs when VideoBigItemHolder's constructor calls
 * ButterKnife.bind. unbind sets all five fields back to null so the holder no longer references
 * the view tree.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;

public class VideoBigItemHolder$$ViewBinder<T extends VideoBigItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup fails fast: a missing id or a view of the wrong class raises an error that
        // names the field in quotes.
        target.ivVideoIcon = finder.castView(finder.<View>findRequiredView(source, R.id.iv_video_icon, "field 'ivVideoIcon'"), R.id.iv_video_icon, "field 'ivVideoIcon'");
        target.tvVideoTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_video_title, "field 'tvVideoTitle'"), R.id.tv_video_title, "field 'tvVideoTitle'");
        target.tvVideoTime = finder.castView(finder.<View>findRequiredView(source, R.id.tv_video_time, "field 'tvVideoTime'"), R.id.tv_video_time, "field 'tvVideoTime'");
        target.tvReadNum = finder.castView(finder.<View>findRequiredView(source, R.id.tv_read_num, "field 'tvReadNum'"), R.id.tv_read_num, "field 'tvReadNum'");
        target.ivBofang = finder.castView(finder.<View>findRequiredView(source, R.id.iv_bofang, "field 'ivBofang'"), R.id.iv_bofang, "field 'ivBofang'");
    }

    @Override
    public void unbind(T target) {
        target.ivVideoIcon = null;
        target.tvVideoTitle = null;
        target.tvVideoTime = null;
        target.tvReadNum = null;
        target.ivBofang = null;
    }
}
