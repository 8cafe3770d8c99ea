// Stand-in for FlycoTabLayout's SlidingTabLayout: a design TabLayout with one tab per ViewPager page, each tab's title a TextView with id tv_tab_title.
package com.flyco.tablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zp.zptvstation.R;

/** As in the library, child 0 is the LinearLayout of tab views, in page order. */
public class SlidingTabLayout extends TabLayout implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private boolean syncing;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabMode(MODE_SCROLLABLE);
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (!syncing) {
                    viewPager.setCurrentItem(tab.getPosition());
                    if (listener != null) {
                        listener.onTabSelect(tab.getPosition());
                    }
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

    /** Builds one tab per page title of the pager's adapter and follows its page changes. */
    public void setViewPager(ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        syncing = true;
        removeAllTabs();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(newTab().setCustomView(createTitle(adapter.getPageTitle(i))), i == pager.getCurrentItem());
        }
        syncing = false;
        pager.addOnPageChangeListener(this);
    }

    /** The pager's page change then selects the tab, through onPageSelected. */
    public void setCurrentTab(int position) {
        viewPager.setCurrentItem(position);
    }

    /**
     * The argument is ignored here, and tabs always share the width equally. In the library,
     * setTabSpaceEqual(false) keeps scrolling tabs at their own widths.
     */
    public void setTabSpaceEqual(boolean equal) {
        setTabMode(MODE_FIXED);
        setTabGravity(GRAVITY_FILL);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        setScrollPosition(position, positionOffset, false);
    }

    @Override
    public void onPageSelected(int position) {
        Tab tab = getTabAt(position);
        if (tab != null && !tab.isSelected()) {
            syncing = true;
            tab.select();
            syncing = false;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private TextView createTitle(CharSequence title) {
        TextView view = new TextView(getContext());
        view.setId(R.id.tv_tab_title);
        view.setText(title);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine();
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        if (getTabTextColors() != null) {
            view.setTextColor(getTabTextColors());
        }
        return view;
    }
}
