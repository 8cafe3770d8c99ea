/*
 * Holds one row of the expanded service module list: an icon, a name and a short intro text. The
 * inflater constructor inflates the module-more layout without attaching it to the parent and
 * delegates to the View constructor. That constructor gives the row to the base holder and has
 * ButterKnife fill the three fields. The getters expose them.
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

public class ModualMoreItemHolder extends BaseAdapter.BaseHolder {
    @Bind(R.id.iv_modualIcon)
    ImageView ivModualIcon;
    @Bind(R.id.iv_modualName)
    TextView ivModualName;
    @Bind(R.id.txt_intro)
    TextView txtIntro;

    public ModualMoreItemHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_myservice_modual_more, parent, false));
    }

    public ModualMoreItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public ImageView getIvModualIcon() {
        return ivModualIcon;
    }

    public TextView getIvModualName() {
        return ivModualName;
    }

    public TextView getTxtIntro() {
        return txtIntro;
    }
}
