package com.zp.zptvstation.account;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zp.zptvstation.R;
import com.zp.zptvstation.Results;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.manager.SysPropertyManager;
import com.zp.zptvstation.mvp.model.ZpAppBean;
import com.zp.zptvstation.request.ZpAppLoader;
import com.zp.zptvstation.ui.activity.RegisterActivity;
import com.zp.zptvstation.ui.activity.XieyiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private RegisterActivity activity;

    @Before
    public void setUp() {
        Accounts.start();
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    private void fill(String phone, String code, String pwd, boolean agree) {
        ((EditText) activity.findViewById(R.id.et_register_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_register_valid)).setText(code);
        ((EditText) activity.findViewById(R.id.et_register_pwd)).setText(pwd);
        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(agree);
    }

    private String click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(); // the click debounce lets the next click through
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks and waits for the server's answer, shown as a toast. */
    private String clickAndAwait(int id) {
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void getCodeSendsTheSmsThenRegisterCreatesTheUser() {
        String mobile = Accounts.freshMobile();
        fill(mobile, "", "", false);
        assertEquals("验证码已发送", clickAndAwait(R.id.btn_get_valid));
        String code = TestServer.get().smsCode(mobile);

        fill(mobile, code, "secret1", true);
        assertEquals(activity.getString(R.string.result_register), clickAndAwait(R.id.btn_register));
        assertTrue(activity.isFinishing());
        assertTrue(Accounts.logsIn(mobile, "secret1"));
    }

    @Test
    public void eachRefusedInputShowsItsMessage() {
        String mobile = Accounts.freshMobile();
        fill("", "", "", true);
        assertEquals(activity.getString(R.string.warn_phone_no_empty), click(R.id.btn_get_valid));
        fill("1380000000", "", "", true);
        assertEquals(activity.getString(R.string.warn_phone_no_wrong), click(R.id.btn_get_valid));
        assertEquals(activity.getString(R.string.warn_phone_no_wrong), click(R.id.btn_register));
        fill(mobile, "", "secret1", true);
        assertEquals(activity.getString(R.string.warn_valid_no_empty), click(R.id.btn_register));
        fill(mobile, "123", "secret1", true);
        assertEquals(activity.getString(R.string.warn_valid_no_wrong), click(R.id.btn_register));
        fill(mobile, "1234", "", true);
        assertEquals(activity.getString(R.string.warn_pwd_no_empty), click(R.id.btn_register));
        fill(mobile, "1234", "12345", true);
        assertEquals(activity.getString(R.string.warn_pwd_no_wrong), click(R.id.btn_register));
        fill(mobile, "1234", "12345678901", true);
        assertEquals(activity.getString(R.string.warn_pwd_no_wrong), click(R.id.btn_register));
        fill(mobile, "1234", "secret1", false);
        assertEquals(activity.getString(R.string.warn_agree_no_empty), click(R.id.btn_register));

        fill(mobile, "", "", true);
        clickAndAwait(R.id.btn_get_valid);
        String code = TestServer.get().smsCode(mobile);
        fill(mobile, code.equals("0000") ? "1111" : "0000", "secret1", true);
        assertEquals("验证码错误", clickAndAwait(R.id.btn_register));
        fill("13800000000", "1234", "secret1", true);
        assertEquals("该手机号已注册", clickAndAwait(R.id.btn_register));
        assertFalse(activity.isFinishing());
        assertFalse(Accounts.logsIn(mobile, "secret1"));
    }

    @Test
    public void agreementLinkShowsTheAgreementFromTheAppInfo() {
        Results<ZpAppBean> info = new Results<>();
        new ZpAppLoader().loadZpApp(info);
        SysPropertyManager.getInstance().setSysProperty(info.await().result.get(0)); // as the splash screen keeps it

        click(R.id.tv_xieyi);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(XieyiActivity.class.getName(), next.getComponent().getClassName());
        XieyiActivity xieyi = Robolectric.buildActivity(XieyiActivity.class, next).setup().get();
        assertEquals(info.result.get(0).getAgreement(), ((TextView) xieyi.findViewById(R.id.tvXieyi)).getText().toString());
        assertTrue(info.result.get(0).getAgreement().startsWith("欢迎使用"));
    }
}
