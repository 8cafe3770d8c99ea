/*
 * Shows one broke post followed by its comments in a single RecyclerView built on TypeAdapter.
 * flattenData reorders the raw list, getItemType maps each position to type 1 or 2,
 * createItemViewHolder picks the holder class for that type, and bindItem casts the holder and
 * item back by the same type. The post row hosts a nested three-column image grid. Image taps in
 * that grid and reply-button taps on comment rows both go to the one BrokeDetailListener set
 * through setDetailListener.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.zp.zptvstation.R;
import com.zp.zptvstation.mvp.model.BrokeBean;
import com.zp.zptvstation.mvp.model.CommentBean;
import com.zp.zptvstation.mvp.model.ImageListBean;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.adapter.base.TypeAdapter;
import com.zp.zptvstation.ui.adapter.holder.BrokeCommentHolder;
import com.zp.zptvstation.ui.adapter.holder.BrokeDetailHolder;
import com.zp.zptvstation.util.UnescapeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-type list of one broke post and its comments. Type 1 is a BrokeBean and type 2 is a comment.
 * createItemViewHolder and bindItem rely on these same numbers.
 */
public class BrokeDetailAdapter extends TypeAdapter{

    /**
     * Shared by the reply buttons and the nested image grids; it must be set before either is
     * tapped, since neither callback checks it.
     */
    public BrokeDetailListener listener;

    public BrokeDetailAdapter(Context context) {
        super(context);
    }

    /**
     * Anything that is not a BrokeBean falls through to type 2, so bindItem will cast it to
     * CommentBean; flattenData keeps only these two kinds, which keeps that cast valid.
     */
    @Override
    public int getItemType(int position) {
        Object item = getItem(position);
        if (item instanceof BrokeBean)
            return 1;
        if (item instanceof CommentBean)
            return 2;
        return 2;
    }

    // Puts the broke entries first, followed by the comments
    @Override
    protected List<Object> flattenData(List list) {
        // Returns null for null input. Two passes keep each kind's relative order: [comment c1,
        // post p, comment c2] becomes [p, c1, c2]. Objects of any other type are dropped.
        if (list == null)
            return null;
        List<Object> resultList = new ArrayList<>();

        for (Object object : list) {
            if (object instanceof BrokeBean)
                resultList.add(object);
        }
        for (Object object : list) {
            if (object instanceof CommentBean)
                resultList.add(object);
        }
        return resultList;
    }

    private void bindCommentHolder(BrokeCommentHolder holder, final CommentBean item) {
        holder.getTvCommentContent().setText(UnescapeUtils.unescape(item.getContent()));

        // Both branches set visibility because holders are recycled; a row that last showed a
        // reply would otherwise keep its parent name and quoted text.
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
        // The avatar placeholder shows until Glide finishes loading the user head image.
        Glide.with(getContext()).load(item.getUserHead()).placeholder(R.mipmap.ic_holder_avatar).into(holder.getIvUserHead());
        holder.getIvUserHead().setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The tap hands this row's CommentBean to the listener, so the receiver knows which
        // comment is being answered.
        holder.getTvCommentReply().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCommentClick(item);
            }
        });

    }

    /**
     * Each bind builds a new BrokeImageAdapter and a 3-column GridLayoutManager, so the nested
     * grid is fully reset whenever the post row is rebound.
     */
    private void bindDetailHolder(BrokeDetailHolder holder, final BrokeBean item) {
        holder.getTvUserName().setText(item.getNickName());
        Glide.with(getContext()).load(item.getUserHead()).placeholder(R.mipmap.ic_holder_avatar).into(holder.getIvUserHead());

        holder.getTvBrokeContent().setText(UnescapeUtils.unescape(item.getContent()));
        holder.getTvBrokeTime().setText(item.getShowTime());
        holder.getTvBrokeCommentNum().setText(String.valueOf(item.getCommentCount()));

        BrokeImageAdapter adapter = new BrokeImageAdapter(getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        // The image list must be non-null, because BrokeImageAdapter.getItemCount calls size() on
        // it.
        adapter.setItems(item.getImageList());
        holder.getRecyclerview().setAdapter(adapter);
        holder.getRecyclerview().setLayoutManager(layoutManager);

        adapter.setOnItemClickListener(new BrokeImageAdapter.BrokeImageItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The grid position indexes the same list passed to setItems, so the receiver gets
                // the full list plus the tapped index, for example index 2 in a list of 5 images.
                listener.onImageClick(item.getImageList(),position);
            }
        });

    }

    public void setDetailListener(BrokeDetailListener listener) {
        this.listener = listener;
    }

    public interface BrokeDetailListener{
        void onImageClick(List<ImageListBean> list, int position);
        void onCommentClick(CommentBean item);
    }

    @Override
    protected void bindItem(BaseAdapter.BaseHolder holder, Object item, int position) {
        // The type is recomputed from the position rather than taken from the holder; it matches
        // the holder chosen for that position in createItemViewHolder.
        switch (getItemType(position)) {
            case 1:
                bindDetailHolder((BrokeDetailHolder) holder, (BrokeBean) item);
                break;
            case 2:
                bindCommentHolder((BrokeCommentHolder) holder, (CommentBean) item);
                break;
        }
    }

    @Override
    protected BaseAdapter.BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new BrokeDetailHolder(LayoutInflater.from(getContext()), parent);
            case 2:
                return new BrokeCommentHolder(LayoutInflater.from(getContext()), parent);
        }
        // Returns null for any view type other than 1 or 2; getItemType only produces those two.
        return null;
    }

}
