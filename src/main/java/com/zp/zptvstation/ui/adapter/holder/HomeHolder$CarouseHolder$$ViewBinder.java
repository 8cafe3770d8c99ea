/*
 * Binds a HomeHolder.CarouseHolder. bind looks up the banner, the ViewPager and the line page
 * indicator by id in the source and casts each to its field's type. unbind sets the three fields
 * to null. The class name joins the outer and inner class names with $, which is how ButterKnife
 * finds the binder for a nested holder class.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.viewpagerindicator.LinePageIndicator;
import com.youth.banner.Banner;
import com.zp.zptvstation.R;

public class HomeHolder$CarouseHolder$$ViewBinder<T extends HomeHolder.CarouseHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
  }

  @Override public void unbind(T target) {
    target.banner = null;
    target.viewPager = null;
    target.indicator = null;
  }
}
