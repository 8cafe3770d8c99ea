/*
 * Shows a paged list of news for one category and channel, both read from the launching intent
 * along with the toolbar title. Each page request sends the TimeSort of the last loaded item as a
 * cursor, and page 1 resets it. Tapping an item opens its detail screen through ActivityNavigator,
 * passing the item's video url.
 */
package com.zp.zptvstation.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import com.zp.zptvstation.R;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.request.NewsListLoader;
import com.zp.zptvstation.mvp.model.NewsBean;
import com.zp.zptvstation.ui.adapter.NewListAdapter;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.base.PageActivity;
import com.zp.zptvstation.util.ActivityNavigator;

public class NewListActivity extends PageActivity<NewsBean> {
    private NewsListLoader newListLoader = new NewsListLoader();
    private String lastTimeSort = "";   //保证加载更多时不会重复获取上次获取过的数据
    private int categoryId;
    private int channelId;
    private String title;

    @Override
    protected void loadPage(int page,
                            DataListener dataListener,
                            boolean isRefresh) {
        if (getAdapter() != null && getAdapter().getData() != null && !getAdapter().getData().isEmpty()) {
            int dataSize = getAdapter().getData().size();
            // The cast assumes every adapter item is a NewsBean. The last item's TimeSort becomes
            // the cursor, so page 2 starts after the item the list currently ends with.
            lastTimeSort = ((NewsBean) getAdapter().getData().get(dataSize-1)).getTimeSort();
        }
        if (page == 1) {
            // A refresh or first load (page 1) always asks from an empty cursor.
            lastTimeSort = "";
        }
        newListLoader.loadNewsList(dataListener, categoryId, channelId, lastTimeSort, isRefresh);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so title, categoryId and channelId are set before
        // the base setup runs. A missing id extra gives 0.
        title = getIntent().getStringExtra("newtitle");
        categoryId = getIntent().getIntExtra("categoryId", 0);
        channelId = getIntent().getIntExtra("channelId", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The request is cancelled before the base teardown, so no result comes back to a
        // destroyed list.
        newListLoader.cancel();
        super.onDestroy();
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.mipmap.icon_back);
    }

    @Override
    protected BaseAdapter createAdapter() {
        NewListAdapter adapter = new NewListAdapter(this);
        adapter.setListener(new NewListAdapter.NewsClickListener() {
            @Override
            public void onNewsClick(NewsBean newsItem) {
                ActivityNavigator.openDetailByVideoUrl(NewListActivity.this, newsItem.getChannelId(), newsItem.getId(), false, newsItem.getVideoUrl());
            }
        });
        return adapter;
    }

}
