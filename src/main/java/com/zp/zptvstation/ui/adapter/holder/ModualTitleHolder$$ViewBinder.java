/*
 * Binds a ModualTitleHolder's title TextView and its divider by id, and clears both fields in
 * unbind.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;

public class ModualTitleHolder$$ViewBinder<T extends ModualTitleHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.modual_title, "field 'modualTitle'");
    target.modualTitle = finder.castView(view, R.id.modual_title, "field 'modualTitle'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // The divider field is a plain View, so the found view is assigned without a cast.
    target.divider = view;
  }

  @Override public void unbind(T target) {
    target.modualTitle = null;
    target.divider = null;
  }
}
