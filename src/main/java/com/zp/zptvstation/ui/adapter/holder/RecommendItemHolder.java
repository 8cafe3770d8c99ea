/*
 * Holder for a recommended item under news detail: it inflates item_news_recommend and has
 * ButterKnife fill its single title text. Callers read the title through getTvNewTitle.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;

/**
 * 类功能描述：新闻详情推荐item
 */

public class RecommendItemHolder extends BaseAdapter.BaseHolder {
    @Bind(R.id.tv_new_title)
    TextView tvNewTitle;

    public RecommendItemHolder(LayoutInflater inflater, ViewGroup parent){
        // Inflates unattached to parent and delegates, so only the View constructor binds.
        this(inflater.inflate(R.layout.item_news_recommend,parent,false));
    }
    public RecommendItemHolder(View itemView) {
        super(itemView);
        // Fills tvNewTitle; getTvNewTitle returns null if this is skipped.
        ButterKnife.bind(this,itemView);
    }

    public TextView getTvNewTitle() {
        return tvNewTitle;
    }
}
