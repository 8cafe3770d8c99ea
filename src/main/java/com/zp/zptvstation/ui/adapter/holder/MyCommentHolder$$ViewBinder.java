/*
 * Assigns the eight views of a MyCommentHolder: a round avatar, a user name, comment text, an
 * article image, an article title, a comment time, an article category and a LinearLayout. bind
 * finds each id in the source with findRequiredView, which fails instead of returning null. It
 * casts each view with castView, which fails if the view's class does not match the field. Both
 * errors name the quoted field. unbind sets all eight fields back to null.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meg7.widget.CircleImageView;
import com.zp.zptvstation.R;

public class MyCommentHolder$$ViewBinder<T extends MyCommentHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_userHead, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.iv_userHead, "field 'ivUserHead'");
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_userName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_commentContent, "field 'tvCommentContent'");
    target.tvCommentContent = finder.castView(view, R.id.tv_commentContent, "field 'tvCommentContent'");
    view = finder.findRequiredView(source, R.id.iv_articleImage, "field 'ivArticleImage'");
    target.ivArticleImage = finder.castView(view, R.id.iv_articleImage, "field 'ivArticleImage'");
    view = finder.findRequiredView(source, R.id.tv_articleTitle, "field 'tvArticleTitle'");
    target.tvArticleTitle = finder.castView(view, R.id.tv_articleTitle, "field 'tvArticleTitle'");
    view = finder.findRequiredView(source, R.id.tv_commentTime, "field 'tvCommentTime'");
    target.tvCommentTime = finder.castView(view, R.id.tv_commentTime, "field 'tvCommentTime'");
    view = finder.findRequiredView(source, R.id.tv_articleCategory, "field 'tvArticleCategory'");
    target.tvArticleCategory = finder.castView(view, R.id.tv_articleCategory, "field 'tvArticleCategory'");
    // castView checks against the field's type, LinearLayout, so the view with id relativeLay_new
    // must be a LinearLayout or a subclass for bind to succeed.
    view = finder.findRequiredView(source, R.id.relativeLay_new, "field 'relativeLayNew'");
    target.relativeLayNew = finder.castView(view, R.id.relativeLay_new, "field 'relativeLayNew'");
  }

  @Override public void unbind(T target) {
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvCommentContent = null;
    target.ivArticleImage = null;
    target.tvArticleTitle = null;
    target.tvCommentTime = null;
    target.tvArticleCategory = null;
    target.relativeLayNew = null;
  }
}
