/*
 * Full-screen image gallery. The URL list arrives as the "allurl" serializable extra and the start
 * position as "initIndex", and each page is an ImageDetailFragment built from one URL. onCreate
 * must call readIntentUrls before setupPager, because the adapter, the start position and the
 * page-change listener all read imageUrls. The listener keeps currentUrl and the 1-based index
 * label in step with the visible page, and the back button finishes the activity.
 */
package com.zp.zptvstation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zp.zptvstation.R;
import com.zp.zptvstation.ui.base.BaseActivity;
import com.zp.zptvstation.ui.customview.HackyViewPager;
import com.zp.zptvstation.ui.fragment.ImageDetailFragment;

import java.util.ArrayList;

public class AlbumGalleryActivity extends BaseActivity {


    @Bind(R.id.album_gallery_back)
    ImageView albumGalleryBack;
    @Bind(R.id.album_gallery_top_layout)
    RelativeLayout albumGalleryTopLayout;
    @Bind(R.id.tv_current_index)
    TextView tvCurrentIndex;
    @Bind(R.id.tv_total_pages)
    TextView tvTotalPages;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    /**
     * Null when the extra is missing, in which case the adapter reports zero pages.
     */
    private ArrayList<String> imageUrls;
    /**
     * URL of the page on screen, set during setup and on every page change.
     */
    private String currentUrl = null;

    @Override
    protected int getLayoutId() {
        return 2131361821;
    }

    private void readIntentUrls() {
        // The cast is unchecked; the extra must be an ArrayList of URL strings.
        imageUrls = (ArrayList<String>) getIntent().getSerializableExtra("allurl");
        if (imageUrls != null) {
            tvTotalPages.setText(imageUrls.size() + "");
        }
    }

    private void setupPager() {
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), imageUrls);
        viewpager.setAdapter(pagerAdapter);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {
                // Positions are 0-based while the label is 1-based, e.g. position 0 of 3 shows
                // "1".
                currentUrl = imageUrls.get(pos);
                tvCurrentIndex.setText(String.valueOf(pos + 1));
            }
        });

        Intent intent = getIntent();
        // Defaults to the first image. The label is set here by hand because setCurrentItem does
        // not report a page that is already current, such as index 0 right after setAdapter.
        int initIndex = intent.getIntExtra("initIndex", 0);
        currentUrl = imageUrls.get(initIndex);
        tvCurrentIndex.setText(String.valueOf(initIndex + 1));
        viewpager.setCurrentItem(initIndex);
    }

    @OnClick({R.id.album_gallery_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.album_gallery_back:
                finish();
                break;
        }
    }

    /**
     * A state pager adapter saves the state of fragments that leave the offscreen window and
     * destroys them, rather than keeping every page alive.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<String> urls;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> urlList) {
            super(fm);
            this.urls = urlList;
        }

        @Override
        public int getCount() {
            return urls == null ? 0 : urls.size();
        }

        @Override
        public Fragment getItem(int position) {
            String url = urls.get(position);
            // A new fragment is made on each request; the pager itself keeps the ones still in
            // range.
            return ImageDetailFragment.newInstance(url);
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentUrls();
        setupPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

}
