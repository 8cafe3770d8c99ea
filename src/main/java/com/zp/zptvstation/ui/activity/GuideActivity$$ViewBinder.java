/*
 * Generated ButterKnife binder that binds the guide ViewPager by id, failing if the layout lacks
 * it, and clears it on unbind.
 */
package com.zp.zptvstation.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    target.vpGuide = finder.castView(finder.findRequiredView(source, R.id.vpGuide, "field 'vpGuide'"), R.id.vpGuide, "field 'vpGuide'");
  }

  @Override
  public void unbind(T target) {

    target.vpGuide = null;
  }
}
