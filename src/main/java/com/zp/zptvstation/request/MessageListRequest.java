/*
 * Fetches a page of messages for a user and parses the reply into MessageBean objects.
 * loadMessages signs the body, adds userId and a startId cursor, and passes the getMessages call
 * to request(). The DefaultCallback from createCallback reads the whole reply as one JSON array.
 * init() must have set api and cache first.
 */
package com.zp.zptvstation.request;

import com.zp.zptvstation.api.ApiService;
import com.zp.zptvstation.api.ServiceFactory;
import com.zp.zptvstation.api.state.ResponseCache;
import com.zp.zptvstation.mvp.model.BodyParam;
import com.zp.zptvstation.mvp.model.MessageBean;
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

public class MessageListRequest extends NetworkRequest<MessageBean> {

    private ApiService api;
    private ResponseCache cache;

    @Override
    protected BaseCallback createCallback(Call<ResponseBody> call, DataListener<MessageBean> listener) {
        return new DefaultCallback<MessageBean>(call, listener, cache) {
            @Override
            protected List<MessageBean> parseList(String json) {
                // The reply body must be a JSON array at its top level, since it is read straight
                // into MessageBean[].
                MessageBean[] beans = JsonUtils.fromJson(json, MessageBean[].class);
                return ListUtils.asList(beans);
            }
        };
    }

    @Override
    protected void init() {
        api = ServiceFactory.createService(ApiService.class);
        cache = ServiceFactory.createCache(ApiService.class);
    }

    /**
     * start is a String and goes out under startId unchanged, so its format is up to the caller;
     * clean is passed through to request().
     */
    public void loadMessages(DataListener<MessageBean> listener, int userId, String start, boolean clean) {
        // Seconds by integer division, so 1999 ms and 1000 ms both give 1 and produce the same
        // sign.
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

        bodyParam.addParam("userId", userId);
        bodyParam.addParam("startId", start);

        Call<ResponseBody> call = api.getMessages(bodyParam);
        request(call, listener, clean);
    }
}
