/*
 * Binds the state layout of a StateActivity onto mStateLayout after the parent binder has bound
 * the toolbar. Unbind sets it to null, which the activity's show methods check for.
 */
package com.zp.zptvstation.ui.base;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;

public class StateActivity$$ViewBinder<T extends StateActivity> extends ToolbarActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        target.mStateLayout = finder.castView(finder.findRequiredView(source, R.id.state_layout, "field 'mStateLayout'"), R.id.state_layout, "field 'mStateLayout'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mStateLayout = null;
    }
}
