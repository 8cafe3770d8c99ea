/*
 * Generated ButterKnife binder for the feedback screen. After the parent binder runs, it binds the
 * two inputs, the submit button, the toolbar and the length counter, and routes debounced submit
 * clicks to onViewClicked. unbind nulls each field once the parent's cleanup has run. Every lookup
 * is required, so a missing id in the layout raises an exception during bind rather than leaving a
 * null field.
 */
package com.zp.zptvstation.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.base.ToolbarActivity$$ViewBinder;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> extends ToolbarActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.etFeedbackContent = finder.castView(finder.findRequiredView(source, R.id.et_feedback_content, "field 'etFeedbackContent'"), R.id.et_feedback_content, "field 'etFeedbackContent'");
    target.etFeedbackContact = finder.castView(finder.findRequiredView(source, R.id.et_feedback_contact, "field 'etFeedbackContact'"), R.id.et_feedback_contact, "field 'etFeedbackContact'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // Debounced, so rapid repeated taps on submit trigger a single onViewClicked and do not send
    // duplicate feedback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvlimit = finder.castView(finder.findRequiredView(source, R.id.tvlimit, "field 'tvlimit'"), R.id.tvlimit, "field 'tvlimit'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Clearing the references lets the views be released once the activity is gone.
    target.etFeedbackContent = null;
    target.etFeedbackContact = null;
    target.btnSubmit = null;
    target.toolbar = null;
    target.tvlimit = null;
  }
}
