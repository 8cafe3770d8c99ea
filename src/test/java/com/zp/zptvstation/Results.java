/*
 * Records a request's callbacks in public fields and sets done, so a test can start a request,
 * call await and then read result or data; an error leaves both untouched.
 */
package com.zp.zptvstation;

import com.zp.zptvstation.network.listener.DataListener;

import java.util.List;

/** Records what a request delivers to its listener. */
public class Results<T> implements DataListener<T> {
    public List<T> result;
    public List<T> data;
    /**
     * Stays -1 until onData runs.
     */
    public long savedAt = -1;
    public boolean done;

    @Override
    public void onError(int code, String msg) {
        done = true;
    }

    @Override
    public void onResult(List<T> list) {
        result = list;
        done = true;
    }

    @Override
    public void onData(long timestamp, List<T> list) {
        savedAt = timestamp;
        data = list;
        done = true;
    }

    public Results<T> await() {
        TestServer.await(() -> done);
        return this;
    }
}
