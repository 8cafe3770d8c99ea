package com.zp.zptvstation.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.base.StateActivity$$ViewBinder;

public class VideoAllListActivity$$ViewBinder<T extends VideoAllListActivity> extends StateActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.mTabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tabs_tablayout, "field 'mTabLayout'"), R.id.tabs_tablayout, "field 'mTabLayout'");
    target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'"), R.id.mViewPager, "field 'mViewPager'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.main_toolbar, "field 'toolbar'"), R.id.main_toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mTabLayout = null;
    target.mViewPager = null;
    target.toolbar = null;
  }
}
