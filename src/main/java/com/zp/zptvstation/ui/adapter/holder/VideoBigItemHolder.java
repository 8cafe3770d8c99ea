/*
 * Holder for a large video entry inflated from item_video_bigitem; it exposes its two images and
 * three text views through getters. VideoItemHolder declares the same ids against
 * item_video_child. The View constructor hands the row to the base holder first and then binds the
 * fields, so the getters return null only after the binder's unbind.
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

public class VideoBigItemHolder extends BaseAdapter.BaseHolder {
    @Bind(R.id.iv_video_icon)
    ImageView ivVideoIcon;
    @Bind(R.id.tv_video_title)
    TextView tvVideoTitle;
    @Bind(R.id.tv_video_time)
    TextView tvVideoTime;
    @Bind(R.id.tv_read_num)
    TextView tvReadNum;
    @Bind(R.id.iv_bofang)
    ImageView ivBofang;

    public ImageView getIvBofang() {
        return ivBofang;
    }

    public ImageView getIvVideoIcon() {
        return ivVideoIcon;
    }

    public TextView getTvReadNum() {
        return tvReadNum;
    }

    public TextView getTvVideoTime() {
        return tvVideoTime;
    }

    public TextView getTvVideoTitle() {
        return tvVideoTitle;
    }

    public VideoBigItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public VideoBigItemHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflating with attachToRoot false leaves the row detached; viewGroup only provides the
        // layout parameters.
        this(layoutInflater.inflate(R.layout.item_video_bigitem, viewGroup, false));
    }
}
