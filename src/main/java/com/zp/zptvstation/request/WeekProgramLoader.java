/*
 * Loads a week's programme schedule for one type id. loadWeekProgram signs a BodyParam and passes
 * the call to the inherited request. The callback's parseList reads the whole body as a
 * WeekProgramBean array. api and cache are only set in init, which must run before loading.
 */
package com.zp.zptvstation.request;

import com.zp.zptvstation.api.ApiService;
import com.zp.zptvstation.api.ServiceFactory;
import com.zp.zptvstation.api.state.ResponseCache;
import com.zp.zptvstation.mvp.model.BodyParam;
import com.zp.zptvstation.mvp.model.WeekProgramBean;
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
 * 一周节目单
 */
public class WeekProgramLoader extends NetworkRequest<WeekProgramBean> {

	private ApiService api;
	private ResponseCache cache;

	@Override
	protected BaseCallback createCallback(Call<ResponseBody> call,
			DataListener<WeekProgramBean> listener) {
		return new DefaultCallback<WeekProgramBean>(call, listener, cache) {
			@Override
			protected List<WeekProgramBean> parseList(String json) {
				// The body is parsed directly as an array, and an empty array is returned as an
				// empty list rather than null.
				return ListUtils.asList(JsonUtils
						.fromJson(json, WeekProgramBean[].class));
			}
		};
	}

	@Override
	protected void init() {
		api = ServiceFactory.createService(ApiService.class);
		cache = ServiceFactory.createCache(ApiService.class);
	}

	/**
	 * 加载节目单
	 * 
	 * @param listener
	 * @param refresh
	 * @param typeId
	 */
	public void loadWeekProgram(DataListener<WeekProgramBean> listener,
			boolean refresh, int typeId) {
		// Seconds timestamp; the same value is signed and sent.
		long timeStamp = System.currentTimeMillis() / 1000L;
		// 签名原文: nonce + 时间戳 + 密钥
		String signSource = "123456" + String.valueOf(timeStamp) + "YOUR_APP_SECRET";
		BodyParam param = new BodyParam();
		param.addParam("appId", "YOUR_APP_ID");
		param.addParam("timeStamp", timeStamp);
		param.addParam("nonce", "123456");
		// MD5 of nonce, timestamp and secret concatenated in that order.
		param.addParam("sign", Md5Utils.md5(signSource));
		param.addParam("typeId", typeId);

		// refresh is passed through to the inherited request unchanged.
		request(api.getWeekProgram(param), listener, refresh);
	}
}
