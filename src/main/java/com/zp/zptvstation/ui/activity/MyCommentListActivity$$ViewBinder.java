/*
 * Binds the header title view of MyCommentListActivity after the scroll-activity binder has bound
 * its own views, and clears it again on unbind. A missing tvHeaderTitle id fails at bind time with
 * the quoted field name.
 */
package com.zp.zptvstation.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.base.ScrollActivity$$ViewBinder;

public class MyCommentListActivity$$ViewBinder<T extends MyCommentListActivity> extends ScrollActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvHeaderTitle, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tvHeaderTitle, "field 'tvHeaderTitle'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.tvHeaderTitle = null;
  }
}
