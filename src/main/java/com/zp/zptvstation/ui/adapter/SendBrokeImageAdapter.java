/*
 * Shows the picked images for a new post in a list, each with a delete button, plus an add slot.
 * The caller owns the image list and marks the add slot with an id of -1. Tapping the add slot
 * calls onAddImageClick, and tapping a delete button calls onDeleteImageClick with that item's
 * position. The listener is called directly, so it must be set before taps.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.zp.zptvstation.R;
import com.zp.zptvstation.mvp.model.ImageListBean;

import java.util.ArrayList;

public  class SendBrokeImageAdapter extends RecyclerView.Adapter<SendBrokeImageAdapter.ImageViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private ImageActionListener listener;
    /**
     * Stored as the reference the caller passes. setImages refreshes the whole list, so changes to
     * the list need another setImages call or a notify to show.
     */
    private ArrayList<ImageListBean> images;

    public SendBrokeImageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    public void setImages(ArrayList<ImageListBean> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    public void setListener(ImageActionListener listener) {
        this.listener = listener;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the item layout with the parent for layout params but does not attach it, as
        // RecyclerView requires.
        View itemView = inflater.inflate(2131361871, parent, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, final int position) {
        final ImageListBean bean = images.get(position);
        // An id of -1 marks the add slot, which never shows a delete button.
        if (bean.getId()==-1) {


            holder.deleteButton.setVisibility(View.GONE);
            // When the add slot is the tenth item, its image is hidden as well, so no add button
            // appears.
            if (position == 9) {
                holder.image.setVisibility(View.GONE);
            } else {
            holder.image.setVisibility(View.VISIBLE);
            holder.image.setImageResource(2131492924);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddImageClick();
                }
            });
         }
        } else {
            // Both views are set visible again, and the add action taken off the image, because a
            // recycled holder may have been the add slot.
            holder.image.setVisibility(View.VISIBLE);
            holder.image.setOnClickListener(null);
            holder.deleteButton.setVisibility(View.VISIBLE);
            Glide.with(context).load(bean.getThumbUrl()).into(holder.image);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time, so it matches the list only
                    // until the next rebind.
                    listener.onDeleteImageClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return images == null ? 0 : images.size();
    }

    /**
     * Holds the thumbnail and delete views, looked up once per inflated item.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView deleteButton;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.send_broke_community_item_image);
            deleteButton = (ImageView) itemView.findViewById(R.id.send_broke_community_item_cancel);
        }
    }

    // 图片事件监听器
    public interface ImageActionListener {

        /**
         * Receives the adapter position of the image whose delete button was tapped.
         */
        void onDeleteImageClick(int position);
        void onAddImageClick();
    }
}
