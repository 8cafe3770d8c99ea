package com.zp.zptvstation.network.listener;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * Receives the answer of one request, on the main thread.
 */
public interface DataListener<T> {

    /**
     * The request failed. code is a common.state.LoadState constant; msg is the text to show.
     */
    void onError(int code, String msg);

    /**
     * The answer from the network.
     */
    void onResult(@Nullable List<T> list);

    /**
     * The answer from the cache: the time it was saved in milliseconds and the cached list, or 0
     * and null when nothing is cached.
     */
    void onData(long timestamp, List<T> list);
}
