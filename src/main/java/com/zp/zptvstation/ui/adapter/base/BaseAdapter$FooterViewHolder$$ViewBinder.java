/*
 * Fills the footer holder's text, progress image and error icon fields from the bound view, and
 * clears them again on unbind. Each view is fetched by its numeric id as a required view and cast
 * to the field's widget type.
 */
package com.zp.zptvstation.ui.adapter.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class BaseAdapter$FooterViewHolder$$ViewBinder<T extends BaseAdapter.FooterViewHolder>  implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a layout that lacks one of these ids fails here rather than
     * leaving a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131230888, "field 'footerText'");
        target.footerText = (TextView) finder.castView(view, 2131230888, "field 'footerText'");
        view = (View) finder.findRequiredView(source, 2131230887, "field 'footerProgressBar'");
        target.footerProgressBar = (ImageView) finder.castView(view, 2131230887, "field 'footerProgressBar'");
        view = (View) finder.findRequiredView(source, 2131230857, "field 'errorIcon'");
        target.errorIcon = (ImageView) finder.castView(view, 2131230857, "field 'errorIcon'");
    }

    /**
     * Drops the holder's references to the three views, so the holder no longer points at the
     * released layout.
     */
    @Override public void unbind(T target) {
        target.footerText = null;
        target.footerProgressBar = null;
        target.errorIcon = null;
    }
}
