/*
 * Calls the sendSmsCode endpoint for a mobile number and hands back only the success message as a
 * String. sendSmsCode builds the signed body plus the mobile field and uses the service created in
 * init. createCallback returns a message-only callback built from the listener and the cache.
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

public class SmsCodeRequest extends NetworkRequest<String> {
    private ApiService apiService;
    private ResponseCache cacheStore;

    @Override
    protected BaseCallback createCallback(Call<ResponseBody> call, DataListener<String> dataListener) {
        return new OnlySuccessMessageCallback(dataListener, this.cacheStore);
    }

    @Override
    protected void init() {
        this.apiService = ServiceFactory.createService(ApiService.class);
        this.cacheStore = ServiceFactory.createCache(ApiService.class);
    }

    /**
     * mobile is added exactly as given; this method performs no format or null check on it.
     */
    public void sendSmsCode(DataListener<String> dataListener, String mobile) {
        long timeStamp = System.currentTimeMillis() / 1000;
        String md5 = Md5Utils.md5("123456" + String.valueOf(timeStamp) + "YOUR_APP_SECRET");
        BodyParam body = new BodyParam();
        body.addParam("appId", "YOUR_APP_ID");
        body.addParam("timeStamp", timeStamp);
        body.addParam("nonce", "123456");
        body.addParam("sign", md5);
        body.addParam("mobile", mobile);
        // refresh is fixed at false, as for the other one-off submissions.
        request(this.apiService.sendSmsCode(body), dataListener, false);
    }
}
