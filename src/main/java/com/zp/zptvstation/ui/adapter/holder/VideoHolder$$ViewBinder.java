/*
 * Sets a VideoHolder's videoRecyclerview and relativeMore fields from the video_recyclerview and
 * relativeLayout_more ids, failing with the field name if either view is missing or mistyped, and
 * clears both in unbind.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;

public class VideoHolder$$ViewBinder<T extends VideoHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.videoRecyclerview = finder.castView(finder.<View>findRequiredView(source, R.id.video_recyclerview, "field 'videoRecyclerview'"), R.id.video_recyclerview, "field 'videoRecyclerview'");
        target.relativeMore = finder.castView(finder.<View>findRequiredView(source, R.id.relativeLayout_more, "field 'relativeMore'"), R.id.relativeLayout_more, "field 'relativeMore'");
    }

    @Override
    public void unbind(T target) {
        target.videoRecyclerview = null;
        target.relativeMore = null;
    }
}
