/*
 * Binds the settings screen's views to SettingActivity once the parent binder has run. Each of
 * four rows is looked up, stored in its field and given a debounced listener that calls the shared
 * onViewClicked handler. Two text views are stored without listeners. unbind lets the parent
 * unbind first and then nulls every field this binder set, so the activity keeps no view
 * references after unbinding.
 */
package com.zp.zptvstation.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.base.ToolbarActivity$$ViewBinder;

public class SettingActivity$$ViewBinder<T extends SettingActivity> extends ToolbarActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binding runs first and covers whatever ToolbarActivity declares for binding,
    // before this screen's own views are bound.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with this description if the layout has no such id, so a row removed
    // from the layout shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.rl_clear, "field 'relativeLayoutClear' and method 'onViewClicked'");
    target.relativeLayoutClear = finder.castView(view, R.id.rl_clear, "field 'relativeLayoutClear'");
    // DebouncingOnClickListener suppresses rapid repeat clicks. The view is passed through because
    // all four rows share one handler, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_feedback, "field 'relativeLayoutFeedback' and method 'onViewClicked'");
    target.relativeLayoutFeedback = finder.castView(view, R.id.rl_feedback, "field 'relativeLayoutFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about, "field 'relativeLayoutAboutUs' and method 'onViewClicked'");
    target.relativeLayoutAboutUs = finder.castView(view, R.id.rl_about, "field 'relativeLayoutAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_version, "field 'relativeLayoutVersion' and method 'onViewClicked'");
    target.relativeLayoutVersion = finder.castView(view, R.id.rl_version, "field 'relativeLayoutVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The two labels are bound as fields only; SettingActivity fills them in onCreate.
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");

    view = finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache'");
    target.tvCache = finder.castView(view, R.id.tv_cache, "field 'tvCache'");
  }

  @Override
  public void unbind(T target) {
    // The parent clears its own fields first; the lines below clear the six fields set in bind.
    super.unbind(target);

    target.relativeLayoutClear = null;
    target.relativeLayoutFeedback = null;
    target.relativeLayoutAboutUs = null;
    target.relativeLayoutVersion = null;
    target.tvVersion = null;
    target.tvCache = null;
  }
}
