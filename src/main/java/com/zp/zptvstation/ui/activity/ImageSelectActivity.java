/*
 * Lets the user pick device images from a three-column grid, filtered by folder, with a
 * full-screen pager preview, and returns the chosen paths. onCreate sets up the grid adapter,
 * which tracks the selection and applies the count limit. It loads every folder once through
 * loadFolders and shows the first one. Picking a folder in the overlay list swaps the grid's
 * images and hides the list. The preview pager and confirm both read back from imageAdapter rather
 * than keeping their own copies, so they always act on what the grid currently holds.
 */
package com.zp.zptvstation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zp.zptvstation.R;
import com.zp.zptvstation.mvp.model.Folder;
import com.zp.zptvstation.mvp.model.Image;
import com.zp.zptvstation.ui.adapter.FolderAdapter;
import com.zp.zptvstation.ui.adapter.ImagePagerAdapter;
import com.zp.zptvstation.ui.adapter.ImageSelectAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Image selector over the device's images, grouped by folder, the first folder holding all of
 * them. Extras "is_single" and "max_select_count" (0 = no limit); the result carries
 * "select_result", an ArrayList<String> of the picked paths.
 */
public class ImageSelectActivity extends Activity {

    /**
     * Holds the images of the folder in view; showPreview and confirm both read from it.
     */
    private ImageSelectAdapter imageAdapter;
    private RecyclerView rvFolder;
    private ViewPager vpPreview;
    private TextView tvFolder;
    private TextView tvConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select);
        // 0 means no limit, which changes only the confirm label here; the adapter receives the
        // same value and enforces it.
        final int maxCount = getIntent().getIntExtra("max_select_count", 0);
        rvFolder = (RecyclerView) findViewById(R.id.rv_folder);
        vpPreview = (ViewPager) findViewById(R.id.vp_preview);
        tvFolder = (TextView) findViewById(R.id.tv_folder);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);

        RecyclerView rvImage = (RecyclerView) findViewById(R.id.rv_image);
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ImageSelectAdapter(this, maxCount, getIntent().getBooleanExtra("is_single", false));
        // With a limit the label shows picked over max, e.g. 3 picked of 9 reads (3/9); with
        // maxCount 0 it reads just (3).
        imageAdapter.setOnImageSelectListener((item, add, count) -> tvConfirm.setText("确定(" + count + (maxCount > 0 ? "/" + maxCount : "") + ")"));
        imageAdapter.setOnItemClickListener((item, position) -> showPreview(position));
        rvImage.setAdapter(imageAdapter);

        // Folders are read once, on the main thread, when the screen opens.
        ArrayList<Folder> folders = loadFolders();
        // Shows the all-images folder first; loadFolders always puts it at index 0.
        if (!folders.isEmpty()) {
            imageAdapter.setImages(folders.get(0).getImages());
        }
        FolderAdapter folderAdapter = new FolderAdapter(this, folders);
        // Choosing a folder replaces the grid content, renames the header and closes the list
        // overlay.
        folderAdapter.setOnFolderSelectListener(folder -> {
            imageAdapter.setImages(folder.getImages());
            tvFolder.setText(folder.getName());
            rvFolder.setVisibility(View.GONE);
        });
        rvFolder.setLayoutManager(new LinearLayoutManager(this));
        rvFolder.setAdapter(folderAdapter);

        // The folder header toggles the folder list, which is laid over the grid.
        tvFolder.setOnClickListener(v -> rvFolder.setVisibility(rvFolder.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        findViewById(R.id.tv_select_back).setOnClickListener(v -> finish());
        tvConfirm.setOnClickListener(v -> confirm());
    }

    /**
     * Reads DATA and BUCKET_DISPLAY_NAME from MediaStore, newest first.
     */
    private ArrayList<Folder> loadFolders() {
        // Each Image object goes both into all and into its bucket list, so the two folders share
        // the same instances.
        ArrayList<Image> all = new ArrayList<>();
        // LinkedHashMap keeps buckets in the order of their first image; since rows come newest
        // first, the bucket holding the newest image is listed first.
        LinkedHashMap<String, ArrayList<Image>> buckets = new LinkedHashMap<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // The query can return null; then only the all-images folder is returned, and it is empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection: 0 is DATA (the file path) and 1 is
                // BUCKET_DISPLAY_NAME.
                Image image = new Image(cursor.getString(0));
                all.add(image);
                String bucket = cursor.getString(1);
                // The first image of a bucket creates its list. A null bucket name forms a bucket
                // of its own, since LinkedHashMap accepts a null key.
                if (!buckets.containsKey(bucket)) {
                    buckets.put(bucket, new ArrayList<Image>());
                }
                buckets.get(bucket).add(image);
            }
            cursor.close();
        }
        ArrayList<Folder> folders = new ArrayList<>();
        folders.add(new Folder("全部图片", all));
        for (String bucket : buckets.keySet()) {
            folders.add(new Folder(bucket, buckets.get(bucket)));
        }
        return folders;
    }

    private void showPreview(int position) {
        // The pager is rebuilt on every open from the grid's current images, so position indexes
        // the same list the grid shows.
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(this, imageAdapter.getImages());
        // Tapping any page closes the preview and returns to the grid.
        pagerAdapter.setOnItemClickListener((index, image) -> vpPreview.setVisibility(View.GONE));
        vpPreview.setAdapter(pagerAdapter);
        vpPreview.setCurrentItem(position);
        vpPreview.setVisibility(View.VISIBLE);
    }

    private void confirm() {
        ArrayList<String> result = new ArrayList<>();
        for (Image image : imageAdapter.getSelectedImages()) {
            result.add(image.getPath());
        }
        // With nothing picked, the screen stays open and no result is set.
        if (result.isEmpty()) {
            return;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
        finish();
    }
}
