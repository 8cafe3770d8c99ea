/*
 * Turns ScrollActivity into a paged list: subclasses implement loadPage, and results come back
 * through the DataListener methods here, the activity being its own callback by default. Page 1 is
 * requested on create, on refresh through loadData and on error retry, while onLoadMore asks for
 * later pages. Each result callback returns early once the adapter is gone.
 */
package com.zp.zptvstation.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zp.zptvstation.R;
import com.zp.zptvstation.network.listener.DataListener;

import java.util.List;

public abstract class PageActivity<DataType> extends ScrollActivity implements DataListener<DataType> {
	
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
	public void loadData() {
		super.loadData();
		loadPage(1, dataCallback, false);
	}
	
	@Override
	public void onErrorRetry() {
		showLoading();
		loadPage(1, dataCallback, false);
	}
	
	@Override
	public void onError(int whatType, String response) {
		if (getAdapter() == null) {
			return;
		}
		
		handleLoadError(whatType);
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
				refreshWithIndicator();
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
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dataCallback = createDataCallback();
		showLoading();
		// shouldLoadOnStart only sets the byUser flag; page 1 is requested in both cases.
		if (shouldLoadOnStart()) {
			loadPage(1, dataCallback, true);
		} else {
			loadPage(1, dataCallback, false);
		}
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_list;
	}
	
}
