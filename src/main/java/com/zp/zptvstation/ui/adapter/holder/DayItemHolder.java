/*
 * Holds one daily schedule row: a time label, a program label and a button, inflated from the day
 * item layout. The inflater constructor inflates that layout without attaching it to the parent
 * and delegates to the View constructor. That constructor hands the view to the base holder and
 * then binds the annotated fields through ButterKnife. The getters return the bound views.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;

public class DayItemHolder extends BaseAdapter.BaseHolder {
    @Bind(R.id.tv_dayTime)
    TextView tvDayTime;
    @Bind(R.id.tv_dayProgram)
    TextView tvDayProgram;
    @Bind(R.id.btn_show)
    Button btnShow;

    public DayItemHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_home_dailyliving_day,parent,false));
    }

    public DayItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public TextView getTvDayTime() {
        return tvDayTime;
    }

    public TextView getTvDayProgram() {
        return tvDayProgram;
    }

    public Button getBtnShow() {
        return btnShow;
    }
}
