/*
 * Shows a channel's categories as swipeable tabs. The category list is requested for the channelId
 * from the intent. Each result builds one list fragment per category, wires them into the
 * ViewPager and SlidingTabLayout, and selects the tab whose id matches the requested categoryId. A
 * load error shows the error state, and retry loads the categories again.
 */
package com.zp.zptvstation.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import butterknife.Bind;

import com.flyco.tablayout.SlidingTabLayout;
import com.zp.zptvstation.R;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.request.CategoryListRequest;
import com.zp.zptvstation.mvp.model.CategoryBean;
import com.zp.zptvstation.ui.adapter.FragmentAdapter;
import com.zp.zptvstation.ui.base.StateActivity;
import com.zp.zptvstation.ui.fragment.NewsListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 各大频道
 */

public class NewsAllListActivity extends StateActivity {
    @Bind(R.id.tabs_tablayout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.mViewPager)
    ViewPager mViewPager;
    @Bind(R.id.main_toolbar)
    Toolbar toolbar;

    private boolean needBar;
    /**
     * One list is reused for every category load. createFragments clears it before refilling it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private CategoryListRequest categoryLoader;
    private int categoryId;
    private int channelId;

    @Override
    protected int getLayoutId() {
        return R.layout.actiity_newlist;
    }

    /**
     * 获取分类
     */
    private void loadCategories(boolean isRefresh) {
        // A new request is created on each load, so onDestroy cancels the most recent one.
        categoryLoader = new CategoryListRequest();
        categoryLoader.loadCategories(new DataListener<CategoryBean>() {
            //错误处理
            @Override
            public void onError(int errorNo, String message) {
                showError();
            }
            //数据处理
            @Override
            public void onData(long timestamp, @Nullable List<CategoryBean> data) {
                // Null data from onData is ignored. onResult is the other path that builds the
                // tabs.
                if (data == null) {
                    return;
                }
                mTabLayout.setVisibility(View.VISIBLE);
                showCategories(data);
            }

            @Override
            public void onResult(@Nullable List<CategoryBean> results) {
                mTabLayout.setVisibility(View.VISIBLE);
                showCategories(results);
            }
        }, isRefresh, channelId);

    }

    /**
     * 根据categories列表来创建多个Fragment
     */
    private List<Fragment> createFragments(List<CategoryBean> categories) {
        // Each fragment receives the category title, the category id and the shared channel id as
        // arguments. There is one fragment per category, in list order.
        fragments.clear();
        for (int i = 0; i < categories.size(); i++) {
            Fragment fragment = newListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("topname", categories.get(i).getTitle());
            bundle.putInt("categoryId", categories.get(i).getId());
            bundle.putInt("channelId", channelId);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        return fragments;
    }

    /**
     * The list shown in each category's tab.
     */
    protected Fragment newListFragment() {
        // Subclasses can override this to put a different fragment in each tab. The arguments are
        // still set by createFragments.
        return new NewsListFragment();
    }

    private void showCategories(List<CategoryBean> categories) {

        // showContent comes before the adapter is built, so the state view switches away from
        // loading or error.
        showContent();
        //Fragment适配器的创建
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), createFragments(categories));
        mViewPager.setAdapter(fragmentAdapter);
        //将TabLayout渲染到ViewPager上
        mTabLayout.setViewPager(mViewPager);

        // Picks the last category whose id equals categoryId, or tab 0 if none match. For example,
        // with ids 3, 7 and 9 and categoryId 7, tab 1 is selected.
        int currentIndex = 0;
        //查找跳转到指定id的位置
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getId() == categoryId) {
                currentIndex = i;
            }
        }
        mViewPager.setCurrentItem(currentIndex);
    }

    @Override
    public void onErrorRetry() {
        super.onErrorRetry();
        loadCategories(false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The toolbar is used only after super.onCreate, which the binding relies on.
        super.onCreate(savedInstanceState);
        categoryId = getIntent().getIntExtra("categoryId", 0);
        channelId = getIntent().getIntExtra("channelId", 0);
        needBar = getIntent().getBooleanExtra("needbar", false);
        // With "needbar", the toolbar shows a back icon that closes the screen. Without it, the
        // toolbar stays visible but has no navigation icon.
        if (needBar) {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setNavigationIcon(R.mipmap.icon_back);
            toolbar.setNavigationOnClickListener(v -> finish());
        } else {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setNavigationIcon(null);
        }
        loadCategories(false);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops the category callback from touching views after destruction.
        // categoryLoader was set by the loadCategories call in onCreate.
        categoryLoader.cancel();
    }

}
