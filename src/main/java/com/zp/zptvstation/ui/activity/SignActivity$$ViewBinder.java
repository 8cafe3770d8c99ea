/*
 * Binds the sign-in screen. The sign button is stored and given a debounced listener that calls
 * onViewClicked with no argument. Seven day icons are stored in order without listeners. unbind
 * nulls all eight fields after the parent unbinds.
 */
package com.zp.zptvstation.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.base.ToolbarActivity$$ViewBinder;

public class SignActivity$$ViewBinder<T extends SignActivity> extends ToolbarActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    // The clicked view is not passed on because SignActivity's handler takes no parameter. This
    // click is the only route into signIn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });

    // ivwday1 to ivwday7 map in order to ivDay1 to ivDay7, and updateDayIcons relies on that order
    // to fill the days from the first.
    view = finder.findRequiredView(source, R.id.ivwday1, "field 'ivDay1'");
    target.ivDay1 = finder.castView(view, R.id.ivwday1, "field 'ivDay1'");

    view = finder.findRequiredView(source, R.id.ivwday2, "field 'ivDay2'");
    target.ivDay2 = finder.castView(view, R.id.ivwday2, "field 'ivDay2'");

    view = finder.findRequiredView(source, R.id.ivwday3, "field 'ivDay3'");
    target.ivDay3 = finder.castView(view, R.id.ivwday3, "field 'ivDay3'");

    view = finder.findRequiredView(source, R.id.ivwday4, "field 'ivDay4'");
    target.ivDay4 = finder.castView(view, R.id.ivwday4, "field 'ivDay4'");

    view = finder.findRequiredView(source, R.id.ivwday5, "field 'ivDay5'");
    target.ivDay5 = finder.castView(view, R.id.ivwday5, "field 'ivDay5'");

    view = finder.findRequiredView(source, R.id.ivwday6, "field 'ivDay6'");
    target.ivDay6 = finder.castView(view, R.id.ivwday6, "field 'ivDay6'");

    view = finder.findRequiredView(source, R.id.ivwday7, "field 'ivDay7'");
    target.ivDay7 = finder.castView(view, R.id.ivwday7, "field 'ivDay7'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // These are the eight fields that bind set; the parent handles its own.
    target.tvSign = null;
    target.ivDay1 = null;
    target.ivDay2 = null;
    target.ivDay3 = null;
    target.ivDay4 = null;
    target.ivDay5 = null;
    target.ivDay6 = null;
    target.ivDay7 = null;
  }
}
