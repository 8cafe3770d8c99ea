/*
 * ButterKnife binder for AlbumGalleryActivity. bind finds the back button, top bar, the two page
 * labels and the pager by resource ID, casts each into the activity's field, and wires the back
 * button to onClick. unbind clears those fields. It implements ViewBinder directly, so there is no
 * superclass binding to call.
 */
package com.zp.zptvstation.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zp.zptvstation.ui.customview.HackyViewPager;

public class AlbumGalleryActivity$$ViewBinder<T extends AlbumGalleryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so a missing view reports both
        // bindings that depend on it.
        view = (View) finder.findRequiredView(source, 2131230772, "field 'albumGalleryBack' and method 'onClick'");
        target.albumGalleryBack = (ImageView) finder.castView(view, 2131230772, "field 'albumGalleryBack'");

        // The debouncing listener ignores further clicks until the main thread has handled the
        // first one, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.albumGalleryTopLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131230774, "field 'albumGalleryTopLayout'"),
                2131230774, "field 'albumGalleryTopLayout'");
        target.tvCurrentIndex = (TextView) finder.castView((View) finder.findRequiredView(source, 2131231297, "field 'tvCurrentIndex'"),
                2131231297, "field 'tvCurrentIndex'");
        target.tvTotalPages = (TextView) finder.castView((View) finder.findRequiredView(source, 2131231314, "field 'tvTotalPages'"),
                2131231314, "field 'tvTotalPages'");
        target.viewpager = (HackyViewPager) finder.castView((View) finder.findRequiredView(source, 2131231336, "field 'viewpager'"),
                2131231336, "field 'viewpager'");

    }

    @Override
    public void unbind(T target) {
        // The click listener stays attached to the view; only the activity's field references are
        // dropped.
        target.albumGalleryBack = null;
        target.albumGalleryTopLayout = null;
        target.tvCurrentIndex = null;
        target.tvTotalPages = null;
        target.viewpager = null;
    }
}
