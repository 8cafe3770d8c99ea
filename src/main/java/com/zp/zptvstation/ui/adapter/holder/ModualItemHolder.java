/*
 * Declares an icon ImageView and a name TextView annotated for ButterKnife. The protected
 * constructor passes null as the item view to the base holder and binds nothing itself.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;

public class ModualItemHolder extends BaseAdapter.BaseHolder {
    @Bind(R.id.iv_modualIcon)
    ImageView ivModualIcon;
    @Bind(R.id.iv_modualName)
    TextView ivModualName;

    protected ModualItemHolder() {
        super(null);
    }
}
