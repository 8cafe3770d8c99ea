/*
 * Links the rollViewPager field of a NewCarouseHolder to its view in the source, casting it to the
 * field's type, and sets the field back to null on unbind.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

public class NewCarouseHolder$$ViewBinder<T extends com.zp.zptvstation.ui.adapter.holder.NewCarouseHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231135, "field 'rollViewPager'");
    target.rollViewPager = finder.castView(view, 2131231135, "field 'rollViewPager'");
  }

  @Override public void unbind(T target) {
    target.rollViewPager = null;
  }
}
