/*
 * View holder for a comment detail row with an avatar, name, content, time and count texts.
 * Getters exist for four of the five fields; tvCommentTime is bound but has no getter, so only
 * code in this package can reach it.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.meg7.widget.CircleImageView;
import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;

public class CommentDetailHolder extends BaseAdapter.BaseHolder {


    @Bind(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_comment_content)
    TextView tvCommentContent;
    @Bind(R.id.tv_comment_time)
    TextView tvCommentTime;
    @Bind(R.id.tv_comment_num)
    TextView tvCommentNum;

    public CommentDetailHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflates the row without attaching it and delegates to the binding constructor.
        this(inflater.inflate(2131361874, parent, false));
    }

    public CircleImageView getIvUserHead() {
        return ivUserHead;
    }

    public TextView getTvCommentContent() {
        return tvCommentContent;
    }

    public TextView getTvCommentNum() {
        return tvCommentNum;
    }

    public TextView getTvUserName() {
        return tvUserName;
    }


    public CommentDetailHolder(View itemView) {
        super(itemView);
        // Fills all five @Bind fields; they are null before this call.
        ButterKnife.bind(this,itemView);
    }

}
