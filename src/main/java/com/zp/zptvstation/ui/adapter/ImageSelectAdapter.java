/*
 * Shows a grid of local image thumbnails and tracks which ones the user has ticked. A tap on an
 * item's check icon toggles it in selectedImages. In single-select mode a new pick replaces the
 * previous one; otherwise picks stop at maxCount. Each add or remove reports the new count to an
 * optional OnImageSelectListener. A tap elsewhere on the item goes to a separate click listener.
 * The selection is kept apart from the displayed list, so setImages can change the shown images
 * while earlier picks remain.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.zp.zptvstation.R;
import com.zp.zptvstation.mvp.model.Image;

import java.io.File;
import java.util.ArrayList;

public class ImageSelectAdapter extends RecyclerView.Adapter<ImageSelectAdapter.ImageHolder> {

    private Context context;
    private ArrayList<Image> images;
    /**
     * Kept in tap order; membership is tested with contains and remove, so it relies on Image
     * equality rather than on adapter position.
     */
    private ArrayList<Image> selectedImages = new ArrayList<>();
    private OnImageSelectListener selectListener;
    private LayoutInflater inflater;
    private boolean singleSelect;
    /**
     * Zero or less means no limit in multi-select mode.
     */
    private int maxCount;
    private OnItemClickListener itemClickListener;

    public ImageSelectAdapter(Context context, int maxCount, boolean singleSelect){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.maxCount = maxCount;
        this.singleSelect = singleSelect;
    }


    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public ArrayList<Image> getImages() {
        return images;
    }

    /**
     * Returns the live selection list, so changes made by the caller change what the adapter shows
     * as ticked.
     */
    public ArrayList<Image> getSelectedImages() {
        return selectedImages;
    }

    @Override
    public void onBindViewHolder(final ImageHolder holder, int position) {
        final Image image = images.get(position);
        Glide.with(context).load(new File(image.getPath()))
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.thumbnail);
        // Check state is rebuilt from selectedImages on every bind, because recycled holders carry
        // the previous item's state.
        final boolean selected = selectedImages.contains(image);
        updateCheckState(holder, selected);
        holder.checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击打勾图标
                boolean selected = selectedImages.contains(image);
                // Membership is read again at tap time instead of using the bind-time value, since
                // the selection may have changed after this holder was bound.
                if(selected){
                    removeSelected(image);
                    updateCheckState(holder, false);
                }else if(singleSelect){
                    clearPreviousSelection();
                    addSelected(image);
                    updateCheckState(holder, true);
                }else if(maxCount <= 0 || selectedImages.size() < maxCount){
                    addSelected(image);
                    updateCheckState(holder, true);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null){
                    // getAdapterPosition gives the item's position at tap time, which can differ
                    // from the position it was bound at.
                    itemClickListener.onItemClick(image, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent here, because RecyclerView attaches item views itself.
        View root = inflater.inflate(2131361870, parent, false);
        return new ImageHolder(root);
    }
    /**
     * Caches the thumbnail, check icon and overlay views so they are looked up once per holder.
     */
    static class ImageHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        ImageView overlay;
        ImageView checkIcon;

        public ImageHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.image);
            checkIcon = (ImageView) itemView.findViewById(R.id.check);
            overlay = (ImageView) itemView.findViewById(R.id.overlay);
        }
    }

    /**
     * Replaces the displayed list and redraws all rows; selectedImages is left as it is.
     */
    public void setImages(ArrayList<Image> images){
        this.images = images;
        notifyDataSetChanged();
    }

    public void setOnImageSelectListener(OnImageSelectListener listener){
        this.selectListener = listener;
    }

    public interface OnImageSelectListener{
        void onSelectChanged(Image item, boolean add, int count);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(Image item, int position);
    }


    /**
     * 更新打勾图标状态
     */
    private void updateCheckState(ImageHolder holder, boolean selected) {
        // Selected items get the first icon and a 0.5 overlay alpha, unselected items the other
        // icon and 0.2.
        if(selected){
            holder.checkIcon.setImageResource(2131165306);
            holder.overlay.setAlpha(0.5f);
        }else {
            holder.checkIcon.setImageResource(2131165307);
            holder.overlay.setAlpha(0.2f);
        }
    }

    /**
     * 添加到选中集合
     */
    private void addSelected(Image image){
        // Appends without a duplicate check; the check-icon handler only calls this for images
        // that are not already selected.
        selectedImages.add(image);
        if(selectListener != null){
            selectListener.onSelectChanged(image, true, selectedImages.size());
        }
    }

    /**
     * 从选中集合移除
     */
    private void removeSelected(Image image){
        // Removes the first equal Image, then reports the reduced count.
        selectedImages.remove(image);
        if(selectListener != null){
            selectListener.onSelectChanged(image, false, selectedImages.size());
        }
    }

    /**
     * 清除之前选择的条目
     */
    private void clearPreviousSelection(){
        // Acts only when exactly one image is selected, also one picked in another folder.
        // Clearing here does not notify selectListener, so the listener sees only the following
        // add.
        if(images !=null && selectedImages.size() == 1){
            // Locates the previous pick in the current list; -1 means it is not shown here, so
            // there is no row to refresh.
            int position = images.indexOf(selectedImages.get(0));
            selectedImages.clear();
            if(position != -1){
                notifyItemChanged(position);
            }
        }
    }
}
