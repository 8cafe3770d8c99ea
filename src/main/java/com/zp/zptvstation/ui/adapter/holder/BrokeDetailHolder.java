/*
 * View holder for a detail row with an avatar, author name, content text, time, comment count and
 * a nested RecyclerView, reached through getters. It binds the same ids as BrokeHolder; its
 * inflater constructor differs only in the layout id it inflates.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.meg7.widget.CircleImageView;
import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;

public class BrokeDetailHolder extends BaseAdapter.BaseHolder {

    @Bind(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_broke_content)
    TextView tvBrokeContent;
    @Bind(R.id.tv_broke_time)
    TextView tvBrokeTime;
    @Bind(R.id.tv_broke_comment_num)
    TextView tvBrokeCommentNum;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    public BrokeDetailHolder(View itemView) {
        super(itemView);
        // The @Bind fields are null before this call and hold the row's views after it.
        ButterKnife.bind(this,itemView);

    }
    public BrokeDetailHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflates with attachToRoot false, leaving RecyclerView to add the returned view.
        this(inflater.inflate(2131361873, parent, false));
    }

    public CircleImageView getIvUserHead() {
        return ivUserHead;
    }

    public RecyclerView getRecyclerview() {
        return recyclerview;
    }

    public TextView getTvBrokeCommentNum() {
        return tvBrokeCommentNum;
    }

    public TextView getTvBrokeContent() {
        return tvBrokeContent;
    }

    public TextView getTvBrokeTime() {
        return tvBrokeTime;
    }

    public TextView getTvUserName() {
        return tvUserName;
    }

}
