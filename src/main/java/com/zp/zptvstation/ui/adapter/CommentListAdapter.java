/*
 * Lists CommentBean entries on the shared BaseAdapter, one row per comment. A row can quote the
 * comment it answers. Tapping a row sends its bean to a CommentListListener.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import com.zp.zptvstation.R;
import com.zp.zptvstation.mvp.model.CommentBean;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.adapter.holder.CommentHolder;
import com.zp.zptvstation.util.UnescapeUtils;

public class CommentListAdapter extends BaseAdapter<CommentHolder, CommentBean>{


    /**
     * Set through setListener and called without a check, so it must be set before the first row
     * tap.
     */
    public CommentListListener listener;

    public CommentListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommentHolder holder, final CommentBean item, int position) {
        holder.getTvCommentContent().setText(UnescapeUtils.unescape(item.getContent()));
        // Visibility is set in both branches because rows are recycled; a non-empty parent name
        // shows "@name" and the quoted reply text, otherwise both views collapse with GONE.
        if (!TextUtils.isEmpty(item.getParentName())) {
            holder.getTvCommentParentName().setVisibility(View.VISIBLE);
            holder.getTvCommentReplyContent().setVisibility(View.VISIBLE);
            holder.getTvCommentParentName().setText("@" + item.getParentName());
            holder.getTvCommentReplyContent().setText(item.getReplyContent());
        }else {
            holder.getTvCommentParentName().setVisibility(View.GONE);
            holder.getTvCommentReplyContent().setVisibility(View.GONE);
        }
        holder.getTvCommentTime().setText(item.getShowTime());
        holder.getTvUserName().setText(item.getNickName());
        // The avatar placeholder stays until Glide finishes loading the user head image.
        Glide.with(getContext()).load(item.getUserHead()).placeholder(R.mipmap.ic_holder_avatar).into(holder.getIvUserHead());

        // A new listener replaces the old one on every bind, so a recycled row always reports its
        // current comment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCommentClick(item);
            }
        });

    }

    @Override
    protected CommentHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(getContext()), parent);
    }

    public void setListener(CommentListListener listener) {
        this.listener = listener;
    }

    public interface CommentListListener{
        void onCommentClick(CommentBean bean);
    }
}
