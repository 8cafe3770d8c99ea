/*
 * A ViewPager that swallows the IllegalArgumentException its touch interception can throw, so
 * paging keeps working on pages whose children handle multi-touch.
 */
package com.zp.zptvstation.ui.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager for zoomable pages: a pinch on a child can make ViewPager's intercept throw
 * IllegalArgumentException (pointer index out of range); that touch is then left to the child.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves this one event to the child instead of crashing; later events
            // are checked for interception as usual.
            return false;
        }
    }
}
