/*
 * Callback that LoadMoreLayoutListener calls with the next page number to load.
 */
package com.zp.zptvstation.ui.adapter.event;

//*** 上拉加载接口 ***//
public interface OnLoadMoreListener {
    void onLoadMore(int pageNumber);   // 页码
}
