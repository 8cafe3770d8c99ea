/*
 * Connects ZhiboActivity to its layout. bind first lets ToolbarActivity bind its own views, then
 * resolves the pager, toolbar, segment tabs and back image by id and casts each into the target's
 * fields. It also wires clicks on the back image to onViewClicked. unbind nulls the same four
 * fields after the parent's.
 */
package com.zp.zptvstation.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SegmentTabLayout;
import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.base.ToolbarActivity$$ViewBinder;

public class ZhiboActivity$$ViewBinder<T extends ZhiboActivity> extends ToolbarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.showBar_askView_viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.showBar_askView_viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.home_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.home_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tl_showBar_askView, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tl_showBar_askView, "field 'mTabLayout'");
    // The description names both the field and the method, so a missing id reports both uses.
    view = finder.findRequiredView(source, R.id.ivHome_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.ivHome_back, "field 'ivBack'");
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so
    // onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mViewPager = null;
    target.toolbar = null;
    target.mTabLayout = null;
    target.ivBack = null;
  }
}
