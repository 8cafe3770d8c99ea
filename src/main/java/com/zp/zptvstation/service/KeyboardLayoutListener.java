/*
 * Reports soft-keyboard visibility on every global layout pass by comparing the root view's height
 * with the bottom of the window's visible frame. The caller registers it with a view tree observer
 * and receives shown or hidden callbacks.
 */
package com.zp.zptvstation.service;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keyboard layout listener, used to determine keyboard visibility.
 */
public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private KeyboardStateListener listener;
    private View view;

    public KeyboardLayoutListener(View view, KeyboardStateListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        if (listener != null) {
            Rect r = new Rect();
            view.getWindowVisibleDisplayFrame(r);
            // The keyboard covers the bottom of the window, so the visible bottom falls short of
            // the root height. A gap over 200 pixels counts as shown, e.g. 1920 − 1200 = 720. One
            // callback fires on every layout, not only when the state changes.
            int heightDiff = view.getRootView().getHeight() - r.bottom;
            if (heightDiff > 200) {
                listener.onKeyboardShown();
            } else {
                listener.onKeyboardHidden();
            }
        }
    }

    public interface KeyboardStateListener {

        public void onKeyboardShown();

        public void onKeyboardHidden();

    }
}
