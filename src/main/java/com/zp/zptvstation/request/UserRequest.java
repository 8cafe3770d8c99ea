/*
 * Groups the account calls: fetching a profile, login, registration, profile update and
 * third-party login, each answered with one UserInfoBean. Every public method repeats the same
 * signing steps, adds its own fields and calls request with refresh set to false. createCallback
 * parses every reply the same way. init sets the service and the cache that both paths read, so it
 * must run before any method here.
 */
package com.zp.zptvstation.request;

import android.text.TextUtils;

import com.zp.zptvstation.api.ApiService;
import com.zp.zptvstation.api.ServiceFactory;
import com.zp.zptvstation.api.state.ResponseCache;
import com.zp.zptvstation.mvp.model.BodyParam;
import com.zp.zptvstation.mvp.model.UserInfoBean;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.network.callback.BaseCallback;
import com.zp.zptvstation.network.callback.DefaultCallback;
import com.zp.zptvstation.network.callback.NetworkRequest;
import com.zp.zptvstation.util.JsonUtils;
import com.zp.zptvstation.util.Md5Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class UserRequest extends NetworkRequest {
    private ApiService apiService;
    private ResponseCache cacheStore;

    @Override
    protected BaseCallback createCallback(Call call, DataListener listener) {
        return new DefaultCallback<UserInfoBean>(call, listener, cacheStore) {
            @Override
            protected List<UserInfoBean> parseList(String response) {
                List<UserInfoBean> list = new ArrayList<>();
                list.add(JsonUtils.fromJson(response, UserInfoBean.class));
                return list;
            }
        };
    }

    @Override
    protected void init() {
        this.apiService = ServiceFactory.createService(ApiService.class);
        this.cacheStore = ServiceFactory.createCache(ApiService.class);
    }

    /**
     * Only userId is added beyond the signing fields.
     */
    public void getUserInfo(DataListener<UserInfoBean> dataListener, int userId) {
        long timeStamp = System.currentTimeMillis() / 1000;
        String md5 = Md5Utils.md5("123456" + String.valueOf(timeStamp) + "YOUR_APP_SECRET");
        BodyParam body = new BodyParam();
        body.addParam("appId", "YOUR_APP_ID");
        body.addParam("timeStamp", timeStamp);
        body.addParam("nonce", "123456");
        body.addParam("sign", md5);
        body.addParam("userId", userId);
        request(this.apiService.getUserInfo(body), dataListener, false);
    }

    /**
     * psw is added under the password key without any change in this method.
     */
    public void login(DataListener<UserInfoBean> dataListener, String mobile, String psw) {
        long timeStamp = System.currentTimeMillis() / 1000;
        String md5 = Md5Utils.md5("123456" + String.valueOf(timeStamp) + "YOUR_APP_SECRET");
        BodyParam body = new BodyParam();
        body.addParam("appId", "YOUR_APP_ID");
        body.addParam("timeStamp", timeStamp);
        body.addParam("nonce", "123456");
        body.addParam("sign", md5);
        body.addParam("mobile", mobile);
        body.addParam("password", psw);
        request(this.apiService.login(body), dataListener, false);
    }

    /**
     * Sends the same fields as login, plus code under the smsCode key.
     */
    public void register(DataListener<UserInfoBean> dataListener, String mobile, String psw, String code) {
        long timeStamp = System.currentTimeMillis() / 1000;
        String md5 = Md5Utils.md5("123456" + String.valueOf(timeStamp) + "YOUR_APP_SECRET");
        BodyParam body = new BodyParam();
        body.addParam("appId", "YOUR_APP_ID");
        body.addParam("timeStamp", timeStamp);
        body.addParam("nonce", "123456");
        body.addParam("sign", md5);
        body.addParam("mobile", mobile);
        body.addParam("password", psw);
        body.addParam("smsCode", code);
        request(this.apiService.register(body), dataListener, false);
    }

    /**
     * userId goes out under the id key here, not under userId as in getUserInfo.
     */
    public void updateUserInfo(DataListener<UserInfoBean> dataListener, int userId, String icon, String userName, int sex, String birthday, String description) {
        long timeStamp = System.currentTimeMillis() / 1000;
        String md5 = Md5Utils.md5("123456" + String.valueOf(timeStamp) + "YOUR_APP_SECRET");
        BodyParam body = new BodyParam();
        body.addParam("appId", "YOUR_APP_ID");
        body.addParam("timeStamp", timeStamp);
        body.addParam("nonce", "123456");
        body.addParam("sign", md5);
        body.addParam("id", userId);
        // TextUtils.isEmpty is true for both null and an empty string, and in either case the
        // avatar key is left out entirely. By contrast, nickName, sexCode, birthday and remark are
        // always added.
        if (!TextUtils.isEmpty(icon)) {
            body.addParam("avatar", icon);
        }
        body.addParam("nickName", userName);
        body.addParam("sexCode", sex);
        body.addParam("birthday", birthday);
        body.addParam("remark", description);
        request(this.apiService.updateUserInfo(body), dataListener, false);
    }

    /**
     * token is sent as uid, userName as name, cover as iconUrl and type as source.
     */
    public void thirdPartyLogin(DataListener<UserInfoBean> dataListener, String token, String userName, String cover, int type) {
        long timeStamp = System.currentTimeMillis() / 1000;
        // Signed like the other methods, with the MD5 taken over the nonce, the timestamp in
        // seconds and the suffix. A clock reading of 1234567890123 ms hashes the digits
        // 1234567890.
        String md5 = Md5Utils.md5("123456" + String.valueOf(timeStamp) + "YOUR_APP_SECRET");
        BodyParam body = new BodyParam();
        body.addParam("appId", "YOUR_APP_ID");
        body.addParam("timeStamp", timeStamp);
        body.addParam("nonce", "123456");
        body.addParam("sign", md5);
        body.addParam("uid", token);
        body.addParam("name", userName);
        body.addParam("iconUrl", cover);
        body.addParam("source", type);
        request(this.apiService.thirdPartyLogin(body), dataListener, false);
    }
}
