/*
 * Shows a service page whose first page combines a news list with a set of modules, both fetched
 * at once. createDataCallback wraps the page's own listener in a ChainedDataListener and then a
 * ParallelDataListener that holds two tasks, one for news and one for modules. loadPage on page 1
 * starts that listener, passing the refresh flag on to both tasks. Tapping a module opens its
 * link, and both loaders are cancelled in onDestroy.
 */
package com.zp.zptvstation.ui.activity;

import android.support.annotation.Nullable;

import com.zp.zptvstation.R;
import com.zp.zptvstation.network.listener.ChainedDataListener;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.network.listener.ParallelDataListener;
import com.zp.zptvstation.request.HomeRequest;
import com.zp.zptvstation.request.NewsListLoader;
import com.zp.zptvstation.mvp.model.ModualBean;
import com.zp.zptvstation.mvp.model.NewsBean;
import com.zp.zptvstation.ui.adapter.ServiceAdapter;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.base.PageActivity;
import com.zp.zptvstation.util.ActivityNavigator;

import java.util.List;

public class ServiceActivity extends PageActivity<Object> {
    private HomeRequest moduleRepository = new HomeRequest();
    private NewsListLoader newsRepository = new NewsListLoader();
    private String timeSort = "";

    private void loadNews(DataListener listener, boolean forceRefresh) {
        // News is requested with the fixed arguments 0, 1 and an empty string, and the refresh
        // flag is passed through.
        newsRepository.loadNewsList(listener, 0, 1, "", forceRefresh);
    }

    private void loadModules(DataListener listener, boolean forceRefresh) {
        moduleRepository.loadHome(listener, forceRefresh);
    }

    @Override
    protected DataListener<Object> createDataCallback() {
        // The base page listener is the innermost layer, so results pass through the parallel and
        // chained wrappers before reaching it.
        DataListener<Object> pageListener = super.createDataCallback();
        ChainedDataListener chainedListener = new ChainedDataListener<>(pageListener);
        ParallelDataListener parallelListener = new ParallelDataListener(chainedListener);
        // Each task gets the next listener and the refresh flag from the parallel listener and
        // hands them to the matching loader.
        parallelListener.addTask((nextListener, forceRefresh) -> loadNews(nextListener, forceRefresh));
        parallelListener.addTask((nextListener, forceRefresh) -> loadModules(nextListener, forceRefresh));
        return parallelListener;
    }

    @Override
    protected void loadPage(int page, DataListener received, boolean forceRefresh) {
        // Pages after the first return without loading anything.
        if (page > 1) return;

        if (page == 1) {
            timeSort = "";
        }

        // received is the listener built in createDataCallback, hence the cast; start runs both
        // added tasks.
        if (page == 1) {
            ((ParallelDataListener) received).start(forceRefresh);
        } else {
            int channelId = moduleRepository.getChannelId();
            if (this.getAdapter() != null && this.getAdapter().getData() != null) {
                int index = this.getAdapter().getData().size() - 1;
                Object object = this.getAdapter().getData().get(index);
                if (object instanceof NewsBean) {
                    timeSort = ((NewsBean) object).getTimeSort();
                }
            }
            newsRepository.loadNewsList(received, 0, channelId, timeSort, forceRefresh);
        }
    }

    @Nullable
    @Override
    public void onResult(List<Object> data) {
        super.onResult(data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        newsRepository.cancel();
        moduleRepository.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }


    @Override
    protected BaseAdapter createAdapter() {
        ServiceAdapter adapter = new ServiceAdapter(this);
        adapter.setListener(new ServiceAdapter.ModualClickListener() {
            @Override
            public void onModualClick(ModualBean modual) {
                ActivityNavigator.openModuleLink(ServiceActivity.this, modual);
            }
        });
        // The list is built without a footer.
        adapter.hasFooter = false;
        return adapter;
    }
}
