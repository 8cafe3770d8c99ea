/*
 * Declares three bound fields for a search result row: an icon image and name and category texts.
 * It inflates no layout and calls no binding itself.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;

/**
 * 搜索新闻结果列表的Holder
  */
public class SearchNewsListHolder extends BaseAdapter.BaseHolder {

    @Bind(R.id.iv_game_icon)
    ImageView mGameIcon;
    @Bind(R.id.tv_game_name)
    TextView mGameName;
    @Bind(R.id.tv_game_category)
    TextView mGameCategory;

    /**
     * Passes null as the item view to the base holder and calls no ButterKnife.bind, so the three
     * fields stay null here.
     */
    protected SearchNewsListHolder() {
        super(null);
    }
}
