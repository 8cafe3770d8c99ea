/*
 * View holder wrapping one icon ImageView. The view constructor binds the field through
 * ButterKnife, and the inflater constructor first inflates its own layout and then delegates.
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

public class ActivityItemHolder extends BaseAdapter.BaseHolder {


    @Bind(R.id.iv_activity_icon)
    ImageView ivActivityIcon;

    public ImageView getIvActivityIcon() {
        return ivActivityIcon;
    }

    public ActivityItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
    public ActivityItemHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the returned view itself.
        this(inflater.inflate(2131361908, parent, false));
    }

}
