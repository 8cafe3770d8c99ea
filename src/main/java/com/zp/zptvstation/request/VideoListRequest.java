/*
 * Loads pages of VideoBean filtered by category and channel. getVideoList signs a body, adds the
 * channel, the category and a startId cursor, and forwards the caller's refresh flag.
 * createCallback parses the reply as a JSON array of videos. init must have created the service
 * and the cache beforehand.
 */
package com.zp.zptvstation.request;

import com.zp.zptvstation.api.ApiService;
import com.zp.zptvstation.api.ServiceFactory;
import com.zp.zptvstation.api.state.ResponseCache;
import com.zp.zptvstation.mvp.model.BodyParam;
import com.zp.zptvstation.mvp.model.VideoBean;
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

public class VideoListRequest extends NetworkRequest<VideoBean> {
    private ApiService apiService;
    private ResponseCache cacheStore;

    @Override
    protected BaseCallback createCallback(Call<ResponseBody> call, DataListener<VideoBean> dataListener) {
        return new DefaultCallback<VideoBean>(call, dataListener, this.cacheStore) {
            @Override
            protected List<VideoBean> parseList(String response) {
                // The response is an array; it is parsed as VideoBean[] and converted to a List.
                return ListUtils.asList(JsonUtils.fromJson(response, VideoBean[].class));
            }
        };
    }

    @Override
    protected void init() {
        this.apiService = ServiceFactory.createService(ApiService.class);
        this.cacheStore = ServiceFactory.createCache(ApiService.class);
    }

    /**
     * refresh comes last here, unlike BrokeListRequest and CommentListRequest, where it directly
     * follows the listener. categoryId and channelId are both int, so swapping them still compiles
     * but crosses the two filters.
     */
    public void getVideoList(DataListener<VideoBean> dataListener, int categoryId, int channelId, String lastId, boolean refresh) {
        long timeStamp = System.currentTimeMillis() / 1000;
        String md5 = Md5Utils.md5("123456" + String.valueOf(timeStamp) + "YOUR_APP_SECRET");
        BodyParam body = new BodyParam();
        body.addParam("appId", "YOUR_APP_ID");
        body.addParam("timeStamp", timeStamp);
        body.addParam("nonce", "123456");
        body.addParam("sign", md5);
        // The key string is spelled channelid in lower case, unlike categoryId. It is sent exactly
        // as written, so changing its case changes the field name.
        body.addParam("channelid", channelId);
        body.addParam("categoryId", categoryId);
        body.addParam("startId", lastId);
        request(this.apiService.getVideoList(body), dataListener, refresh);
    }
}
