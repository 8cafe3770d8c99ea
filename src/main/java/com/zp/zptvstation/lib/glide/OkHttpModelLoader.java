package com.zp.zptvstation.lib.glide;

import android.content.Context;

import b.a.a.q.j.d;
import b.a.a.q.j.l;
import b.a.a.q.j.m;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class OkHttpModelLoader implements l<d, InputStream> {
    private final OkHttpClient client;

    public OkHttpModelLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public b.a.a.q.h.c<InputStream> a(d model, int width, int height) {
        return new OkHttpStreamFetcher(client, model);
    }

    // 用于创建 OkHttpModelLoader 的工厂类，默认共用一个 OkHttpClient。
    public static class OkHttpLoaderFactory implements m<d, InputStream> {
        /**
         * volatile is needed for the double-checked locking in getSharedClient() to publish a
         * fully built client.
         */
        private static volatile OkHttpClient sharedClient;
        private OkHttpClient client;

        /**
         * Every no-arg factory reuses one process-wide client, created on first use.
         */
        public OkHttpLoaderFactory() {
            this(getSharedClient());
        }

        private static OkHttpClient getSharedClient() {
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
        public l<d, InputStream> a(Context context, b.a.a.q.j.c multiFactory) {
            return new OkHttpModelLoader(client);
        }

        @Override
        public void b() {
        }
    }
}
