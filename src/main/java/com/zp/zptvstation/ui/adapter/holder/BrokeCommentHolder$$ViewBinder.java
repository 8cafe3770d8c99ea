/*
 * Wires a BrokeCommentHolder to its item view: bind fetches seven views by id from the source,
 * each through a required lookup that fails if the id is missing. It casts each one to its field's
 * declared type, and unbind sets all seven fields back to null. Each id and field name pair must
 * match the holder's @Bind annotations.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meg7.widget.CircleImageView;
import com.zp.zptvstation.R;

public class BrokeCommentHolder$$ViewBinder<T extends BrokeCommentHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the target field's type, so the view with this id must be a
    // CircleImageView.
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'tvCommentContent'");
    target.tvCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'tvCommentContent'");
    view = finder.findRequiredView(source, R.id.tv_comment_time, "field 'tvCommentTime'");
    target.tvCommentTime = finder.castView(view, R.id.tv_comment_time, "field 'tvCommentTime'");
    view = finder.findRequiredView(source, R.id.tv_comment_parent_name, "field 'tvCommentParentName'");
    target.tvCommentParentName = finder.castView(view, R.id.tv_comment_parent_name, "field 'tvCommentParentName'");
    view = finder.findRequiredView(source, R.id.tv_comment_reply_content, "field 'tvCommentReplyContent'");
    target.tvCommentReplyContent = finder.castView(view, R.id.tv_comment_reply_content, "field 'tvCommentReplyContent'");
    view = finder.findRequiredView(source, R.id.tv_comment_reply, "field 'tvCommentReply'");
    target.tvCommentReply = finder.castView(view, R.id.tv_comment_reply, "field 'tvCommentReply'");
  }

  /**
   * After this call every getter of the holder returns null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvCommentContent = null;
    target.tvCommentTime = null;
    target.tvCommentParentName = null;
    target.tvCommentReplyContent = null;
    target.tvCommentReply = null;
  }
}
