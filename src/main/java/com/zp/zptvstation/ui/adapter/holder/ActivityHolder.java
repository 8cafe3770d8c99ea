/*
 * View holder for a row with a name text, a nested RecyclerView and a "more" layout, exposed
 * through getters. Both constructors end in ButterKnife.bind, which fills the @Bind fields from
 * the item view.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;

public class ActivityHolder extends BaseAdapter.BaseHolder {


    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.tv_activity_name)
    TextView tvActivityName;
    @Bind(R.id.linearLayout_more)
    LinearLayout linearLayoutMore;


    public LinearLayout getLinearLayoutMore() {
        return linearLayoutMore;
    }

    public RecyclerView getRecyclerview() {
        return recyclerview;
    }

    public TextView getTvActivityName() {
        return tvActivityName;
    }

    public ActivityHolder(View itemView) {
        super(itemView);
        // Must run before any getter is used; until then every @Bind field is null.
        ButterKnife.bind(this,itemView);
    }

    public ActivityHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself; passing parent
        // still lets the root's layout parameters be resolved.
        this(inflater.inflate(2131361907, parent, false));
    }


}
