/*
 * Connects a ResetPasswordActivity to its views on top of the bindings made by the ToolbarActivity
 * binder. bind first lets the parent binder run, then looks up each required view by id, casts it
 * into the target field, and gives the two buttons debouncing listeners that forward clicks to
 * target.onViewClicked. unbind likewise clears the parent's fields first, then the six fields set
 * here.
 */
package com.zp.zptvstation.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zp.zptvstation.ui.base.ToolbarActivity$$ViewBinder;

public class ResetPasswordActivity$$ViewBinder<T extends com.zp.zptvstation.ui.activity.ResetPasswordActivity> extends ToolbarActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the parent binder before this class's own lookups, so fields declared in
    // ToolbarActivity are filled too.
    super.bind(finder, target, source);
    View view;
    target.etRegisterPhone = finder.castView(finder.findRequiredView(source, 2131230869, "field 'etRegisterPhone'"), 2131230869, "field 'etRegisterPhone'");
    // Uses the same ids as the register binder, so both screens' layouts must contain views with
    // these ids.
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
    view = finder.findRequiredView(source, 2131230796, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, 2131230796, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the parent's fields before the six fields bound here; the click listeners stay
    // attached to the views.
    super.unbind(target);
    target.etRegisterPhone = null;
    target.btnGetValid = null;
    target.etRegisterValid = null;
    target.cbShowPwd = null;
    target.etRegisterPwd = null;
    target.btnRegister = null;
  }
}
