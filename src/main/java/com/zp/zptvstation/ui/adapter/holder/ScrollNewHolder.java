/*
 * Holder for the scrolling news row that wraps a nested RecyclerView. The constructors inflate
 * item_scrolling_new and bind recyclerView, and callers set up the inner list through
 * getRecyclerView.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;

/**
 * 类功能描述：跑马灯
 */

public class ScrollNewHolder extends BaseAdapter.BaseHolder {
    @Bind(R.id.newslist2)
    RecyclerView recyclerView;

    public ScrollNewHolder(View itemView) {
        super(itemView);
        // Fills recyclerView, so getRecyclerView returns null if this is skipped.
        ButterKnife.bind(this, itemView);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Delegates to the View constructor, so both entry points bind the same way.
     */
    public ScrollNewHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_scrolling_new, parent, false));
    }
}
