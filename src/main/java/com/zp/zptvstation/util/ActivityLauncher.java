/*
 * Static entry points that start the image pickers for a result, so callers only deal with the
 * request code and the result extra.
 */
package com.zp.zptvstation.util;

import android.app.Activity;
import android.content.Intent;

import com.zp.zptvstation.ui.activity.ClipImageActivity;
import com.zp.zptvstation.ui.activity.ImageSelectActivity;

/**
 * Opens the image selector. The result carries "select_result", an ArrayList<String> of file paths.
 */
public class ActivityLauncher {

    /**
     * Picks one image and crops it to a square, for an avatar.
     */
    public static void openImageSelector(Activity activity, int requestCode) {
        // Launched with no extras, unlike the overload below.
        activity.startActivityForResult(new Intent(activity, ClipImageActivity.class), requestCode);
    }

    public static void openImageSelector(Activity activity, int requestCode, boolean isSingle, int maxCount) {
        Intent intent = new Intent(activity, ImageSelectActivity.class);
        // These keys must match what ImageSelectActivity reads; a maxCount of 0 removes the limit
        // there.
        intent.putExtra("is_single", isSingle);
        intent.putExtra("max_select_count", maxCount);
        activity.startActivityForResult(intent, requestCode);
    }
}
