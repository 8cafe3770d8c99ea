/*
 * Binds XieyiActivity's tvXieyi after the ToolbarActivity bindings. findRequiredView fails with
 * the quoted description if R.id.tvXieyi is missing, and unbind sets the field back to null.
 */
package com.zp.zptvstation.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.base.ToolbarActivity$$ViewBinder;

public class XieyiActivity$$ViewBinder<T extends XieyiActivity> extends ToolbarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvXieyi, "field 'tvXieyi'");
    target.tvXieyi = finder.castView(view, R.id.tvXieyi, "field 'tvXieyi'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvXieyi = null;
  }
}
