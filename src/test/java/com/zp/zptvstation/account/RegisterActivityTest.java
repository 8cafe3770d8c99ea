/*
 * Tests RegisterActivity's SMS-code registration, its input checks and its agreement link. setUp
 * builds a fresh activity for each test. fill sets all four inputs together, so every case starts
 * from a fully known form. click reads the latest toast straight after a click, for checks that
 * answer at once. clickAndAwait waits for a toast that follows a server answer.
 */
package com.zp.zptvstation.account;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.Screens;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.mvp.model.ZpAppBean;
import com.zp.zptvstation.ui.activity.RegisterActivity;
import com.zp.zptvstation.ui.activity.XieyiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        Host.start();
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    private void fill(String phone, String code, String pwd, boolean agree) {
        ((EditText) activity.findViewById(R.id.et_register_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_register_valid)).setText(code);
        ((EditText) activity.findViewById(R.id.et_register_pwd)).setText(pwd);
        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(agree);
    }

    /**
     * ShadowToast keeps the most recent toast, so a click that shows none would return the earlier
     * text.
     */
    private String click(int id) {
        Screens.click(activity.findViewById(id));
        return ShadowToast.getTextOfLatestToast();
    }

    private String clickAndAwait(int id) {
        return Screens.clickForToast(activity.findViewById(id));
    }

    @Test
    public void getCodeSendsTheSmsThenRegisterCreatesTheUser() {
        String mobile = Host.freshMobile();
        fill(mobile, "", "", false);
        assertEquals("验证码已发送", clickAndAwait(R.id.btn_get_valid));
        // The code is read from the test server after it was sent. Registering with it, secret1
        // and the box ticked must finish the screen and make that login work.
        String code = TestServer.get().smsCode(mobile);

        fill(mobile, code, "secret1", true);
        assertEquals(activity.getString(R.string.result_register), clickAndAwait(R.id.btn_register));
        assertTrue(activity.isFinishing());
        assertTrue(Host.logsIn(mobile, "secret1"));
    }

    @Test
    public void eachRefusedInputShowsItsMessage() {
        String mobile = Host.freshMobile();
        // Each row holds phone, code, password, agree flag, button and expected message, and each
        // row breaks one rule. For example, 1380000000 has ten digits and is refused as a wrong
        // number by both buttons, and 123 is refused for being three digits where 1234 passes.
        // 12345 (five) and 12345678901 (eleven) are both refused, while secret1 (seven) passes.
        // Only the unchecked box reaches the agreement message.
        Object[][] refused = {
                {"", "", "", true, R.id.btn_get_valid, activity.getString(R.string.warn_phone_no_empty)},
                {"1380000000", "", "", true, R.id.btn_get_valid, activity.getString(R.string.warn_phone_no_wrong)},
                {"1380000000", "", "", true, R.id.btn_register, activity.getString(R.string.warn_phone_no_wrong)},
                {mobile, "", "secret1", true, R.id.btn_register, activity.getString(R.string.warn_valid_no_empty)},
                {mobile, "123", "secret1", true, R.id.btn_register, activity.getString(R.string.warn_valid_no_wrong)},
                {mobile, "1234", "", true, R.id.btn_register, activity.getString(R.string.warn_pwd_no_empty)},
                {mobile, "1234", "12345", true, R.id.btn_register, activity.getString(R.string.warn_pwd_no_wrong)},
                {mobile, "1234", "12345678901", true, R.id.btn_register, activity.getString(R.string.warn_pwd_no_wrong)},
                {mobile, "1234", "secret1", false, R.id.btn_register, activity.getString(R.string.warn_agree_no_empty)},
        };
        for (Object[] r : refused) {
            fill((String) r[0], (String) r[1], (String) r[2], (Boolean) r[3]);
            assertEquals(r[5], click((Integer) r[4]));
        }

        fill(mobile, "", "", true);
        // A real code is sent first, so the wrong-code case reaches the server's check.
        clickAndAwait(R.id.btn_get_valid);
        String code = TestServer.get().smsCode(mobile);
        // Picks 0000 or 1111, whichever differs from the sent code, so the typed code is always
        // wrong.
        fill(mobile, code.equals("0000") ? "1111" : "0000", "secret1", true);
        assertEquals("验证码错误", clickAndAwait(R.id.btn_register));
        // 13800000000 passes every local check, and the server refuses it as already registered.
        fill("13800000000", "1234", "secret1", true);
        assertEquals("该手机号已注册", clickAndAwait(R.id.btn_register));
        assertFalse(activity.isFinishing());
        // After all the refusals the screen stays open, and the fresh number was never created.
        assertFalse(Host.logsIn(mobile, "secret1"));
    }

    @Test
    public void agreementLinkShowsTheAgreementFromTheAppInfo() {
        // The app info is stored first, so XieyiActivity, opened from the link's intent, has an
        // agreement text to show.
        ZpAppBean info = Host.storeAppInfo();
        click(R.id.tv_xieyi);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(XieyiActivity.class.getName(), next.getComponent().getClassName());
        XieyiActivity xieyi = Robolectric.buildActivity(XieyiActivity.class, next).setup().get();
        assertEquals(info.getAgreement(), ((TextView) xieyi.findViewById(R.id.tvXieyi)).getText().toString());
        assertTrue(info.getAgreement().startsWith("欢迎使用"));
    }
}
