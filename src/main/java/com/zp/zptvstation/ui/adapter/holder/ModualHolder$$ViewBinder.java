/*
 * Binds the single RecyclerView field of a ModualHolder by id, failing with the field name if the
 * view is missing or is not a RecyclerView, and nulls the field in unbind.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;

public class ModualHolder$$ViewBinder<T extends ModualHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
  }
}
