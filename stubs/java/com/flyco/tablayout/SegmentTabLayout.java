// Stand-in for FlycoTabLayout's SegmentTabLayout: a design TabLayout with one tab per title, each tab's title a TextView with id tv_tab_title.
package com.flyco.tablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zp.zptvstation.R;

public class SegmentTabLayout extends TabLayout {

    private OnTabSelectListener listener;
    private boolean syncing;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be NULL or EMPTY !");
        }
        syncing = true;
        removeAllTabs();
        for (String title : titles) {
            addTab(newTab().setCustomView(createTitle(title)));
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

    public void setTabSpaceEqual(boolean equal) {
        setTabMode(equal ? MODE_FIXED : MODE_SCROLLABLE);
        setTabGravity(GRAVITY_FILL);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private TextView createTitle(CharSequence title) {
        TextView view = new TextView(getContext());
        view.setId(R.id.tv_tab_title);
        view.setText(title);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine();
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        if (getTabTextColors() != null) {
            view.setTextColor(getTabTextColors());
        }
        return view;
    }
}
