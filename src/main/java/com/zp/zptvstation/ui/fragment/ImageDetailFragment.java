/*
 * Shows a single image whose URL arrives in the "url" argument. The code picks the display path by
 * checking whether the lowercased URL contains ".gif". For example, "Pic.GIF?x=1" takes the GIF
 * path. GIFs play in a plain ImageView at their original size. Other images go into a view that a
 * PhotoViewAttacher wraps. The lifecycle order is relied on: onCreate reads the URL, onCreateView
 * picks and sets up the views, and onActivityCreated starts the Glide load into them.
 */
package com.zp.zptvstation.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.zp.zptvstation.R;

/**
 * 图片显示界面
 */
public class ImageDetailFragment extends Fragment {

    private String imageUrl;
    private ImageView photoImage;
    private ImageView gifImage;
    private PhotoViewAttacher photoAttacher = null;

    /**
     * 创建一个fragment
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This must give the same answer as the check in onCreateView, so the load goes into the
        // view that was made visible.
        if (imageUrl.toLowerCase().contains(".gif")){
            gifImage.setScaleType(ImageView.ScaleType.FIT_XY);
            GifTypeRequest<String> builder = Glide.with(getContext()).load(imageUrl).asGif();

            builder.placeholder(R.drawable.indicator_apk).error(R.drawable.indicator_apk);
            // SOURCE caching keeps the downloaded original file, and SIZE_ORIGINAL decodes the GIF
            // at its own size rather than the view size.
            builder.diskCacheStrategy(DiskCacheStrategy.SOURCE).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            builder.into( gifImage);
        }  else {

            Glide.with(getContext()).load(imageUrl)
                    .error(R.drawable.indicator_apk)
                    .placeholder(R.drawable.indicator_apk)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new ViewTarget<ImageView, GlideDrawable>(photoImage) {

                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                            photoAttacher.setImageDrawable( resource);
                            if (photoAttacher != null) {
                                photoAttacher.update();
                            }
                        }
                    });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.viewpager_img_detail, container, false);
        photoImage = (ImageView) v.findViewById(R.id.photoview);
        gifImage = (ImageView) v.findViewById(R.id.gif_imageview);

        if (!imageUrl.toLowerCase().contains(".gif")){
            photoImage.setVisibility(View.VISIBLE);
            gifImage.setVisibility(View.GONE);
            // The attacher is created only on the non-GIF path, so GIFs get no zoom handling.
            photoAttacher = new PhotoViewAttacher(photoImage);
        }  else {
            photoImage.setVisibility(View.GONE);
            gifImage.setVisibility(View.VISIBLE);
        }

        return v;
    }

}
