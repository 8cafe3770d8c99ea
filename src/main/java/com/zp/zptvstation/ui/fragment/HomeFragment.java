/*
 * Shows a home screen list that mixes home modules with news items and runs on the paging flow of
 * PageFragment. For page 1, loadPage requests only the home data. The callback from
 * createDataCallback wraps the base callback in a chained listener and then a parallel listener.
 * That parallel listener has two tasks: the first news page of channel 1, and the home modules.
 * onResult shares each valid HomeBean through a sticky EventBus post. The fragment registers with
 * EventBus in onViewCreated and unregisters in onDestroyView, so TickEvent scrolling only reaches
 * a live view.
 */
package com.zp.zptvstation.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zp.zptvstation.R;
import com.zp.zptvstation.event.TickEvent;
import com.zp.zptvstation.network.listener.ChainedDataListener;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.network.listener.ParallelDataListener;
import com.zp.zptvstation.request.HomeRequest;
import com.zp.zptvstation.request.NewsListLoader;
import com.zp.zptvstation.mvp.model.ActivityBean;
import com.zp.zptvstation.mvp.model.CarouseBean;
import com.zp.zptvstation.mvp.model.HomeBean;
import com.zp.zptvstation.mvp.model.ModualBean;
import com.zp.zptvstation.mvp.model.NewsBean;
import com.zp.zptvstation.mvp.model.VideoBean;
import com.zp.zptvstation.ui.activity.NewsAllListActivity;
import com.zp.zptvstation.ui.activity.VideoAllListActivity;
import com.zp.zptvstation.ui.adapter.HomeAdapter;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.base.PageFragment;
import com.zp.zptvstation.util.ActivityNavigator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends PageFragment<Object> {

    /**
     * Kept as a field because loadPage later reads the channel id from it, and onDestroyView
     * cancels its requests.
     */
    private HomeRequest homeLoader = new HomeRequest();
    private NewsListLoader newsLoader = new NewsListLoader();

    int currentPage = 0;
    /**
     * Paging cursor: the time sort of the last news item shown, where an empty string means start
     * from the newest.
     */
    private String lastTimeSort = "";



    /**
     * Always asks for category 0, channel 1, with no cursor; the cache flag comes from the caller.
     */
    private void reloadFirstPage(DataListener listener, boolean cache) {
        newsLoader.loadNewsList(listener, 0, 1, "", cache);
    }

    private void loadHomeModules(DataListener listener, boolean cache) {
        homeLoader.loadHome(listener, cache);
    }
    @Override
    protected DataListener<Object> createDataCallback() {
        DataListener<Object> callback = super.createDataCallback();
        ChainedDataListener<Object> chainedCallback = new ChainedDataListener<>(callback);
        // the first news page and the home modules are requested together
        ParallelDataListener parallelCallback = new ParallelDataListener(chainedCallback);
        // The second lambda argument is passed on as the cache flag of each request.
        parallelCallback.addTask((listener, args) -> {
            reloadFirstPage(listener, args);
        });

        parallelCallback.addTask((listener, args) -> {
            loadHomeModules(listener, args);
        });
        return parallelCallback;
    }

    @Override
    protected void loadPage(int page, DataListener listener, boolean isRefresh) {

        // Pages above 1 make no request, so the home list never grows past its first load even
        // though hasLoadMore reports true.
        if (page > 1)
            return;

        if (page == 1) {
            lastTimeSort = "";
        }


        // The first page loads only the home data, using isRefresh as its cache flag; the cursor
        // was just cleared above.
        if (page == 1) {
            homeLoader.loadHome(listener, isRefresh);

        } else {
            // After the early return above, this branch runs only for page values below 1. It
            // pages news for the channel the home loader reports.
            int channelId = homeLoader.getChannelId();
            if (getAdapter() != null && getAdapter().getData() != null) {
                int end = getAdapter().getData().size() - 1;
                // The cursor moves only when the last adapter item is a NewsBean; otherwise the
                // old value is kept.
                if (getAdapter().getData().get(end) instanceof NewsBean)
                    lastTimeSort = ((NewsBean) getAdapter().getData().get(end)).getTimeSort();
            }
            newsLoader.loadNewsList(listener, 0, channelId, lastTimeSort, isRefresh);
        }

    }

    @Override
    public void onResult(List<Object> objects) {
        super.onResult(objects);
        // Only a result whose first element is a HomeBean is shared.
        if (objects != null && objects.size() != 0 &&  objects.get(0) instanceof HomeBean) {
            HomeBean homeBean = (HomeBean)objects.get(0);
            // The weather value must be in 0..4: for example 3 is posted and 5 is not. A sticky
            // post keeps the latest HomeBean for subscribers that register later.
            if (homeBean.getWeather() >= 0  && homeBean.getWeather() <= 4 )
                EventBus.getDefault().postSticky( homeBean);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled before the view goes away, so their results do not arrive
        // for a destroyed view.
        newsLoader.cancel();
        homeLoader.cancel();
        ButterKnife.unbind(this);
        try {
            // Any exception from unregistering is ignored, so view teardown still completes.
            EventBus.getDefault().unregister(this);

        } catch (Exception ex) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    public boolean hasLoadMore() {
        return true;
    }



    /**
     * Delivered on the main thread because it moves views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollNews(TickEvent event) {
        View view = getView();
        if (view == null)
            return;

        // Each tick scrolls the first list down by one full visible height. If the view or this
        // list is missing, the method returns before the second list is touched.
        RecyclerView topView = (RecyclerView) view.findViewById(R.id.newslist1);
        if (topView == null)
            return;
        topView.smoothScrollBy(0, topView.getMeasuredHeight());

        RecyclerView bottomView = (RecyclerView) view.findViewById(R.id.newslist2);
        if (bottomView == null)
            return;
        bottomView.smoothScrollBy(0, bottomView.getMeasuredHeight());

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, getView());
        try {
            // Any exception from registering is ignored, so view setup continues even without tick
            // events.
            EventBus.getDefault().register(this);

        } catch (Exception ex) {
        }
    }

    @Override
    public void setUserVisibleHint(boolean newVisibleState) {
        super.setUserVisibleHint(newVisibleState);
    }

    @Override
    protected BaseAdapter createAdapter() {

        HomeAdapter adapter = new HomeAdapter(getContext());
        // No footer row is shown on the home list.
        adapter.hasFooter = false;
        adapter.setListener(new HomeAdapter.HomeItemListener() {

            @Override
            public void onModualClick(ModualBean modualBean) {
                // Modules open through their own link; news, video, top and activity items all
                // open a detail screen from their channel id, item id and video URL.
                ActivityNavigator.openModuleLink(getContext(), modualBean);
            }

            @Override
            public void onNewsClick(NewsBean newsBean) {
                ActivityNavigator.openDetailByVideoUrl(getContext(), newsBean.getChannelId(), newsBean.getId(), false, newsBean.getVideoUrl());
            }

            @Override
            public void onVideoClick(VideoBean videoBean) {
                ActivityNavigator.openDetailByVideoUrl(getContext(), videoBean.getChannelId(), videoBean.getId(), false, videoBean.getVideoUrl());
            }

            @Override
            public void onChannelClick(boolean isVideo, int channelId) {
                // Video channels open the full video list with category 0 and no channel id. News
                // channels open the full news list filtered by the clicked channel id.
                if (isVideo) {
                    Intent intent = new Intent(getContext(), VideoAllListActivity.class);
                    intent.putExtra("needbar", true);
                    intent.putExtra("categoryId", 0);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(getContext(), NewsAllListActivity.class);
                    intent.putExtra("needbar", true);
                    intent.putExtra("categoryId", 0);
                    intent.putExtra("channelId", channelId);
                    startActivity(intent);

                }
            }

            @Override
            public void onTopNewsClick(NewsBean newsBean) {
                System.out.println("NewsBean is " + newsBean.toString());
                ActivityNavigator.openDetailByVideoUrl(getContext(), newsBean.getChannelId(), newsBean.getId(), false, newsBean.getVideoUrl());
            }

            @Override
            public void onCarouselClick(CarouseBean carouseBean) {
                // Carousel entries are routed by their page type, with the link ids, URL and title
                // passed through.
                ActivityNavigator.openByType(getContext(), carouseBean.getPageType(), carouseBean.getLinkId(), carouseBean.getSubLinkId(), carouseBean.getUrl(), carouseBean.getTitle());

            }

            @Override
            public void onTopVideoClick(VideoBean videoBean) {
                System.out.println("data is " + videoBean.toString());
                ActivityNavigator.openDetailByVideoUrl(getContext(), videoBean.getChannelId(), videoBean.getId(), false, videoBean.getVideoUrl());
            }

            @Override
            public void onActivityClick(ActivityBean activityBean) {
                ActivityNavigator.openDetailByVideoUrl(getContext(), activityBean.getChannelId(), activityBean.getId(), false, activityBean.getVideoUrl());
            }

        });
        return adapter;
    }
}
