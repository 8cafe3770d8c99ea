package com.zp.zptvstation.request;

import com.zp.zptvstation.api.ApiService;
import com.zp.zptvstation.api.ServiceFactory;
import com.zp.zptvstation.api.state.ResponseCache;
import com.zp.zptvstation.mvp.model.BodyParam;
import com.zp.zptvstation.mvp.model.CommentBean;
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

public class CommentListRequest2 extends NetworkRequest<CommentBean> {

    private ApiService api;
    private ResponseCache cache;

    @Override
    protected BaseCallback createCallback(Call<ResponseBody> call, DataListener<CommentBean> listener) {
        return new DefaultCallback<CommentBean>(call, listener, cache) {
            @Override
            protected List<CommentBean> parseList(String json) {
                CommentBean[] beans = JsonUtils.fromJson(json, CommentBean[].class);
                List<CommentBean> list = ListUtils.asList(beans);
                return list;
            }
        };
    }

    @Override
    protected void init() {
        api = ServiceFactory.createService(ApiService.class);
        cache = ServiceFactory.createCache(ApiService.class);
    }

    public void loadArticleComments(DataListener<CommentBean> listener, boolean clean, int articleId, String start, boolean isArticleComments) {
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

        bodyParam.addParam("articleId", articleId);
        bodyParam.addParam("startId", start);

        Call<ResponseBody> call = null;
        if (isArticleComments) {
            call = api.getArticleComments(bodyParam);
        } else {
            call = api.getUserComments(bodyParam);
        }
        request(call, listener, clean);
    }

    public void loadUserComments(DataListener<CommentBean> listener, boolean clean, int userId, String start) {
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

        Call<ResponseBody> call = null;
        call = api.getUserComments(bodyParam);
        request(call, listener, clean);
    }
}
