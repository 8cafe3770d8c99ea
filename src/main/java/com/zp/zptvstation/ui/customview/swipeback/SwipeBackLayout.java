/*
 * Implements the swipe-to-finish gesture with ViewDragHelper. attachToActivity reparents the decor
 * view's first child into this layout, and touches then go to the drag helper while the gesture is
 * enabled. DragCallback limits dragging to the content view, to horizontal moves between 0 and its
 * width, and to drags that start at a tracked edge. On release the content settles to either edge,
 * and reaching the full width finishes the activity. computeScroll drives the settle animation
 * frame by frame.
 */
package com.zp.zptvstation.ui.customview.swipeback;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps an activity's content. A drag that starts at a tracked edge moves the content with the
 * finger; let go past 30% of the width (or flung that way) it slides out and the activity
 * finishes, otherwise it slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * Fraction of the width past which a slow release still finishes: on a 1080 px view, a left
     * edge beyond 324 px.
     */
    private static final float FINISH_THRESHOLD = 0.3f;

    private final ViewDragHelper dragHelper;
    private Activity activity;
    private View contentView;
    private boolean enableGesture = true;
    /**
     * Kept so tryCaptureView checks the same edges the helper tracks; 0 means none, so nothing is
     * captured.
     */
    private int trackingEdges;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    /**
     * Edge flags as in ViewDragHelper, such as EDGE_LEFT. No edge is tracked until this is set.
     */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        trackingEdges = edgeFlags;
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    /**
     * Moves the decor view's content into this layout and puts this layout in its place.
     */
    void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor's first child holds the whole content hierarchy; this layout takes it over and
        // sits at index 0 of the decor in its place.
        contentView = decor.getChildAt(0);
        decor.removeView(contentView);
        addView(contentView);
        decor.addView(this, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Nothing is intercepted before attachToActivity has set contentView.
        return enableGesture && contentView != null && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture || contentView == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Consumes the whole gesture once the drag helper has it, so the event stream stays with
        // this layout.
        return true;
    }

    @Override
    public void computeScroll() {
        // Keeps the settle animation running until the view reaches its target.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only a touch that starts on a tracked edge captures the content; touches elsewhere
            // pass to the children.
            return child == contentView && dragHelper.isEdgeTouched(trackingEdges, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero range lets ViewDragHelper treat the view as horizontally draggable.
            return child.getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Clamps to the range 0 to width, so the content can't move left of its place or past
            // the right edge; a left of -40 becomes 0.
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewReleased(View child, float xvel, float yvel) {
            // Any rightward fling finishes, however short the drag. Otherwise the position
            // decides: at width 1000, a left of 350 exceeds 300 and slides out, while 250 slides
            // back to 0.
            boolean out = xvel > 0 || child.getLeft() > child.getWidth() * FINISH_THRESHOLD;
            dragHelper.settleCapturedViewAt(out ? child.getWidth() : 0, 0);
            // Triggers the redraw that reaches computeScroll and starts the settle frames.
            invalidate();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Reached only when the content has fully left the screen, since clamping caps left at
            // the width.
            if (left >= changedView.getWidth()) {
                activity.finish();
            }
        }
    }
}
