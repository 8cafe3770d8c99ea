/*
 * Holder for a news row inflated from item_news. ButterKnife fills six fields with the icon,
 * title, time and category views, ivBofang and a RelativeLayout around the image. The getters
 * expose each field so callers can fill the row and show or hide parts of it; the holder holds no
 * data itself.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;

/**
 * 类功能描述：新闻item
 */

public class NewItemHolder extends BaseAdapter.BaseHolder {
    @Bind(R.id.iv_new_icon)
    ImageView ivNewIcon;
    @Bind(R.id.tv_new_title)
    TextView tvNewTitle;
    /**
     * Bound to tv_time although the field is named tvNewTime; the getter follows the field name.
     */
    @Bind(R.id.tv_time)
    TextView tvNewTime;
    @Bind(R.id.tv_cate_gory)
    TextView tvCateGory;
    @Bind(R.id.iv_bofang)
    ImageView ivBofang;
    @Bind(R.id.relative_layout_img)
    RelativeLayout relativeLayoutImg;


    public NewItemHolder(LayoutInflater inflater, ViewGroup parent){
        // Inflates without attaching to parent and delegates, so binding happens only in the View
        // constructor.
        this(inflater.inflate(R.layout.item_news,parent,false));
    }
    public NewItemHolder(View itemView) {
        super(itemView);
        // Must run before any getter is used, or the getters return null.
        ButterKnife.bind(this,itemView);
    }

    public ImageView getIvBofang() {
        return ivBofang;
    }

    public ImageView getIvNewIcon() {
        return ivNewIcon;
    }

    public RelativeLayout getRelativeLayoutImg() {
        return relativeLayoutImg;
    }

    public TextView getTvNewTime() {
        return tvNewTime;
    }

    public TextView getTvNewTitle() {
        return tvNewTitle;
    }

    public TextView getTvCateGory() {
        return tvCateGory;
    }
}
