/*
 * Launch screen that, when a network connection exists, fetches app info and advert settings,
 * stores their results and then moves on to the advert screen after a delay. Without a connection
 * it shows an error and closes. App info goes into SysPropertyManager, which SettingActivity reads
 * for its version label. The first advert string is written under key_adv in shared preferences,
 * or the key is removed when none comes back. MobclickAgent pause and resume calls bracket the
 * time the screen is in the foreground.
 */
package com.zp.zptvstation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;
import com.zp.zptvstation.R;
import com.zp.zptvstation.manager.SysPropertyManager;
import com.zp.zptvstation.mvp.model.ZpAppBean;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.request.SettingsRequest;
import com.zp.zptvstation.request.ZpAppLoader;
import com.zp.zptvstation.util.NetworkUtil;
import com.zp.zptvstation.util.SharedPrefs;
import com.zp.zptvstation.util.ToastUtil;

import java.util.List;

/**
 * 启动界面
 */
public class SplashActivity extends Activity {

    private ZpAppLoader appInfoRepo = new ZpAppLoader();
    private SettingsRequest advRepo = new SettingsRequest();
    /**
     * Holds the delayed move to the advert screen so that onDestroy can remove it.
     */
    private Handler handler = new Handler();

    private void loadAdvert() {
        advRepo.fetchSettings(new DataListener<String>() {

            @Nullable @Override public void onResult(@Nullable List<String> data) {
                // A null or empty result removes the key, so an advert stored on an earlier launch
                // is not kept.
                if (data == null || data.size() == 0) {
                    SharedPrefs.getEditor().remove("key_adv").commit();
                } else {
                    // Only the first string is kept, and commit writes it synchronously.
                    SharedPrefs.getEditor().putString("key_adv", data.get(0)).commit();
                }
            }

            @Override
            public void onError(int errCode, String msg) {

            }

            @Override
            public void onData(long timestamp, List<String> data) {

            }
        });
    }

    private void loadAppInfo() {
        appInfoRepo.loadZpApp(new DataListener<ZpAppBean>() {

            @Override public void onData(long timestamp, List<ZpAppBean> data) {
            }

            @Override public void onError(int errCode, String msg) {
                // App-info failures are shown to the user, while advert failures are ignored
                // silently.
                ToastUtil.showText(msg);
            }

            @Nullable @Override public void onResult(@Nullable List<ZpAppBean> data) {
                // Only the first bean is stored; an empty or null result leaves the stored
                // property unchanged.
                if (data != null && data.size()>0) {
                    ZpAppBean appBean = data.get(0);
                    cacheAppBean(appBean);
                }
            }
        });
    }

    private void openAdvertise() {
        startActivity(new Intent(this, AdvertiseActivity.class));
        // Finishing after startActivity takes the splash screen off the back stack. The transition
        // override comes after these calls and replaces the default animation with fades.
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private void cacheAppBean(ZpAppBean appBean) {
        SysPropertyManager.getInstance().setSysProperty(appBean);
    }


    /**
     * Both requests start together. The advert screen opens after a fixed 2 seconds whether or not
     * they have finished, unless the user has left this screen by then. Without a connection the
     * screen shows an error and closes at once.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (NetworkUtil.isNetworkConnected()) {
            loadAppInfo();
            loadAdvert();
            handler.postDelayed(() -> {
                openAdvertise();
            }, 2000L);
        } else {
            ToastUtil.showResToast(R.string.network_error);
            finish();
        }

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // A null token removes every queued callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        appInfoRepo.cancel();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each onPause here is paired with the onResume call below.
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }
}
