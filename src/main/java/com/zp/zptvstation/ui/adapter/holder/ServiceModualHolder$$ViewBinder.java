/*
 * Assigns and clears the two LinearLayout fields of a ServiceModualHolder; ServiceModualHolder's
 * constructor reaches bind through ButterKnife.bind.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;

public class ServiceModualHolder$$ViewBinder<T extends ServiceModualHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the source view, and castView fails
        // when the found view is not the field's type; the quoted field name goes into either
        // error message.
        target.linearLayoutRecyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.linearLayout_recyclerView, "field 'linearLayoutRecyclerView'"),R.id.linearLayout_recyclerView, "field 'linearLayoutRecyclerView'");
        target.linearLayout_rec = finder.castView(finder.<View>findRequiredView(source, R.id.linearLayout_rec, "field 'linearLayout_rec'"), R.id.linearLayout_rec, "field 'linearLayout_rec'");

    }

    @Override
    public void unbind(T target) {
        target.linearLayout_rec = null;
        target.linearLayoutRecyclerView = null;
    }
}
