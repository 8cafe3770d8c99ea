/*
 * Binds the toolbar of a ToolbarActivity onto mToolbar and sets it to null on unbind; the other
 * activity binders call this first.
 */
package com.zp.zptvstation.ui.base;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;

public class ToolbarActivity$$ViewBinder<T extends ToolbarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
    }
}
