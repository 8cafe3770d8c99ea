/*
 * Configures Glide at startup. Image disk cache goes to a 300 MB "img" folder under the app's
 * internal cache directory, and GlideUrl-to-InputStream loads are routed through the OkHttp-backed
 * loader factory.
 */
package com.zp.zptvstation.app;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import com.zp.zptvstation.lib.glide.OkHttpModelLoader;

import java.io.InputStream;

public class GlideCofig implements GlideModule {

    /**
     * 300 * 1024 * 1024 = 314,572,800 bytes, which still fits in an int.
     */
    private final int diskCacheSize = 300 * 1024 * 1024;
    private final int memoryCacheSize = 50 * 1024 * 1024;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new InternalCacheDiskCacheFactory(
                MainApplication.getInstance(),
                "img",
                diskCacheSize));
    }

    @Override
    public void registerComponents(Context context, Glide registry) {
        registry.register(GlideUrl.class, InputStream.class,
                new OkHttpModelLoader.OkHttpLoaderFactory());
    }
}
