/*
 * Watches a linear list's scrolls and asks the listener for the next page when a downward scroll
 * shows the last item. It then suppresses further requests until the item count exceeds the count
 * recorded at the request. Example: with 20 items, last visible index 19 and dy 5, it requests
 * page 2.
 */
package com.zp.zptvstation.ui.adapter.event;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class LoadMoreLayoutListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager;

    private boolean loading;
    /**
     * Item count when the last page was requested; a larger count means that page has arrived.
     */
    private int requestedCount;
    /**
     * Static, so every instance shares and advances the same page number, starting from 1.
     */
    public static int pageIndex = 1;   //当前页码

    OnLoadMoreListener listener;

    public LoadMoreLayoutListener(LinearLayoutManager layoutManager, OnLoadMoreListener listener) {
        this.layoutManager = layoutManager;
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int totalItemCount = layoutManager.getItemCount();
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();
        // Clears loading once items beyond requestedCount have arrived; if a request adds no
        // items, loading stays set.
        if (loading && totalItemCount > requestedCount) {
            loading = false;
        }

        //正在加载或没有向下滑动到底，返回
        if (loading || lastItemPosition <= totalItemCount - 2 || dy <= 0) {
            return;
        }

        listener.onLoadMore(++pageIndex);
        loading = true;
        requestedCount = totalItemCount;
    }
}
