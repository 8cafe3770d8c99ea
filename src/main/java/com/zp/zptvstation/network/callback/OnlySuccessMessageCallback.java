/*
 * Ignores the payload. On code 0, the envelope's msg (or "" when it was missing) becomes the
 * single list element. Nothing is saved, so a cache-only request gets onData(0, null) from
 * BaseCallback.loadCache.
 */
package com.zp.zptvstation.network.callback;

import com.zp.zptvstation.api.state.ResponseCache;
import com.zp.zptvstation.network.listener.DataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * For requests whose answer is only a message: onResult gets a list holding the server's msg.
 */
public class OnlySuccessMessageCallback extends BaseCallback<String> {

    public OnlySuccessMessageCallback(DataListener<String> listener, ResponseCache cache) {
        super(listener, cache);
    }

    @Override
    protected void onSuccess(String data, String msg) {
        List<String> list = new ArrayList<String>();
        list.add(msg);
        listener.onResult(list);
    }
}
