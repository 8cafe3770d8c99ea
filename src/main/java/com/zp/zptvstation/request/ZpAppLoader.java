/*
 * Fetches the application's information. loadZpApp sends only the four signing fields and hands
 * the call to the inherited request with refresh fixed at false. Because the class extends raw
 * NetworkRequest, createCallback works with an untyped Call and DataListener, and wraps the single
 * object in the body into a one-element ZpAppBean list. init sets api and cache and must run
 * first.
 */
package com.zp.zptvstation.request;

import com.zp.zptvstation.api.ApiService;
import com.zp.zptvstation.api.ServiceFactory;
import com.zp.zptvstation.api.state.ResponseCache;
import com.zp.zptvstation.mvp.model.BodyParam;
import com.zp.zptvstation.mvp.model.ZpAppBean;
import com.zp.zptvstation.network.callback.BaseCallback;
import com.zp.zptvstation.network.callback.DefaultCallback;
import com.zp.zptvstation.network.callback.NetworkRequest;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.util.JsonUtils;
import com.zp.zptvstation.util.Md5Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 获取应用信息
 */
public class ZpAppLoader extends NetworkRequest {

	private ApiService api;
	private ResponseCache cache;

	@Override
	protected BaseCallback createCallback(Call call,
			DataListener listener) {
		return new DefaultCallback<ZpAppBean>(call, listener, cache) {
			@Override
			protected List<ZpAppBean> parseList(String json) {
				// Always a one-element list; a null from fromJson becomes that element instead of
				// an empty list.
				ArrayList<ZpAppBean> list = new ArrayList<ZpAppBean>();
				list.add(JsonUtils.fromJson(json, ZpAppBean.class));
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
	 * 获取应用信息
	 * 
	 * @param listener
	 */
	public void loadZpApp(DataListener<ZpAppBean> listener) {
		// Seconds timestamp, used in both the sign source and the timeStamp field.
		long timeStamp = System.currentTimeMillis() / 1000L;
		// 签名原文: nonce + 时间戳 + 密钥
		String signSource = "123456" + String.valueOf(timeStamp) + "YOUR_APP_SECRET";
		BodyParam param = new BodyParam();
		param.addParam("appId", "YOUR_APP_ID");
		param.addParam("timeStamp", timeStamp);
		param.addParam("nonce", "123456");
		param.addParam("sign", Md5Utils.md5(signSource));

		// No query fields beyond the signature are sent, and refresh is always false.
		request(api.getAppInfo(param), listener, false);
	}
}
