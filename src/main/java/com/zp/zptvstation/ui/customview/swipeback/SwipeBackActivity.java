/*
 * Base activity that gives subclasses swipe-to-finish through SwipeBackHelper. The helper creates
 * the layout in onCreate and attaches it in onPostCreate. By then subclasses have set their
 * content in their own onCreate, so the layout can wrap it.
 */
package com.zp.zptvstation.ui.customview.swipeback;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * An activity that a drag from the tracked edge finishes (see SwipeBackLayout).
 */
public class SwipeBackActivity extends AppCompatActivity {

    private SwipeBackHelper swipeBackHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackHelper = new SwipeBackHelper(this);
        swipeBackHelper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackHelper.onPostCreate();
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackHelper.getSwipeBackLayout();
    }

    /**
     * Turns the drag gesture on or off. A drag still needs an edge set on getSwipeBackLayout,
     * since none is tracked by default.
     */
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }
}
