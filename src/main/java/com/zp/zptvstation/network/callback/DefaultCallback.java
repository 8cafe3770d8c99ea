/*
 * Adds list parsing and caching on top of BaseCallback. On success, the payload text is parsed by
 * the subclass's parseList. Only a non-empty result is saved under a key built from the request,
 * and then delivered. loadCache rebuilds the same key from the same Call and re-parses the saved
 * text. The network and cache paths therefore produce lists the same way, and the Call passed in
 * must be the one this callback handles.
 */
package com.zp.zptvstation.network.callback;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.zp.zptvstation.api.state.ResponseCache;
import com.zp.zptvstation.common.state.LoadState;
import com.zp.zptvstation.network.listener.DataListener;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Request;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Call;

/**
 * Parses the payload into a list through parseList. A list with items goes to onResult and its
 * payload is saved in the cache under the request; a missing or empty list is reported as
 * NO_DATA. loadCache answers the same request from that saved payload.
 */
public abstract class DefaultCallback<T> extends BaseCallback<T> {

    /**
     * Kept only to rebuild the cache key from its request. It is never executed here.
     */
    private final Call<ResponseBody> call;

    public DefaultCallback(Call<ResponseBody> call, DataListener<T> listener, ResponseCache cache) {
        super(listener, cache);
        this.call = call;
    }

    /**
     * May return null for an empty answer.
     */
    protected abstract List<T> parseList(String json);

    @Override
    protected void onSuccess(String data, String msg) {
        List<T> list;
        try {
            // A null payload skips parsing and falls into the NO_DATA branch below.
            list = data == null ? null : parseList(data);
        } catch (JsonParseException e) {
            listener.onError(LoadState.SERVER_ERROR, "数据解析错误");
            return;
        }
        if (list == null || list.isEmpty()) {
            listener.onError(LoadState.NO_DATA, msg);
            return;
        }
        // Saves the raw payload text, not the parsed list, so loadCache re-parses it with the same
        // parseList. Empty answers are never saved, so they never overwrite earlier data.
        cache.put(cacheKey(), data);
        listener.onResult(list);
    }

    @Override
    protected void loadCache() {
        String key = cacheKey();
        String data = cache.get(key);
        List<T> list = null;
        if (data != null) {
            try {
                list = parseList(data);
            } catch (JsonParseException e) {
                list = null;
            }
        }
        if (list == null || list.isEmpty()) {
            listener.onData(0, null);
        } else {
            listener.onData(cache.getTime(key), list);
        }
    }

    /**
     * The request URL plus its body keys in order, without timeStamp, nonce and sign, which change
     * with every call.
     */
    private String cacheKey() {
        Request request = call.request();
        String body = "";
        if (request.body() != null) {
            try {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                // The TreeMap sorts keys, so bodies with the same fields in a different order give
                // the same key. For example, {"page":2,"channelId":3,"nonce":"x"} gives the URL, a
                // space and {channelId=3, page=2}.
                Map<String, String> params = new TreeMap<String, String>();
                for (Map.Entry<String, com.google.gson.JsonElement> entry
                        : JsonParser.parseString(buffer.readUtf8()).getAsJsonObject().entrySet()) {
                    params.put(entry.getKey(), entry.getValue().toString());
                }
                // These three fields change on every call (see PublishContentRequest). Keeping
                // them would give each request a new key, and loadCache would never find a hit.
                params.remove("timeStamp");
                params.remove("nonce");
                params.remove("sign");
                body = params.toString();
            } catch (IOException | RuntimeException e) {
                body = "";
            }
        }
        return request.url() + " " + body;
    }
}
