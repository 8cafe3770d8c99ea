/*
 * Combines the pull-to-refresh and load-more callbacks into one type for scrollable list screens.
 */
package com.zp.zptvstation.ui.base;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zp.zptvstation.ui.adapter.event.OnLoadMoreListener;

public interface CanScroll extends SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener{
}
