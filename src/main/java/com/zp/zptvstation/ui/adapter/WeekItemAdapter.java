/*
 * Lists one day's programs with their time and name, and shows the row's button only for items
 * flagged live.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zp.zptvstation.mvp.model.ProgramBean;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.adapter.holder.DayItemHolder;

/**
 * 介绍：一周节目单每周的列表
 */

public class WeekItemAdapter extends BaseAdapter<DayItemHolder, ProgramBean> {


    public WeekItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(DayItemHolder vh, ProgramBean item, int position) {
        vh.getTvDayTime().setText(item.getTime());
        vh.getTvDayProgram().setText(item.getName());
        Button btnShow = vh.getBtnShow();
        // Values other than NO_LIVE and LIVE leave the button's visibility unchanged, so a
        // recycled row keeps its previous state.
        if (item.getIsLive() == ProgramBean.NO_LIVE) {
            btnShow.setVisibility(View.GONE);
        } else if (item.getIsLive() == ProgramBean.LIVE) {
            btnShow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected DayItemHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the adapter's.
        return new DayItemHolder(LayoutInflater.from(parent.getContext()), parent);
    }
}
