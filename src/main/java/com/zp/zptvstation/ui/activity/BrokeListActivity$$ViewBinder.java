/*
 * Binds BrokeListActivity's header title and bottom broke bar on top of the parent binder. Bar
 * clicks reach onViewClicked through a debouncing listener, so quick repeat taps do not fire it
 * twice. unbind nulls both fields after the parent's unbind.
 */
package com.zp.zptvstation.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.base.ScrollActivity$$ViewBinder;

public class BrokeListActivity$$ViewBinder<T extends BrokeListActivity> extends ScrollActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    target.tvHeaderTitle = finder.castView(finder.findRequiredView(source, R.id.tvHeaderTitle, "field 'tvHeaderTitle'"), R.id.tvHeaderTitle, "field 'tvHeaderTitle'");
    // The same view is stored as llBottomBroke and also gets the click listener. findRequiredView
    // fails at bind time if the id is absent.
    view = finder.findRequiredView(source, R.id.llBottomBroke, "field 'llBottomBroke' and method 'onViewClicked'");
    target.llBottomBroke = finder.castView(view, R.id.llBottomBroke, "field 'llBottomBroke'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvHeaderTitle = null;
    target.llBottomBroke = null;
  }
}
