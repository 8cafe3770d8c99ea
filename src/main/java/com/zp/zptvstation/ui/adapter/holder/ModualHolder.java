/*
 * Holds a row whose only bound view is a nested RecyclerView, inflated from the service module
 * layout. The inflater constructor inflates that layout unattached and delegates to the View
 * constructor, which binds the field through ButterKnife. The getter returns the list for callers
 * to set up.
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

public class ModualHolder extends BaseAdapter.BaseHolder {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    public ModualHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_myservice_modual, parent, false));
    }

    public ModualHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public RecyclerView getRecyclerview() {
        return recyclerview;
    }
}
