/*
 * Robolectric tests of the login screen: a phone and password login, inputs refused before any
 * request, and QQ and WeChat sign-in through test accounts set on UMShareAPI. Each test starts the
 * host and logs out, then opens the screen with its phone form slid in, fills the fields and taps
 * login. Results are checked in UserInfoManager, the push alias, SharedPrefs and the activity the
 * screen starts next.
 */
package com.zp.zptvstation.account;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.Screens;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.mvp.model.UserInfoBean;
import com.zp.zptvstation.ui.activity.LoginActivity;
import com.zp.zptvstation.ui.activity.MainActivity;
import com.zp.zptvstation.util.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        // Logging out first means each test begins with no stored user, whatever the test before
        // it left.
        Host.start();
        Host.logout();
    }

    /** Opens the screen and slides in the phone form, as the user does. */
    private static LoginActivity open(Intent intent) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // The login button is expected to be visible only after this tap and the slide it starts;
        // the assertion below checks that.
        activity.findViewById(R.id.img_move).performClick();
        Screens.settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_login).getVisibility());
        return activity;
    }

    private static void login(LoginActivity activity, String phone, String pwd) {
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_login_pwd)).setText(pwd);
        // Screens.click idles the main looper, so the debounce is reset and the next login call in
        // the same test is not dropped.
        Screens.click(activity.findViewById(R.id.btn_login));
    }

    @Test
    public void logsInWithPhoneAndPasswordAndOpensMainAfterLogout() {
        String mobile = Host.freshMobile();
        UserInfoBean registered = Host.register(mobile, "secret1");
        LoginActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("formExit", true));

        login(activity, mobile, "secret1");
        // The screen finishing marks the end of the login request and its handling.
        TestServer.await(activity::isFinishing);

        assertEquals(registered.getId(), UserInfoManager.getInstance().getUserInfo().getId());
        assertEquals(registered.getAlias(), JPushInterface.alias);
        assertTrue(SharedPrefs.getPreferences().getString("key_user_login", "").contains(mobile));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedInputsShowTheirMessageAndSendNothing() {
        LoginActivity activity = open(null);
        View button = activity.findViewById(R.id.btn_login);

        // Each case trips one check: no phone, no password, a 10-digit phone, then no network. The
        // network is removed last so the earlier cases each meet their own message first.
        login(activity, "", "123456");
        assertEquals(activity.getString(R.string.error_login_no_phone), ShadowToast.getTextOfLatestToast());
        login(activity, "13800000000", "");
        assertEquals(activity.getString(R.string.error_login_no_pwd), ShadowToast.getTextOfLatestToast());
        login(activity, "1380000000", "123456");
        assertEquals(activity.getString(R.string.phone_is_invalid), ShadowToast.getTextOfLatestToast());
        // From here on ConnectivityManager reports no active network.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        login(activity, "13800000000", "123456");
        assertEquals(activity.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());

        assertTrue(button.isClickable()); // a sent request makes it unclickable until the answer
        assertFalse(UserInfoManager.getInstance().isLoggedIn());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void qqAndWechatLogInThroughTheSignInStandIn() {
        Map<String, String> qq = new HashMap<>();
        // freshMobile makes the uid new on each run, so the QQ login creates a new account whose
        // nickname comes from name.
        qq.put("uid", "qq-" + Host.freshMobile());
        qq.put("name", "QQ网友");
        qq.put("iconurl", "http://localhost/files/qq.png");
        UMShareAPI.setTestAccount(SHARE_MEDIA.QQ, qq);
        // A null WeChat account makes the first WeChat tap end without a login, as when the user
        // cancels.
        UMShareAPI.setTestAccount(SHARE_MEDIA.WEIXIN, null);
        try {
            LoginActivity cancelled = open(null);
            Screens.click(cancelled.findViewById(R.id.iv_loginweixin));
            assertFalse(UserInfoManager.getInstance().isLoggedIn());
            // Both buttons are expected to be clickable again after the failed attempt.
            assertTrue(cancelled.findViewById(R.id.iv_loginweixin).isClickable());
            assertTrue(cancelled.findViewById(R.id.iv_login_QQ).isClickable());

            cancelled.findViewById(R.id.iv_login_QQ).performClick();
            TestServer.await(cancelled::isFinishing);
            UserInfoBean user = UserInfoManager.getInstance().getUserInfo();
            assertEquals("QQ网友", user.getNickName());
            assertEquals(user.getAlias(), JPushInterface.alias);
            assertTrue(SharedPrefs.getPreferences().getBoolean("key_third_login", false));
            assertTrue(SharedPrefs.getPreferences().getString("key_user_third_login", "").contains(qq.get("uid")));
            // Opened without extras, the screen is expected to just finish and start nothing.
            assertNull(shadowOf(cancelled).getNextStartedActivity());

            Map<String, String> wechat = new HashMap<>();
            // Unlike the QQ uid, this one is fixed, and the test expects user id 3 for it.
            wechat.put("uid", "wx-demo-uid");
            wechat.put("name", "someone");
            wechat.put("iconurl", "");
            UMShareAPI.setTestAccount(SHARE_MEDIA.WEIXIN, wechat);
            LoginActivity again = open(null);
            again.findViewById(R.id.iv_loginweixin).performClick();
            TestServer.await(again::isFinishing);
            assertEquals(3, UserInfoManager.getInstance().getUserInfo().getId());
        } finally {
            // The test accounts are cleared in finally, so a failure here leaves none set for
            // later tests.
            UMShareAPI.setTestAccount(SHARE_MEDIA.QQ, null);
            UMShareAPI.setTestAccount(SHARE_MEDIA.WEIXIN, null);
        }
    }
}
