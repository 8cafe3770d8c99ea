/*
 * Owns one SwipeBackLayout for an activity. onActivityCreate must run before onPostCreate and
 * before getSwipeBackLayout, which returns null until then.
 */
package com.zp.zptvstation.ui.customview.swipeback;

import android.app.Activity;

/**
 * Gives any activity a SwipeBackLayout: create it in onCreate, attach it in onPostCreate, once
 * the content is set.
 */
public class SwipeBackHelper {

    private final Activity activity;
    private SwipeBackLayout swipeBackLayout;

    public SwipeBackHelper(Activity activity) {
        this.activity = activity;
    }

    public void onActivityCreate() {
        swipeBackLayout = new SwipeBackLayout(activity);
    }

    public void onPostCreate() {
        // Runs after setContentView, when the decor view already holds the content to wrap.
        swipeBackLayout.attachToActivity(activity);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
