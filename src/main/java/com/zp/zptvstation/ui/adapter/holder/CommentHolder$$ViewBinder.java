/*
 * Fills and clears the six view fields of a CommentHolder for ButterKnife. bind looks each view up
 * by its resource id in the source and casts it to the field's declared type. unbind sets all six
 * fields back to null. The quoted strings only label the field in the error ButterKnife raises
 * when a view is missing or has the wrong type.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meg7.widget.CircleImageView;
import com.zp.zptvstation.R;

public class CommentHolder$$ViewBinder<T extends CommentHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so every one of these six ids must exist
    // in the inflated comment layout or bind throws.
    view = finder.findRequiredView(source, R.id.iv_userHead, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.iv_userHead, "field 'ivUserHead'");
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_userName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_commentContent, "field 'tvCommentContent'");
    target.tvCommentContent = finder.castView(view, R.id.tv_commentContent, "field 'tvCommentContent'");
    view = finder.findRequiredView(source, R.id.tv_comment_parentName, "field 'tvCommentParentName'");
    target.tvCommentParentName = finder.castView(view, R.id.tv_comment_parentName, "field 'tvCommentParentName'");
    view = finder.findRequiredView(source, R.id.tv_comment_replyContent, "field 'tvCommentReplyContent'");
    target.tvCommentReplyContent = finder.castView(view, R.id.tv_comment_replyContent, "field 'tvCommentReplyContent'");
    view = finder.findRequiredView(source, R.id.tv_commentTime, "field 'tvCommentTime'");
    target.tvCommentTime = finder.castView(view, R.id.tv_commentTime, "field 'tvCommentTime'");
  }

  /**
   * Drops the references so the holder no longer points at views from the layout it was bound to.
   */
  @Override public void unbind(T target) {
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvCommentContent = null;
    target.tvCommentParentName = null;
    target.tvCommentReplyContent = null;
    target.tvCommentTime = null;
  }
}
