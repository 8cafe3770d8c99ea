/*
 * View holder wrapping one ImageView for an image item. The view constructor binds it through
 * ButterKnife, and the inflater constructor inflates the item layout first.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;

public class BrokeImageItemHolder extends BaseAdapter.BaseHolder {
    @Bind(R.id.iv_broke_icon)
    ImageView ivBrokeIcon;

    public ImageView getIvBrokeIcon() {
        return ivBrokeIcon;
    }

    public BrokeImageItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public BrokeImageItemHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching, since RecyclerView adds item views itself.
        this(inflater.inflate(2131361910, parent, false));
    }

}
