/*
 * Fragment counterpart of the paged list: subclasses implement loadPage and receive results in the
 * DataListener methods here, the fragment being its own callback by default. Page 1 is requested
 * once the activity is created, on refresh through onRefreshData and on error retry, and
 * onLoadMore asks for later pages. Data arriving with no adapter is ignored.
 */
package com.zp.zptvstation.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zp.zptvstation.R;
import com.zp.zptvstation.network.listener.DataListener;

import java.util.List;

public abstract class PageFragment<DataType> extends ScrollFragment implements DataListener<DataType> {
	
	protected DataListener<DataType> dataCallback;
	/**
	 * Time of the last delivered page, in milliseconds; 0 until the first onResult.
	 */
	protected long lastLoadTime = 0;
	
	/**
	 * 创建数据回调
	 */
	protected DataListener<DataType> createDataCallback() {
		return this;
	}
	
	/**
	 * 初始化时加载页面数据所用的标志，默认为true，子类重写可修改此行为
	 */
	protected boolean shouldLoadOnStart() {
		return true;
	}
	
	@Override
	public void onRefreshData() {
		super.onRefreshData();
		loadPage(1, dataCallback, false);
	}
	
	@Override
	public void onErrorRetry() {
		showLoading();
		loadPage(1, dataCallback, false);
	}
	
	
	@Override
	public void onError(int whatType, String response) {
		// Without an adapter the error is ignored; otherwise the error type goes to
		// onLoadFailed.
		if (getAdapter() == null) {
			return;
		}
		
		onLoadFailed(whatType);
	}
	
	@Override
	public void onData(long timestamp, List<DataType> data) {
		if (getAdapter() == null) {
			return;
		}
		
		if (data != null) {
			// Data is shown only while the list is empty, so it never overwrites items already
			// there.
			if (getAdapter().getItemCount() == 0) {
				showContentIfEmpty();
				getAdapter().setData(data);
			}
			
			// 数据超过30分钟则刷新
			if (timestamp != 0 && System.currentTimeMillis() - timestamp > 1800000L) {
				startRefresh();
			}
		} else {
			// Null data means nothing to show, so page 1 is requested.
			loadPage(1, dataCallback, false);
		}
	}
	
	
	@Override
	@Nullable
	public void onResult(List<DataType> dataList) {
		if (getAdapter() == null) {
			return;
		}
		
		lastLoadTime = System.currentTimeMillis();
		showContent();
		getAdapter().setData(dataList);
	}
	
	@Override
	public void onLoadMore(int pageNum) {
		loadPage(pageNum, dataCallback, false);
	}
	
	/**
	 * 根据请求标识（默认为1）加载页面数据
	 */
	protected abstract void loadPage(int pageNum, DataListener dataCallback, boolean byUser);
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The callback is created before the first request, so that request receives it.
		dataCallback = createDataCallback();
		showLoading();
		// shouldLoadOnStart only sets the byUser flag; page 1 is requested either way.
		if (shouldLoadOnStart()) {
			loadPage(1, dataCallback, true);
		} else {
			loadPage(1, dataCallback, false);
		}
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_page_list;
	}
}
