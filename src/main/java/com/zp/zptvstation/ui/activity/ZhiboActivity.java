/*
 * Hosts two swipeable fragment pages under a segmented tab bar labelled from tabTitles. onCreate
 * and onNewIntent read "needbar" to show or hide the back image and "needchange" to pick the
 * starting page, then call setupPages. setupPages rebuilds the fragments, sets the adapter, keeps
 * tabs and pager in step and selects the start page. createFragments fills the fragments list it
 * shares with setupPages, so old entries must be cleared before it runs again.
 */
package com.zp.zptvstation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.adapter.FragmentAdapter;
import com.zp.zptvstation.ui.base.ToolbarActivity;
import com.zp.zptvstation.ui.fragment.RadioFragment2;
import com.zp.zptvstation.ui.fragment.ZhiboFragment;

import java.util.ArrayList;
import java.util.List;

public class ZhiboActivity extends ToolbarActivity {

    /**
     * Order matters: index 0 is the ZhiboFragment and index 1 the RadioFragment2, matching
     * tabTitles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles = {"电视台", "广播"};

    /**
     * Read from "needchange"; true starts on the second page.
     */
    private boolean startOnRadio ;
    private List<Fragment> createFragments() {
        Fragment zhiboFragment =new ZhiboFragment();
        Fragment radiosFragment =new RadioFragment2();

        // Exactly one fragment gets "needbofang" true. With startOnRadio true, the radio fragment
        // gets true and the zhibo fragment false; with false, the reverse.
        Bundle radioArgs =new Bundle();
        radioArgs.putBoolean("needbofang",startOnRadio);
        radiosFragment.setArguments(radioArgs);

        Bundle zhiboArgs =new Bundle();
        zhiboArgs.putBoolean("needbofang",!startOnRadio);
        zhiboFragment.setArguments(zhiboArgs);



        // Appends to the shared field rather than a new list. setupPages clears it first on a
        // rebuild; otherwise a second call would leave four entries.
        fragments.add(zhiboFragment);
        fragments.add(radiosFragment);
        return fragments;
    }

    private boolean showBackButton ;

    @Bind(R.id.showBar_askView_viewPager)
    ViewPager mViewPager;

    @Bind(R.id.home_toolbar)
    Toolbar toolbar;

    @Bind(R.id.tl_showBar_askView)
    SegmentTabLayout mTabLayout;

    @Bind(R.id.ivHome_back)
    ImageView ivBack ;

    private void setupPages() {
        // A non-null adapter means an earlier call, such as from onCreate before onNewIntent,
        // already built pages. The old fragments are removed from the fragment manager before the
        // list is cleared.
        if (mViewPager.getAdapter() != null) {
            mViewPager.removeAllViews();
            for (int i = 0; i < fragments.size(); i++) {
                getSupportFragmentManager().beginTransaction().remove(fragments.get(i)).commit();
            }
            fragments.clear();
        }
        // The list is empty at this point, so the adapter gets exactly the two fresh fragments.
        FragmentAdapter mAdapter = new FragmentAdapter(getSupportFragmentManager(), createFragments());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setTabData(tabTitles);
        mTabLayout.setTabSpaceEqual(true);
        // Selecting a tab moves the pager, and onPageSelected below moves the tab back, which
        // keeps both indexes equal.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs after setAdapter, because the pager needs pages before it can select one.
        if (startOnRadio) mViewPager.setCurrentItem(1);
        else
            mViewPager.setCurrentItem(0);


    }

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBackButton = getIntent().getBooleanExtra("needbar", false);
        startOnRadio = getIntent().getBooleanExtra("needchange",false);
        // The toolbar stays hidden; the back image stands in for navigation when "needbar" is
        // true.
        toolbar.setVisibility(View.GONE);
        if (showBackButton)
            ivBack.setVisibility(View.VISIBLE);
        else
            ivBack.setVisibility(View.GONE);
       // ADJUST_PAN pans the window instead of resizing it when the keyboard opens.
       getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setupPages();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this instance rereads both extras and rebuilds the pages, so
        // its start page takes effect.
        showBackButton = intent.getBooleanExtra("needbar", false);
        startOnRadio = intent.getBooleanExtra("needchange", false);
        ivBack.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
        setupPages();
    }

    @OnClick(R.id.ivHome_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        // The title is blank because the segment tabs label the pages.
        toolbar.setTitle("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhibo_x;
    }
}
