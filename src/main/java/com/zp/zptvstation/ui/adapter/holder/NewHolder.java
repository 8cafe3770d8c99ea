/*
 * Holder for the news collection row that wraps a nested RecyclerView. The constructors inflate
 * item_news_collection and bind newRecyclerview, and callers set up the inner list through
 * getNewRecyclerview.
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
 * 类功能描述：新闻列表
 */

public class NewHolder extends BaseAdapter.BaseHolder {
    @Bind(R.id.news_recyclerview)
    RecyclerView newRecyclerview;

    public NewHolder(View itemView) {
        super(itemView);
        // Fills newRecyclerview, so getNewRecyclerview returns null if this is skipped.
        ButterKnife.bind(this, itemView);
    }

    public RecyclerView getNewRecyclerview() {
        return newRecyclerview;
    }

    /**
     * Delegates to the View constructor, so both entry points bind the same way.
     */
    public NewHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_news_collection, parent, false));
    }
}
