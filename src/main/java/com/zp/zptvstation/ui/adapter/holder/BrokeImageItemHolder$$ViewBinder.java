/*
 * Finds the image view by id in the source, casts it into the BrokeImageItemHolder's ivBrokeIcon
 * field, and clears that field on unbind; a layout without the id makes bind fail.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;

public class BrokeImageItemHolder$$ViewBinder<T extends BrokeImageItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_broke_icon, "field 'ivBrokeIcon'");
    target.ivBrokeIcon = finder.castView(view, R.id.iv_broke_icon, "field 'ivBrokeIcon'");
  }

  @Override public void unbind(T target) {
    target.ivBrokeIcon = null;
  }
}
