// Stand-in for the Tencent X5 (TBS) SDK entry: no X5 core here; init reports at once that the system web view is used.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {

        void onCoreInitFinished();

        void onViewInitFinished(boolean x5Loaded);
    }

    private QbSdk() {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            // Called at once here; the real SDK reports asynchronously.
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
