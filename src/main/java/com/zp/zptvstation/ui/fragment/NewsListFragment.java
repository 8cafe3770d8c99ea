/*
 * Pages a news list for the category and channel ids taken from the fragment arguments. Each
 * request sends the time sort of the last loaded item as a cursor. Page 1 clears the cursor to
 * fetch from the newest item.
 */
package com.zp.zptvstation.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.request.NewsListLoader;
import com.zp.zptvstation.mvp.model.NewsBean;
import com.zp.zptvstation.ui.adapter.NewListAdapter;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.base.PageFragment;
import com.zp.zptvstation.util.ActivityNavigator;

public class NewsListFragment extends PageFragment<NewsBean> {

        private int categoryId;
        private int channelId;
    private String topName = "";

     private NewsListLoader newsLoader = new NewsListLoader();
    private String lastTimeSort = "";

    @Override
    protected void loadPage(int page, DataListener listener, boolean isRefresh) {
            // The cursor comes from the last item in the adapter, so the next request continues
            // after it.
            if (getAdapter() != null && getAdapter().getDataSize() > 0) {
                int end = getAdapter().getData().size() - 1;
                lastTimeSort = ((NewsBean) getAdapter().getData().get(end)).getTimeSort();
            }

            if (page == 1) {
                // A first-page load ignores the cursor read above.
                lastTimeSort = "";
            }
            newsLoader.loadNewsList(listener, categoryId, channelId, lastTimeSort, isRefresh);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            // The ids are read before calling super, so they are already set for anything the base
            // class starts there.
            categoryId = getArguments().getInt("categoryId");
            channelId = getArguments().getInt("channelId");
            super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels pending requests once the fragment leaves its activity.
        newsLoader.cancel();
    }

    @Override
    protected BaseAdapter createAdapter() {
        NewListAdapter adapter = new NewListAdapter(getContext());
        adapter.setListener(new NewListAdapter.NewsClickListener() {
            @Override
            public void onNewsClick(NewsBean newsBean) {
                ActivityNavigator.openDetailByVideoUrl(getContext(),  newsBean.getChannelId(), newsBean.getId(), false, newsBean.getVideoUrl());
            }
        });
        return adapter;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String toString() {
            // Returns the "topname" argument, read again on each call.
            topName = getArguments().getString("topname");
            return topName;
    }
}
