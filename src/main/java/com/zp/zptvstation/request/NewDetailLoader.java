/*
 * Loads the detail of one news item by id for a given user. loadNewDetail signs a BodyParam and
 * hands the call to the inherited request. The callback's parseList wraps the single object in the
 * body into a one-element list. api and cache are only set in init, which therefore must run
 * first.
 */
package com.zp.zptvstation.request;

import com.zp.zptvstation.api.ApiService;
import com.zp.zptvstation.api.ServiceFactory;
import com.zp.zptvstation.api.state.ResponseCache;
import com.zp.zptvstation.mvp.model.BodyParam;
import com.zp.zptvstation.mvp.model.NewDetailBean;
import com.zp.zptvstation.network.callback.BaseCallback;
import com.zp.zptvstation.network.callback.DefaultCallback;
import com.zp.zptvstation.network.callback.NetworkRequest;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.util.JsonUtils;
import com.zp.zptvstation.util.Md5Utils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 新闻详情
 */
public class NewDetailLoader extends NetworkRequest<NewDetailBean> {

	private ApiService api;
	private ResponseCache cache;

	@Override
	protected BaseCallback createCallback(Call<ResponseBody> call,
			DataListener<NewDetailBean> listener) {
		return new DefaultCallback<NewDetailBean>(call, listener, cache) {
			@Override
			protected List<NewDetailBean> parseList(String json) {
				// The body is one JSON object, not an array, so the result is always a one-element
				// list; a null from fromJson becomes that single element rather than an empty
				// list.
				ArrayList<NewDetailBean> list = new ArrayList<NewDetailBean>();
				list.add(JsonUtils.fromJson(json, NewDetailBean.class));
				return list;
			}
		};
	}

	@Override
	protected void init() {
		api = ServiceFactory.createService(ApiService.class);
		cache = ServiceFactory.createCache(ApiService.class);
	}

	/**
	 * 加载新闻详情
	 * 
	 * @param listener
	 * @param refresh
	 * @param id
	 * @param userId
	 */
	public void loadNewDetail(DataListener<NewDetailBean> listener,
			boolean refresh, int id, int userId) {
		// Seconds timestamp, used both in the sign source and as the timeStamp field.
		long timeStamp = System.currentTimeMillis() / 1000L;
		// 签名原文: nonce + 时间戳 + 密钥
		String signSource = "123456" + String.valueOf(timeStamp) + "YOUR_APP_SECRET";
		BodyParam param = new BodyParam();
		param.addParam("appId", "YOUR_APP_ID");
		param.addParam("timeStamp", timeStamp);
		param.addParam("nonce", "123456");
		// MD5 of nonce, timestamp and secret concatenated in that order.
		param.addParam("sign", Md5Utils.md5(signSource));
		param.addParam("id", id);
		param.addParam("userId", userId);

		// refresh is passed through, unlike SignLoader and ZpAppLoader, which always pass false.
		request(api.getNewsDetail(param), listener, refresh);
	}
}
