/*
 * Binds ChangePwdActivity's three password fields and its header finish button after the parent
 * binder has bound its own views. The finish button's clicks reach onViewClicked through a
 * debouncing listener, which drops quick repeat taps. unbind nulls all four fields after the
 * parent's unbind, so none of them may be used once the activity is unbound.
 */
package com.zp.zptvstation.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.base.ToolbarActivity$$ViewBinder;

public class ChangePwdActivity$$ViewBinder<T extends ChangePwdActivity> extends ToolbarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    target.etOldPwd = finder.castView(finder.findRequiredView(source, R.id.etOldPwd, "field 'etOldPwd'"), R.id.etOldPwd, "field 'etOldPwd'");
    target.etNewPwd = finder.castView(finder.findRequiredView(source, R.id.etNewPwd, "field 'etNewPwd'"), R.id.etNewPwd, "field 'etNewPwd'");
    target.etNewPwdAgain = finder.castView(finder.findRequiredView(source, R.id.etNewPwdAgain, "field 'etNewPwdAgain'"), R.id.etNewPwdAgain, "field 'etNewPwdAgain'");
    // findRequiredView fails with the given description if this id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tvHeaderFinish, "field 'tvHeaderFinish' and method 'onViewClicked'");
    target.tvHeaderFinish = finder.castView(view, R.id.tvHeaderFinish, "field 'tvHeaderFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etNewPwdAgain = null;
    target.tvHeaderFinish = null;
  }
}
