/*
 * put always writes the payload text and its save time under the same key, so get and getTime
 * agree on whether a key exists. DefaultCallback is what writes to and reads from this cache.
 */
package com.zp.zptvstation.api.state;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory response cache of one service: the payload JSON of the last successful answer to each
 * request, with the time it was saved. It lives as long as the process.
 */
public class ResponseCache {

    private final Map<String, String> payloads = new HashMap<String, String>();
    private final Map<String, Long> savedTimes = new HashMap<String, Long>();

    /**
     * Putting the same key again replaces the payload and refreshes its time. Nothing is ever
     * removed.
     */
    public synchronized void put(String key, String json) {
        payloads.put(key, json);
        savedTimes.put(key, System.currentTimeMillis());
    }

    /**
     * Returns null when nothing was saved under the key.
     */
    public synchronized String get(String key) {
        return payloads.get(key);
    }

    /**
     * Time the payload under the key was saved, in milliseconds; 0 when nothing was saved.
     */
    public synchronized long getTime(String key) {
        Long time = savedTimes.get(key);
        return time == null ? 0 : time;
    }
}
