/*
 * Row holder that inflates item_service_modual and exposes two LinearLayout containers from it
 * through getters. The inflater constructor delegates to the View constructor, which passes the
 * row to the base holder and then lets ButterKnife fill both fields, so the getters return
 * non-null views once construction ends.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;

public class ServiceModualHolder extends BaseAdapter.BaseHolder {
    @Bind(R.id.linearLayout_rec)
    LinearLayout linearLayout_rec;
    @Bind(R.id.linearLayout_recyclerView)
    LinearLayout linearLayoutRecyclerView;

    public LinearLayout getLinearLayoutRec()
    {
        return linearLayout_rec;
    }
    public LinearLayout getLinearLayoutRecyclerView()
    {
        return linearLayoutRecyclerView;
    }
    public ServiceModualHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public ServiceModualHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false leaves the row detached; viewGroup only supplies its layout parameters.
        this(layoutInflater.inflate(R.layout.item_service_modual, viewGroup, false));
    }
}
