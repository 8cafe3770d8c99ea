/*
 * Fills the five view fields of a NewTopHolder from the source and sets them back to null on
 * unbind. The title, name and two image fields are cast to their declared types.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

public class NewTopHolder$$ViewBinder<T extends com.zp.zptvstation.ui.adapter.holder.NewTopHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, 2131231276, "field 'tvTopNewTitle'");
		target.tvTopNewTitle = finder.castView(view, 2131231276, "field 'tvTopNewTitle'");
		view = finder.findRequiredView(source, 2131230955, "field 'ivTopNewImg'");
		target.ivTopNewImg = finder.castView(view, 2131230955, "field 'ivTopNewImg'");
		view = finder.findRequiredView(source, 2131231275, "field 'tvTopNewName'");
		target.tvTopNewName = finder.castView(view, 2131231275, "field 'tvTopNewName'");
		view = finder.findRequiredView(source, 2131230925, "field 'ivCenter'");
		target.ivCenter = finder.castView(view, 2131230925, "field 'ivCenter'");
		// No cast here: the field's type is plain View, so the found view is assigned directly and
		// any view class in the layout is accepted.
		view = finder.findRequiredView(source, 2131230993, "field 'linearLayoutMore'");
		target.linearLayoutMore = view;
	}

	/**
	 * Clears the five fields assigned in bind.
	 */
	@Override public void unbind(T target) {
		target.tvTopNewTitle = null;
		target.ivTopNewImg = null;
		target.tvTopNewName = null;
		target.ivCenter = null;
		target.linearLayoutMore = null;
	}
}
