/*
 * Lets a logged-in user change the password. The finish button checks the three inputs in order
 * and stops at the first failure with a toast, then sends the old and new passwords with the
 * user's id. A successful reply is shown and closes the screen, while an error shows its text and
 * keeps the form open.
 */
package com.zp.zptvstation.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zp.zptvstation.R;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.request.ChangePasswordRequest;
import com.zp.zptvstation.ui.base.ToolbarActivity;
import com.zp.zptvstation.util.ToastUtil;

import java.util.List;

public class ChangePwdActivity extends ToolbarActivity {


    @Bind(R.id.etOldPwd)
    EditText etOldPwd;
    @Bind(R.id.etNewPwd)
    EditText etNewPwd;
    @Bind(R.id.etNewPwdAgain)
    EditText etNewPwdAgain;
    @Bind(R.id.tvHeaderFinish)
    TextView tvHeaderFinish;

    ChangePasswordRequest changePwdPresenter = new ChangePasswordRequest();


    @Override
    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(2131492888);
    }

    @Override
    protected int getLayoutId() {
        return 2131361824;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }





    @OnClick(R.id.tvHeaderFinish)
    public void onViewClicked() {

        String oldPwd = etOldPwd.getText().toString();
        String newPwd = etNewPwd.getText().toString();
        String newPwdAgain = etNewPwdAgain.getText().toString();

        //校验旧密码
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.showResToast(2131558453);
            return;
        }
        if (oldPwd.length() < 6) {
            ToastUtil.showResToast(2131558454);
            return;
        }
        if (oldPwd.length() > 10) {
            ToastUtil.showResToast(2131558454);
            return;
        }

        //校验新密码
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.showResToast(2131558448);
            return;
        }
        if (newPwd.length() <6) {
            ToastUtil.showResToast(2131558450);
            return;
        }
        if (newPwd.length() >10) {
            ToastUtil.showResToast(2131558450);
            return;
        }


        //校验再次输入的密码
        if (TextUtils.isEmpty(newPwdAgain)) {
            ToastUtil.showResToast(2131558449);
            return;
        }
        if (newPwdAgain.length() < 6) {
            ToastUtil.showResToast(2131558451);
            return;
        }

        if (newPwdAgain.length() > 10) {
            ToastUtil.showResToast(2131558451);
            return;
        }

        //校验两次输入密码相同
        if (newPwdAgain.equals(newPwd)) {
            changePassword(oldPwd,newPwd);
        } else {
            ToastUtil.showResToast(2131558456);
        }
    }


    private void changePassword(String oldPwd , String newPwd) {
        // Reads the stored user's id, so a user must be logged in when this runs.
        int userId = UserInfoManager.getInstance().getUserInfo().getId();
        changePwdPresenter.changePassword(new DataListener<String>() {
            @Override
            public void onError(int code, String des) {
                ToastUtil.showText(des);
            }

            @Override
            public void onResult(@Nullable List<String> data) {
                // With no message, the screen stays open and nothing is shown.
                if (data == null || data.size() <= 0){
                    return;
                }

                ToastUtil.showText(data.get(0));
                // The screen closes only after a non-empty success reply.
                finish();
            }

            @Override
            public void onData(long timestamp, List<String> data) {

            }
        },userId,oldPwd,newPwd);
    }
}
