/*
 * Holder for the carousel row: it inflates item_newscarouse and has ButterKnife fill rollViewPager
 * through NewCarouseHolder$$ViewBinder. Callers then reach the pager through getRollViewPager and
 * set it up themselves.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jude.rollviewpager.RollPagerView;
import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;

/**
 * 类功能描述：轮播图
 */

public class NewCarouseHolder extends BaseAdapter.BaseHolder {
    @Bind(R.id.roll_view_pager)
    RollPagerView rollViewPager;

    public NewCarouseHolder(LayoutInflater inflater, ViewGroup parent){
        // Passing false uses parent only for layout params and leaves the new row unattached, so
        // the caller decides when to add it.
        this(inflater.inflate(R.layout.item_newscarouse,parent,false));
    }
    public NewCarouseHolder(View itemView) {
        super(itemView);
        // Fills rollViewPager; until this runs the getter returns null.
        ButterKnife.bind(this,itemView);
    }

    public RollPagerView getRollViewPager() {
        return rollViewPager;
    }
}
