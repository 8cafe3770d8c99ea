/*
 * Shows a refreshable list of mixed items on a PageActivity, with the home data loaded as page 1
 * and a search hint and weather icon above it. createDataCallback wraps the default page callback
 * in a ChainedDataListener and then a ParallelDataListener, which is given two tasks: one loads
 * news and one loads the home data. When a result arrives, onResult reads the weather from a
 * leading HomeBean and sets the matching icon. Item clicks from HomeAdapter are routed to
 * ActivityNavigator or to the full news and video list screens.
 */
package com.zp.zptvstation.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zp.zptvstation.R;
import com.zp.zptvstation.manager.SysPropertyManager;
import com.zp.zptvstation.request.HomeRequest;
import com.zp.zptvstation.request.NewsListLoader;
import com.zp.zptvstation.network.listener.ChainedDataListener;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.network.listener.ParallelDataListener;
import com.zp.zptvstation.mvp.model.ActivityBean;
import com.zp.zptvstation.mvp.model.CarouseBean;
import com.zp.zptvstation.mvp.model.HomeBean;
import com.zp.zptvstation.mvp.model.ModualBean;
import com.zp.zptvstation.mvp.model.NewsBean;
import com.zp.zptvstation.mvp.model.VideoBean;
import com.zp.zptvstation.mvp.model.ZpAppBean;
import com.zp.zptvstation.ui.adapter.HomeAdapter;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.base.PageActivity;
import com.zp.zptvstation.util.ActivityNavigator;

import java.util.List;

public class HomeActivityBak extends PageActivity<Object> {
    @Bind(R.id.relativeLayoutSearch)
    RelativeLayout relativeLayoutSearch;
    @Bind(R.id.tvSearchKey)
    TextView tvSearchKey;
    @Bind(R.id.imgWeather)
    ImageView imgWeather;

