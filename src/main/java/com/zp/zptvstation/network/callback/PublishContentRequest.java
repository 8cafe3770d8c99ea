/*
 * Sends publishContent through NetworkRequest. init gets the ApiService and its shared cache from
 * ServiceFactory. publishContent fills a signed BodyParam and enqueues the call, and
 * OnlySuccessMessageCallback hands the server's msg to the listener.
 */
package com.zp.zptvstation.network.callback;

import com.zp.zptvstation.api.ApiService;
import com.zp.zptvstation.api.ServiceFactory;
import com.zp.zptvstation.api.state.ResponseCache;
import com.zp.zptvstation.mvp.model.BodyParam;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.util.Md5Utils;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Publishes a user's report (broke): its text and the ids of the images uploaded for it.
 */
public class PublishContentRequest extends NetworkRequest<String> {

    /**
     * Assigned in init(), which the NetworkRequest constructor calls. There is no initializer
     * here, so the assigned value survives construction.
     */
    private ApiService api;
    private ResponseCache cache;

    @Override
    protected BaseCallback createCallback(Call<ResponseBody> call, DataListener<String> listener) {
        return new OnlySuccessMessageCallback(listener, cache);
    }

    @Override
    protected void init() {
        api = ServiceFactory.createService(ApiService.class);
        cache = ServiceFactory.createCache(ApiService.class);
    }

    /**
     * files is the comma-joined image ids, e.g. "5,7", or "" for none; isPublic is 1 or 0.
     */
    public void publishContent(DataListener<String> listener, int userId, String content, String files, int isPublic) {
        // In seconds, whereas ResponseCache stores its times in milliseconds.
        long ts = System.currentTimeMillis() / 1000;
        String nonce = "123456";
        String secret = "YOUR_APP_SECRET";
        String appid = "YOUR_APP_ID";

        // The signed text is the nonce, then the seconds, then the secret, joined as a string. For
        // example, nonce "n" and ts 42 give "n42" with the secret appended.
        String origin = nonce + ts + secret;

        BodyParam bodyParam = new BodyParam();
        // The signing fields are added first. DefaultCallback's cache key drops timeStamp, nonce
        // and sign because they change with every call.
        bodyParam.addParam("appId", appid);
        bodyParam.addParam("timeStamp", ts);
        bodyParam.addParam("nonce", nonce);
        bodyParam.addParam("sign", Md5Utils.md5(origin));

        bodyParam.addParam("userId", userId);
        bodyParam.addParam("content", content);
        bodyParam.addParam("files", files);
        bodyParam.addParam("isPublic", isPublic);

        Call<ResponseBody> call = api.publishContent(bodyParam);
        // Always sent over the network (fromCache is false), and the answer is never saved.
        request(call, listener, false);
    }
}
