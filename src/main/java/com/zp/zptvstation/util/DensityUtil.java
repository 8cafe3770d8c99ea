/*
 * Converts dp to pixels from the screen density, either with a given context or with the
 * application instance.
 */
package com.zp.zptvstation.util;

import android.content.Context;

import com.zp.zptvstation.app.MainApplication;

public class DensityUtil {

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values: 3 dp at density 1.5 is 4.5, plus
        // 0.5 gives 5. Negative values round toward zero instead.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Uses the application's display metrics.
     */
    public static int dpToPx(float dp) {
        return dp2px(MainApplication.getInstance(), dp);
    }
}
