/*
 * Wraps Glide for loading into ImageViews (plain, with a placeholder, or center-cropped with
 * rounded corners) and exposes its caches. The cache helpers clear disk and memory and measure the
 * disk cache through FileSizeUtils, under the folder name Glide writes to. The bitmap helpers are
 * independent of Glide: compressBitmapToFile shrinks with scaleBitmap, then encodes to a file in a
 * format chosen from the file name.
 */
package com.zp.zptvstation.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zp.zptvstation.app.MainApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image loading through Glide, Glide's caches, and bitmap scaling for uploads and display.
 */
public class ImageUtils {

    /**
     * Glide's disk cache folder under the app's cache dir, as GlideCofig sets it up.
     */
    private static final String DISK_CACHE_NAME = "img";

    public static void loadImage(Context context, ImageView imageView, String url) {
        // Glide.with ties the request to the context's lifecycle, so a request made from an
        // Activity stops with it.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The placeholder shows while loading, and stays if the load fails.
     */
    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String url, int placeholderId) {
        Glide.with(context).load(url).placeholder(placeholderId).into(imageView);
    }

    public static void loadRoundedImage(Context context, ImageView imageView, String url) {
        // 0 passes no placeholder resource.
        loadRoundedImageWithPlaceholder(context, imageView, url, 0);
    }

    /**
     * Center-cropped with 5dp round corners. A placeholderId of 0 shows no placeholder.
     */
    public static void loadRoundedImageWithPlaceholder(final Context context, ImageView imageView, String url, int placeholderId) {
        // asBitmap is needed so setResource receives a Bitmap to wrap in a RoundedBitmapDrawable.
        Glide.with(context).load(url).asBitmap().placeholder(placeholderId).centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius is in pixels, so 5 dp is converted for each screen, e.g. 10
                        // px at density 2.
                        drawable.setCornerRadius(DensityUtil.dp2px(context, 5));
                        view.setImageDrawable(drawable);
                    }
                });
    }

    /**
     * Glide clears its disk cache only off the main thread, so this returns before it is done.
     */
    public static void clearDiskCache(Context context) {
        // The application context keeps the thread from holding on to an Activity after it closes.
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(appContext).clearDiskCache();
            }
        }).start();
    }

    /**
     * Size of Glide's disk cache, e.g. "0.00KB" or "12.50MB".
     */
    public static String getCacheSize(Context context) {
        long size = 0;
        // Resolves the named folder under the app's cache dir; on null the size stays 0.
        File dir = Glide.getPhotoCacheDir(context, DISK_CACHE_NAME);
        if (dir != null) {
            try {
                size = FileSizeUtils.getFileSize(dir);
            } catch (IOException e) {
                size = 0;
            }
        }
        return FileSizeUtils.formatSize(size);
    }

    /**
     * Must run on the main thread.
     */
    public static void clearMemoryCache() {
        Glide.get(MainApplication.getInstance()).clearMemory();
    }

    /**
     * Scales the bitmap down to fit maxWidth x maxHeight and writes it to the file: PNG for a
     * ".png" name, JPEG otherwise. A null bitmap writes nothing.
     */
    public static void compressBitmapToFile(Bitmap bitmap, File file, int maxWidth, int maxHeight) {
        if (bitmap == null) {
            return;
        }
        Bitmap scaled = scaleBitmap(bitmap, maxWidth, maxHeight);
        // Only the extension chooses PNG, ignoring case, so photo.PNG is written as PNG and any
        // other name, even photo.webp, as JPEG.
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 80 applies to JPEG; PNG is lossless and ignores it.
            scaled.compress(format, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally, so the stream is released even when writing fails.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // Ignored.
                }
            }
        }
    }

    /**
     * Keeps the aspect ratio. A bitmap that already fits is returned as it is.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Equal dimensions count as fitting, so the same instance comes back, not a copy.
        if (width <= maxWidth && height <= maxHeight) {
            return bitmap;
        }
        // The smaller ratio bounds both sides: 4000x3000 into 1080x1080 gives min(0.27, 0.36) =
        // 0.27, so 1080x810.
        float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
        // At least 1 px, so a very thin bitmap never scales to 0, which createScaledBitmap
        // rejects.
        int newWidth = Math.max(1, Math.round(width * scale));
        int newHeight = Math.max(1, Math.round(height * scale));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
}
