/*
 * Binds HomeActivityBak's search area, search hint text and weather image after ScrollActivity's
 * binder has bound the inherited fields, and nulls the three fields again on unbind. Each lookup
 * fails with the quoted field description if the layout has no view with that id. Clicks on the
 * search area go to onViewClicked through a DebouncingOnClickListener, which ignores a repeat
 * click that arrives before the previous one is handled.
 */
package com.zp.zptvstation.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zp.zptvstation.ui.base.ScrollActivity$$ViewBinder;

public class HomeActivityBak$$ViewBinder<T extends HomeActivityBak> extends ScrollActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131231105, "field 'relativeLayoutSearch' and method 'onViewClicked'");
    target.relativeLayoutSearch = finder.castView(view, 2131231105, "field 'relativeLayoutSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, 2131231268, "field 'tvSearchKey'");
    target.tvSearchKey = finder.castView(view, 2131231268, "field 'tvSearchKey'");
    view = finder.findRequiredView(source, 2131230912, "field 'imgWeather'");
    target.imgWeather = finder.castView(view, 2131230912, "field 'imgWeather'");
  }

  @Override public void unbind(T target) {
    // Parent fields are cleared before these three.
    super.unbind(target);

    target.relativeLayoutSearch = null;
    target.tvSearchKey = null;
    target.imgWeather = null;
  }
}
