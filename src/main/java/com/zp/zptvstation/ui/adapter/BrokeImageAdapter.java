/*
 * Fills a grid with center-cropped thumbnails of ImageListBean entries and reports taps on a cell
 * to a BrokeImageItemClickListener with the cell index. Both broke adapters create one of these
 * per post row and pass it the post's image list. setItems must supply a non-null list before
 * layout, because getItemCount reads items.size() directly.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zp.zptvstation.R;
import com.zp.zptvstation.mvp.model.ImageListBean;
import com.zp.zptvstation.ui.adapter.holder.BrokeImageItemHolder;
import com.zp.zptvstation.util.ImageUtils;

import java.util.List;

public class BrokeImageAdapter extends RecyclerView.Adapter<BrokeImageItemHolder> {

    private Context context;
    private List<ImageListBean> items;
    private BrokeImageItemClickListener itemClickListener;



    public BrokeImageAdapter(Context context) {
        this.context = context;
    }

    private void bindImage(BrokeImageItemHolder holder, ImageListBean item) {
        // Loads the thumbnail URL, not the full image, with a loading placeholder until it
        // arrives.
        ImageUtils.loadImageWithPlaceholder(context, holder.getIvBrokeIcon(), item.getThumbUrl(), R.mipmap.icon_load);
        holder.getIvBrokeIcon().setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    private void bindClickListener(final BrokeImageItemHolder holder, int position) {
        // The lambda keeps the bind-time position; the post-row adapters pass that index straight
        // into the image list they hand to their own listener.
        holder.itemView.setOnClickListener(view -> {
            dispatchItemClick(position, view);
        });
    }

    /**
     * The owning adapter registers a listener right after creating this one; a tap without one
     * reaches a null listener.
     */
    private void dispatchItemClick(int position, View view) {
        itemClickListener.onItemClick(view, position);
    }

    @Override
    public void onBindViewHolder(BrokeImageItemHolder holder, int position) {
        bindClickListener(holder, position);
        bindImage(holder, items.get(position));
    }

    @Override
    public BrokeImageItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrokeImageItemHolder(LayoutInflater.from(context), parent);
    }

    /**
     * Keeps the caller's list reference and rebinds every cell.
     */
    public void setItems(List<ImageListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(BrokeImageItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface BrokeImageItemClickListener {
        void onItemClick(View view, int position);
    }
}
