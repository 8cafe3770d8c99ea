/*
 * Shows a paged news list for the current user. Each page is requested from NewsListRequest with
 * the user's id and, after page 1, the time sort of the last item shown as its cursor. Tapping an
 * item opens its detail through ActivityNavigator with that item's channel id, id and video URL.
 */
package com.zp.zptvstation.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.request.NewsListRequest;
import com.zp.zptvstation.mvp.model.NewsBean;
import com.zp.zptvstation.ui.adapter.NewListAdapter;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.base.PageActivity;
import com.zp.zptvstation.util.ActivityNavigator;

public class CollectionListActivity extends PageActivity<NewsBean> {

    private NewsListRequest collectionPresenter = new NewsListRequest();



    private String lastTimeSort = "";


    @Override
    protected boolean shouldLoadOnStart() {
        // Returns false to the base class, and nothing in this class starts a load itself.
        return false;
    }

    @Override
    protected void loadPage(int page, DataListener listener, boolean reset) {
        // Read on every page, so user info must stay stored while this screen is open.
        int userId = UserInfoManager.getInstance().getUserInfo().getId();

        if (getAdapter() !=null && getAdapter().getData() !=null && !getAdapter().getData().isEmpty()){
            int size=  getAdapter().getData().size();
            // Takes the cursor from the last item; page 1 discards it just below.
            lastTimeSort = ((NewsBean) getAdapter().getData().get(size -1)).getTimeSort();
        }


        if (page ==1){
            lastTimeSort = "";
        }

        // The argument order here is listener, user id, cursor, then the reset flag.
        collectionPresenter.loadNews(listener,userId,lastTimeSort,reset);
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(2131492888);
    }


    @Override
    protected void onDestroy() {
        collectionPresenter.cancel();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return 2131361826;
    }

    @Override
    protected BaseAdapter createAdapter() {
        NewListAdapter adapter = new NewListAdapter(this);
        adapter.setListener(new NewListAdapter.NewsClickListener() {
            @Override
            public void onNewsClick(NewsBean item) {
                ActivityNavigator.openDetailByVideoUrl(CollectionListActivity.this,item.getChannelId(),item.getId(),false,item.getVideoUrl());
            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // Returns null, so this list gets no item decoration.
        return null;
    }


}
