/*
 * Holder for the top video row inflated from item_video_top; it exposes its images, title and the
 * linearLayoutMore view through getters. tvTopVideoName is bound but has no getter. The inflater
 * constructor delegates to the View constructor, which passes the row to the base holder and then
 * binds all five fields.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;

public class VideoTopHolder extends BaseAdapter.BaseHolder {
    @Bind(R.id.tv_top_video_title)
    TextView tvTopVideoTitle;
    @Bind(R.id.iv_top_video_img)
    ImageView ivTopVideoImg;
    @Bind(R.id.tv_top_video_name)
    TextView tvTopVideoName;
    @Bind(R.id.iv_center)
    ImageView ivCenter;
    /**
     * Typed as View rather than LinearLayout, so any view class at that id binds without a cast.
     */
    @Bind(R.id.linearLayout_more)
    View linearLayoutMore;

    public VideoTopHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        this(layoutInflater.inflate(R.layout.item_video_top, viewGroup, false));
    }

    public ImageView getIvCenter() {
        return ivCenter;
    }

    public ImageView getIvTopVideoImg() {
        return ivTopVideoImg;
    }

    public View getLinearLayoutMore() {
        return linearLayoutMore;
    }

    public TextView getTvTopVideoTitle() {
        return tvTopVideoTitle;
    }

    public VideoTopHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
