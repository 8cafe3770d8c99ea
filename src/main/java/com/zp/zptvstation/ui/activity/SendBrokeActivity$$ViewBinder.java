/*
 * Binds the views of SendBrokeActivity's layout into its annotated fields and wires the submit
 * button's click, on top of the toolbar bindings done by the parent binder. bind must run before
 * the activity touches any of these fields, and unbind clears them again.
 */
package com.zp.zptvstation.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.base.ToolbarActivity$$ViewBinder;

public class SendBrokeActivity$$ViewBinder<T extends com.zp.zptvstation.ui.activity.SendBrokeActivity> extends ToolbarActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Parent bindings run first, so the inherited fields are set before this class adds its
        // own.
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws an exception naming the field when the id is absent, so every
        // view listed here must exist in activity_send_broke.
        view = finder.findRequiredView(source, R.id.et_broke_content, "field 'etBrokeContent'");
        target.etBrokeContent = finder.castView(view, R.id.et_broke_content, "field 'etBrokeContent'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        // The debouncing listener ignores a second click that arrives before the first one has
        // been handled, so a quick double tap reaches onViewClicked once.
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
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.checkbox_public, "field 'checkBoxPublic'");
        target.checkBoxPublic = finder.castView(view, R.id.checkbox_public, "field 'checkBoxPublic'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulling the fields lets the activity drop its view references once unbound, and any
        // later read of them gets null.
        target.etBrokeContent = null;
        target.btnSubmit = null;
        target.toolbar = null;
        target.tvlimit = null;
        target.recyclerView = null;
        target.checkBoxPublic = null;
    }
}
