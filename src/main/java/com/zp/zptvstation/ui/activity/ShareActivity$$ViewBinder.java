/*
 * Attaches debounced click listeners for five share buttons to the matching no-argument methods of
 * ShareActivity, after the parent binder has run. No fields are stored, so unbind only delegates
 * to the parent. The numeric ids here must match the ones in ShareActivity's @OnClick annotations,
 * and every id must exist in the layout, or findRequiredView fails while binding.
 */
package com.zp.zptvstation.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zp.zptvstation.ui.base.ToolbarActivity$$ViewBinder;

public class ShareActivity$$ViewBinder<T extends ShareActivity> extends ToolbarActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The lookup is required; if this id is missing from the layout, binding fails with the method
    // name in the message.
    view = finder.findRequiredView(source, 2131231203, "method 'share_weibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share_weibo();
      }
    });
    view = finder.findRequiredView(source, 2131231202, "method 'share_wechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share_wechat();
      }
    });
    view = finder.findRequiredView(source, 2131231201, "method 'share_moment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share_moment();
      }
    });
    view = finder.findRequiredView(source, 2131231199, "method 'share_QQ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share_QQ();
      }
    });
    view = finder.findRequiredView(source, 2131231200, "method 'share_QZone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share_QZone();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // There is nothing else to clear because bind keeps no view references.
    super.unbind(target);

  }
}
