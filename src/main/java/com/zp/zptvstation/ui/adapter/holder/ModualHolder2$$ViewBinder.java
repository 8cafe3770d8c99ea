/*
 * Binds a ModualHolder2's ViewPager and LinearLayout by id, casting each to its field type. bind
 * fails with the quoted field name when a view is absent or of another type. unbind resets both
 * fields to null.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;

public class ModualHolder2$$ViewBinder<T extends ModualHolder2> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.group, "field 'group'");
    target.group = finder.castView(view, R.id.group, "field 'group'");
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
    target.group = null;
  }
}
