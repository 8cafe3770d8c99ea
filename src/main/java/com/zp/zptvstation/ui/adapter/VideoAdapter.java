/*
 * Shows a list of videos with a thumbnail, title, category, time and a play icon for channel 2. A
 * row tap reports the tapped view and its position through the VideoClickListener. setVideos
 * replaces the list and refreshes everything.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zp.zptvstation.mvp.model.VideoBean;
import com.zp.zptvstation.ui.adapter.holder.VideoItemHolder;
import com.zp.zptvstation.util.ImageUtils;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoItemHolder>{

    private Context context;
    /**
     * getItemCount reads this without a null check, so setVideos must run before the RecyclerView
     * asks for the count.
     */
    private List<VideoBean> videos;
    private VideoClickListener listener;

    public VideoAdapter(Context context) {
        this.context = context;
    }

    private void bindVideo(VideoItemHolder holder,VideoBean bean){
        // Loads the thumbnail with a placeholder image and crops it to fill the view.
        ImageUtils.loadImageWithPlaceholder(context,holder.getIvVideoIcon(), bean.getImageUrl(), 2131492879);
        holder.getIvVideoIcon().setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.getTvVideoTitle().setText(bean.getTitle());
        // The read-count view shows the category name here.
        holder.getTvReadNum().setText(bean.getCategoryName());
        holder.getTvVideoTime().setText(bean .getShowTime());
        // Only channel 2 shows the play icon. Both branches set visibility, so a recycled row
        // stays correct.
        if(bean.getChannelId()==2){
            holder.getIvBofang().setVisibility(View.VISIBLE);
        }else{
            holder.getIvBofang().setVisibility(View.GONE);
        }

    }


    private void bindClickListener(VideoItemHolder holder, final int position){
        // The click lambda captures the position at bind time. Binding again replaces the handler
        // on a recycled row.
        holder.itemView.setOnClickListener((view)->{
            dispatchItemClick(position,view);
        });
    }

    private void dispatchItemClick(final int position,final View view){
        // The listener is called without a null check, so it must be set before rows are tapped.
        listener.onVideoClick(view,position);
    }


    @Override
    public void onBindViewHolder(VideoItemHolder holder, int position) {
        // The click handler is attached before the data is bound. Both come from the same
        // position.
        bindClickListener(holder,position);
        bindVideo(holder,videos.get(position));
    }

    @Override
    public VideoItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoItemHolder(LayoutInflater.from(context),parent);
    }

    public void setVideos(List<VideoBean> videos) {
        this.videos = videos;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return videos.size();
    }


    public void setOnItemClickListener(VideoClickListener listener) {
        this.listener = listener;
    }

    public interface VideoClickListener{
        void onVideoClick(View view, int position);
    }
}
