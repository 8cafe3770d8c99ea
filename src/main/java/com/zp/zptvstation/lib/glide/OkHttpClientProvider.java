/*
 * Creates the shared OkHttpClient lazily, with OkHttp's default settings, on the first request for
 * it.
 */
package com.zp.zptvstation.lib.glide;

import okhttp3.OkHttpClient;

/**
 * Holds the app's one OkHttpClient, used by the API services and by Glide.
 */
public class OkHttpClientProvider {

    private static OkHttpClient client;

    /**
     * synchronized, so two threads asking at the same moment cannot create two clients.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
