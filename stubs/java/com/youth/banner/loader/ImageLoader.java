// Stand-in for the youth Banner's image loader: makes each page's ImageView and loads an image into it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /**
     * Abstract here, unlike the library's default.
     */
    public abstract ImageView createImageView(Context context);
}
