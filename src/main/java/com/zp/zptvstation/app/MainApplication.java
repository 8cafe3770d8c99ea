/*
 * Application entry point that sets up the process-wide instance, third-party SDKs and a repeating
 * main-thread tick. onCreate publishes the instance before any init step, so code reached through
 * getInstance sees it. registerComponents is a separate step that creates the network tracker and
 * joins the app-level event bus, and releaseBus undoes the bus registration.
 */
package com.zp.zptvstation.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.zp.zptvstation.event.TickEvent;
import com.zp.zptvstation.manager.EventBus;
import com.zp.zptvstation.manager.EventListener;
import com.zp.zptvstation.manager.InstalledPackages;
import com.zp.zptvstation.mvp.model.Event;
import com.zp.zptvstation.util.HttpLogUtils;
import com.zp.zptvstation.util.ImageUtils;
import com.zp.zptvstation.util.ToastUtil;

public class MainApplication extends Application implements
        EventListener {
    public static EventBus eventBus;
    private NetworkStateTracker networkTracker;
    public static MainApplication instance;
    /**
     * Bound to the main looper, so the tick Runnable and each of its re-posts run on the UI
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public MainApplication() {
        // Set in the constructor, which runs before onCreate, so the share platform keys are in
        // place before initShare touches UMShareAPI.
        PlatformConfig.setWeixin(
                "YOUR_WECHAT_APP_ID",
                "YOUR_WECHAT_APP_SECRET"
        );
        PlatformConfig.setQQZone(
                "YOUR_QQ_APP_ID",
                "YOUR_QQ_APP_KEY"
        );
    }

    public static MainApplication getInstance() {
        return instance;
    }

    private void initLogger() {
        HttpLogUtils.init();
    }

    private void initGlide() {
        Glide.get(this).setMemoryCategory(MemoryCategory.NORMAL);
    }

    private void initPlaceholder() {
    }

    private void initJPush() {
        // 关闭调试模式
        JPushInterface.setDebugMode(false);
        // 启动应用的时候，调用该函数初始化极光推送服务和 sdk 各项功能
        JPushInterface.init(this);
    }

    private void initX5() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean b) {
                Log.d("app", " onViewInitFinished is " + b);
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    private void initShare() {
        UMShareAPI.get(this);
    }

    private void initUmeng() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    private void initUtils() {
        ToastUtil.init(this.getApplicationContext());
    }

    /**
     * Multidex is installed in this earliest hook, so classes in secondary dex files can load once
     * onCreate starts.
     */
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onEvent(Event event) {
        // networkTracker is only assigned in registerComponents, so that call must come before any
        // event reaches this listener.
        networkTracker.handleEvent(event);
    }

    public void releaseBus() {
        EventBus.getInstance().unregister(this);
        ImageUtils.clearMemoryCache();
    }

    public void registerComponents() {
        networkTracker = new NetworkStateTracker(this);
        EventBus.getInstance().register(this);

        InstalledPackages.getInstance().refresh();
    }

    public void onCreate() {
        super.onCreate();
        // Set first because the EventBus constructor and InstalledPackages read
        // MainApplication.getInstance().
        instance = this;
        initLogger();
        initGlide();
        initUtils();
        initPlaceholder();
        initUmeng();
        initShare();
        initJPush();
        initX5();

        // 每3秒发送一次 TickEvent
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                org.greenrobot.eventbus.EventBus.getDefault().post(new TickEvent());
                handler.postDelayed(this, 3000);
            }
        }, 3000);
    }
}
