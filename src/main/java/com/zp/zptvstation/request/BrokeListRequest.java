/*
 * Pages through lists of BrokeBean, either the general list or one user's entries. Both public
 * methods build the same signed body, add a startId cursor and call the same getBrokeList
 * endpoint. The only difference on the wire is the extra userId key. createCallback parses every
 * reply as a JSON array, and init must have set the service and the cache before either method
 * runs.
 */
package com.zp.zptvstation.request;

import com.zp.zptvstation.api.ApiService;
import com.zp.zptvstation.api.ServiceFactory;
import com.zp.zptvstation.api.state.ResponseCache;
import com.zp.zptvstation.mvp.model.BodyParam;
import com.zp.zptvstation.mvp.model.BrokeBean;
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

public class BrokeListRequest extends NetworkRequest<BrokeBean> {
    private ApiService apiService;
    private ResponseCache cacheStore;

    @Override
    protected BaseCallback createCallback(Call<ResponseBody> call, DataListener<BrokeBean> dataListener) {
        return new DefaultCallback<BrokeBean>(call, dataListener, this.cacheStore) {
            @Override
            protected List<BrokeBean> parseList(String response) {
                // The reply is a JSON array. It is parsed to BrokeBean[] and then converted to a
                // List by ListUtils.asList.
                return ListUtils.asList(JsonUtils.fromJson(response, BrokeBean[].class));
            }
        };
    }

    @Override
    protected void init() {
        this.apiService = ServiceFactory.createService(ApiService.class);
        this.cacheStore = ServiceFactory.createCache(ApiService.class);
    }

    /**
     * lastId is sent as startId, a String cursor, and refresh is forwarded unchanged to request.
     */
    public void getBrokeList(DataListener<BrokeBean> dataListener, boolean refresh, String lastId) {
        long timeStamp = System.currentTimeMillis() / 1000;
        String md5 = Md5Utils.md5("123456" + String.valueOf(timeStamp) + "YOUR_APP_SECRET");
        BodyParam body = new BodyParam();
        body.addParam("appId", "YOUR_APP_ID");
        body.addParam("timeStamp", timeStamp);
        body.addParam("nonce", "123456");
        body.addParam("sign", md5);
        body.addParam("startId", lastId);
        request(this.apiService.getBrokeList(body), dataListener, refresh);
    }

    /**
     * This uses the same endpoint as getBrokeList; the added userId key is what narrows the list.
     * Without that key, the body matches the general list call.
     */
    public void getUserBrokeList(DataListener<BrokeBean> dataListener, boolean refresh, int id, String lastId) {
        long timeStamp = System.currentTimeMillis() / 1000;
        // The signature is formed as elsewhere: the MD5 of the nonce, the timestamp in seconds and
        // a fixed suffix. The same nonce and timestamp are then placed in the body.
        String md5 = Md5Utils.md5("123456" + String.valueOf(timeStamp) + "YOUR_APP_SECRET");
        BodyParam body = new BodyParam();
        body.addParam("appId", "YOUR_APP_ID");
        body.addParam("timeStamp", timeStamp);
        body.addParam("nonce", "123456");
        body.addParam("sign", md5);
        body.addParam("userId", id);
        body.addParam("startId", lastId);
        request(this.apiService.getBrokeList(body), dataListener, refresh);
    }
}
