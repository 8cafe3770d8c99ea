// Stand-in for FlycoTabLayout's SegmentTabLayout: a design TabLayout with one tab per title.
package com.flyco.tablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends TabLayout {

    private OnTabSelectListener listener;
    private boolean syncing;

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (!syncing && listener != null) {
                    listener.onTabSelect(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
                if (!syncing && listener != null) {
                    listener.onTabReselect(tab.getPosition());
                }
            }
        });
    }

    public void setTabData(String[] titles) {
        syncing = true;
        removeAllTabs();
        for (String title : titles) {
            addTab(newTab().setText(title));
        }
        syncing = false;
    }

    public void setCurrentTab(int position) {
        Tab tab = getTabAt(position);
        if (tab != null && !tab.isSelected()) {
            syncing = true;
            tab.select();
            syncing = false;
        }
    }

    /**
     * The argument is ignored here, and tabs always share the width equally. The library's
     * setTabSpaceEqual(false) lets each tab take its own width.
     */
    public void setTabSpaceEqual(boolean equal) {
        setTabMode(MODE_FIXED);
        setTabGravity(GRAVITY_FILL);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
