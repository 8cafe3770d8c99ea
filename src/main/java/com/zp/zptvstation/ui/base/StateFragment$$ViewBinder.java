/*
 * Binds the state layout of a StateFragment onto mStateLayout and sets it to null on unbind;
 * ScrollFragment's binder builds on this one.
 */
package com.zp.zptvstation.ui.base;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;

public class StateFragment$$ViewBinder<T extends StateFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mStateLayout = finder.castView(finder.findRequiredView(source, R.id.state_layout, "field 'mStateLayout'"), R.id.state_layout, "field 'mStateLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mStateLayout = null;
    }
}
