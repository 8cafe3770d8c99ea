/*
 * Links the ivOpenComment field of a NewDetailAddHolder to its view in the source, casting it to
 * ImageView, and clears the field again on unbind.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

public class NewDetailAddHolder$$ViewBinder<T extends com.zp.zptvstation.ui.adapter.holder.NewDetailAddHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131230945, "field 'ivOpenComment'");
    target.ivOpenComment = finder.castView(view, 2131230945, "field 'ivOpenComment'");
  }

  @Override public void unbind(T target) {
    target.ivOpenComment = null;
  }
}
