/*
 * Binds NewDetailActivity's send label and comment box to their layout views once the parent
 * binder has bound the scroll views. Clicks on the send label are routed to onViewClicked, and
 * unbind clears both references.
 */
package com.zp.zptvstation.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.base.ScrollActivity$$ViewBinder;

public class NewDetailActivity$$ViewBinder<T extends NewDetailActivity> extends ScrollActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout has no textView4, so the
    // layout must always contain this view.
    view = finder.findRequiredView(source, R.id.textView4, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.textView4, "field 'tvSend'");
    // The debouncing listener drops clicks that arrive in quick succession, which lowers the
    // chance of posting the same comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etCommentContent = finder.castView((View) finder.findRequiredView(source, R.id.et_comment_content, "field 'etCommentContent'"), R.id.et_comment_content, "field 'etCommentContent'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields after the parent unbind means the activity holds no view references once
    // it is torn down.
    target.tvSend = null;
    target.etCommentContent = null;
  }
}
