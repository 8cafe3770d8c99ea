/*
 * Lists video search results with a rounded thumbnail, a play icon for channel 2, and the first
 * match of the current keyword colored in the title. setKeyword only stores the keyword, so it
 * takes effect on rows bound after it is called. An empty keyword, the default, shows titles
 * plain.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zp.zptvstation.mvp.model.VideoBean;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.adapter.holder.VideoItemHolder;
import com.zp.zptvstation.util.ImageUtils;

public class SearchVideoListAdapter extends BaseAdapter<VideoItemHolder,VideoBean> {


    private String keyword="";

    public SearchVideoListAdapter(Context context) {
        super(context);
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    protected void bindItem(VideoItemHolder holder, final VideoBean bean, int position) {
        // Loads a rounded thumbnail without a placeholder image.
        ImageUtils.loadRoundedImage(getContext(), holder.getIvVideoIcon(), bean.getImageUrl());
        // Only channel 2 items show the play icon. The icon is hidden otherwise, so a recycled row
        // does not keep it.
        if(bean.getChannelId()==2){
            holder.getIvBofang().setVisibility(View.VISIBLE);
        }else{
            holder.getIvBofang().setVisibility(View.GONE);
        }
        holder.getIvVideoIcon().setScaleType(ImageView.ScaleType.CENTER_CROP);
        if(!TextUtils.isEmpty(getKeyword())){
            String text = bean.getTitle();
            String patten = getKeyword();

            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#00A0E9"));
            SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

            // Case-sensitive search for the first match only. For the title "Live news" and the
            // keyword "news", start is 5 and end is 9, so the characters from 5 up to 9 are
            // colored.
            int start = text.indexOf(patten);

            if(start!=-1){
                int len = patten.length();
                int end = start + len;
                spannableString.setSpan(span,start,end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.getTvVideoTitle().setText(spannableString);
            }else{
                holder.getTvVideoTitle().setText(text);
            }
        }else {
            holder.getTvVideoTitle().setText(bean.getTitle());
        }
        // The read-count text is always cleared.
        holder.getTvReadNum().setText("");
        holder.getTvVideoTime().setText(bean .getShowTime());
    }


    @Override
    protected VideoItemHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new VideoItemHolder(LayoutInflater.from(getContext()),parent);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
