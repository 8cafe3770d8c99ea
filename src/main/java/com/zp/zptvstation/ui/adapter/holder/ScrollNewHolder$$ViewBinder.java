/*
 * Links the recyclerView field of a ScrollNewHolder to its view in the source, casting it to
 * RecyclerView, and clears the field again on unbind.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

public class ScrollNewHolder$$ViewBinder<T extends ScrollNewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131231094, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, 2131231094, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
