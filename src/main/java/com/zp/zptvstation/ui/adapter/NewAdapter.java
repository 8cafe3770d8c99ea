/*
 * Shows the news items passed to setItems as rows with a center-cropped thumbnail, title, category
 * and time. Taps are reported with the row view and the position the row was bound at to an
 * OnItemClickListener.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zp.zptvstation.mvp.model.NewsBean;
import com.zp.zptvstation.ui.adapter.holder.NewItemHolder;
import com.zp.zptvstation.util.ImageUtils;

import java.util.List;

public class NewAdapter extends RecyclerView.Adapter<NewItemHolder>{

    private Context context;
    private List<NewsBean> items;
    private OnItemClickListener listener;

    public NewAdapter(Context context){
        this.context=context;
    }

    public void setItems(List<NewsBean> items){
        this.items=items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so setItems must be called before the RecyclerView asks for the
        // count.
        return items.size();
    }

    @Override
    public NewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewItemHolder(LayoutInflater.from(context),parent);
    }

    @Override
    public void onBindViewHolder(NewItemHolder holder, int position) {
        bindClick(holder, position);
        bindNews(holder, items.get(position));
    }

    private void bindClick(NewItemHolder holder, final int position) {
        // The bound position is captured here and passed on as it stands at tap time.
        holder.itemView.setOnClickListener(view -> dispatchClick(position,view));
    }

    private void dispatchClick(int position, View view) {
        // The listener must be set before any row is tapped.
        listener.onItemClick(view,position);
    }

    private void bindNews(NewItemHolder holder,NewsBean news){
        ImageUtils.loadImageWithPlaceholder(context,holder.getIvNewIcon(),
                news.getImageUrl(), 2131492879);
        holder.getIvNewIcon().setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.getTvNewTitle().setText(news.getTitle());
        holder.getTvCateGory().setText(news.getCategoryName());
        holder.getTvNewTime().setText(news.getShowTime());

        // The IvBofang view is shown only when the channel id is 2. Both branches set visibility
        // because holders are recycled between items.
        if (news.getChannelId()==2){
            holder.getIvBofang().setVisibility(View.VISIBLE);
        }else {
            holder.getIvBofang().setVisibility(View.GONE);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View itemView, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }

}
