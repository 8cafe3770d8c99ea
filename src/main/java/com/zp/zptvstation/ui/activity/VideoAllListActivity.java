package com.zp.zptvstation.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.flyco.tablayout.SlidingTabLayout;
import com.zp.zptvstation.R;
import com.zp.zptvstation.mvp.model.CategoryBean;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.request.CategoryListRequest;
import com.zp.zptvstation.ui.adapter.FragmentAdapter;
import com.zp.zptvstation.ui.base.StateActivity;
import com.zp.zptvstation.ui.fragment.VideoListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频频道（频道2）：每个分类一个VideoListFragment
 */
public class VideoAllListActivity extends StateActivity {
    @Bind(R.id.tabs_tablayout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.mViewPager)
    ViewPager mViewPager;
    @Bind(R.id.main_toolbar)
    Toolbar toolbar;

    private List<Fragment> fragments = new ArrayList<>();
    private CategoryListRequest categoryLoader;
    private int categoryId;

    @Override
    protected int getLayoutId() {
        return R.layout.actiity_newlist;
    }

    /**
     * 获取视频频道的分类
     */
    private void loadCategories(boolean isRefresh) {
        categoryLoader = new CategoryListRequest();
        categoryLoader.loadCategories(new DataListener<CategoryBean>() {
            @Override
            public void onError2(int errorNo, String message) {
                showError();
            }

            @Override
            public void onData(long timestamp, @Nullable List<CategoryBean> data) {
                if (data == null) {
                    return;
                }
                mTabLayout.setVisibility(View.VISIBLE);
                showCategories(data);
            }

            @Override
            public void onResult2(@Nullable List<CategoryBean> results) {
                mTabLayout.setVisibility(View.VISIBLE);
                showCategories(results);
            }
        }, isRefresh, 2);
    }

    private void showCategories(List<CategoryBean> categories) {
        showContent();
        fragments.clear();
        int currentIndex = 0;
        for (int i = 0; i < categories.size(); i++) {
            Fragment fragment = new VideoListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("topname", categories.get(i).getTitle());
            bundle.putInt("categoryId", categories.get(i).getId());
            fragment.setArguments(bundle);
            fragments.add(fragment);
            //跳转到指定id的分类
            if (categories.get(i).getId() == categoryId) {
                currentIndex = i;
            }
        }
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        mTabLayout.setViewPager(mViewPager);
        mViewPager.setCurrentItem(currentIndex);
    }

    @Override
    public void onErrorRetry() {
        super.onErrorRetry();
        loadCategories(false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryId = getIntent().getIntExtra("categoryId", 0);
        // "needbar"只决定是否显示返回图标
        if (getIntent().getBooleanExtra("needbar", false)) {
            toolbar.setNavigationIcon(R.mipmap.icon_back);
            toolbar.setNavigationOnClickListener(v -> finish());
        }
        loadCategories(false);
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        categoryLoader.cancel();
    }
}
