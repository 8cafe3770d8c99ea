/*
 * Binds a list of ActivityBean entries to RecyclerView rows that each show one center-cropped
 * image, and reports row taps to an ActivityItemClickListener with the row position. setItems must
 * supply a non-null list before the RecyclerView asks for a count, because getItemCount reads
 * items.size() directly.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zp.zptvstation.mvp.model.ActivityBean;
import com.zp.zptvstation.ui.adapter.holder.ActivityItemHolder;
import com.zp.zptvstation.util.ImageUtils;

import java.util.List;

public class ActivityAdapter extends RecyclerView.Adapter<ActivityItemHolder> {

    private Context context;
    private List<ActivityBean> items;
    private ActivityItemClickListener itemClickListener;



    public ActivityAdapter(Context context) {
        this.context = context;
    }

    /**
     * Loads the item's image URL through ImageUtils with the adapter's own context, then forces
     * CENTER_CROP so the image fills the row.
     */
    private void bindImage(ActivityItemHolder holder, ActivityBean item) {
        ImageUtils.loadImage(context, holder.getIvActivityIcon(), item.getImageUrl());
        holder.getIvActivityIcon().setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * The lambda keeps the position from bind time; because setItems calls notifyDataSetChanged,
     * rows are rebound after a list swap and get fresh positions.
     */
    private void bindClickListener(final ActivityItemHolder holder, int position) {
        holder.itemView.setOnClickListener(view -> {
            dispatchItemClick(position, view);
        });
    }

    /**
     * A listener must be registered through setOnItemClickListener before the first tap, since it
     * is called without a check.
     */
    private void dispatchItemClick(int position, View view) {
        itemClickListener.onItemClick(view, position);
    }

    @Override
    public void onBindViewHolder(ActivityItemHolder holder, int position) {
        bindClickListener(holder, position);
        bindImage(holder, items.get(position));
    }

    @Override
    public ActivityItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityItemHolder(LayoutInflater.from(context), parent);
    }

    /**
     * Stores the caller's list reference as is and rebinds every row.
     */
    public void setItems(List<ActivityBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(ActivityItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface ActivityItemClickListener {
        void onItemClick(View view, int position);
    }
}
