/*
 * Turns a successful envelope into a list of at most one raw JSON string, for callers that parse
 * the payload themselves. It saves nothing, so a cache-only request gets onData(0, null) from the
 * inherited loadCache.
 */
package com.zp.zptvstation.network.callback;

import com.zp.zptvstation.api.state.ResponseCache;
import com.zp.zptvstation.network.listener.DataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the payload on unparsed: onResult gets a list holding its JSON text, so a string keeps
 * its quotes ("\"1\""). The list is empty when the envelope has no payload.
 */
public class OnlySuccessDataCallback extends BaseCallback<String> {

    public OnlySuccessDataCallback(DataListener<String> listener, ResponseCache cache) {
        super(listener, cache);
    }

    @Override
    protected void onSuccess(String data, String msg) {
        // When the payload is missing the list is empty rather than null, so listeners can test
        // isEmpty without a null check. For example, a payload of {"id":5} gives a one-element
        // list holding {"id":5}.
        List<String> list = new ArrayList<String>();
        if (data != null) {
            list.add(data);
        }
        listener.onResult(list);
    }
}
