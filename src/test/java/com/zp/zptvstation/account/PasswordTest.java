/*
 * Drives the reset-password and change-password screens by typing into their fields and clicking
 * their buttons. Each outcome is proved by whether Host.logsIn accepts the new password and
 * rejects the old one. The reset flow needs the SMS code that TestServer recorded for the number,
 * so the get-code click must come before that code is typed. The change flow first walks through
 * every local validation message in order, then reaches the server's check of the old password.
 */
package com.zp.zptvstation.account;

import android.app.Activity;
import android.widget.EditText;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.Screens;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.ui.activity.ChangePwdActivity;
import com.zp.zptvstation.ui.activity.ResetPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The reset-password and change-password screens. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Before
    public void setUp() {
        Host.start();
    }

    /**
     * The cast assumes the id names an EditText. Any other view type throws ClassCastException.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void resetWithAnSmsCodeMakesTheNewPasswordTheOneThatLogsIn() {
        String mobile = Host.freshMobile();
        Host.register(mobile, "oldpass");
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();

        type(activity, R.id.et_register_phone, mobile);
        // The code must have been sent before TestServer.smsCode can return it for this number.
        assertEquals("验证码已发送", Screens.clickForToast(activity.findViewById(R.id.btn_get_valid)));
        type(activity, R.id.et_register_valid, TestServer.get().smsCode(mobile));
        type(activity, R.id.et_register_pwd, "newpass");
        assertEquals("密码重置成功", Screens.clickForToast(activity.findViewById(R.id.btn_register)));

        assertTrue(activity.isFinishing());
        // Both checks are needed: accepting newpass alone would not show that oldpass stopped
        // working.
        assertTrue(Host.logsIn(mobile, "newpass"));
        assertFalse(Host.logsIn(mobile, "oldpass"));
    }

    @Test
    public void changePasswordChecksEachFieldAndTheOldPassword() {
        String mobile = Host.freshMobile();
        // The registered user is put into the manager, so the screen works on the account whose
        // old password is oldpass.
        UserInfoManager.getInstance().setUserInfo(Host.register(mobile, "oldpass"));
        ChangePwdActivity activity = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        // Each row holds the old password, the new one, the repeat and the expected toast. The
        // rows move from the first field to the last, so each breaks one rule while the earlier
        // fields stay valid. For example, 12345 is five characters and gets old_pwd_length,
        // 12345678901 is eleven and gets new_pwd_length, and newpasz differs from newpass in one
        // letter and gets pwd_not_same.
        String[][] refused = {
                {"", "newpass", "newpass", activity.getString(R.string.old_pwd_empty)},
                {"12345", "newpass", "newpass", activity.getString(R.string.old_pwd_length)},
                {"oldpass", "", "newpass", activity.getString(R.string.new_pwd_empty)},
                {"oldpass", "12345678901", "newpass", activity.getString(R.string.new_pwd_length)},
                {"oldpass", "newpass", "", activity.getString(R.string.new_pwd_again_empty)},
                {"oldpass", "newpass", "12345", activity.getString(R.string.new_pwd_again_length)},
                {"oldpass", "newpass", "newpasz", activity.getString(R.string.pwd_not_same)},
        };
        for (String[] r : refused) {
            type(activity, R.id.etOldPwd, r[0]);
            type(activity, R.id.etNewPwd, r[1]);
            type(activity, R.id.etNewPwdAgain, r[2]);
            // A plain click, not clickForToast: each refusal here is read straight from
            // ShadowToast.
            Screens.click(activity.findViewById(R.id.tvHeaderFinish));
            assertEquals(r[3], ShadowToast.getTextOfLatestToast());
        }

        // etNewPwd still holds newpass from the last refused row, so only the old password is
        // wrong. The server's refusal leaves the screen open.
        type(activity, R.id.etOldPwd, "wrongpw");
        type(activity, R.id.etNewPwdAgain, "newpass");
        assertEquals("原密码错误", Screens.clickForToast(activity.findViewById(R.id.tvHeaderFinish)));
        assertFalse(activity.isFinishing());

        type(activity, R.id.etOldPwd, "oldpass");
        // With the right old password the same click succeeds and finishes the screen, and the
        // server now accepts only newpass.
        assertEquals("密码修改成功", Screens.clickForToast(activity.findViewById(R.id.tvHeaderFinish)));
        assertTrue(activity.isFinishing());
        assertTrue(Host.logsIn(mobile, "newpass"));
        assertFalse(Host.logsIn(mobile, "oldpass"));
    }
}
