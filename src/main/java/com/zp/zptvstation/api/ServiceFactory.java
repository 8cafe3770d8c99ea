/*
 * Sets up the networking for every request class. createService builds a Retrofit instance over
 * the shared OkHttpClient. createCache keeps one ResponseCache per service class for the callbacks
 * to save payloads into.
 */
package com.zp.zptvstation.api;

import com.zp.zptvstation.api.state.ResponseCache;
import com.zp.zptvstation.lib.glide.OkHttpClientProvider;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Builds the API services and hands out one response cache per service class.
 */
public class ServiceFactory {

    /**
     * Keyed by the class object itself. Only createCache touches this map, and that method is
     * synchronized.
     */
    private static final Map<Class<?>, ResponseCache> caches = new HashMap<Class<?>, ResponseCache>();

    /**
     * The base URL is read on every call from the system property "zptv.baseUrl", so it can point
     * at another server without a rebuild. All services share the app's one OkHttpClient.
     */
    public static <S> S createService(Class<S> serviceClass) {
        // If the property is unset, this falls back to localhost on port 8080. The slash is
        // appended because Retrofit rejects a base URL whose path does not end in "/".
        String baseUrl = System.getProperty("zptv.baseUrl", "http://localhost:8080/");
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        // A new Retrofit is built on each call, so a service created before the property changed
        // keeps its old URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClientProvider.getClient())
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * Every call with the same class returns the same cache.
     */
    public static synchronized ResponseCache createCache(Class<?> serviceClass) {
        ResponseCache cache = caches.get(serviceClass);
        if (cache == null) {
            cache = new ResponseCache();
            caches.put(serviceClass, cache);
        }
        return cache;
    }
}
