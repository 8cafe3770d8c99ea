/*
 * Holder for a row from item_video that contains a RecyclerView and a RelativeLayout. ButterKnife
 * fills both once the View constructor has passed the row to the base holder. Only the list has a
 * getter; relativeMore is reachable through package access alone.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;

public class VideoHolder extends BaseAdapter.BaseHolder {
    @Bind(R.id.video_recyclerview)
    RecyclerView videoRecyclerview;
    @Bind(R.id.relativeLayout_more)
    RelativeLayout relativeMore;

    public RecyclerView getVideoRecyclerview() {
        return videoRecyclerview;
    }

    public VideoHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public VideoHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        this(layoutInflater.inflate(R.layout.item_video, viewGroup, false));
    }
}
