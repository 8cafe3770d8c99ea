package com.zp.zptvstation;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.mvp.model.UserInfoBean;
import com.zp.zptvstation.request.SmsCodeRequest;
import com.zp.zptvstation.request.UserRequest;

import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.util.concurrent.ThreadLocalRandom;

/**
 * The host's part of running the app under Robolectric, as a phone would: the stub server, and an
 * SDK-sandbox check that Robolectric's package manager can't answer, turned off so that
 * LocalActivityManager (the main screen's tab host) can launch its tab activities. ButterKnife's
 * click debounce is a static flag that a click sets and a posted task clears; Robolectric drops
 * that task between tests, so it is let through at each start.
 */
public final class Host {
    private Host() {
    }

    public static zpstub.StubServer start() {
        FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(
                ReflectionHelpers.<com.android.sdksandbox.flags.FeatureFlags>getStaticField(Flags.class, "FEATURE_FLAGS"));
        flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        return TestServer.get();
    }

    /** A fresh user registered through the app's requests and kept as the app keeps a login. */
    public static UserInfoBean login() {
        String mobile = "136" + (10000000 + ThreadLocalRandom.current().nextInt(90000000));
        new SmsCodeRequest().sendSmsCode(new Results<>(), mobile);
        TestServer.await(() -> TestServer.get().smsCode(mobile) != null);
        Results<UserInfoBean> user = new Results<>();
        new UserRequest().register(user, mobile, "123456", TestServer.get().smsCode(mobile));
        UserInfoManager.getInstance().setUserInfo(user.await().result.get(0));
        return user.result.get(0);
    }

    public static void logout() {
        UserInfoManager.getInstance().clearUserInfo();
    }
}
