/*
 * Password reset screen: the user enters a phone number, requests an SMS code, then submits the
 * code with a new password. ToolbarActivity supplies the frame, and this class provides only the
 * layout id, toolbar setup and home-as-up flag; it neither inflates nor binds views itself. So the
 * fields must be bound by the time super.onCreate returns, before initPasswordToggle uses them.
 * onViewClicked applies the same input checks as registration, without the agreement step, and
 * sends valid input to SmsCodeRequest or ResetPasswordRequest. A successful reset toasts the
 * server's first message and finishes the activity.
 */
package com.zp.zptvstation.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.zp.zptvstation.R;
import com.zp.zptvstation.request.SmsCodeRequest;
import com.zp.zptvstation.request.ResetPasswordRequest;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.ui.base.ToolbarActivity;
import com.zp.zptvstation.util.ToastUtil;

import java.util.List;

public class ResetPasswordActivity extends ToolbarActivity {

    @Bind(R.id.et_register_phone)
    EditText etRegisterPhone;
    @Bind(R.id.btn_get_valid)
    Button btnGetValid;
    @Bind(R.id.et_register_valid)
    EditText etRegisterValid;
    @Bind(R.id.cb_show_pwd)
    CheckBox cbShowPwd;
    @Bind(R.id.et_register_pwd)
    EditText etRegisterPwd;
    @Bind(R.id.btn_register)
    Button btnRegister;

    /**
     * One request object per activity, reused for every code request on this screen.
     */
    SmsCodeRequest validCodeApi = new SmsCodeRequest();

    private void requestValidCode(String phone) {
        validCodeApi.sendSmsCode(new DataListener<String>() {
            @Override
            public void onData(long timestamp, List<String> resultList) {

            }

            @Override
            public void onResult(@Nullable List<String> resultList) {
                // A null or empty result shows nothing; otherwise only the first entry is toasted.
                if (resultList != null && resultList.size() > 0) {
                    ToastUtil.showText(resultList.get(0));
                }
            }

            @Override
            public void onError(int reason, String desc) {
                ToastUtil.showText(desc);
            }
        }, phone);
    }

    ResetPasswordRequest resetPasswordApi = new ResetPasswordRequest();

    /**
     * The parameter order is phone, code, password, unlike register on the registration screen;
     * the call in onViewClicked passes vcode before password to match.
     */
    private void resetPassword(String phone, String code, String pwd) {
        resetPasswordApi.resetPassword(new DataListener<String>() {
            @Override
            public void onData(long timestamp, List<String> resultList) {
            }

            @Override
            public void onResult(@Nullable List<String> resultList) {
                // Shows the first returned message, then closes the screen; a null or empty list
                // leaves the form open with no toast.
                if (resultList != null && resultList.size() > 0) {
                    ToastUtil.showText(resultList.get(0));
                    ResetPasswordActivity.this.finish();
                }
            }

            @Override
            public void onError(int reason, String desc) {
                ToastUtil.showText(desc);
            }
        }, phone, code, pwd);
    }

    /**
     * Checked shows the password as plain text and unchecked masks it; both branches put the
     * cursor back at the end of the text.
     */
    private void initPasswordToggle() {
        cbShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    etRegisterPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etRegisterPwd.setSelection(etRegisterPwd.getText().toString().length());
                } else {
                    etRegisterPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etRegisterPwd.setSelection(etRegisterPwd.getText().toString().length());
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate because it needs cbShowPwd, which this class never binds
        // itself.
        initPasswordToggle();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Only two ids are handled here; there is no back image or agreement link on this screen.
     */
    @OnClick({R.id.btn_get_valid, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_valid:
                String phone = etRegisterPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showResToast(R.string.warn_phone_no_empty);
                    return;
                }
                // Only the length is checked, so any 11 characters pass and a 10-character entry
                // is rejected.
                if (phone.length() != 11) {
                    ToastUtil.showResToast(R.string.warn_phone_no_wrong);
                    return;
                }
                requestValidCode(phone);
                break;
            case R.id.btn_register:
                phone = etRegisterPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showResToast(R.string.warn_phone_no_empty);
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtil.showResToast(R.string.warn_phone_no_wrong);
                    return;
                }
                String vcode = etRegisterValid.getText().toString();
                if (TextUtils.isEmpty(vcode)) {
                    ToastUtil.showResToast(R.string.warn_valid_no_empty);
                    return;
                }
                if (vcode.length()!=4) {
                    ToastUtil.showResToast(R.string.warn_valid_no_wrong);
                    return;
                }
                String password = etRegisterPwd.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showResToast(R.string.warn_pwd_no_empty);
                    return;
                }
                // With the next check this allows 6 to 10 characters inclusive; 5 or 11 characters
                // both show warn_pwd_no_wrong.
                if (password.length() < 6) {
                    ToastUtil.showResToast(R.string.warn_pwd_no_wrong);
                    return;
                }
                if (password.length() > 10) {
                    ToastUtil.showResToast(R.string.warn_pwd_no_wrong);
                    return;
                }
                // vcode comes before password here to match resetPassword(phone, code, pwd).
                resetPassword(phone, vcode, password);
                break;
        }
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        // The title is cleared and a close icon is used as the toolbar's navigation icon.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_close_24dp);
    }

    @Override
    protected int getLayoutId() {
        // Layout that the base class is given to use for this screen.
        return R.layout.activity_reset_password;
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return true;
    }
}
