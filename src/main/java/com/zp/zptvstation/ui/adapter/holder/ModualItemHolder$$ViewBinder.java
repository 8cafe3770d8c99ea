/*
 * Binds a ModualItemHolder's icon ImageView and its name TextView by id, casting each to its
 * field's type. The quoted field name is used in the error when a view is missing or of another
 * type. unbind sets both fields to null.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;

public class ModualItemHolder$$ViewBinder<T extends ModualItemHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_modualIcon, "field 'ivModualIcon'");
    target.ivModualIcon = finder.castView(view, R.id.iv_modualIcon, "field 'ivModualIcon'");
    view = finder.findRequiredView(source, R.id.iv_modualName, "field 'ivModualName'");
    target.ivModualName = finder.castView(view, R.id.iv_modualName, "field 'ivModualName'");
  }

  @Override public void unbind(T target) {
    target.ivModualIcon = null;
    target.ivModualName = null;
  }
}
