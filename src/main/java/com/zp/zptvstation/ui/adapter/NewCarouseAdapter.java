/*
 * Feeds a RollPagerView's looping pager with one full-size, center-cropped ImageView per
 * ImageListBean, loaded from its thumbnail URL with a placeholder. getRealCount gives
 * LoopPagerAdapter the true number of items, and getView builds a page for an index into items. A
 * tap on a page reports that index to the listener.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.zp.zptvstation.mvp.model.ImageListBean;
import com.zp.zptvstation.util.ImageUtils;

import java.util.List;

public class NewCarouseAdapter extends LoopPagerAdapter{

    private Context context;
    private List<ImageListBean> items;
    private OnItemClickListener listener;

    public NewCarouseAdapter(Context context,RollPagerView rollPagerView,
                             List<ImageListBean> items) {
        super(rollPagerView);
        this.context=context;
        this.items=items;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        // A new ImageView is built on each call; no views are reused.
        ImageView view = new ImageView(container.getContext());
        ImageUtils.loadImageWithPlaceholder(context,view, items.get(position).getThumbUrl(),
                2131492878);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so it must be set before pages are
                // tapped.
                listener.onItemClick(v,position);
            }
        });
        return view;
    }

    @Override
    protected int getRealCount() {
        // The real item count, separate from however many pages the looping pager shows.
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
