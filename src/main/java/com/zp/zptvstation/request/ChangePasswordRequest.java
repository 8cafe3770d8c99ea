/*
 * Sends a signed change-password request for a user and passes only a success message back to the
 * listener. init() builds the ApiService and ResponseCache. changePassword fills a BodyParam with
 * the signature fields, the user id and both passwords. request() then runs the call through the
 * OnlySuccessMessageCallback made by createCallback.
 */
package com.zp.zptvstation.request;

import com.zp.zptvstation.api.ApiService;
import com.zp.zptvstation.api.ServiceFactory;
import com.zp.zptvstation.api.state.ResponseCache;
import com.zp.zptvstation.mvp.model.BodyParam;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.network.callback.BaseCallback;
import com.zp.zptvstation.network.callback.NetworkRequest;
import com.zp.zptvstation.network.callback.OnlySuccessMessageCallback;
import com.zp.zptvstation.util.Md5Utils;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ChangePasswordRequest extends NetworkRequest<String> {

    private ApiService api;
    private ResponseCache cache;

    @Override
    protected BaseCallback createCallback(Call<ResponseBody> call, DataListener<String> listener) {
        // The Call argument is not passed on; this callback is built only from the listener and
        // the shared cache.
        return new OnlySuccessMessageCallback(listener, cache);
    }

    @Override
    protected void init() {
        api = ServiceFactory.createService(ApiService.class);
        cache = ServiceFactory.createCache(ApiService.class);
    }

    public void changePassword(DataListener<String> listener, int userId, String oldPs, String newPs) {
        long ts = System.currentTimeMillis() / 1000;
        String nonce = "123456";
        String secret = "YOUR_APP_SECRET";
        String appid = "YOUR_APP_ID";

        // The sign input is the nonce, then the seconds, then the secret, joined as text. With ts
        // 42 it is the nonce text, then "42", then the secret. Nonce and secret are constants, so
        // only ts changes the MD5.
        String origin = nonce + ts + secret;

        BodyParam bodyParam = new BodyParam();
        bodyParam.addParam("appId", appid);
        bodyParam.addParam("timeStamp", ts);
        bodyParam.addParam("nonce", nonce);
        bodyParam.addParam("sign", Md5Utils.md5(origin));

        bodyParam.addParam("userId", userId);
        bodyParam.addParam("oldPassword", oldPs);
        bodyParam.addParam("newPassword", newPs);

        Call<ResponseBody> call = api.changePassword(bodyParam);
        // clean is always false here, while the list requests let the caller choose it.
        request(call, listener, false);
    }

}
