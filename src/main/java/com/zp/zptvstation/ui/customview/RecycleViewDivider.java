/*
 * Draws a thin horizontal line below each visible row of a RecyclerView. getItemOffsets reserves
 * height pixels at the bottom of every item, and onDraw paints one line per row inside that added
 * space.
 */
package com.zp.zptvstation.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A one-dp line under every row of a vertical list.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    public enum Orientation {
        HORIZONTAL
    }

    private final Paint paint = new Paint();
    /**
     * One dp in pixels, never below 1: a density of 2.75 rounds to 3, and a density of 0.4 would
     * round to 0 and is lifted to 1.
     */
    private final int height;

    public RecycleViewDivider(Context context, Orientation orientation) {
        height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        paint.setColor(0xFFDDDDDD);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the gap, including the last, so a line also sits under the final row.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // Lines span the parent's width minus its left and right padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only attached children are visited, so rows scrolled off screen cost nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
