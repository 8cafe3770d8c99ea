/*
 * Binds ScrollActivity's refresh layout and RecyclerView fields by view id after the StateActivity
 * fields are bound, and clears them again on unbind.
 */
package com.zp.zptvstation.ui.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;

public class ScrollActivity$$ViewBinder<T extends ScrollActivity> extends StateActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // A required lookup: a missing view fails binding, and the text names the field in that
        // failure.
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");

        view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // The base fields are cleared first, then this class's own.
        super.unbind(target);

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
