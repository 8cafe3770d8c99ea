/*
 * Binds the title and name text views, the two images and the linearLayoutMore view of a
 * VideoTopHolder, and nulls them in unbind.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;

/**
 * 功能描述：VideoTopHolder$$ViewBinder
 *
 */
public class VideoTopHolder$$ViewBinder<T extends VideoTopHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvTopVideoTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_top_video_title, "field 'tvTopVideoTitle'"), R.id.tv_top_video_title, "field 'tvTopVideoTitle'");
        target.ivTopVideoImg = finder.castView(finder.<View>findRequiredView(source, R.id.iv_top_video_img, "field 'ivTopVideoImg'"), R.id.iv_top_video_img, "field 'ivTopVideoImg'");
        target.tvTopVideoName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_top_video_name, "field 'tvTopVideoName'"), R.id.tv_top_video_name, "field 'tvTopVideoName'");
        target.ivCenter = finder.castView(finder.<View>findRequiredView(source, R.id.iv_center, "field 'ivCenter'"), R.id.iv_center, "field 'ivCenter'");
        // linearLayoutMore is declared as a plain View, so findRequiredView's result is stored
        // directly with no castView step; the lookup still fails with the field name if the id is
        // absent.
        target. linearLayoutMore = finder.findRequiredView(source, R.id.linearLayout_more, "field 'linearLayoutMore'");
    }

    @Override
    public void unbind(T target) {
        target.tvTopVideoTitle = null;
        target.ivTopVideoImg = null;
        target.tvTopVideoName = null;
        target.ivCenter = null;
        // Clearing every field means the holder no longer holds the views, so they can be released
        // along with the row.
        target. linearLayoutMore = null;
    }
}
