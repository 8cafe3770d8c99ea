/*
 * Fetches the category list for one channel and turns the JSON reply into CategoryBean objects.
 * loadCategories builds a signed BodyParam, asks the ApiService made in init() for a Call, and
 * hands it to the inherited request(). The callback from createCallback then reads the whole reply
 * as one JSON array in parseList. Both paths use api and cache, so init() must have run before
 * loadCategories or createCallback.
 */
package com.zp.zptvstation.request;

import com.zp.zptvstation.api.ApiService;
import com.zp.zptvstation.api.ServiceFactory;
import com.zp.zptvstation.api.state.ResponseCache;
import com.zp.zptvstation.mvp.model.BodyParam;
import com.zp.zptvstation.mvp.model.CategoryBean;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.network.callback.BaseCallback;
import com.zp.zptvstation.network.callback.DefaultCallback;
import com.zp.zptvstation.network.callback.NetworkRequest;
import com.zp.zptvstation.util.JsonUtils;
import com.zp.zptvstation.util.ListUtils;
import com.zp.zptvstation.util.Md5Utils;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class CategoryListRequest extends NetworkRequest<CategoryBean> {

    private ApiService api;
    private ResponseCache cache;

    @Override
    protected BaseCallback createCallback(Call<ResponseBody> call, DataListener<CategoryBean> listener) {
        // The anonymous DefaultCallback gets the same cache object that init() created, so every
        // call from this instance shares one cache.
        return new DefaultCallback<CategoryBean>(call, listener, cache) {
            @Override
            protected List<CategoryBean> parseList(String json) {
                CategoryBean[] beans = JsonUtils.fromJson(json, CategoryBean[].class);
                return ListUtils.asList(beans);
            }
        };
    }

    @Override
    protected void init() {
        api = ServiceFactory.createService(ApiService.class);
        cache = ServiceFactory.createCache(ApiService.class);
    }

    public void loadCategories(DataListener<CategoryBean> listener, boolean clean, int channelId) {
        // Whole seconds only: integer division drops the milliseconds, so 2999 ms gives 2, and
        // every call within the same second signs the same string.
        long ts = System.currentTimeMillis() / 1000;
        String nonce = "123456";
        String secret = "YOUR_APP_SECRET";
        String appid = "YOUR_APP_ID";

        String origin = nonce + ts + secret;

        BodyParam bodyParam = new BodyParam();
        bodyParam.addParam("appId", appid);
        bodyParam.addParam("timeStamp", ts);
        bodyParam.addParam("nonce", nonce);
        bodyParam.addParam("sign", Md5Utils.md5(origin));

        bodyParam.addParam("channelId", channelId);

        Call<ResponseBody> call = api.getCategories(bodyParam);
        request(call, listener, clean);
    }
}
