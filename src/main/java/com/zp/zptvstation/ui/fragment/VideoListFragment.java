/*
 * Lists the videos of one category, one page at a time, through VideoListRequest. The cursor is
 * the time-sort value of the last loaded item. The category id and the title come from the
 * fragment's arguments. Tapping a video opens its detail screen by video URL, and onDetach cancels
 * pending requests.
 */
package com.zp.zptvstation.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.request.VideoListRequest;
import com.zp.zptvstation.mvp.model.VideoBean;
import com.zp.zptvstation.ui.adapter.VideoListAdapter;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.base.PageFragment;
import com.zp.zptvstation.util.ActivityNavigator;

public class VideoListFragment extends PageFragment<VideoBean> {

    private int categoryId;
    private String topName="";
    VideoListRequest presenter = new VideoListRequest();
    private String lastTimeSort ="";
    /**
     * The cursor is the last loaded item's timeSort. On page 1 it is reset after that read, so the
     * first page is requested the same way each time. Example: with 10 items shown, page 2 sends
     * item 10's timeSort along with categoryId.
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

        presenter.getVideoList(listener, categoryId, 2,lastTimeSort,clean);

    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // categoryId is read before super.onActivityCreated, so it is set if the base class loads
        // a page there.
        categoryId = getArguments().getInt("categoryId");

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
        // Reads the "topname" argument on every call, so it needs the arguments to be present
        // whenever toString runs.
        topName = getArguments().getString("topname");
        return topName;
    }
    @Override
    protected BaseAdapter createAdapter() {
        VideoListAdapter adapter = new VideoListAdapter(getContext());
        // Each tap opens the tapped video's detail screen, passing its channel id, id and video
        // URL.
        adapter.setListener(new VideoListAdapter.OnVideoClickListener() {
            @Override
            public void onVideoClick(VideoBean videoBean) {
                ActivityNavigator.openDetailByVideoUrl(getContext(), videoBean.getChannelId(),videoBean.getId(),false, videoBean.getVideoUrl());
            }
        });
        return adapter;
    }



}
