/*
 * Base of every response handler. onResponse checks for cancellation, reads the body once, parses
 * the envelope and decides between onError and the subclass's onSuccess. onFailure covers requests
 * that got no answer. loadCache is the entry point NetworkRequest uses for cache-only reads, and
 * subclasses that save payloads override it.
 */
package com.zp.zptvstation.network.callback;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zp.zptvstation.api.state.ResponseCache;
import com.zp.zptvstation.common.state.LoadState;
import com.zp.zptvstation.network.listener.DataListener;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads the server's envelope {"code":0,"msg":"...","data":...}. Code 0 hands the payload's JSON
 * text to onSuccess; any other code, an unreadable answer or a failed request reaches the listener
 * as onError. Nothing is delivered for a cancelled call.
 */
public abstract class BaseCallback<T> implements Callback<ResponseBody> {

    protected final DataListener<T> listener;
    /**
     * Held for the subclasses. DefaultCallback saves payloads into it and reads them back.
     */
    protected final ResponseCache cache;

    public BaseCallback(DataListener<T> listener, ResponseCache cache) {
        this.listener = listener;
        this.cache = cache;
    }

    /**
     * data is the payload as JSON text, quotes of a string kept; null when the envelope has none.
     */
    protected abstract void onSuccess(String data, String msg);

    /**
     * Answers from the cache only. This one keeps nothing, so it reports that nothing is cached.
     */
    protected void loadCache() {
        listener.onData(0, null);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Checked first, so that after NetworkRequest.cancel() nothing reaches a listener whose
        // page may be gone.
        if (call.isCanceled()) {
            return;
        }
        // Retrofit gives a null body for non-2xx answers, so a 500, for example, reports
        // SERVER_ERROR with 500 in the text.
        ResponseBody body = response.body();
        if (body == null) {
            listener.onError(LoadState.SERVER_ERROR,
                    "服务器错误（" + response.code() + "）");
            return;
        }
        JsonObject envelope;
        try {
            // body.string() reads and closes the body, so the body can be read only once. JSON
            // that is not an object, such as an array, throws an IllegalStateException, which is
            // caught here as a RuntimeException.
            envelope = JsonParser.parseString(body.string()).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            listener.onError(LoadState.SERVER_ERROR, "数据解析错误");
            return;
        }
        JsonElement code = envelope.get("code");
        JsonElement msg = envelope.get("msg");
        JsonElement data = envelope.get("data");
        // A missing or null msg becomes "", so listeners never get a null message from this
        // method.
        String message = msg == null || msg.isJsonNull() ? "" : msg.getAsString();
        // Only code 0 counts as success. A missing or null code is treated as a failure, and the
        // server's msg is passed on as the error text.
        if (code == null || code.isJsonNull() || code.getAsInt() != 0) {
            listener.onError(LoadState.SERVER_ERROR, message);
            return;
        }
        onSuccess(data == null || data.isJsonNull() ? null : data.toString(), message);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        // Every failure that is not a cancellation is reported as NETWORK_ERROR, whatever the
        // throwable was.
        listener.onError(LoadState.NETWORK_ERROR, "网络连接失败，请检查网络");
    }
}
