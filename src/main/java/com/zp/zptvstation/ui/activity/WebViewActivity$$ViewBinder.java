/*
 * Wires WebViewActivity's header title. bind first runs the ToolbarActivity bindings, then looks
 * up R.id.tvHome_headerTitle and stores it in tvHeaderTitle. unbind clears that field after the
 * parent's fields.
 */
package com.zp.zptvstation.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.base.ToolbarActivity$$ViewBinder;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> extends ToolbarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.tvHome_headerTitle, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tvHome_headerTitle, "field 'tvHeaderTitle'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvHeaderTitle = null;
  }
}
