/*
 * Shows a RecyclerView inside a SwipeRefreshLayout, on top of the loading, empty, error and
 * content states of StateFragment. onActivityCreated asks the subclass for an adapter, item
 * decoration, layout manager and animator, and wires them to the list. A pull or startRefresh goes
 * through onRefresh, which resets paging and calls onRefreshData one second later. Results come
 * back through showContent, showContentIfEmpty and onLoadFailed, which either switch the page
 * state or only change the adapter footer. The scroll methods and PositionScrollListener share
 * scrollPending and targetPosition, so the target row can be aligned once the list stops moving.
 */
package com.zp.zptvstation.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;

import com.zp.zptvstation.R;
import com.zp.zptvstation.common.state.LoadState;
import com.zp.zptvstation.app.MainApplication;
import com.zp.zptvstation.mvp.model.Event;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.adapter.base.TypeAdapter;
import com.zp.zptvstation.ui.customview.RecycleViewDivider;
import com.zp.zptvstation.util.NetworkUtil;
import com.zp.zptvstation.util.ToastUtil;

/**
 * 可设置是否允许下拉刷新的Fragment
 */

public abstract class ScrollFragment extends StateFragment implements CanScroll {

    /**
     * Chooses the manager built in createLayoutManager; any value other than LIST or GRID gets a
     * vertical staggered grid.
     */
    protected enum LayoutType {
        LIST, GRID, STAGGER
    }

    /**
     * Created by createAdapter in onActivityCreated and set to null in onDetach, so getAdapter
     * returns null outside that span.
     */
    protected BaseAdapter adapter;

    /**
     * Kept so the visible-position lookups query the same manager the list uses.
     */
    protected RecyclerView.LayoutManager layoutManager;

