/*
 * Connects SearchActivity's layout to its fields and clicks. bind looks up each view by ID, casts
 * it into the matching field on the target, and routes clicks on the clear, search and delete
 * views to target.onClick. unbind nulls the same fields. The parent binder runs first in both
 * methods, so the toolbar views are handled before this screen's own.
 */
package com.zp.zptvstation.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.base.ToolbarActivity$$ViewBinder;

public class SearchActivity$$ViewBinder<T extends SearchActivity> extends ToolbarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this ID, so layout
    // IDs and field names must stay in step.
    view = finder.findRequiredView(source, R.id.search_keyword_actv, "field 'mKeywordActv'");
    target.mKeywordActv = finder.castView(view, R.id.search_keyword_actv, "field 'mKeywordActv'");
    view = finder.findRequiredView(source, R.id.clear, "field 'mClear' and method 'onClick'");
    target.mClear = finder.castView(view, R.id.clear, "field 'mClear'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onClick'");
    target.mSearchTv = finder.castView(view, R.id.search_tv, "field 'mSearchTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_history_layout, "field 'mSearchHistoryLayout'");
    target.mSearchHistoryLayout = finder.castView(view, R.id.search_history_layout, "field 'mSearchHistoryLayout'");
    view = finder.findRequiredView(source, R.id.search_history, "field 'mSearchHistory'");
    target.mSearchHistory = finder.castView(view, R.id.search_history, "field 'mSearchHistory'");
    // The delete view has no field. It is looked up only to receive the click, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mKeywordActv = null;
    target.mClear = null;
    target.mSearchTv = null;
    target.mSearchHistoryLayout = null;
    target.mSearchHistory = null;
  }
}
