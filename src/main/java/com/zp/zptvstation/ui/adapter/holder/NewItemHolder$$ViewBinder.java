/*
 * Looks up the six views of a NewItemHolder, casts each one to its field's type and assigns it,
 * then sets all six to null on unbind. These are the icon, title, time, category, ivBofang and the
 * image container. Each lookup is required, so a layout missing any of these views fails at that
 * field.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

public class NewItemHolder$$ViewBinder<T extends com.zp.zptvstation.ui.adapter.holder.NewItemHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, 2131230943, "field 'ivNewIcon'");
		target.ivNewIcon = finder.castView(view, 2131230943, "field 'ivNewIcon'");
		view = finder.findRequiredView(source, 2131231259, "field 'tvNewTitle'");
		target.tvNewTitle = finder.castView(view, 2131231259, "field 'tvNewTitle'");
		// The field is tvNewTime while the annotation names tv_time; the binder only ever refers
		// to the field name.
		view = finder.findRequiredView(source, 2131231258, "field 'tvNewTime'");
		target.tvNewTime = finder.castView(view, 2131231258, "field 'tvNewTime'");
		view = finder.findRequiredView(source, 2131231295, "field 'tvCateGory'");
		target.tvCateGory = finder.castView(view, 2131231295, "field 'tvCateGory'");
		view = finder.findRequiredView(source, 2131230923, "field 'ivBofang'");
		target.ivBofang = finder.castView(view, 2131230923, "field 'ivBofang'");
		// The container is cast to RelativeLayout, the field's type, so the view in the layout
		// must be a RelativeLayout or subclass for the cast to succeed.
		view = finder.findRequiredView(source, 2131231097, "field 'relativeLayoutImg'");
		target.relativeLayoutImg = finder.castView(view, 2131231097, "field 'relativeLayoutImg'");
	}

	/**
	 * Clears the same six fields bind set, in the same order.
	 */
	@Override public void unbind(T target) {
		target.ivNewIcon = null;
		target.tvNewTitle = null;
		target.tvNewTime = null;
		target.tvCateGory = null;
		target.ivBofang = null;
		target.relativeLayoutImg = null;
	}
}
