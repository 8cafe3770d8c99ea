/*
 * Renders a feed of BrokeBean posts on the shared BaseAdapter. Each row shows the author, the
 * unescaped text, the time and the comment count, plus a nested three-column thumbnail grid. Taps
 * in a grid go out through BrokeImageClickListener together with that post's whole image list.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import com.zp.zptvstation.R;
import com.zp.zptvstation.mvp.model.BrokeBean;
import com.zp.zptvstation.mvp.model.ImageListBean;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.adapter.holder.BrokeHolder;
import com.zp.zptvstation.util.UnescapeUtils;

import java.util.List;

public class BrokeListAdapter extends BaseAdapter<BrokeHolder, BrokeBean> {

    /**
     * Set through setListener and read only when a thumbnail is tapped, so it must be set before
     * the first image tap.
     */
    public BrokeImageClickListener listener;

    public BrokeListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(BrokeHolder holder, final BrokeBean item, int position) {
        // All views are overwritten on each bind, so recycled rows never show a previous post's
        // data.
        holder.getTvUserName().setText(item.getNickName());
        Glide.with(getContext()).load(item.getUserHead()).placeholder(R.mipmap.ic_holder_avatar).into(holder.getIvUserHead());

        holder.getTvBrokeContent().setText(UnescapeUtils.unescape(item.getContent()));
        holder.getTvBrokeTime().setText(item.getShowTime());
        holder.getTvBrokeCommentNum().setText(String.valueOf(item.getCommentCount()));

        // A new image adapter and a 3-column layout manager are made on every bind; the post's
        // image list must be non-null, because the nested adapter calls size() on it.
        BrokeImageAdapter adapter = new BrokeImageAdapter(getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        adapter.setItems(item.getImageList());
        holder.getRecyclerview().setAdapter(adapter);
        holder.getRecyclerview().setLayoutManager(layoutManager);

        adapter.setOnItemClickListener(new BrokeImageAdapter.BrokeImageItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Sends the full image list plus the tapped index, so the receiver can open a
                // viewer positioned at that image.
                listener.onImageClick(item.getImageList(),position);
            }
        });
    }

    @Override
    protected BrokeHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new BrokeHolder(LayoutInflater.from(getContext()), parent);
    }

    public void setListener(BrokeImageClickListener listener) {
        this.listener = listener;
    }

    public interface BrokeImageClickListener{
        void onImageClick(List<ImageListBean> list, int position);
    }


}
