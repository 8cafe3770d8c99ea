/*
 * Holder whose row, inflated from item_topscroll_hot, holds one RecyclerView exposed through
 * getRecyclerView. The View constructor stores the row in the base holder and then binds the
 * field, so callers get a non-null list after construction.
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

public class TopScrollNewHolder extends BaseAdapter.BaseHolder {
    @Bind(R.id.newslist1)
    RecyclerView recyclerView;

    public TopScrollNewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public TopScrollNewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        this(layoutInflater.inflate(R.layout.item_topscroll_hot, viewGroup, false));
    }

}
