package com.zp.zptvstation.app;

import android.content.Context;

import b.a.a.i;
import b.a.a.j;
import b.a.a.q.i.n.f;
import b.a.a.q.j.d;

import com.zp.zptvstation.lib.glide.OkHttpModelLoader;

import java.io.InputStream;

public class GlideCofig implements b.a.a.r.a_2 {

    /**
     * 300 * 1024 * 1024 = 314,572,800 bytes, which still fits in an int.
     */
    private final int diskCacheSize = 300 * 1024 * 1024;
    private final int memoryCacheSize = 50 * 1024 * 1024;

    @Override
    public void a(Context context, j builder) {
        builder.b(new f(
                MainApplication.getInstance(),
                "img",
                diskCacheSize));
    }

    @Override
    public void b(Context context, i registry) {
        // A new factory is built here, and it falls back to the shared OkHttp client.
        registry.t(d.class, InputStream.class,
                new OkHttpModelLoader.OkHttpLoaderFactory());
    }
}
