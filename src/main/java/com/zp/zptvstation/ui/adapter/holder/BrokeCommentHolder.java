/*
 * View holder for a comment row with an avatar, a user name, content, a time, a parent-name text,
 * reply content and a reply text, each exposed through a getter. The inflater constructor inflates
 * the row layout and delegates to the view constructor, which fills the @Bind fields through
 * ButterKnife.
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

public class BrokeCommentHolder extends BaseAdapter.BaseHolder {


    @Bind(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_comment_content)
    TextView tvCommentContent;
    @Bind(R.id.tv_comment_time)
    TextView tvCommentTime;
    @Bind(R.id.tv_comment_parent_name)
    TextView tvCommentParentName;
    @Bind(R.id.tv_comment_reply_content)
    TextView tvCommentReplyContent;
    @Bind(R.id.tv_comment_reply)
    TextView tvCommentReply;

    public BrokeCommentHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passes false for attachToRoot so the returned view is the row itself, left for
        // RecyclerView to attach.
        this(inflater.inflate(2131361909, parent, false));
    }

    public CircleImageView getIvUserHead() {
        return ivUserHead;
    }

    public TextView getTvCommentContent() {
        return tvCommentContent;
    }

    public TextView getTvCommentParentName() {
        return tvCommentParentName;
    }

    public TextView getTvCommentReply() {
        return tvCommentReply;
    }

    public TextView getTvCommentReplyContent() {
        return tvCommentReplyContent;
    }

    public TextView getTvCommentTime() {
        return tvCommentTime;
    }

    public TextView getTvUserName() {
        return tvUserName;
    }


    public BrokeCommentHolder(View itemView) {
        super(itemView);
        // Every @Bind field is null until this line has run.
        ButterKnife.bind(this,itemView);
    }

}
