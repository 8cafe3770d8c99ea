/*
 * Lists videos that match a search keyword, one page at a time, using the last item's time-sort
 * value as the cursor. The keyword comes from the fragment's arguments. It goes both to
 * SearchVideoListAdapter, for display, and to ChannelVideoLoader, with each page request. Tapping
 * an item opens its detail screen by video URL, and onDetach cancels pending requests.
 */
package com.zp.zptvstation.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.request.ChannelVideoLoader;
import com.zp.zptvstation.mvp.model.VideoBean;
import com.zp.zptvstation.ui.adapter.SearchVideoListAdapter;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.base.PageFragment;
import com.zp.zptvstation.util.ActivityNavigator;

public class SearchVideoListFragment extends PageFragment<VideoBean> {

    private String keyword;

    private void onItemClick (int position, View view, VideoBean data) {

        ActivityNavigator.openDetailByVideoUrl(getContext(), data.getChannelId(),data.getId(),false, data.getVideoUrl());
    }

    ChannelVideoLoader presenter = new ChannelVideoLoader();
    private String lastTimeSort ="";
    /**
     * The cursor is the timeSort of the last loaded item. On page 1 it is reset after that read,
     * so a first-page load never depends on what is already shown. Example: with 20 items shown,
     * page 3 sends item 20's timeSort.
     */
    @Override
    protected void loadPage(int page, DataListener listener, boolean clean) {

        if(getAdapter()!=null&&getAdapter().getData()!=null) {
            int count = getAdapter().getData().size() ;
            lastTimeSort=((VideoBean) getAdapter().getData().get(count-1)).getTimeSort();
        }
        if(page==1){
            lastTimeSort="";
        }

        presenter.loadChannelVideos(listener,keyword,lastTimeSort,clean);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The keyword is read before super.onActivityCreated, so it is already set if the base
        // class builds the adapter or loads a page there.
        keyword = getArguments().getString("search_video_keyword");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String toString() {
        return "视频";
    }

    @Override
    protected BaseAdapter createAdapter() {
        SearchVideoListAdapter adapter = new SearchVideoListAdapter(getContext());
        adapter.setKeyword(keyword);

        // Routes adapter clicks to onItemClick.
        adapter.setOnItemtClickListener((position, view, datas) -> onItemClick(position,view,datas));
        return adapter;
    }
}
