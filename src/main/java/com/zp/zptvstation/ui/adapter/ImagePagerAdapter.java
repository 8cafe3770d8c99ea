/*
 * Pages through local image files in a ViewPager, one zoomable PhotoView per page, taken from a
 * pool that starts with four views. instantiateItem removes a view from the front of the pool,
 * adds it to the container and has Glide decode the file as a bitmap with no disk caching.
 * destroyItem clears the view and appends it back to the pool. When a bitmap is proportionally
 * taller than the view, displayBitmap switches to center-crop and shifts PhotoView's base matrix
 * through reflection so the image's top edge lines up with the view's top. Page taps go to an
 * optional listener with the page index and its Image.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.zp.zptvstation.mvp.model.Image;
import com.zp.zptvstation.util.ImageUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter{

    private Context context;
    List<Image> images;
    /**
     * Pool of idle PhotoViews: instantiateItem removes from index 0 and destroyItem appends, so
     * the same view objects are reused across pages.
     */
    private List<PhotoView> recycledViews = new ArrayList<>(4);

    public ImagePagerAdapter(Context context, List<Image> images){
        this.context = context;
        // context is assigned before fillViewPool because every pooled PhotoView is constructed
        // with it.
        fillViewPool();
        this.images = images;
    }

    /**
     * Reads PhotoViewAttacher's private mBaseMatrix by reflection, post-translates it vertically
     * by disY, then calls the private resetMatrix so the view is redrawn with the shifted base
     * matrix. Any reflection failure is only printed.
     */
    private void translateImage(PhotoView imgView, float disY) {
        PhotoViewAttacher attacher = imgView.getAttacher();
        try {
            Field field = PhotoViewAttacher.class.getDeclaredField("mBaseMatrix");       //NoSuchFieldException
            field.setAccessible(true);
            Matrix matrix = (Matrix) field.get(attacher);     //IllegalAccessException
            matrix.postTranslate(0, disY);
            Method method = PhotoViewAttacher.class.getDeclaredMethod("resetMatrix");        //NoSuchMethodException
            method.setAccessible(true);
            method.invoke(attacher);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called once from the constructor; builds four PhotoViews with adjustViewBounds on.
     */
    private void fillViewPool() {
        for (int i = 0; i < 4; i++) {
            PhotoView imageView = new PhotoView(context);
            imageView.setAdjustViewBounds(true);
            recycledViews.add(imageView);
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the PhotoView itself, as returned by instantiateItem, so identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if(object instanceof PhotoView){
            PhotoView imgView = (PhotoView) object;
            // Drops the drawable before pooling, so a reused view does not briefly show the
            // previous page's bitmap.
            imgView.setImageDrawable(null);
            recycledViews.add(imgView);
            container.removeView(imgView);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final PhotoView photoView = recycledViews.remove(0);
        final Image image = images.get(position);
        container.addView(photoView);
        // The load is asynchronous: the view is already in the container, and the target fills
        // this photoView once the bitmap is ready.
        Glide.with(context).load(new File(image.getPath()))
                .asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                if(bitmap != null){
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Example: a 4000x10000 bitmap exceeds 8192 in height, so
                    // ImageUtils.scaleBitmap is asked to fit it within 8192x8192 before display;
                    // smaller bitmaps are shown as they are.
                    if(width > 8192 || height > 8192){
                        Bitmap scaled = ImageUtils.scaleBitmap(bitmap, 8192, 8192);
                        displayBitmap(photoView, scaled);
                    }else {
                        displayBitmap(photoView, bitmap);
                    }
                }else {
                    photoView.setImageBitmap(null);
                }
            }
        });
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null){
                    itemClickListener.onItemClick(position, image);
                }
            }
        });
        return photoView;
    }

    /**
     * Always sets the bitmap. The scale type is chosen only when the bitmap and the view both have
     * nonzero size, so a view that has not been laid out yet keeps its current scale type.
     */
    private void displayBitmap(PhotoView photoView, Bitmap bitmap) {
        photoView.setImageBitmap(bitmap);
        if(bitmap != null){
            int imgWidth = bitmap.getWidth();
            int imgHeight = bitmap.getHeight();
            int width = photoView.getWidth();
            int height = photoView.getHeight();
            if(imgWidth != 0 && imgHeight != 0 && width != 0 && height != 0){
                // 图片比例如果大于屏幕比例
                if(((imgHeight * 1.0f) / imgWidth) > ((height * 1.0f)/width)){
                    photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Example: a 1000x3000 image in a 1080x1920 view has ratio 3.0 > 1.78;
                    // scaledHeight = 3000*1080/1000 = 3240, disY = (3240-1920)/2 = 660, so the
                    // base matrix moves down 660 px and the image's top meets the view's top.
                    float scaledHeight = imgHeight * 1.0f * width / imgWidth;

                    float disY = (scaledHeight - height)/2.0f;

                    translateImage(photoView, disY);

                }else {
                    photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }
        }
    }

    /**
     * Optional; taps are ignored while this is null.
     */
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position, Image image);
    }



}
