/*
 * Binds news items into right-image rows and reports a row tap with its NewsBean through the
 * NewsClickListener passed to setListener.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zp.zptvstation.mvp.model.NewsBean;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.adapter.holder.NewItemRightHolder;
import com.zp.zptvstation.util.ImageUtils;

public class NewListAdapter extends BaseAdapter<NewItemRightHolder,NewsBean> {

    private NewsClickListener listener;

    public NewListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(NewItemRightHolder holder, final NewsBean bean, int position) {
        // A missing image URL hides the whole image area. Both branches set visibility, so a
        // recycled row never keeps the previous item's image.
        if (TextUtils.isEmpty(bean.getImageUrl())) {
            holder.getRelativeLayoutImg().setVisibility(View.GONE);
        } else {
            holder.getRelativeLayoutImg().setVisibility(View.VISIBLE);
        ImageUtils.loadImageWithPlaceholder(getContext(), holder.getIvNewIcon(), bean.getImageUrl(), 2131492879);
        }
        holder.getIvNewIcon().setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.getTvNewTitle().setText(bean.getTitle());
        // The read-count text is always cleared.
        holder.getTvReadNum().setText("");
        holder.getTvNewTime().setText(bean .getShowTime());
        // The listener is called directly, so setListener must run before rows are tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewsClick(bean);
            }
        });
    }


    @Override
    protected NewItemRightHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new NewItemRightHolder(LayoutInflater.from(getContext()),parent);
    }

    public void setListener(NewsClickListener listener) {
        this.listener = listener;
    }

    public interface  NewsClickListener{
        void onNewsClick(NewsBean bean);
    }
}
