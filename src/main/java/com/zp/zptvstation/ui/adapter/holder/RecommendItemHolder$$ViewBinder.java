/*
 * Links the tvNewTitle field of a RecommendItemHolder to its view in the source, casting it to
 * TextView, and clears the field again on unbind.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

public class RecommendItemHolder$$ViewBinder<T extends com.zp.zptvstation.ui.adapter.holder.RecommendItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231259, "field 'tvNewTitle'");
    target.tvNewTitle = finder.castView(view, 2131231259, "field 'tvNewTitle'");
  }

  @Override public void unbind(T target) {
    target.tvNewTitle = null;
  }
}
