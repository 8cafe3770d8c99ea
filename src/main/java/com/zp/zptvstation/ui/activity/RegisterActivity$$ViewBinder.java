/*
 * Connects a RegisterActivity to the views of its inflated layout. bind looks up each required
 * view in the source by integer id and casts it into the matching target field. For four of the
 * views it also attaches a debouncing click listener that forwards the clicked view to
 * target.onViewClicked, which tells them apart by id. unbind clears the eight fields it set, so it
 * only makes sense after bind has run on the same target.
 */
package com.zp.zptvstation.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RegisterActivity$$ViewBinder<T extends com.zp.zptvstation.ui.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each view that needs both a field and a click listener, so the lookup is done once and
    // then reused for the listener.
    View view;
    // findRequiredView fails if no view with this id exists in the source; the description string
    // names the field and method in that failure message.
    view = finder.findRequiredView(source, 2131230922, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, 2131230922, "field 'ivBack'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRegisterPhone = finder.castView(finder.findRequiredView(source, 2131230869, "field 'etRegisterPhone'"), 2131230869, "field 'etRegisterPhone'");
    view = finder.findRequiredView(source, 2131230793, "field 'btnGetValid' and method 'onViewClicked'");
    target.btnGetValid = finder.castView(view, 2131230793, "field 'btnGetValid'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRegisterValid = finder.castView(finder.findRequiredView(source, 2131230871, "field 'etRegisterValid'"), 2131230871, "field 'etRegisterValid'");
    target.cbShowPwd = finder.castView(finder.findRequiredView(source, 2131230814, "field 'cbShowPwd'"), 2131230814, "field 'cbShowPwd'");
    target.etRegisterPwd = finder.castView(finder.findRequiredView(source, 2131230870, "field 'etRegisterPwd'"), 2131230870, "field 'etRegisterPwd'");
    target.cbAgree = finder.castView(finder.findRequiredView(source, 2131230813, "field 'cbAgree'"), 2131230813, "field 'cbAgree'");
    view = finder.findRequiredView(source, 2131230796, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, 2131230796, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is only wired for clicks and is never stored in a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, 2131231290, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are dropped; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.etRegisterPhone = null;
    target.btnGetValid = null;
    target.etRegisterValid = null;
    target.cbShowPwd = null;
    target.etRegisterPwd = null;
    target.cbAgree = null;
    target.btnRegister = null;
  }
}
