/*
 * Connects HomeActivity's views and click handlers to its fields once StateActivity's binder has
 * handled the inherited ones, and clears the same six fields on unbind. Each view is found by id
 * through the ButterKnife Finder, which fails with the quoted description when the layout lacks
 * that id, then is cast to the field's type. The search area and the tab filter image also get
 * click listeners that call onViewClicked and onTabBoardClicked on the target.
 */
package com.zp.zptvstation.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.zp.zptvstation.ui.base.StateActivity$$ViewBinder;

public class HomeActivity$$ViewBinder<T extends HomeActivity> extends StateActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds first, so inherited fields are ready before these views are looked up.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131231334, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131231334, "field 'viewPager'");
    view = finder.findRequiredView(source, 2131231196, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, 2131231196, "field 'tabLayout'");
    view = finder.findRequiredView(source, 2131231105, "field 'relativeLayoutSearch' and method 'onViewClicked'");
    target.relativeLayoutSearch = finder.castView(view, 2131231105, "field 'relativeLayoutSearch'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, 2131231268, "field 'tvSearchKey'");
    target.tvSearchKey = finder.castView(view, 2131231268, "field 'tvSearchKey'");
    view = finder.findRequiredView(source, 2131230912, "field 'imgWeather'");
    target.imgWeather = finder.castView(view, 2131230912, "field 'imgWeather'");
    view = finder.findRequiredView(source, 2131230911, "field 'imgTabFilter' and method 'onTabBoardClicked'");
    target.imgTabFilter = finder.castView(view, 2131230911, "field 'imgTabFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onTabBoardClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    // Parent fields are cleared first; nulling these drops the activity's references to its views.
    super.unbind(target);

    target.viewPager = null;
    target.tabLayout = null;
    target.relativeLayoutSearch = null;
    target.tvSearchKey = null;
    target.imgWeather = null;
    target.imgTabFilter = null;
  }
}
