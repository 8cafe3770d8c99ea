/*
 * Shows local image files in a RecyclerView: each path string is wrapped in a File and loaded by
 * Glide into the row's ImageView.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.zp.zptvstation.R;

import java.io.File;
import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is stored by reference, so later changes to it appear once the adapter is
     * notified.
     */
    private ArrayList<String> imagePaths;

    public ImageAdapter(Context context, ArrayList<String> imagePaths) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.imagePaths = imagePaths;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false keeps the root's layout params, and the
        // RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.item_image, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {

        // The path is read on each bind, so a recycled holder always shows the image at its
        // current position.
        String path = imagePaths.get(position);

        //加载本地图片文件
        Glide.with(context)
                .load(new File(path))
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        // A null path list counts as empty.
        return imagePaths == null ? 0 : imagePaths.size();
    }

    /**
     * Looks up the ImageView once when the holder is created, so each bind skips findViewById.
     */
    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_select);
        }
    }
}
