/*
 * Feeds CarouseBean images to a looping pager from the rollviewpager library. Each page is a fresh
 * full-size ImageView that is center-cropped and loads with a large placeholder. Taps report the
 * page index to a CarouselItemClickListener.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.zp.zptvstation.R;
import com.zp.zptvstation.mvp.model.CarouseBean;
import com.zp.zptvstation.util.ImageUtils;

import java.util.List;

public class CarouseAdapter extends LoopPagerAdapter {

    private Context context;
    private List<CarouseBean> items;
    private CarouselItemClickListener listener;

    @Override
    protected int getRealCount() {
        // The real count is the item list's size; the loop base class builds the repeating pages
        // from this number.
        return items.size();
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        // A new ImageView is built on every call; no views are reused.
        ImageView view = new ImageView(container.getContext());
        ImageUtils.loadImageWithPlaceholder(context, view, items.get(position).getImageUrl(), R.mipmap.icon_load_big);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is final so the click handler reports the index this page was built
                // for; a listener must be set before the first tap.
                listener.onItemClick(v, position);
            }
        });
        return view;
    }

    public void setOnItemClickListener(CarouselItemClickListener listener) {
        this.listener = listener;
    }

    public CarouseAdapter(Context context, List<CarouseBean> items) {
        // Passes null to the base class and keeps the list reference it was given.
        super(null);
        this.context = context;
        this.items = items;
    }

    public interface CarouselItemClickListener{
        void onItemClick(View view, int position);
    }

}
