/*
 * Plugs OkHttp into Glide's loading pipeline. The factory hands Glide a loader, and the loader
 * hands out one OkHttpStreamFetcher per request, all carrying the same OkHttpClient. With the
 * no-argument factory, that client is one process-wide instance obtained lazily from
 * OkHttpClientProvider.
 */
package com.zp.zptvstation.lib.glide;

import android.content.Context;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class OkHttpModelLoader implements ModelLoader<GlideUrl, InputStream> {
    private final OkHttpClient client;

    public OkHttpModelLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
        // A new fetcher is made per call because each one holds its own response body and stream.
        // Width and height are not passed on.
        return new OkHttpStreamFetcher(client, model);
    }

    // 用于创建 OkHttpModelLoader 的工厂类，默认共用一个 OkHttpClient。
    public static class OkHttpLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private static volatile OkHttpClient sharedClient;
        private OkHttpClient client;

        public OkHttpLoaderFactory() {
            this(getSharedClient());
        }

        private static OkHttpClient getSharedClient() {
            // Double-checked locking on a volatile field: only the first caller takes the lock and
            // creates the client, and later calls read it without locking.
            if (sharedClient == null) {
                synchronized (OkHttpLoaderFactory.class) {
                    if (sharedClient == null) {
                        sharedClient = OkHttpClientProvider.getClient();
                    }
                }
            }
            return sharedClient;
        }

        public OkHttpLoaderFactory(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory multiFactory) {
            return new OkHttpModelLoader(client);
        }

        @Override
        public void teardown() {
        }
    }
}
