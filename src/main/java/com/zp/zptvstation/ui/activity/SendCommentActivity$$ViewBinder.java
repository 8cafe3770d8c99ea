/*
 * Binds SendCommentActivity's views into its annotated fields and wires the submit button, after
 * the parent binder has bound its own fields. bind must run before the activity reads these
 * fields, and unbind clears them.
 */
package com.zp.zptvstation.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.base.ToolbarActivity$$ViewBinder;

public class SendCommentActivity$$ViewBinder<T extends com.zp.zptvstation.ui.activity.SendCommentActivity> extends ToolbarActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // Each lookup throws, naming the field, if activity_send_comment lacks the id.
        view = finder.findRequiredView(source, R.id.et_comment_content, "field 'etCommentContent'");
        target.etCommentContent = finder.castView(view, R.id.et_comment_content, "field 'etCommentContent'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        // Debounced, so a fast double tap on submit reaches onViewClicked only once through this
        // listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_limit, "field 'tvlimit'");
        target.tvlimit = finder.castView(view, R.id.tv_limit, "field 'tvlimit'");
        view = finder.findRequiredView(source, R.id.tv_article_title, "field 'tvArticleTitle'");
        target.tvArticleTitle = finder.castView(view, R.id.tv_article_title, "field 'tvArticleTitle'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Clearing the references lets the views be released once the activity is unbound.
        target.etCommentContent = null;
        target.btnSubmit = null;
        target.toolbar = null;
        target.tvlimit = null;
        target.tvArticleTitle = null;
    }
}
