/*
 * Generated ButterKnife binder that looks up the send button and comment input in the activity's
 * layout after the parent binder runs, and routes send clicks to onViewClicked. unbind clears both
 * fields after the parent's cleanup.
 */
package com.zp.zptvstation.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.base.ScrollActivity$$ViewBinder;

public class CommentDetailActivity$$ViewBinder<T extends CommentDetailActivity> extends ScrollActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // send fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // findRequiredView fails with an exception when the id is missing from the layout, so both
    // views are guaranteed non-null after bind.
    target.etCommentContent = finder.castView(finder.findRequiredView(source, R.id.et_comment_content, "field 'etCommentContent'"), R.id.et_comment_content, "field 'etCommentContent'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.tvSend = null;
    target.etCommentContent = null;
  }
}
