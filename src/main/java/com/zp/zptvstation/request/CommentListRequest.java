/*
 * Loads lists of CommentBean from four endpoints: by type, by type in pages, by article and by
 * user. Every method builds the same signed body (appId, a timestamp in seconds, nonce and an MD5
 * sign). Each then adds its own filter key and a startId cursor, and hands the call to the
 * inherited request method with the caller's refresh or clean flag. All responses go through one
 * callback that parses a JSON array, so each endpoint must return an array of comments.
 */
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

public class CommentListRequest extends NetworkRequest<CommentBean> {
    private ApiService apiService;
    private ResponseCache cacheStore;

    @Override
    protected BaseCallback createCallback(Call<ResponseBody> call, DataListener<CommentBean> dataListener) {
        return new DefaultCallback<CommentBean>(call, dataListener, this.cacheStore) {
            @Override
            protected List<CommentBean> parseList(String response) {
                // All four methods share this parser: the array is parsed as CommentBean[] and
                // turned into a List.
                return ListUtils.asList(JsonUtils.fromJson(response, CommentBean[].class));
            }
        };
    }

    @Override
    protected void init() {
        this.apiService = ServiceFactory.createService(ApiService.class);
        this.cacheStore = ServiceFactory.createCache(ApiService.class);
    }

    /**
     * typeId goes out under typeId and lastId under startId.
     */
    public void getCommentList(DataListener<CommentBean> dataListener, boolean refresh, int typeId, String lastId) {
        long timeStamp = System.currentTimeMillis() / 1000;
        String md5 = Md5Utils.md5("123456" + String.valueOf(timeStamp) + "YOUR_APP_SECRET");
        BodyParam body = new BodyParam();
        body.addParam("appId", "YOUR_APP_ID");
        body.addParam("timeStamp", timeStamp);
        body.addParam("nonce", "123456");
        body.addParam("sign", md5);
        body.addParam("typeId", typeId);
        body.addParam("startId", lastId);
        request(this.apiService.getCommentList(body), dataListener, refresh);
    }

    /**
     * id is sent under typeId and page under startId, the same keys as getCommentList, but to the
     * getCommentPage endpoint. The page value therefore occupies the cursor slot.
     */
    public void getCommentPage(DataListener<CommentBean> dataListener, boolean refresh, int id, String page) {
        long timeStamp = System.currentTimeMillis() / 1000;
        String md5 = Md5Utils.md5("123456" + String.valueOf(timeStamp) + "YOUR_APP_SECRET");
        BodyParam body = new BodyParam();
        body.addParam("appId", "YOUR_APP_ID");
        body.addParam("timeStamp", timeStamp);
        body.addParam("nonce", "123456");
        body.addParam("sign", md5);
        body.addParam("typeId", id);
        body.addParam("startId", page);
        request(this.apiService.getCommentPage(body), dataListener, refresh);
    }

    /**
     * clean plays the role that refresh plays elsewhere and is forwarded as the request flag.
     * isArticleComments picks the endpoint; the body, including articleId, is identical either
     * way.
     */
    public void loadArticleComments(DataListener<CommentBean> listener, boolean clean, int articleId, String start, boolean isArticleComments) {
        long ts = System.currentTimeMillis() / 1000;
        String nonce = "123456";
        String secret = "YOUR_APP_SECRET";
        String appid = "YOUR_APP_ID";

        // Concatenating the long ts gives the same digits as String.valueOf(timeStamp) in the
        // other methods, so the signature has the same form. For example, ts = 1234567890 yields
        // the nonce, then "1234567890", then the suffix.
        String origin = nonce + ts + secret;

        BodyParam bodyParam = new BodyParam();
        bodyParam.addParam("appId", appid);
        bodyParam.addParam("timeStamp", ts);
        bodyParam.addParam("nonce", nonce);
        bodyParam.addParam("sign", Md5Utils.md5(origin));

        bodyParam.addParam("articleId", articleId);
        bodyParam.addParam("startId", start);

        // Both branches below assign call, so it is never null by the time request runs.
        Call<ResponseBody> call = null;
        if (isArticleComments) {
            call = apiService.getArticleComments(bodyParam);
        } else {
            call = apiService.getUserComments(bodyParam);
        }
        request(call, listener, clean);
    }

    /**
     * The signing steps match loadArticleComments, but this method filters by userId and always
     * calls getUserComments.
     */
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

        Call<ResponseBody> call = apiService.getUserComments(bodyParam);
        request(call, listener, clean);
    }
}