    private HomeRequest homeLoader = new HomeRequest();
    private NewsListLoader newsLoader = new NewsListLoader();


    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return 2131361832;
    }


    /**
     * Loads a news list with the fixed arguments 0, 1 and an empty time sort, passing isRefresh
     * through.
     */
    private void loadNews(DataListener dataListener, boolean isRefresh) {
        newsLoader.loadNewsList(dataListener, 0, 1, "", isRefresh);
    }

    private void loadHome(DataListener dataListener, boolean isRefresh) {
        homeLoader.loadHome(dataListener, isRefresh);
    }

    @Override
    protected DataListener<Object> createDataCallback() {
        // The default callback from PageActivity sits innermost: the chained listener wraps it
        // first, and the parallel one that is returned wraps that.
        DataListener<Object> listener = super.createDataCallback();
        ChainedDataListener<Object> chainedListener = new ChainedDataListener<>(listener);
        ParallelDataListener parallelListener = new ParallelDataListener(chainedListener);
        // Each task receives the listener and refresh flag it is called with and passes them to
        // loadNews or loadHome.
        parallelListener.addTask((loader, isRefresh) -> {
            loadNews(loader, isRefresh);
        });
        parallelListener.addTask((loader, isRefresh) -> {
            loadHome(loader, isRefresh);
        });
        return parallelListener;
    }

    private String timeSort = "";

    @Override
    protected void loadPage(int page, DataListener dataListener, boolean isRefresh) {
        // Only page 1 loads anything: higher pages return at once, and page 1 resets timeSort and
        // loads the home data, so the news request below runs only for page values under 1.
        if (page > 1) {
            return;
        }
        if (page == 1) {
            timeSort = "";
        }
        if (page == 1) {
            homeLoader.loadHome(dataListener, isRefresh);
            return;
        }


        // The news request uses the channel id held by homeLoader.
        int channelId = homeLoader.getChannelId();

        // Continue the news list after the time sort of the last loaded news item
        if (getAdapter() != null && getAdapter().getData() != null) {
            int count = getAdapter().getData().size();
            // If the last item is a NewsBean, its time sort is used, e.g. from the 20th of 20
            // items; otherwise timeSort keeps its previous value.
            if (getAdapter().getData().get(count - 1) instanceof NewsBean) {
                timeSort = ((NewsBean) getAdapter().getData().get(count - 1)).getTimeSort();
            }
        }
        newsLoader.loadNewsList(dataListener, 0, channelId, timeSort, isRefresh);
    }

    @Override
    @Nullable
    public void onResult(List<Object> data) {
        // The base handling runs first; the rest only reads the list to update the weather icon.
        super.onResult(data);
        if (data == null || data.size() == 0)
            return;
        // Weather is read only when the first item is a HomeBean; a result that starts with news
        // leaves the icon as it was.
        if (!(data.get(0) instanceof HomeBean))
            return;

        HomeBean home = (HomeBean) data.get(0);
        // Values outside 0 to 4 are ignored, which keeps the index within the five entries of
        // weatherIcons.
        if (home.getWeather() < 0 || home.getWeather() > 4) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(HomeActivityBak.this, weatherIcons[home.getWeather()]);
        imgWeather.setImageDrawable(drawable);
    }

    /**
     * Five drawable ids indexed by the HomeBean weather value.
     */
    int[] weatherIcons = {
            2131492935,
            2131492936,
            2131492937,
            2131492938,
            2131492939};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The search hint is replaced only when system properties are present.
        if (SysPropertyManager.getInstance().hasSysProperty()) {
            ZpAppBean zp = SysPropertyManager.getInstance().getSysProperty();
            tvSearchKey.setText(zp.getSearchkey());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both requests are cancelled after super.onDestroy.
        newsLoader.cancel();
        homeLoader.cancel();
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return false;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        toolbar.setLogo(2131492902);
    }

    @OnClick(R.id.relativeLayoutSearch)
    public void onViewClicked() {
        startActivity(new Intent(this, SearchActivity.class));
    }

    @Override
    protected BaseAdapter createAdapter() {
        HomeAdapter adapter = new HomeAdapter(this);
        adapter.hasFooter = false;
        // Each callback turns a clicked item into navigation: news, videos, top items and
        // activities open the detail screen by channel and id, modules open their link, and
        // carousel entries open by page type.
        adapter.setListener(new HomeAdapter.HomeItemListener() {
            @Override
            public void onModualClick(ModualBean modual) {
                ActivityNavigator.openModuleLink(HomeActivityBak.this, modual);
            }

            @Override
            public void onNewsClick(NewsBean news) {
                ActivityNavigator.openNewsDetail(HomeActivityBak.this, news.getChannelId(), news.getId(), false);
            }

            @Override
            public void onVideoClick(VideoBean video) {
                ActivityNavigator.openNewsDetail(HomeActivityBak.this, video.getChannelId(), video.getId(), false);
            }

            @Override
            public void onChannelClick(boolean needImg, int channelId) {
                // needImg picks the screen: true opens VideoAllListActivity with no channel extra,
                // and false opens NewsAllListActivity with the clicked channelId; both get needbar
                // true and categoryId 0.
                if (needImg) {
                    Intent intent = new Intent(HomeActivityBak.this, VideoAllListActivity.class);
                    intent.putExtra("needbar", true);
                    intent.putExtra("categoryId", 0);
                    HomeActivityBak.this.startActivity(intent);
                    return;
                } else {
                    Intent intent = new Intent(HomeActivityBak.this, NewsAllListActivity.class);
                    intent.putExtra("needbar", true);
                    intent.putExtra("categoryId", 0);
                    intent.putExtra("channelId", channelId);
                    HomeActivityBak.this.startActivity(intent);
                }
            }

            @Override
            public void onTopNewsClick(NewsBean news) {
                System.out.println("NewsBean is " + news.toString());

                ActivityNavigator.openNewsDetail(HomeActivityBak.this, news.getChannelId(), news.getId(), false);
            }

            @Override
            public void onCarouselClick(CarouseBean carouseBean) {
                // The carousel's page type, link id, sub-link id, url and title are all handed to
                // openByType.
                ActivityNavigator.openByType(HomeActivityBak.this, carouseBean.getPageType(), carouseBean.getLinkId(), carouseBean.getSubLinkId(), carouseBean.getUrl(), carouseBean.getTitle());
            }

            @Override
            public void onTopVideoClick(VideoBean videoBean) {
                System.out.println("data is " + videoBean.toString());
                ActivityNavigator.openNewsDetail(HomeActivityBak.this, videoBean.getChannelId(), videoBean.getId(), false);
            }

            @Override
            public void onActivityClick(ActivityBean data) {
                ActivityNavigator.openNewsDetail(HomeActivityBak.this, data.getChannelId(), data.getId(), false);

            }
        });
        return adapter;
    }


}
