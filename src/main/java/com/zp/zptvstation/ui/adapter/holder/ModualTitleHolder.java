/*
 * Holds a module title row made of a title TextView and a divider View. The inflater constructor
 * inflates the title layout unattached and delegates to the View constructor. That constructor
 * gives the row to the base holder and binds both fields through ButterKnife. The getters return
 * them.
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

public class ModualTitleHolder extends BaseAdapter.BaseHolder {
    @Bind(R.id.modual_title)
    TextView modualTitle;
    @Bind(R.id.divider)
    View divider;

    public ModualTitleHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_modal_title, parent, false));
    }

    public ModualTitleHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public TextView getModualTitle() {
        return modualTitle;
    }

    public View getDivider() {
        return divider;
    }
}
