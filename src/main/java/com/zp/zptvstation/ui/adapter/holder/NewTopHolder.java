/*
 * Holder for the top image part of the news list, inflated from item_top_news. ButterKnife fills
 * the title and name texts, the main image, ivCenter and a linearLayoutMore view. The getters let
 * callers fill these and attach behaviour to the more area.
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

/**
 * 类功能描述：新闻图片部分
 */

public class NewTopHolder extends BaseAdapter.BaseHolder {
    @Bind(R.id.tv_top_new_title)
    TextView tvTopNewTitle;
    @Bind(R.id.iv_top_new_img)
    ImageView ivTopNewImg;
    @Bind(R.id.tv_top_new_name)
    TextView tvTopNewName;
    @Bind(R.id.iv_center)
    ImageView ivCenter;
    /**
     * Declared as View rather than a layout type, so the binder assigns it without a cast and the
     * layout may use any view class here.
     */
    @Bind(R.id.linear_layout_more)
    View linearLayoutMore;

    public NewTopHolder(LayoutInflater inflater, ViewGroup parent){
        // Inflates without attaching to parent, then delegates to the View constructor for
        // binding.
        this(inflater.inflate(R.layout.item_top_news,parent,false));
    }
    public NewTopHolder(View itemView) {
        super(itemView);
        // Fills all five fields; until then each getter returns null.
        ButterKnife.bind(this,itemView);
    }

    public ImageView getIvCenter() {
        return ivCenter;
    }

    public ImageView getIvTopNewImg() {
        return ivTopNewImg;
    }

    public View getLinearLayoutMore() {
        return linearLayoutMore;
    }

    public TextView getTvTopNewName() {
        return tvTopNewName;
    }

    public TextView getTvTopNewTitle() {
        return tvTopNewTitle;
    }

}
