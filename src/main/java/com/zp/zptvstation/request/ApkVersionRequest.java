/*
 * Fetches the app version record from the API as a single ApkVersionBean. init creates the service
 * and the response cache. getApkVersion builds a signed request body and hands the call to the
 * inherited request method. createCallback supplies the callback that parses the reply. The same
 * signing steps recur unchanged in every request class of this package.
 */
package com.zp.zptvstation.request;

import com.zp.zptvstation.api.ApiService;
import com.zp.zptvstation.api.ServiceFactory;
import com.zp.zptvstation.api.state.ResponseCache;
import com.zp.zptvstation.mvp.model.ApkVersionBean;
import com.zp.zptvstation.mvp.model.BodyParam;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.network.callback.BaseCallback;
import com.zp.zptvstation.network.callback.DefaultCallback;
import com.zp.zptvstation.network.callback.NetworkRequest;
import com.zp.zptvstation.util.JsonUtils;
import com.zp.zptvstation.util.Md5Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * getApkVersion takes a typed listener, but the class extends NetworkRequest without a type
 * argument, so createCallback receives the Call and the DataListener as raw types.
 */
public class ApkVersionRequest extends NetworkRequest {
    private ApiService apiService;
    private ResponseCache cacheStore;

    @Override
    protected BaseCallback createCallback(Call call, DataListener listener) {
        return new DefaultCallback<ApkVersionBean>(call, listener, cacheStore) {
            @Override
            protected List<ApkVersionBean> parseList(String response) {
                List<ApkVersionBean> list = new ArrayList<>();
                list.add(JsonUtils.fromJson(response, ApkVersionBean.class));
                return list;
            }
        };
    }

    @Override
    protected void init() {
        this.apiService = ServiceFactory.createService(ApiService.class);
        this.cacheStore = ServiceFactory.createCache(ApiService.class);
    }

    public void getApkVersion(DataListener<ApkVersionBean> dataListener) {
        // The timestamp is in seconds, not milliseconds: 1234567890123 ms becomes 1234567890. The
        // sign and the timeStamp field both read this one variable, so they always describe the
        // same instant.
        long timeStamp = System.currentTimeMillis() / 1000;
        // The sign is the MD5 of the nonce, the timestamp digits and a fixed suffix, joined in
        // that order. The nonce added to the body below must equal the prefix hashed here.
        String md5 = Md5Utils.md5("123456" + String.valueOf(timeStamp) + "YOUR_APP_SECRET");
        BodyParam body = new BodyParam();
        body.addParam("appId", "YOUR_APP_ID");
        body.addParam("timeStamp", timeStamp);
        body.addParam("nonce", "123456");
        body.addParam("sign", md5);
        // apiService is set only in init, so init must have run before this call or the
        // dereference throws a NullPointerException.
        request(this.apiService.getApkVersion(body), dataListener, false);
    }
}
