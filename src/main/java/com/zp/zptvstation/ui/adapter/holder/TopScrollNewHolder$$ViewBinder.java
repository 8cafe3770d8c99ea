/*
 * Looks up the newslist1 view in the source and stores it as the holder's recyclerView, failing
 * with the field name if it is missing or not a RecyclerView; unbind clears the reference.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;

/**
 * 功能描述：TopScrollNewHolder$$ViewBinder
 *
 */
public class TopScrollNewHolder$$ViewBinder<T extends TopScrollNewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.newslist1, "field 'recyclerView'"), R.id.newslist1, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
