/*
 * Holds the views of one comment row: a round avatar, a name, the comment text, the name and text
 * of the comment being replied to, and a time. The inflater constructor inflates the row layout
 * and hands it to the View constructor. That constructor passes the row to the base holder and
 * then has ButterKnife fill the annotated fields through CommentHolder$$ViewBinder. The getters
 * expose those views to callers.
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

public class CommentHolder extends BaseAdapter.BaseHolder {
    @Bind(R.id.iv_userHead)
    CircleImageView ivUserHead;
    @Bind(R.id.tv_userName)
    TextView tvUserName;//用户名
    @Bind(R.id.tv_commentContent)
    TextView tvCommentContent;//评论内容
    @Bind(R.id.tv_comment_parentName)
    TextView tvCommentParentName;//被回复人
    @Bind(R.id.tv_comment_replyContent)
    TextView tvCommentReplyContent;//被回复内容
    @Bind(R.id.tv_commentTime)
    TextView tvCommentTime;


    public CommentHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent supplies layout parameters but the row is not added
        // to it here.
        this(inflater.inflate(R.layout.item_home_comment, parent, false));
    }

    public CommentHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public CircleImageView getIvUserHead() {
        return ivUserHead;
    }

    public TextView getTvUserName() {
        return tvUserName;
    }

    public TextView getTvCommentContent() {
        return tvCommentContent;
    }

    public TextView getTvCommentParentName() {
        return tvCommentParentName;
    }

    public TextView getTvCommentReplyContent() {
        return tvCommentReplyContent;
    }

    public TextView getTvCommentTime() {
        return tvCommentTime;
    }
}
