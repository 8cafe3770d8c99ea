/*
 * Fetches one page of a channel's video list. loadChannelVideos signs a BodyParam and passes the
 * call to the inherited request. The callback's parseList extracts the videoList array from the
 * body and maps it to VideoBean objects. api and cache are assigned only in init, which must
 * therefore run before loading.
 */
package com.zp.zptvstation.request;

import com.zp.zptvstation.api.ApiService;
import com.zp.zptvstation.api.ServiceFactory;
import com.zp.zptvstation.api.state.ResponseCache;
import com.zp.zptvstation.mvp.model.BodyParam;
import com.zp.zptvstation.mvp.model.VideoBean;
import com.zp.zptvstation.network.callback.BaseCallback;
import com.zp.zptvstation.network.callback.DefaultCallback;
import com.zp.zptvstation.network.callback.NetworkRequest;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.util.JsonUtils;
import com.zp.zptvstation.util.ListUtils;
import com.zp.zptvstation.util.Md5Utils;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 栏目视频列表
 */
public class ChannelVideoLoader extends NetworkRequest<VideoBean> {

	private ApiService api;
	private ResponseCache cache;

	@Override
	protected BaseCallback createCallback(Call<ResponseBody> call,
			DataListener<VideoBean> listener) {
		// Built around the given call and listener, and shares the cache field set in init.
		return new DefaultCallback<VideoBean>(call, listener, cache) {
			@Override
			protected List<VideoBean> parseList(String json) {
				
				// Stays empty if the body lacks a videoList key or fails to parse as a JSON
				// object; the exception is dropped, and fromJson still runs.
				String videoList = "";
				try {
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("videoList")) {
						 videoList =  jsonObject.getString("videoList");
					} 
				} catch (JSONException e) {
				}

				List<VideoBean> videoBeans = ListUtils.asList(JsonUtils
						.fromJson(videoList, VideoBean[].class));
				// An empty but non-null list is returned as null, so the callback cannot tell an
				// empty page from a null parse result.
				if (videoBeans != null && videoBeans.size() < 1) {
					return null;
				}
				return videoBeans;
			}
		};
	}

	@Override
	protected void init() {
		api = ServiceFactory.createService(ApiService.class);
		cache = ServiceFactory.createCache(ApiService.class);
	}

	/**
	 * 加载栏目视频
	 * 	
	 * @param listener
	 * @param key
	 * @param startId
	 * @param refresh
	 */
	public void loadChannelVideos(DataListener<VideoBean> listener, String key,
			String startId, boolean refresh) {
		
		// Whole seconds; the same value feeds both the sign source and the timeStamp field.
		long timeStamp = System.currentTimeMillis() / 1000L;
		// 签名原文: nonce + 时间戳 + 密钥
		String signSource = "123456" + String.valueOf(timeStamp) + "YOUR_APP_SECRET";
		BodyParam param = new BodyParam();
		param.addParam("appId", "YOUR_APP_ID");
		param.addParam("timeStamp", timeStamp);
		param.addParam("nonce", "123456");
		// MD5 over nonce + timestamp + secret concatenated in that order; changing the order or
		// the nonce alone breaks the signature.
		param.addParam("sign", Md5Utils.md5(signSource));
		param.addParam("key", key);
		// channelid is fixed at 2, whereas ChannelNewsLoader sends 1.
		param.addParam("channelid", 2);
		param.addParam("startId", startId);

		request(api.getChannelVideos(param), listener, refresh);
	}
}
