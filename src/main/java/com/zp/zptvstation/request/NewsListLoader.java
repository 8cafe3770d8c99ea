/*
 * Loads one page of news for a category within a channel. loadNewsList signs a BodyParam carrying
 * both ids and a start id, then hands the call to the inherited request. The callback's parseList
 * reads the whole body as a NewsBean array. init sets api and cache and must run before loading.
 */
package com.zp.zptvstation.request;

import com.zp.zptvstation.api.ApiService;
import com.zp.zptvstation.api.ServiceFactory;
import com.zp.zptvstation.api.state.ResponseCache;
import com.zp.zptvstation.mvp.model.BodyParam;
import com.zp.zptvstation.mvp.model.NewsBean;
import com.zp.zptvstation.network.callback.BaseCallback;
import com.zp.zptvstation.network.callback.DefaultCallback;
import com.zp.zptvstation.network.callback.NetworkRequest;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.util.JsonUtils;
import com.zp.zptvstation.util.ListUtils;
import com.zp.zptvstation.util.Md5Utils;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 新闻列表
 */
public class NewsListLoader extends NetworkRequest<NewsBean> {

	private ApiService api;
	private ResponseCache cache;

	@Override
	protected BaseCallback createCallback(Call<ResponseBody> call,
			DataListener<NewsBean> listener) {
		return new DefaultCallback<NewsBean>(call, listener, cache) {
			@Override
			protected List<NewsBean> parseList(String json) {
				// Unlike ChannelNewsLoader, the body itself is the array, with no newsList
				// wrapper, and an empty array is returned as is rather than as null.
				return ListUtils
						.asList(JsonUtils.fromJson(json,
								NewsBean[].class));
			}
		};
	}

	@Override
	protected void init() {
		api = ServiceFactory.createService(ApiService.class);
		cache = ServiceFactory.createCache(ApiService.class);
	}

	/**
	 * 加载新闻列表
	 * 
	 * @param listener
	 * @param categoryId
	 * @param channelId
	 * @param startId
	 * @param refresh
	 */
	public void loadNewsList(DataListener<NewsBean> listener, int categoryId,
			int channelId, String startId, boolean refresh) {
		
		// Writes the three query values to standard output on every call.
		System.out.println("categoryId id is " + categoryId);
		System.out.println("channelid id is " + channelId);
		System.out.println("start id is " + startId);
		// Seconds timestamp; 1,500,999 ms becomes 1500, and that value is both signed and sent.
		long timeStamp = System.currentTimeMillis() / 1000L;
		// 签名原文: nonce + 时间戳 + 密钥
		String signSource = "123456" + String.valueOf(timeStamp) + "YOUR_APP_SECRET";
		BodyParam param = new BodyParam();
		param.addParam("appId", "YOUR_APP_ID");
		param.addParam("timeStamp", timeStamp);
		param.addParam("nonce", "123456");
		param.addParam("sign", Md5Utils.md5(signSource));
		// The method takes categoryId before channelId; both are int, so swapped arguments still
		// compile.
		param.addParam("channelid", channelId);
		param.addParam("categoryId", categoryId);
		param.addParam("startId", startId);

		// refresh is forwarded to the inherited request together with the call and listener.
		request(api.getNewsList(param), listener, refresh);
	}
}
