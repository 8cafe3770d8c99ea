/*
 * Binds the six views of a NewItemRightHolder in the same way as NewItemHolder's binder, with the
 * same lookups for icon, title, time, ivBofang and container, but tvReadNum in place of
 * tvCateGory. All six fields are set back to null on unbind.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

public class NewItemRightHolder$$ViewBinder<T extends com.zp.zptvstation.ui.adapter.holder.NewItemRightHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, 2131230943, "field 'ivNewIcon'");
		target.ivNewIcon = finder.castView(view, 2131230943, "field 'ivNewIcon'");
		view = finder.findRequiredView(source, 2131231259, "field 'tvNewTitle'");
		target.tvNewTitle = finder.castView(view, 2131231259, "field 'tvNewTitle'");
		view = finder.findRequiredView(source, 2131231258, "field 'tvNewTime'");
		target.tvNewTime = finder.castView(view, 2131231258, "field 'tvNewTime'");
		// This pair replaces the category lookup used for NewItemHolder, so the right-image layout
		// must hold this view instead.
		view = finder.findRequiredView(source, 2131231265, "field 'tvReadNum'");
		target.tvReadNum = finder.castView(view, 2131231265, "field 'tvReadNum'");
		view = finder.findRequiredView(source, 2131230923, "field 'ivBofang'");
		target.ivBofang = finder.castView(view, 2131230923, "field 'ivBofang'");
		// Cast to RelativeLayout to match the field, so the layout's view must be that type.
		view = finder.findRequiredView(source, 2131231097, "field 'relativeLayoutImg'");
		target.relativeLayoutImg = finder.castView(view, 2131231097, "field 'relativeLayoutImg'");
	}

	@Override public void unbind(T target) {
		target.ivNewIcon = null;
		target.tvNewTitle = null;
		target.tvNewTime = null;
		target.tvReadNum = null;
		target.ivBofang = null;
		target.relativeLayoutImg = null;
	}
}
