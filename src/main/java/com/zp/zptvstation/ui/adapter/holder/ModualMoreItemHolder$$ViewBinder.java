/*
 * Binds the icon, name and intro views of a ModualMoreItemHolder. bind looks up each id in the
 * source, casts the first view to ImageView and the other two to TextView, and reports the quoted
 * field name if a view is missing or of another type. unbind sets all three fields back to null.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;

public class ModualMoreItemHolder$$ViewBinder<T extends ModualMoreItemHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_modualIcon, "field 'ivModualIcon'");
    target.ivModualIcon = finder.castView(view, R.id.iv_modualIcon, "field 'ivModualIcon'");
    view = finder.findRequiredView(source, R.id.iv_modualName, "field 'ivModualName'");
    target.ivModualName = finder.castView(view, R.id.iv_modualName, "field 'ivModualName'");
    view = finder.findRequiredView(source, R.id.txt_intro, "field 'txtIntro'");
    target.txtIntro = finder.castView(view, R.id.txt_intro, "field 'txtIntro'");
  }

  @Override public void unbind(T target) {
    target.ivModualIcon = null;
    target.ivModualName = null;
    target.txtIntro = null;
  }
}
