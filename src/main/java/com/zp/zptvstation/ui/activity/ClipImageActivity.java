/*
 * Shows one image and returns a square crop of it. onCreate wires the two buttons and either shows
 * the Uri it was given or opens the selector for a single image. onActivityResult shows the picked
 * file. OK crops the centre of the decoded bitmap, compresses it into the app's cache directory
 * and returns the path. The field bitmap is the state that showImage and saveClip share.
 */
package com.zp.zptvstation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.zp.zptvstation.R;
import com.zp.zptvstation.util.ActivityLauncher;
import com.zp.zptvstation.util.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Crops the image at "clip_url" (a Uri) to its centre square. Without "clip_url" it first lets the
 * user pick one image. The result carries "select_result" with the cropped file's path.
 */
public class ClipImageActivity extends Activity {

    private static final int REQUEST_SELECT = 1;

    private ImageView ivClip;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        ivClip = (ImageView) findViewById(R.id.iv_clip);
        findViewById(R.id.tv_clip_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_clip_ok).setOnClickListener(v -> saveClip());
        String clipUrl = getIntent().getStringExtra("clip_url");
        if (clipUrl == null) {
            // The selector's answer arrives in onActivityResult under "select_result", and only
            // its first entry is used.
            ActivityLauncher.openImageSelector(this, REQUEST_SELECT, true, 1);
        } else {
            showImage(Uri.parse(clipUrl));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelling the selector closes this screen too, without setting a result, so the caller
        // sees RESULT_CANCELED.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        // requestCode is not checked because REQUEST_SELECT is the only request started here.
        showImage(Uri.fromFile(new File(data.getStringArrayListExtra("select_result").get(0))));
    }

    private void showImage(Uri uri) {
        // An unreadable Uri leaves bitmap unchanged (null the first time), so the view shows
        // nothing. decodeStream also returns null for data that is not an image.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ivClip.setImageBitmap(bitmap);
    }

    /**
     * Writes the centre square, at most 800 x 800, and returns its path.
     */
    private void saveClip() {
        if (bitmap == null) {
            finish();
            return;
        }
        // For a 1200 x 800 image, size is 800, the x offset is (1200 - 800) / 2 = 200 and the y
        // offset is 0.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        // The timestamp in the name keeps repeated crops from overwriting a file a caller may
        // still be holding.
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        ImageUtils.compressBitmapToFile(square, file, 800, 800);
        ArrayList<String> result = new ArrayList<>();
        result.add(file.getPath());
        // Uses the same extra name and list type as the image selector, so a caller reads both
        // results the same way.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
        finish();
    }
}
