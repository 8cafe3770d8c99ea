/*
 * Binds the icon, title, time, read-count and ivBofang views of a VideoItemHolder and clears them
 * in unbind. It looks up the same five ids as VideoBigItemHolder$$ViewBinder, so the two binders
 * differ only in their target type.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;

public class VideoItemHolder$$ViewBinder<T extends VideoItemHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A missing id or a view that is not the field's class stops bind with an error naming the
        // field, so any layout bound here must keep all five ids.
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
