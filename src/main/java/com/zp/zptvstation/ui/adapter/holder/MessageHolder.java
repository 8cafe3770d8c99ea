/*
 * Holds one message row made of time, title and content text views. The inflater constructor
 * inflates the message item layout without attaching it to the parent. The View constructor then
 * passes the row to the base holder and binds the three fields through ButterKnife. The getters
 * return those fields.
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

public class MessageHolder extends BaseAdapter.BaseHolder {
    @Bind(R.id.tv_msg_time)
    TextView tvMsgTime;
    @Bind(R.id.tv_msg_title)
    TextView tvMsgTitle;
    @Bind(R.id.tv_msg_content)
    TextView tvMsgContent;

    public MessageHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_message, parent, false));
    }

    public MessageHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public TextView getTvMsgTime() {
        return tvMsgTime;
    }

    public TextView getTvMsgTitle() {
        return tvMsgTitle;
    }

    public TextView getTvMsgContent() {
        return tvMsgContent;
    }
}
