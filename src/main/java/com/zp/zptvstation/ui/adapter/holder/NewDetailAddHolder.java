/*
 * Holder for the write-comment button row in news detail: it inflates item_newsdetailadd and has
 * ButterKnife fill ivOpenComment. Callers read the image through getIvOpenComment to attach
 * behaviour to it.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;

/**
 * 类功能描述：新闻详情写评论的按钮
 */

public class NewDetailAddHolder extends BaseAdapter.BaseHolder {
    @Bind(R.id.iv_open_comment)
    ImageView ivOpenComment;

    public NewDetailAddHolder(LayoutInflater inflater, ViewGroup parent){
        // Inflates without attaching to parent and then delegates, so both constructors bind the
        // same way.
        this(inflater.inflate(R.layout.item_newsdetailadd,parent,false));
    }
    public NewDetailAddHolder(View itemView) {
        super(itemView);
        // Fills ivOpenComment; the getter returns null if binding has not run.
        ButterKnife.bind(this,itemView);
    }

    public ImageView getIvOpenComment() {
        return ivOpenComment;
    }
}
