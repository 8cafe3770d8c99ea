/*
 * Wires BrokeDetailActivity's views after the parent binder has run: the send button and the
 * comment input are looked up by id and stored in the activity's fields. Send-button clicks reach
 * onViewClicked through a debouncing listener, which drops quick repeat taps. unbind nulls both
 * fields after the parent's unbind.
 */
package com.zp.zptvstation.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.base.ScrollActivity$$ViewBinder;

public class BrokeDetailActivity$$ViewBinder<T extends BrokeDetailActivity> extends ScrollActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails at bind time with the given description if the layout lacks this id.
    // A renamed id therefore breaks here and not on first use.
    view = finder.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tvSend, "field 'tvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.etCommentContent = finder.castView(finder.findRequiredView(source, R.id.etCommentContent, "field 'etCommentContent'"), R.id.etCommentContent, "field 'etCommentContent'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvSend = null;
    target.etCommentContent = null;
  }
}
