/*
 * Connects SearchResultActivity's layout to its fields. After the parent binder handles the
 * toolbar, bind finds each view by ID, stores it on the target, and routes clicks on the clear and
 * search views to target.onClick. unbind calls the parent and then nulls all five fields. A
 * missing ID makes findRequiredView fail with the quoted field description.
 */
package com.zp.zptvstation.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.base.ToolbarActivity$$ViewBinder;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> extends ToolbarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.clear, "field 'mClear' and method 'onClick'");
    target.mClear = finder.castView(view, R.id.clear, "field 'mClear'");
    // Debounced, so a second click that arrives before the first has been handled is dropped.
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
    // The keyword box gets no listener here. Its key, touch and text listeners are set by the
    // activity.
    view = finder.findRequiredView(source, R.id.search_keyword_actv, "field 'mKeywordActv'");
    target.mKeywordActv = finder.castView(view, R.id.search_keyword_actv, "field 'mKeywordActv'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mClear = null;
    target.mSearchTv = null;
    target.mKeywordActv = null;
  }
}
