/*
 * Binds the refresh layout and the list of a ScrollFragment onto its fields, after the parent
 * binder has bound the state layout. Unbind clears them, and the fragment checks for that null
 * before touching views.
 */
package com.zp.zptvstation.ui.base;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;

public class ScrollFragment$$ViewBinder<T extends ScrollFragment> extends StateFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'"), R.id.refresh, "field 'mRefreshLayout'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'"), R.id.list, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
