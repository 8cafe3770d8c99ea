/*
 * Binds one history row: the text view and the row layout are looked up by ID inside the row's
 * item view and stored on the holder, and unbind nulls both. No click listeners are set here; the
 * adapter attaches those when it binds each item.
 */
package com.zp.zptvstation.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;

public class SearchActivity$SearchHistoryHolder$$ViewBinder<T extends SearchActivity.SearchHistoryHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_history_text, "field 'mSearchHistory'");
    target.mSearchHistory = finder.castView(view, R.id.search_history_text, "field 'mSearchHistory'");
    view = finder.findRequiredView(source, R.id.item_search_history, "field 'mItemSearchHistory'");
    target.mItemSearchHistory = finder.castView(view, R.id.item_search_history, "field 'mItemSearchHistory'");
  }

  @Override public void unbind(T target) {
    target.mSearchHistory = null;
    target.mItemSearchHistory = null;
  }
}
