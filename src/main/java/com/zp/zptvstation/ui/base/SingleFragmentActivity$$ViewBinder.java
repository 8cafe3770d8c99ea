/*
 * Binds the app bar of a SingleFragmentActivity onto appBar after the parent binder has bound the
 * toolbar, and clears it on unbind.
 */
package com.zp.zptvstation.ui.base;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;

public class SingleFragmentActivity$$ViewBinder<T extends SingleFragmentActivity> extends ToolbarActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        target.appBar = finder.castView(finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.appBar = null;
    }
}
