package com.zp.zptvstation.account;

import android.widget.ImageView;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.Results;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.mvp.model.UserInfoBean;
import com.zp.zptvstation.request.SmsCodeRequest;
import com.zp.zptvstation.request.UserRequest;

import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.util.concurrent.ThreadLocalRandom;

/** Shared steps of the account tests: start, fresh users made through the app's own requests. */
final class Accounts {
    private Accounts() {
    }

    /**
     * Host.start(), and ButterKnife's click debounce let through: it is a static flag that a click
     * sets and a posted task clears, so a test that ended right after a click would block the next.
     */
    static void start() {
        Host.start();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    static String freshMobile() {
        return "137" + (10000000 + ThreadLocalRandom.current().nextInt(90000000));
    }

    static UserInfoBean register(String mobile, String password) {
        new SmsCodeRequest().sendSmsCode(new Results<>(), mobile);
        TestServer.await(() -> TestServer.get().smsCode(mobile) != null);
        Results<UserInfoBean> user = new Results<>();
        new UserRequest().register(user, mobile, password, TestServer.get().smsCode(mobile));
        return user.await().result.get(0);
    }

    /** Whether the server lets this mobile and password log in. */
    static boolean logsIn(String mobile, String password) {
        Results<UserInfoBean> login = new Results<>();
        new UserRequest().login(login, mobile, password);
        return login.await().result != null;
    }

    /** What Glide was asked to load into the view (its request sits in the view's tag). */
    static Object glideModel(ImageView view) {
        return ReflectionHelpers.getField(view.getTag(), "model");
    }
}
