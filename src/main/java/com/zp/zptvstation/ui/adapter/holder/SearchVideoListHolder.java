/*
 * Holder for a search result row with an icon and two text views. Its only constructor passes a
 * null item view to the base holder and binds nothing itself.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;

public class SearchVideoListHolder extends BaseAdapter.BaseHolder {

    @Bind(R.id.game_icon)
    ImageView mGameIcon;
    @Bind(R.id.game_name)
    TextView mGameName;
    @Bind(R.id.game_category)
    TextView mGameCategory;

    protected SearchVideoListHolder() {
        super(null);
    }

}
