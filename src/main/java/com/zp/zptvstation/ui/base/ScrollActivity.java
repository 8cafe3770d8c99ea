/*
 * Adds a pull-to-refresh RecyclerView list to StateActivity. onCreate wires the refresh layout,
 * requires an adapter from createAdapter, and chooses load-more or a fixed footer. It then sets
 * the decoration, the adapter, a layout manager picked by getLayoutType, the item animator and the
 * scroll listener. A refresh posts loadData after 100 ms and resets paging. showContent stops the
 * spinner and clears old items, and handleLoadError maps failures to footer states or to the empty
 * and error screens. onDestroy strips images and children from the list's views and resets the
 * adapter.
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
import com.zp.zptvstation.mvp.model.Event;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.adapter.base.TypeAdapter;
import com.zp.zptvstation.ui.customview.RecycleViewDivider;
import com.zp.zptvstation.util.NetworkUtil;
import com.zp.zptvstation.util.ToastUtil;

public abstract class ScrollActivity extends StateActivity implements CanScroll {
	
	@Bind(R.id.swipe_refresh_layout)
	protected SwipeRefreshLayout mRefreshLayout;
	
	@Bind(R.id.swipe_target)
	protected RecyclerView mRecyclerView;
	
	/**
	 * Built in onCreate by createLayoutManager.
	 */
	protected RecyclerView.LayoutManager layoutManager;
	
	/**
	 * 适配器
	 */
	protected BaseAdapter adapter;

    private boolean refreshEnabled = true;
	
	private void reloadData() {
		loadData();
	}
	
	private void showRefreshing() {
		// Guards calls that arrive after the views have been unbound.
		if (mRefreshLayout == null) {
			return;
		}
		mRefreshLayout.setRefreshing(true);
	}
	
	/**
	 * 释放资源，做下内存优化
	 */
	private void recycleViews(View view) {
		if (view == null) {
			return;
		}

		// Drops the image and detaches the background's callback so the drawables stop referring
		// to the view.
		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(null);
			if (view.getBackground() != null) {
				view.getBackground().setCallback(null);
			}
		}

		// AdapterView does not support removeAllViews, so it is neither walked nor emptied.
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			ViewGroup viewGroup = (ViewGroup) view;
			for (int index = 0; index < viewGroup.getChildCount(); index++) {
				recycleViews(viewGroup.getChildAt(index));
			}

			// Children are recycled first, then detached from the group.
			viewGroup.removeAllViews();
		}
	}
	
	protected enum LayoutType {
		LIST, GRID, STAGGER
	}
	
	protected BaseAdapter getAdapter() {
		return adapter;
	}
	
	/**
	 * 获取布局类型
	 */
	protected LayoutType getLayoutType() {
		return LayoutType.LIST;
	}

    /**
     * 获取创建的适配器
     */
    protected abstract BaseAdapter createAdapter();


    /**
     * 创建布局管理器
     */
    protected RecyclerView.LayoutManager createLayoutManager(final BaseAdapter adapter) {
        RecyclerView.LayoutManager layoutManager;
        ScrollActivity.LayoutType layoutType = getLayoutType();
        if (layoutType == LayoutType.LIST) {
            layoutManager = new LinearLayoutManager(this);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
            linearLayoutManager.findFirstVisibleItemPosition();
        } else if (layoutType == LayoutType.GRID) {
            layoutManager = new GridLayoutManager(this, this.getSpanCount());
        } else {
            layoutManager = new StaggeredGridLayoutManager(this.getSpanCount(), StaggeredGridLayoutManager.VERTICAL);
        }

        // Only GridLayoutManager gets a span lookup; StaggeredGridLayoutManager is not a subclass
        // of it.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager)layoutManager).setSpanSizeLookup(new AdapterSpanSizeLookup(adapter));
        }

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Staggered grids get footer state 2, the same state onCreate uses when load-more is
            // off.
            adapter.setFooterState(2);
        }

        return layoutManager;
    }

    /**
     * 创建 ItemDecoration
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new RecycleViewDivider(this,
                RecycleViewDivider.Orientation.HORIZONTAL);
    }

    /**
     * 返回网格宽度占比大小
     */
    protected int getSpanCount() {
        return 1;
    }


	/**
	 * 滚动监听
	 */
	private class ScrollListener extends RecyclerView.OnScrollListener {
		
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			onListScrollStateChanged(recyclerView, newState);
		}
		
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			onListScrolled(recyclerView, dx, dy);
		}
	}

    /**
     * GridView显示
     */
    private class AdapterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        private BaseAdapter adapter;

        public AdapterSpanSizeLookup(BaseAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getSpanSize(int position) {
            // Without an adapter, every position reports span 0.
            if (adapter == null) {
                return 0;
            }

            // footer always spans all
            if (position == adapter.getItemCount() - 1) {
                return getSpanCount();
            }

            if (adapter instanceof TypeAdapter) {
                // A TypeAdapter chooses each item's span through getItemTypeCount.
                return ((TypeAdapter) adapter).getItemTypeCount(position);
            }

            return 1;
        }
    }

	/**
	 * 列表滚动时回调
	 */
	protected void onListScrolled(RecyclerView recyclerView, int dx, int dy) {
	}

	/**
	 * 列表滚动状态改变时回调
	 */
	protected void onListScrollStateChanged(RecyclerView recyclerView, int newState) {
	}

	/**
	 * 下拉或者主动刷新时用于重新生成数据的方法
	 */
	public void loadData() {
	}

	/**
	 * 可滚动控件到达底部时回调的方法，用于加载分页数据
	 */
	@Override
	public void onLoadMore(int pageNum) {
	}

	/**
	 * 加载出错时调用，在这里调用的时候，一般表示在请求第一页的时候加载出错
	 */
	protected void handleLoadError(int what) {
		// Does nothing once the refresh layout is unbound.
		if (mRefreshLayout == null) {
			return;
		}
		
		// Any running refresh spinner is stopped first, whatever the error.
		if (mRefreshLayout.isRefreshing()) {
			mRefreshLayout.setRefreshing(false);
		}
		// Example: NO_MORE with 20 loaded items sets footer state 1 when load-more is on, and
		// NO_MORE with none shows the empty screen. Any other error with items sets footer state
		// 3, otherwise the error screen. The NO_MORE branch counts data items; the other branch
		// counts all adapter items.
		if (what == LoadState.NO_MORE) {
			if (adapter.getDataSize() != 0) {
				if(isLoadMoreEnabled()) {
					adapter.setFooterState(1);
				}
			} else {
				super.showEmpty();
			}
			
		} else {
			if (adapter.getItemCount() != 0) {
				if(isLoadMoreEnabled()) {
					adapter.setFooterState(3);
				}
			} else {
				super.showError();
			}
		}

		// The no-network toast is shown on top of whichever branch ran.
		if (!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtil.showResToast(R.string.error_message_mysql);
		}
	}

	/**
	 * 触发刷新事件
	 */
	protected void refreshWithIndicator() {
        // The spinner is switched on in a posted runnable, while onRefresh is called at once.
        mRefreshLayout.post(() -> showRefreshing());
		onRefresh();
	}

	/**
	 * 创建RecyclerView的ItemAnimator，可在子类中重写
	 */
	protected RecyclerView.ItemAnimator createItemAnimator() {
		return new DefaultItemAnimator();
	}

	@Override
	public void onEvent(Event event) {
		super.onEvent(event);
		// Any event rebinds every visible row.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The bound fields are used here, so super.onCreate must already have bound the views.
        mRefreshLayout.setEnabled(isRefreshEnabled());
        mRefreshLayout.setOnRefreshListener(this);
		mRefreshLayout.setColorSchemeResources(R.color.primaryColor, R.color.colorAccent);

		adapter = createAdapter();
		if (adapter == null) {
			// A subclass returning null fails creation with IllegalArgumentException.
			throw new IllegalArgumentException("Adapter should not be null!");
		}
		// With load-more off, the bottom listener is removed and the footer set to state 2.
		if(isLoadMoreEnabled()) {
			adapter.setOnBottomListener(this);
		} else {
			adapter.setOnBottomListener(null);
			adapter.setFooterState(2);
		}

		RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
		if (itemDecoration != null) {
			mRecyclerView.addItemDecoration(itemDecoration);
		}

        mRecyclerView.setAdapter(adapter);

        // The adapter is passed so the layout manager can read spans from it and set its footer
        // state.
        layoutManager = createLayoutManager(adapter);
        mRecyclerView.setLayoutManager(layoutManager);

		//设置条目动画
		mRecyclerView.setItemAnimator(createItemAnimator());

		mRecyclerView.setOnScrollListener(new ScrollListener());

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Runs after super.onDestroy: images and children are stripped first, then the reference
		// is dropped.
		recycleViews(mRecyclerView);
		mRecyclerView = null;

		if (adapter != null) {
			// onReset runs before the reference is dropped; from then on the callbacks that check
			// getAdapter ignore results.
			adapter.onReset();
			adapter = null;
		}
    }

	@Override
	protected void scrollListToTop() {
		super.scrollListToTop();
		mRecyclerView.smoothScrollToPosition(0);
	}

	@Override
	public void onRefresh() {
        // The reload is posted 100 ms later, while paging is reset at once, before the reload
        // starts.
        mRefreshLayout.postDelayed(() -> reloadData(), 100);
        if(isLoadMoreEnabled()) {
            adapter.resetPaging();
        }
	}

    /**
     * 显示内容
     */
    @Override
    protected void showContent() {
        if (mRefreshLayout == null) {
            return;
        }

        super.showContent();

        // Old items are cleared only when a refresh was running, so data handed to the adapter
        // right after, as in the paged onResult, starts from an empty list.
        if (mRefreshLayout.isRefreshing()) {
            if (adapter != null && adapter.getItemCount() > 0) {
                adapter.clearData();
            }
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 显示内容
     */
    protected void showContentIfEmpty() {
        if (mRefreshLayout == null) {
            return;
        }

        // Switches to the base content state only while the list has no items; otherwise the
        // current view is left as it is.
        if (adapter == null || adapter.getItemCount() <= 0) {
            super.showContent();
        }
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    private boolean loadMoreEnabled  = true;

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }
}
