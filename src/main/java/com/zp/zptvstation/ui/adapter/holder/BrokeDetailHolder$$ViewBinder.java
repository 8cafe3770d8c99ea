/*
 * Fills a BrokeDetailHolder's six view fields: avatar, user name, content, time, comment count and
 * a RecyclerView. It looks each id up in the source and casts the found view to the field's type,
 * and unbind nulls the same six fields. Each lookup is required, so the layout must contain every
 * id.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meg7.widget.CircleImageView;
import com.zp.zptvstation.R;

public class BrokeDetailHolder$$ViewBinder<T extends BrokeDetailHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_broke_content, "field 'tvBrokeContent'");
    target.tvBrokeContent = finder.castView(view, R.id.tv_broke_content, "field 'tvBrokeContent'");
    view = finder.findRequiredView(source, R.id.tv_broke_time, "field 'tvBrokeTime'");
    target.tvBrokeTime = finder.castView(view, R.id.tv_broke_time, "field 'tvBrokeTime'");
    view = finder.findRequiredView(source, R.id.tv_broke_comment_num, "field 'tvBrokeCommentNum'");
    target.tvBrokeCommentNum = finder.castView(view, R.id.tv_broke_comment_num, "field 'tvBrokeCommentNum'");
    // The view with this id must be a RecyclerView, or the cast fails.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  /**
   * Clears each reference set by bind, so the holder holds no views afterwards.
   */
  @Override public void unbind(T target) {
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvBrokeContent = null;
    target.tvBrokeTime = null;
    target.tvBrokeCommentNum = null;
    target.recyclerview = null;
  }
}
