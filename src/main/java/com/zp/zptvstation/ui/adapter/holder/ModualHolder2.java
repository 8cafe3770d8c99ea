/*
 * Holds a paged module row: a ViewPager and a LinearLayout bound from the module pager layout. The
 * inflater constructor inflates that layout unattached and delegates to the View constructor. That
 * constructor passes the view to the base holder and lets ButterKnife set both fields. The two
 * getters return them.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;

public class ModualHolder2 extends BaseAdapter.BaseHolder {
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.group)
    LinearLayout group;

    public ModualHolder2(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_myservice_modual_viewpager, parent, false));
    }

    public ModualHolder2(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public ViewPager getViewpager() {
        return viewpager;
    }

    public LinearLayout getGroup() {
        return group;
    }
}
