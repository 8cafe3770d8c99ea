/*
 * Shows one comment with its replies in a single list on TypeAdapter. flattenData puts
 * CommentBean.CommentBeanTemp header entries before CommentBean replies. getItemType maps a
 * position to 1 for a header or 2 for a reply, and createItemViewHolder and bindItem use those
 * same numbers to pick and cast the holder. Taps on reply rows go to CommentDetailListener.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import com.zp.zptvstation.R;
import com.zp.zptvstation.mvp.model.CommentBean;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.adapter.base.TypeAdapter;
import com.zp.zptvstation.ui.adapter.holder.CommentDetailHolder;
import com.zp.zptvstation.ui.adapter.holder.CommentHolder;
import com.zp.zptvstation.util.UnescapeUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailAdapter extends TypeAdapter {

    /**
     * Used only by reply rows; the header row sets no click handler.
     */
    public CommentDetailListener listener;


    public CommentDetailAdapter(Context context) {
        super(context);
    }

    /**
     * CommentBeanTemp is tested first, so a header maps to type 1; every other object falls to
     * type 2 and is later cast to CommentBean.
     */
    @Override
    public int getItemType(int position) {
        Object item = getItem(position);
        if (item instanceof CommentBean.CommentBeanTemp)
            return 1;
        if (item instanceof CommentBean)
            return 2;
        return 2;
    }

    // Puts the detail header entries first, followed by the replies
    @Override
    protected List<Object> flattenData(List list) {
        // Null input gives null. Two passes keep order within each kind: [reply r1, header h,
        // reply r2] becomes [h, r1, r2]. Other types are dropped.
        if (list == null)
            return null;
        List<Object> resultList = new ArrayList<>();

        for (Object object : list) {
            if (object instanceof CommentBean.CommentBeanTemp)
                resultList.add(object);
        }
        for (Object object : list) {
            if (object instanceof CommentBean)
                resultList.add(object);
        }
        return resultList;
    }

    /**
     * Unlike the broke comment rows, this binding shows no parent-name line, and the whole row,
     * not a reply button, is the tap target.
     */
    private void bindCommentHolder(CommentHolder holder, final CommentBean item) {
        holder.getTvCommentContent().setText(UnescapeUtils.unescape(item.getContent()));
        holder.getTvCommentTime().setText(item.getShowTime());
        holder.getTvUserName().setText(item.getNickName());
        Glide.with(getContext()).load(item.getUserHead()).placeholder(R.mipmap.ic_holder_avatar).into(holder.getIvUserHead());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the tapped reply to the listener, which must be set before the first tap.
                listener.onCommentClick(item);
            }
        });
    }

    private void bindDetailHolder(CommentDetailHolder holder, final CommentBean.CommentBeanTemp item) {


        // The header wraps a CommentBean; every field shown comes from that wrapped bean, which
        // must be non-null.
        CommentBean temp = item.getCbTemp();
        holder.getTvUserName().setText(temp.getNickName());
        Glide.with(getContext()).load(temp.getUserHead()).placeholder(R.mipmap.ic_holder_avatar).into(holder.getIvUserHead());
        holder.getTvCommentContent().setText(UnescapeUtils.unescape(temp.getContent()));
        // Shows the wrapped comment's reply count, converted to text.
        holder.getTvCommentNum().setText(String.valueOf(temp.getReplyCount()));
    }

    public void setListener(CommentDetailListener listener) {
        this.listener = listener;
    }

    public interface CommentDetailListener{
        void onCommentClick(CommentBean bean);
    }

    @Override
    protected void bindItem(BaseAdapter.BaseHolder holder, Object item, int position) {
        // The type is recomputed from the position, so the cast always matches the holder
        // createItemViewHolder made for that type.
        switch (getItemType(position)) {
            case 1:
                bindDetailHolder((CommentDetailHolder) holder, (CommentBean.CommentBeanTemp) item);
                break;
            case 2:
                bindCommentHolder((CommentHolder) holder, (CommentBean) item);
                break;
        }

    }

    @Override
    protected BaseAdapter.BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new CommentDetailHolder(LayoutInflater.from(getContext()), parent);
            case 2:
                return new CommentHolder(LayoutInflater.from(getContext()), parent);
        }
        // Returns null for any view type other than 1 or 2.
        return null;
    }
}
