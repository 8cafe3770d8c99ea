/*
 * Lists image folders for a picker. Each row shows the folder name, an image count and a cover
 * made from the folder's first image, and a checkmark marks one selected row. The selected index
 * is kept in the adapter. A tap moves it, redraws every row so the old and new checkmarks update,
 * then tells an optional FolderSelectListener which folder was picked.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.zp.zptvstation.R;
import com.zp.zptvstation.mvp.model.Folder;
import com.zp.zptvstation.mvp.model.Image;

import java.io.File;
import java.util.ArrayList;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {

    private LayoutInflater inflater;
    private ArrayList<Folder> folders;
    private Context context;
    /**
     * Starts at 0 by default, so the first folder is marked selected before any tap.
     */
    private int selectedPosition;

    private FolderSelectListener listener;



    public FolderAdapter(Context context, ArrayList<Folder> folders) {
        this.context = context;
        this.folders = folders;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        final Folder folder = folders.get(position);
        ArrayList<Image> images = folder.getImages();
        holder.tvName.setText(folder.getName());
        // The checkmark is set on every bind, so recycled rows lose a stale mark.
        holder.ivSelected.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        if (images != null && !images.isEmpty()) {
            // The count text is the image total followed by the count unit; the cover is loaded
            // from the local path of the folder's first image.
            holder.tvCount.setText(images.size() + "张");
            // DiskCacheStrategy.NONE makes Glide read the local file without writing a disk cache
            // copy.
            Glide.with(context).load(new File(images.get(0).getPath())).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(holder.ivCover);
        } else {
            holder.tvCount.setText("0张");
            // An empty or null image list gives a count of 0 and clears the cover, so a recycled
            // row does not keep another folder's picture.
            holder.ivCover.setImageBitmap(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition gives the row's current index at tap time rather than its
                // bind-time index; notifyDataSetChanged then redraws both the previously selected
                // row and the new one.
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
                // A listener is optional here; without one, a tap only moves the checkmark.
                if (listener != null) {
                    listener.onFolderSelected(folder);
                }
            }
        });
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_folder, parent, false);
        return new FolderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null folder list counts as empty.
        return folders == null?0:folders.size();
    }

    public void setOnFolderSelectListener(FolderSelectListener listener) {
        this.listener = listener;
    }

    static class FolderViewHolder extends RecyclerView.ViewHolder {

        ImageView ivCover;
        ImageView ivSelected;
        TextView tvName;
        TextView tvCount;

        /**
         * Looks up the four views once per holder so binding does not search the view tree again.
         */
        public FolderViewHolder(View itemView) {
            super(itemView);
            ivCover = (ImageView) itemView.findViewById(R.id.item_folder_cover);
            ivSelected = (ImageView) itemView.findViewById(R.id.item_folder_selected);
            tvName = (TextView) itemView.findViewById(R.id.item_folder_name);
            tvCount = (TextView) itemView.findViewById(R.id.item_folder_count);
        }
    }

    public interface FolderSelectListener {
        void onFolderSelected(Folder folder);
    }

}
