/*
 * Wraps the holder for the home carousel row. HomeHolder keeps no state beyond a lazily created
 * shared instance. CarouseHolder is an inner class, so creating one needs an enclosing instance,
 * for example HomeHolder.getInstance().new CarouseHolder(inflater, parent). CarouseHolder inflates
 * its layout, binds the banner, pager and indicator through ButterKnife, and exposes them through
 * getters.
 */
package com.zp.zptvstation.ui.adapter.holder;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.viewpagerindicator.LinePageIndicator;
import com.youth.banner.Banner;
import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;

public class HomeHolder {
    public static HomeHolder instance = null;

    /**
     * Returns the shared instance and creates it on the first call. The second null check inside
     * the lock stops a thread that waited for the lock from replacing an instance another thread
     * has just made.
     */
    public static HomeHolder getInstance() {
        if (instance == null) {
            synchronized (HomeHolder.class) {
                if (instance == null) {
                    instance = new HomeHolder();
                }
            }
        }
        return instance;
    }

    public HomeHolder() {
    }

    public class CarouseHolder extends BaseAdapter.BaseHolder{
        @Bind(R.id.banner)
        Banner banner;
        @Bind(R.id.viewPager)
        ViewPager viewPager;
        @Bind(R.id.indicator)
        LinePageIndicator indicator;

        public CarouseHolder(LayoutInflater inflater, ViewGroup parent) {
            this(inflater.inflate(R.layout.item_home_first,parent,false));
        }

        public CarouseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public Banner getBanner() {
            return banner;
        }

        public ViewPager getViewPager() {
            return viewPager;
        }

        public LinePageIndicator getIndicator() {
            return indicator;
        }
    }
}
