/*
 * Lists news search results and colors the first place the current keyword appears in each title.
 * The keyword is set through setKeyword and starts empty, which means titles are shown plain.
 * setKeyword does not refresh the list, so a new keyword only shows on rows bound afterwards.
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

import com.zp.zptvstation.mvp.model.NewsBean;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.adapter.holder.NewItemHolder;
import com.zp.zptvstation.util.ImageUtils;

public class SearchNewListAdapter extends BaseAdapter<NewItemHolder,NewsBean> {



    /**
     * Starts as the empty string rather than null, so the isEmpty check below turns highlighting
     * off.
     */
    private String keyword="";

    public SearchNewListAdapter(Context context) {
        super(context);
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    protected void bindItem(NewItemHolder holder,  NewsBean bean, int position) {
        // The image area is hidden when the URL is empty. It is set visible again otherwise, so
        // recycled rows stay correct.
        if (TextUtils.isEmpty(bean.getImageUrl())) {
            holder.getRelativeLayoutImg().setVisibility(View.GONE);
        } else {
            holder.getRelativeLayoutImg().setVisibility(View.VISIBLE);
            ImageUtils.loadImageWithPlaceholder(getContext(), holder.getIvNewIcon(), bean.getImageUrl(), 2131492879);
        }
        holder.getIvNewIcon().setScaleType(ImageView.ScaleType.CENTER_CROP);
        if(!TextUtils.isEmpty(getKeyword())){
            String text = bean.getTitle();
            String patten = getKeyword();

            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#00A0E9"));
            SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

            // Matching is case-sensitive and only the first match is colored. For the title
            // "Weather today weather" and the keyword "weather", start is 14 and end is 21, so the
            // capitalised first word stays plain.
            int start = text.indexOf(patten);

            if(start!=-1){
                int len = patten.length();
                int end = start + len;
                spannableString.setSpan(span,start,end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.getTvNewTitle().setText(spannableString);
            }else{
                holder.getTvNewTitle().setText(text);
            }
        }else{
            holder.getTvNewTitle().setText(bean.getTitle());
        }
        // The category text is always cleared for search results.
        holder.getTvCateGory().setText("");
        holder.getTvNewTime().setText(bean.getShowTime());

    }



    @Override
    protected NewItemHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new NewItemHolder(LayoutInflater.from(getContext()),parent);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
