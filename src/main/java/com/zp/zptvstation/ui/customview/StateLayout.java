/*
 * A FrameLayout that switches between its XML content and three inflated state views.
 * onFinishInflate inflates the loading, empty and error views, appends them after the XML children
 * and starts in the content state. Each show method routes through show, which sets the visibility
 * of every child in one pass. The error view forwards taps to the listener set with
 * setErrorClickListener.
 */
package com.zp.zptvstation.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zp.zptvstation.R;

/**
 * Shows one of four states: its XML children (the content), or a loading, empty or error view
 * laid over the same area. Tapping the error view calls the ErrorClickListener.
 */
public class StateLayout extends FrameLayout {

    public interface ErrorClickListener {
        void onErrorRetry();
    }

    private View loadingView;
    private View emptyView;
    private View errorView;
    private ErrorClickListener errorClickListener;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with attachToRoot false, so each one is kept as a reference and added with
        // addView.
        loadingView = inflater.inflate(R.layout.view_loading, this, false);
        emptyView = inflater.inflate(R.layout.view_empty, this, false);
        errorView = inflater.inflate(R.layout.view_error, this, false);
        // The listener is read at tap time, so it may be set after inflation; with none set, a tap
        // does nothing.
        errorView.setOnClickListener(v -> {
            if (errorClickListener != null) {
                errorClickListener.onErrorRetry();
            }
        });
        addView(loadingView);
        addView(emptyView);
        addView(errorView);
        // Content is shown first because the state views are added visible and would otherwise
        // cover it.
        showContent();
    }

    public void setErrorClickListener(ErrorClickListener listener) {
        errorClickListener = listener;
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    public void showContent() {
        show(null);
    }

    /**
     * Makes the given state view visible, or the content children when it is null, and hides the
     * rest.
     */
    private void show(View stateView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStateView = child == loadingView || child == emptyView || child == errorView;
            // A state view is visible only when it is the requested one; every other child counts
            // as content and is visible only when stateView is null. For example, showError leaves
            // the error view visible and hides content, loading and empty.
            child.setVisibility((isStateView ? child == stateView : stateView == null) ? VISIBLE : GONE);
        }
    }
}