    @Bind(R.id.refresh)
    protected SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.list)
    protected RecyclerView mRecyclerView;

    /**
     * 是否有加载更多
     */
    private boolean loadMoreEnabled = true;

    /**
     * 是否有刷新
     */
    private boolean refreshEnabled = true;

    /**
     * Set when a scroll call could only bring the target on screen; the listener clears it and
     * aligns the target's top once scrolling settles.
     */
    private boolean scrollPending = false;
    /**
     * Adapter position of the latest scroll request, read by the listener while scrollPending is
     * set.
     */
    private int targetPosition = 0;

    /**
     * Must not return null; onActivityCreated throws IllegalArgumentException for a null adapter.
     */
    protected abstract BaseAdapter createAdapter();


    /**
     * Empty hook for subclasses, run one second after a refresh starts through onDelayedRefresh.
     */
    public void onRefreshData() {
    }

    private void onDelayedRefresh() {
        onRefreshData();
    }

    /**
     * Runs from a posted runnable, by which time the views may already be unbound, hence the null
     * check.
     */
    private void showRefreshing() {
        if (mRefreshLayout == null) {
            return;
        }

        mRefreshLayout.setRefreshing(true);
    }

    /**
     * Starts a refresh from code: the spinner is switched on in a posted runnable while onRefresh
     * schedules the reload right away, the same path a pull takes through the listener.
     */
    protected void startRefresh() {
        mRefreshLayout.post(() -> showRefreshing());
        onRefresh();
    }

    /**
     * Switches to the content state. If a pull-refresh was running, the old rows are cleared and
     * its spinner is stopped, so the new rows replace them.
     */
    @Override
    protected void showContent() {
        if (mRefreshLayout == null) {
            return;
        }

        super.showContent();
        if (mRefreshLayout.isRefreshing()) {
            if (adapter != null && adapter.getItemCount() > 0) {
                adapter.clearData();
            }
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Switches to the content state only when the list has no rows yet; otherwise the current view
     * is left as it is.
     */
    protected void showContentIfEmpty() {
        if (mRefreshLayout == null) {
            return;
        }

        // A null adapter counts as empty.
        if (adapter == null || adapter.getItemCount() <= 0) {
            super.showContent();
        }
    }

    /**
     * Stops a running spinner, then reacts to the LoadState code. Example: NO_DATA with 20 rows
     * and paging on sets footer state 1 and keeps the rows; any other code with 0 rows switches to
     * the error page.
     */
    protected void onLoadFailed(int code) {
        if (mRefreshLayout == null) {
            return;
        }

        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // 列表为空时切换页面状态，否则只更新底部加载状态
        if (code == LoadState.NO_DATA) {
            if (adapter.getItemCount() != 0) {
                if (hasLoadMore()) {
                    adapter.setFooterState(1);
                }
            } else {
                super.showEmpty();
            }
        } else if (adapter.getItemCount() != 0) {
            if (hasLoadMore()) {
                adapter.setFooterState(3);
            }
        } else {
            super.showError();
        }
        // Checked after every failure, whichever branch ran above.
        if (!NetworkUtil.isNetworkAvailable(MainApplication.getInstance())) {
            ToastUtil.showResToast(2131558576);
        }
    }

    /**
     * Called for each scroll event, before any pending alignment is handled.
     */
    protected void onListScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    /**
     * Called on each scroll-state change, before the pending alignment check.
     */
    protected void onListScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    /**
     * Any event rebinds every row; the adapter is null before onActivityCreated and after
     * onDetach.
     */
    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both views are used without null checks here, so they must be bound by the time the
        // parent's onActivityCreated returns.
        mRefreshLayout.setEnabled(isRefreshEnabled());
        mRefreshLayout.setOnRefreshListener(this);

        mRefreshLayout.setColorSchemeResources(R.color.main_color, R.color.main_color_light);

        // Created before the layout manager, because createLayoutManager reads it for the grid
        // span lookup and may set its footer.
        adapter = createAdapter();
        if (adapter == null)
            throw new IllegalArgumentException("Adapter should not be null!");

        // 默认设置无更多
        if (hasLoadMore()) {
            // With paging on, this fragment becomes the adapter's bottom listener; otherwise the
            // footer is fixed at state 2.
            adapter.setOnBottomListener(this);
        } else {
            adapter.setFooterState(2);
        }
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        if (itemDecoration != null)
            mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(adapter);
        // Stored in the field so findFirstVisiblePosition and findLastVisiblePosition query this
        // manager.
        layoutManager = createLayoutManager(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(createItemAnimator());
        // Replaces any earlier scroll listener. Subclasses receive scroll callbacks through
        // onListScrolled and onListScrollStateChanged.
        mRecyclerView.setOnScrollListener(new PositionScrollListener());
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clears image drawables and removes the list's child views before the reference is
        // dropped.
        releaseView(mRecyclerView);
        mRecyclerView = null;

        if (adapter != null) {
            // The null check makes a second onDetach skip the reset.
            adapter.onReset();
            adapter = null;
        }
    }

    /**
     * Walks the view tree depth-first: each ImageView loses its drawable and its background's
     * callback, and each ViewGroup releases its children, then removes them. AdapterView is left
     * out because it does not support removeAllViews.
     */
    private void releaseView(View view) {
        if (view == null) {
            return;
        }

        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
            if (view.getBackground() != null) {
                view.getBackground().setCallback(null);
            }
        }

        if ((view instanceof ViewGroup) && !(view instanceof AdapterView)) {
            ViewGroup parent = (ViewGroup) view;
            for (int i = 0; i < parent.getChildCount(); i++) {
                releaseView(parent.getChildAt(i));
            }

            parent.removeAllViews();
        }

    }

    /**
     * Runs on a pull and from startRefresh. Paging is reset at once, while the reload is posted on
     * the UI thread 1000 ms later.
     */
    @Override
    public void onRefresh() {
        // 延时刷新
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                onDelayedRefresh();
            }
        }, 1000);
        if (hasLoadMore()) {
            adapter.resetPaging();
        }
    }

    /**
     * Empty here; subclasses that page override it and get the page number.
     */
    @Override
    public void onLoadMore(int page) {
    }

    /**
     * Read in onActivityCreated, onRefresh and onLoadFailed, so overriding it switches the bottom
     * listener and the footer updates together.
     */
    public boolean hasLoadMore() {
        return loadMoreEnabled;
    }

    /**
     * Read only in onActivityCreated, where it enables or disables the pull gesture.
     */
    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    protected RecyclerView.ItemAnimator createItemAnimator() {
        return new DefaultItemAnimator();
    }

    /**
     * Returning null from an override leaves the list without decoration.
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new RecycleViewDivider(getContext(), RecycleViewDivider.Orientation.HORIZONTAL);
    }

    /**
     * Builds the manager for getLayoutType, with getSpanCount columns for grids. A grid also gets
     * a span lookup bound to the adapter, and a staggered grid sets the footer to state 2.
     */
    protected RecyclerView.LayoutManager createLayoutManager(BaseAdapter adapter) {
        RecyclerView.LayoutManager layoutManager;
        LayoutType type = getLayoutType();
        if (type == LayoutType.LIST) {
            layoutManager = new LinearLayoutManager(getContext());
        } else if (type == LayoutType.GRID) {
            layoutManager = new GridLayoutManager(getContext(), getSpanCount());
        } else {
            layoutManager = new StaggeredGridLayoutManager(getSpanCount(), StaggeredGridLayoutManager.VERTICAL);
        }
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new AdapterSpanSizeLookup(adapter));
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            adapter.setFooterState(2);
        }
        return layoutManager;
    }

    /**
     * Column count for GRID and STAGGER, also used as the last row's width in the span lookup.
     */
    protected int getSpanCount() {
        return 1;
    }

    protected LayoutType getLayoutType() {
        return LayoutType.LIST;
    }

    protected BaseAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns -1 for a manager of none of these kinds. A staggered grid returns one entry per
     * span, and only the first span's entry is used.
     */
    protected int findFirstVisiblePosition() {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] position = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
            return position[0];
        } else {
            return -1;
        }
    }

    /**
     * Mirrors findFirstVisiblePosition for the last visible row, again taking a staggered grid's
     * first span.
     */
    protected int findLastVisiblePosition() {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] position = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            return position[0];
        } else {
            return -1;
        }
    }

    /**
     * Moves the target row's top to the list's top with animation. Example: with rows 5 to 10
     * visible, target 7 is child 2 and the list scrolls by that child's top; for targets 3 or 15
     * smoothScrollToPosition only brings the row into view, and scrollPending lets the listener
     * finish the alignment.
     */
    public void smoothScrollToPosition(int position) {
        // Negative positions and positions past the item count are ignored.
        if (position < 0 || position > adapter.getItemCount()) {
            return;
        }
        targetPosition = position;

        final int firstItem = findFirstVisiblePosition();
        final int lastItem = findLastVisiblePosition();

        if (position <= firstItem) {

            mRecyclerView.smoothScrollToPosition(position);
            scrollPending = true;

        } else if (position <= lastItem) {

            int top = mRecyclerView.getChildAt(position - firstItem).getTop();
            mRecyclerView.smoothScrollBy(0, top);

        } else {

            mRecyclerView.smoothScrollToPosition(position);
            scrollPending = true;

        }

    }

    /**
     * Instant version of smoothScrollToPosition, with the same three cases and the same pending
     * alignment.
     */
    public void scrollToPosition(int position) {

        if (position < 0 || position > adapter.getItemCount()) {
            return;
        }
        targetPosition = position;

        final int firstItem = findFirstVisiblePosition();
        final int lastItem = findLastVisiblePosition();

        if (position <= firstItem) {

            mRecyclerView.scrollToPosition(position);
            scrollPending = true;

        } else if (position <= lastItem) {

            int top = mRecyclerView.getChildAt(position - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);

        } else {

            mRecyclerView.scrollToPosition(position);
            scrollPending = true;

        }

    }


    /**
     * Finishes a pending scroll. The offset from the first visible position picks the child whose
     * top is scrolled to, and offsets outside the attached children are dropped. A smooth scroll
     * is finished when the list comes to rest, a jump in the onScrolled of its idle layout.
     */
    private class PositionScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            onListScrollStateChanged(recyclerView, newState);
            // The flag is cleared before smoothScrollBy, so the idle state that ends this
            // correction does not start another one.
            if (scrollPending && newState == RecyclerView.SCROLL_STATE_IDLE) {
                scrollPending = false;
                // Example: target 15 with row 12 now first gives child 3.
                int movePosition = targetPosition - findFirstVisiblePosition();
                if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                    int top = mRecyclerView.getChildAt(movePosition).getTop();
                    mRecyclerView.smoothScrollBy(0, top);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            onListScrolled(recyclerView, dx, dy);
            // During a smooth scroll the state here is not idle, so that case waits for
            // onScrollStateChanged.
            if (scrollPending && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                scrollPending = false;
                int movePosition = targetPosition - findFirstVisiblePosition();
                if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                    int top = mRecyclerView.getChildAt(movePosition).getTop();
                    mRecyclerView.scrollBy(0, top);
                }
            }
        }
    }

    /**
     * Gives the last adapter position the full row width and asks a TypeAdapter for the width of
     * every other position. Example: with 3 spans and 10 items, position 9 spans 3 columns, and
     * the other rows of a plain BaseAdapter span 1.
     */
    private class AdapterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        /**
         * Held separately, so the lookup keeps the adapter it was built with even after the
         * fragment's field is cleared.
         */
        private BaseAdapter adapter;

        public AdapterSpanSizeLookup(BaseAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getSpanSize(int position) {
            if (adapter == null) {
                return 0;
            }
            if (position == adapter.getItemCount() - 1) {
                return getSpanCount();
            }
            if (adapter instanceof TypeAdapter) {
                return ((TypeAdapter) adapter).getItemTypeCount(position);
            }

            return 1;
        }
    }

}
