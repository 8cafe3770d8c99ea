/*
 * Loads one comment by id and gives it to the listener as a one-element list of
 * CommentBean.CommentBeanTemp. loadCommentDetail signs the body, adds the id, and picks one of two
 * ApiService endpoints by the isComment flag. The DefaultCallback from createCallback then parses
 * the whole reply as a single CommentBean and wraps it. api and cache come from init(), which must
 * have run first.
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
import com.zp.zptvstation.util.Md5Utils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class CommentDetailRequest extends NetworkRequest<CommentBean.CommentBeanTemp> {

    private ApiService api;
    private ResponseCache cache;

    @Override
    protected BaseCallback createCallback(Call<ResponseBody> call, DataListener<CommentBean.CommentBeanTemp> listener) {
        return new DefaultCallback<CommentBean.CommentBeanTemp>(call, listener, cache) {
            @Override
            protected List<CommentBean.CommentBeanTemp> parseList(String json) {
                List<CommentBean.CommentBeanTemp> list = new ArrayList<CommentBean.CommentBeanTemp>();
                CommentBean comment = JsonUtils.fromJson(json, CommentBean.class);
                // CommentBeanTemp is an inner class, so it needs an enclosing CommentBean; the one
                // from getInstance() serves for that. The parsed comment is stored separately
                // through setCbTemp.
                CommentBean.CommentBeanTemp row = CommentBean.getInstance().new CommentBeanTemp();
                row.setCbTemp(comment);
                list.add(row);
                // Always exactly one row, so the listener sees a list of size one whatever the
                // reply holds.
                return list;
            }
        };
    }

    @Override
    protected void init() {
        api = ServiceFactory.createService(ApiService.class);
        cache = ServiceFactory.createCache(ApiService.class);
    }

    public void loadCommentDetail(DataListener<CommentBean.CommentBeanTemp> listener, boolean clean, int id, boolean isComment) {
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

        bodyParam.addParam("id", id);

        // Both branches send the same body and only the endpoint differs: true goes to
        // getCommentDetail, false to getCommentById.
        Call<ResponseBody> call = null;
        if (isComment) {
            call = api.getCommentDetail(bodyParam);
        } else {
            call = api.getCommentById(bodyParam);
        }
        request(call, listener, clean);
    }
}
