/*
 * Forwards each of the three callbacks with its arguments unchanged. A subclass can override one
 * callback and keep the others.
 */
package com.zp.zptvstation.network.listener;

import java.util.List;

/**
 * Hands every answer on to the next listener unchanged.
 */
public class ChainedDataListener<T> implements DataListener<T> {

    /**
     * Must not be null, or every callback throws a NullPointerException.
     */
    private final DataListener<T> next;

    public ChainedDataListener(DataListener<T> next) {
        this.next = next;
    }

    @Override
    public void onError(int code, String msg) {
        next.onError(code, msg);
    }

    @Override
    public void onResult(List<T> list) {
        next.onResult(list);
    }

    @Override
    public void onData(long timestamp, List<T> list) {
        next.onData(timestamp, list);
    }
}
