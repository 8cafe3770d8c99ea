/*
 * Pages through the signed-in user's own comments with CommentListRequest, using the time-sort key
 * of the last shown comment as the cursor for the next page. Tapping a comment opens its detail,
 * and the item's action opens the related news article. The base page class is told not to load on
 * start, and the request is cancelled before the activity is torn down.
 */
package com.zp.zptvstation.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;

import com.zp.zptvstation.R;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.request.CommentListRequest;
import com.zp.zptvstation.mvp.model.CommentBean;
import com.zp.zptvstation.ui.adapter.MyCommentListAdapter;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.base.PageActivity;
import com.zp.zptvstation.util.ActivityNavigator;

public class MyCommentListActivity extends PageActivity<CommentBean> {

    private CommentListRequest presenter = new CommentListRequest();
    /**
     * Cursor for the next page: the timeSort of the last loaded comment, or cleared for the first
     * page.
     */
    private String lastTimeSort = "";

    @Bind(R.id.tvHeaderTitle)
    TextView tvHeaderTitle;

    @Override
    protected void loadPage(int page, DataListener fetchListener, boolean isPullToRefresh) {
        // Requires a cached user, whose id scopes the request to that user's comments.
        int userId = UserInfoManager.getInstance().getUserInfo().getId();
        // continue after the last loaded comment; a reset starts from the top
        if (getAdapter() != null && getAdapter().getData() != null && !getAdapter().getData().isEmpty()) {
            // For example, with 20 comments shown, the timeSort of item 19 becomes the cursor for
            // page 2.
            int size = getAdapter().getData().size();
            lastTimeSort = ((CommentBean) getAdapter().getData().get(size - 1)).getTimeSort();
        }
        // Checked after the cursor update, so a refresh discards the cursor read from the old
        // list.
        if (page == 1) {
            lastTimeSort = "";
        }
        presenter.loadUserComments(fetchListener, isPullToRefresh, userId, lastTimeSort);
    }

    @Override
    protected void onDestroy() {
        presenter.cancel();
        super.onDestroy();
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycomment_list;
    }

    @Override
    protected BaseAdapter createAdapter() {
        MyCommentListAdapter adapter = new MyCommentListAdapter(this);
        adapter.setListener(new MyCommentListAdapter.CommentActionListener() {
            @Override
            public void onCommentClick(CommentBean item) {
                ActivityNavigator.openCommentDetail(MyCommentListActivity.this, item.getId(), false);
            }

            @Override
            public void onActionClick(CommentBean item) {
                ActivityNavigator.openNewsDetail(MyCommentListActivity.this, item.getChannelId(), item.getArticleId(), false);
            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    protected boolean shouldLoadOnStart() {
        return false;
    }
}
