/*
 * Links the newRecyclerview field of a NewHolder to its view in the source, casting it to
 * RecyclerView, and clears the field again on unbind.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

public class NewHolder$$ViewBinder<T extends NewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131231096, "field 'newRecyclerview'");
        target.newRecyclerview = finder.castView(view, 2131231096, "field 'newRecyclerview'");
    }

    @Override
    public void unbind(T target) {
        target.newRecyclerview = null;
    }
}
