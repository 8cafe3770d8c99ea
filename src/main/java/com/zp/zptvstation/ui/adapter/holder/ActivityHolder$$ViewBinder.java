/*
 * Binds an ActivityHolder's three view fields by looking each id up in the source and casting the
 * found view to the field's type. Each lookup is required, so bind fails when the layout lacks an
 * id; the quoted field name labels that failure.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;

public class ActivityHolder$$ViewBinder<T extends ActivityHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tv_activity_name, "field 'tvActivityName'");
    target.tvActivityName = finder.castView(view, R.id.tv_activity_name, "field 'tvActivityName'");
    view = finder.findRequiredView(source, R.id.linearLayout_more, "field 'linearLayoutMore'");
    target.linearLayoutMore = finder.castView(view, R.id.linearLayout_more, "field 'linearLayoutMore'");
  }

  /**
   * Nulls every field that bind set, so the holder keeps no view references until bind runs again.
   */
  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.tvActivityName = null;
    target.linearLayoutMore = null;
  }
}
