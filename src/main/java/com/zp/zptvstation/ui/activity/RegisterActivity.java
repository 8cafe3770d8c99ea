/*
 * Registration screen that takes a phone number, an SMS code, a password and agreement to terms,
 * then sends a registration request. onCreate inflates the layout, binds views through ButterKnife
 * and only then wires the password visibility toggle, because cbShowPwd is null until binding.
 * onViewClicked checks inputs in a fixed order and stops at the first failure with a warning
 * toast. Valid input goes to SmsCodeRequest or UserRequest, whose DataListener callbacks toast the
 * outcome; a successful registration closes the screen. onPause and onResume report the session to
 * MobclickAgent.
 */
package com.zp.zptvstation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.zp.zptvstation.R;
import com.zp.zptvstation.request.UserRequest;
import com.zp.zptvstation.request.SmsCodeRequest;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.mvp.model.UserInfoBean;
import com.zp.zptvstation.util.ToastUtil;

import java.util.List;

public class RegisterActivity extends Activity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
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
    @Bind(R.id.cb_agree)
    CheckBox cbAgree;
    @Bind(R.id.btn_register)
    Button btnRegister;

    /**
     * One request object per activity, reused for every code request on this screen.
     */
    SmsCodeRequest validCodeApi = new SmsCodeRequest();

    /**
     * The caller has already checked the phone number; the callbacks only report the outcome.
     */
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

    UserRequest registerApi = new UserRequest();

    /**
     * Sends phone, password and code in that order; the activity closes only when a non-empty user
     * list comes back.
     */
    private void register(String phone, String pwd, String code) {

        registerApi.register(new DataListener<UserInfoBean>() {
            @Override
            public void onData(long timestamp, List<UserInfoBean> resultList) {

            }

            @Override
            public void onResult(@Nullable List<UserInfoBean> resultList) {
                // An empty or null list neither toasts nor closes, leaving the user on the form.
                if (resultList != null && resultList.size() > 0) {
                    ToastUtil.showResToast(R.string.result_register);
                    RegisterActivity.this.finish();
                }
            }

            @Override
            public void onError(int reason, String desc) {
                ToastUtil.showText(desc);
            }
        }, phone,pwd,code);

    }

    /**
     * Checked shows the password as plain text and unchecked masks it; both branches move the
     * cursor to the end so it stays after the last character once the display changes.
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
        setContentView(R.layout.activity_register);

        // Must follow setContentView, because binding searches the inflated layout, and must
        // precede initPasswordToggle, which uses cbShowPwd.
        ButterKnife.bind(this);

        initPasswordToggle();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call below so the analytics session covers only the time this
        // screen is visible.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * tv_xieyi has no bound field; it is handled only here, by opening the agreement screen.
     */
    @OnClick({R.id.iv_back, R.id.btn_get_valid, R.id.tv_xieyi, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.btn_get_valid:
                String phone = etRegisterPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showResToast(R.string.warn_phone_no_empty);
                    return;
                }
                // Only the length is checked, so any 11 characters pass; a 10-character entry
                // stops here with warn_phone_no_wrong.
                if (phone.length() != 11) {
                    ToastUtil.showResToast(R.string.warn_phone_no_wrong);
                    return;
                }
                requestValidCode(phone);
                break;
            case R.id.tv_xieyi:
                Intent intent = new Intent(this, XieyiActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_register:
                // The phone variable was declared in the earlier case; a switch shares one scope,
                // so it is assigned fresh here and never keeps the earlier value.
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
                // The code must be exactly 4 characters; 3 or 5 both fail with the same message.
                if (vcode.length()!=4) {
                    ToastUtil.showResToast(R.string.warn_valid_no_wrong);
                    return;
                }
                String password = etRegisterPwd.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showResToast(R.string.warn_pwd_no_empty);
                    return;
                }
                // Together with the next check this allows 6 to 10 characters inclusive: a
                // 5-character password fails here and an 11-character one fails below, with the
                // same message.
                if (password.length() < 6) {
                    ToastUtil.showResToast(R.string.warn_pwd_no_wrong);
                    return;
                }
                if (password.length() > 10) {
                    ToastUtil.showResToast(R.string.warn_pwd_no_wrong);
                    return;
                }
                // Agreement is checked last, so field errors are reported before a missing
                // agreement.
                boolean agreed = cbAgree.isChecked();
                if (!agreed) {
                    ToastUtil.showResToast(R.string.warn_agree_no_empty);
                    return;
                }
                // Argument order matches register(phone, pwd, code).
                register(phone, password, vcode);
                break;
        }
    }
}
