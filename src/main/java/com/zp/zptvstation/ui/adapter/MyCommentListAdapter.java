/*
 * Binds a user's comments to MyCommentHolder rows through BaseAdapter hooks. Each row shows the
 * commented article's image, title and category, the commenter's avatar and nickname, the
 * unescaped comment text and its display time. A tap on the row and a tap on the holder's
 * RelativeLayNew view report the same CommentBean to two different CommentActionListener methods.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.zp.zptvstation.mvp.model.CommentBean;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.adapter.holder.MyCommentHolder;
import com.zp.zptvstation.util.ImageUtils;
import com.zp.zptvstation.util.UnescapeUtils;

public class MyCommentListAdapter extends BaseAdapter<MyCommentHolder, CommentBean> {

    public CommentActionListener listener;

    public MyCommentListAdapter(Context context) {
        super(context);
    }

    @Override
    protected MyCommentHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new MyCommentHolder(LayoutInflater.from(getContext()), parent);
    }

    @Override
    protected void bindItem(MyCommentHolder holder, final CommentBean comment, int position) {
        // A null or empty article image URL hides the view. Otherwise the view is made visible
        // again, which matters because a recycled holder may have been hidden for an earlier
        // comment.
        if (TextUtils.isEmpty(comment.getArticleImage())) {
            // 没有图片的时候，隐藏
            holder.getIvArticleImage().setVisibility(View.GONE);
        } else {
            holder.getIvArticleImage().setVisibility(View.VISIBLE);
            ImageUtils.loadImageWithPlaceholder(getContext(),holder.getIvArticleImage(),
                    comment.getArticleImage(),2131492881);
        }
        // The avatar is loaded straight through Glide with its own placeholder and is then
        // center-cropped.
        Glide.with(getContext()).load(comment.getUserHead()).placeholder(2131492897).into(holder.getIvUserHead());
        holder.getIvUserHead().setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.getTvUserName().setText(comment.getNickName());

        holder.getTvCommentContent().setText(UnescapeUtils.unescape(comment.getContent()));
        holder.getIvArticleImage().setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.getTvArticleTitle().setText(comment.getArticleTitle());
        holder.getTvCommentTime().setText(comment.getShowTime());
        holder.getTvArticleCategory().setText(comment.getCategoryName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both handlers read the listener when the tap happens, so it must be set before
                // rows are tapped.
                listener.onCommentClick(comment);
            }
        });
        holder.getRelativeLayNew().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onActionClick(comment);
            }
        });
    }

    public interface CommentActionListener{
        void onCommentClick(CommentBean comment);
        void onActionClick(CommentBean comment);
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }
}
