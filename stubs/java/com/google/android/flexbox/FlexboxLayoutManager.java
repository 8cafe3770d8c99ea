// Stand-in for Google's FlexboxLayoutManager: a RecyclerView layout manager that lays items out in rows, wrapping to a new row when one is full, and scrolls vertically.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Only row layouts: every flex direction is laid out as FlexDirection.ROW. Justify content
 * takes FLEX_START 0, FLEX_END 1, CENTER 2, SPACE_BETWEEN 3, SPACE_AROUND 4, SPACE_EVENLY 5;
 * align items takes FLEX_START 0, FLEX_END 1, CENTER 2, others as FLEX_START; flex wrap NOWRAP 0
 * keeps one row, other values wrap. Every item is laid out; none are recycled while scrolling.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int flexDirection;
    private int flexWrap = 1;
    private int justifyContent;
    private int alignItems;
    private int scrollY;
    private int contentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = outerWidth(view);
            if (flexWrap != 0 && !line.isEmpty() && lineWidth + w > width) {
                layoutLine(line, width - lineWidth, top, lineHeight);
                top += lineHeight;
                line.clear();
                lineWidth = 0;
                lineHeight = 0;
            }
            line.add(view);
            lineWidth += w;
            lineHeight = Math.max(lineHeight, outerHeight(view));
        }
        layoutLine(line, width - lineWidth, top, lineHeight);
        contentHeight = top + lineHeight + getPaddingBottom();
        scrollY = Math.max(0, Math.min(scrollY, contentHeight - getHeight()));
        offsetChildrenVertical(-scrollY);
    }

    private void layoutLine(List<View> line, int free, int top, int lineHeight) {
        int n = line.size();
        float x = getPaddingLeft();
        float gap = 0;
        switch (justifyContent) {
            case 1: x += free; break;
            case 2: x += free / 2f; break;
            case 3: gap = n > 1 ? free / (float) (n - 1) : 0; break;
            case 4: gap = free / (float) n; x += gap / 2; break;
            case 5: gap = free / (float) (n + 1); x += gap; break;
            default: break;
        }
        for (View view : line) {
            int w = outerWidth(view);
            int h = outerHeight(view);
            int y = top;
            if (alignItems == 1) {
                y += lineHeight - h;
            } else if (alignItems == 2) {
                y += (lineHeight - h) / 2;
            }
            int left = Math.round(x);
            layoutDecoratedWithMargins(view, left, y, left + w, y + h);
            x += w + gap;
        }
    }

    private int outerWidth(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int next = Math.max(0, Math.min(scrollY + dy, contentHeight - getHeight()));
        int moved = next - scrollY;
        scrollY = next;
        offsetChildrenVertical(-moved);
        return moved;
    }
}
