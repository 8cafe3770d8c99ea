/*
 * Fetches one page of a channel's news list. loadChannelNews builds a signed BodyParam and hands
 * the resulting call to the inherited request. createCallback supplies a DefaultCallback whose
 * parseList pulls the newsList array out of the response body and turns it into NewsBean objects.
 * The api and cache fields are only assigned in init, so init has to have run before either method
 * is used.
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 栏目新闻列表
 */
public class ChannelNewsLoader extends NetworkRequest<NewsBean> {

	private ApiService api;
	private ResponseCache cache;

	@Override
	protected BaseCallback createCallback(Call<ResponseBody> call,
			DataListener<NewsBean> listener) {
		// The callback shares this loader's cache field, so it sees whatever init stored there.
		return new DefaultCallback<NewsBean>(call, listener, cache) {
			@Override
			protected List<NewsBean> parseList(String json) {
				
				// Stays empty when the body has no newsList key or is not a JSON object; the
				// JSONException is swallowed, so parsing still reaches fromJson below.
				String newsList = "";
				try {
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("newsList")) {
						 newsList =  jsonObject.getString("newsList");
					} 
				} catch (JSONException e) {
				}

				List<NewsBean> newsBeans = ListUtils.asList(JsonUtils
						.fromJson(newsList, NewsBean[].class));
				
			    // A non-null but empty list is turned into null, so an empty page reaches
			    // DefaultCallback as null; a null from asList passes through unchanged.
			    if (newsBeans != null && newsBeans.size() < 1 ) {
			    	return null;
			    }
				return newsBeans;
			}
		};
	}

	@Override
	protected void init() {
		api = ServiceFactory.createService(ApiService.class);
		cache = ServiceFactory.createCache(ApiService.class);
	}

	/**
	 * 加载栏目列表
	 * 	
	 * @param listener
	 * @param key
	 * @param startId
	 * @param refresh
	 */
	public void loadChannelNews(DataListener<NewsBean> listener, String key,
			String startId, boolean refresh) {
		
		// Seconds, not milliseconds: 1,500,999 ms gives 1500. The same value is both signed and
		// sent, so the two stay consistent.
		long timeStamp = System.currentTimeMillis() / 1000L;
		// 签名原文: nonce + 时间戳 + 密钥
		String signSource = "123456" + String.valueOf(timeStamp) + "YOUR_APP_SECRET";
		BodyParam param = new BodyParam();
		param.addParam("appId", "YOUR_APP_ID");
		param.addParam("timeStamp", timeStamp);
		param.addParam("nonce", "123456");
		// The sign is the MD5 of nonce, then the seconds timestamp, then the secret, joined with
		// no separator; for timeStamp 1500 the source starts with "1234561500".
		param.addParam("sign", Md5Utils.md5(signSource));
		param.addParam("key", key);
		// channelid is fixed at 1 here, so callers cannot choose it.
		param.addParam("channelid", 1);
		param.addParam("startId", startId);

		// The call is only built here; the inherited request sends it together with the listener
		// and the refresh flag.
		request(api.getChannelNews(param), listener, refresh);
	}
}
