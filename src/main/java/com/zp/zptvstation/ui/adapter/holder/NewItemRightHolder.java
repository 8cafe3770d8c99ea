/*
 * Holder for the news row with the image on the right, inflated from item_news_right. It binds the
 * same icon, title, time, container and ivBofang views as NewItemHolder, plus tvReadNum in place
 * of tvCateGory. Callers fill the row through the getters.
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
 * 类功能描述：新闻item（图片在右）
 */

public class NewItemRightHolder extends BaseAdapter.BaseHolder {
    @Bind(R.id.iv_new_icon)
    ImageView ivNewIcon;
    @Bind(R.id.tv_new_title)
    TextView tvNewTitle;
    /**
     * Bound to tv_time under the field name tvNewTime, as in NewItemHolder.
     */
    @Bind(R.id.tv_time)
    TextView tvNewTime;
    @Bind(R.id.relative_layout_img)
    RelativeLayout relativeLayoutImg;
    @Bind(R.id.tv_read_num)
    TextView tvReadNum;
    @Bind(R.id.iv_bofang)
    ImageView ivBofang;

    public NewItemRightHolder(LayoutInflater inflater, ViewGroup parent){
        // Inflates unattached to parent and delegates to the View constructor, which does the
        // binding.
        this(inflater.inflate(R.layout.item_news_right,parent,false));
    }
    public NewItemRightHolder(View itemView) {
        super(itemView);
        // Fills all six fields; the getters return null if binding has not run.
        ButterKnife.bind(this,itemView);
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

    public TextView getTvReadNum() {
        return tvReadNum;
    }
}
