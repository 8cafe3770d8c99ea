/*
 * Sign-in screen for a logged-in user. onCreate reads the cached user info, shows either the
 * signed or the unsigned button state, and sets the day icons from the stored day count. A tap
 * sends the user id to the loader. On a non-empty result the button switches to signed, the user's
 * flag and day count are updated and saved through UserInfoManager, the icons are redrawn from the
 * new count and a reward dialog is shown. An error shows its message and re-enables the button.
 * onDestroy cancels the loader.
 */
package com.zp.zptvstation.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zp.zptvstation.R;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.mvp.model.SignBean;
import com.zp.zptvstation.mvp.model.UserInfoBean;
import com.zp.zptvstation.request.SignLoader;
import com.zp.zptvstation.ui.base.ToolbarActivity;
import com.zp.zptvstation.util.DensityUtil;
import com.zp.zptvstation.util.ToastUtil;

import java.util.List;

/**
 * 签到中心
 */

public class SignActivity extends ToolbarActivity {

    /**
     * This is set only in onCreate, and only when the user is logged in. onViewClicked and the
     * success callback both read it.
     */
    private UserInfoBean userInfo;

    @Override protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    /**
     * One loader serves the whole activity: it is reused for every tap and cancelled in onDestroy.
     */
    private SignLoader presenter = new SignLoader();
    @Bind(R.id.tv_sign) TextView tvSign;
    @OnClick(R.id.tv_sign) public void onViewClicked() {
        // The numeric user id is sent to the loader as a string.
        signIn(String.valueOf(userInfo.getId()));
    }

    private void signIn(String userId) {
        // The button is disabled before the request so a second tap cannot send another sign-in
        // while one is pending. onError turns it back on, and on success showSignedState keeps it
        // off.
        tvSign.setClickable(false);
        presenter.loadSign(new DataListener<SignBean>() {
            @Override
            @Nullable
            public void onResult(@Nullable List<SignBean> data) {
                if (data != null && data.size() > 0) {
                    // Only the first bean is used. It supplies the day and points for the reward
                    // dialog, where remaining is 7 minus the days: 3 days shows 4.
                    SignBean signBean = data.get(0);
                    // 更新按钮
                    showSignedState();
                    // 保存用户信息
                    userInfo.setIsSignIn(1);
                    // The new count comes from the cached user, not from the server bean. For
                    // example, 2 stored days become 3, and the icons then fill three slots.
                    int newDays = userInfo.getSignInDays() + 1;
                    userInfo.setSignInDays(newDays);
                    // Saving back through UserInfoManager keeps the flag and the count there, so a
                    // later onCreate shows the signed state and the new day count.
                    UserInfoManager.getInstance().setUserInfo(userInfo);
                    // 显示星期
                    updateDayIcons(userInfo.getSignInDays());
                    // 弹框
                    showRewardDialog(SignActivity.this, String.valueOf(signBean.getDays()), String.valueOf(signBean.getPoint()), String.valueOf(signBean.getExPoint()), String.valueOf(7 - signBean.getDays()), false);
                }
            }

            // This screen uses only onResult and onError.
            @Override
            public void onData(long timestamp, List<SignBean> data) {

            }

            @Override
            public void onError(int errCode, String msg) {
                ToastUtil.showText(msg);
                // Re-enabling lets the user retry after a failed request.
                tvSign.setClickable(true);
            }
        }, userId);
    }

    @Bind(R.id.ivwday1)  ImageView ivDay1;
    @Bind(R.id.ivwday2)  ImageView ivDay2;
    @Bind(R.id.ivwday3)  ImageView ivDay3;
    @Bind(R.id.ivwday4)  ImageView ivDay4;
    @Bind(R.id.ivwday5)  ImageView ivDay5;
    @Bind(R.id.ivwday6)  ImageView ivDay6;
    @Bind(R.id.ivwday7)  ImageView ivDay7;

    /**
     * Fills the slots from the first. For n from 1 to 7, the first n icons get one drawable and
     * the rest get another: 3 gives days 1 to 3 the first and days 4 to 7 the second. Any other
     * value, including 0 or a count above 7, matches no case and leaves the icons as they are.
     */
    private void updateDayIcons(int signInDays) {
        switch (signInDays) {
            case 1:
                ivDay1.setBackgroundResource(2131492869);
                ivDay2.setBackgroundResource(2131492871);
                ivDay3.setBackgroundResource(2131492871);
                ivDay4.setBackgroundResource(2131492871);
                ivDay5.setBackgroundResource(2131492871);
                ivDay6.setBackgroundResource(2131492871);
                ivDay7.setBackgroundResource(2131492871);
                break;
            case 2:
                ivDay1.setBackgroundResource(2131492869);
                ivDay2.setBackgroundResource(2131492869);
                ivDay3.setBackgroundResource(2131492871);
                ivDay4.setBackgroundResource(2131492871);
                ivDay5.setBackgroundResource(2131492871);
                ivDay6.setBackgroundResource(2131492871);
                ivDay7.setBackgroundResource(2131492871);
                break;
            case 3:
                ivDay1.setBackgroundResource(2131492869);
                ivDay2.setBackgroundResource(2131492869);
                ivDay3.setBackgroundResource(2131492869);
                ivDay4.setBackgroundResource(2131492871);
                ivDay5.setBackgroundResource(2131492871);
                ivDay6.setBackgroundResource(2131492871);
                ivDay7.setBackgroundResource(2131492871);
                break;
            case 4:
                ivDay1.setBackgroundResource(2131492869);
                ivDay2.setBackgroundResource(2131492869);
                ivDay3.setBackgroundResource(2131492869);
                ivDay4.setBackgroundResource(2131492869);
                ivDay5.setBackgroundResource(2131492871);
                ivDay6.setBackgroundResource(2131492871);
                ivDay7.setBackgroundResource(2131492871);
                break;
            case 5:
                ivDay1.setBackgroundResource(2131492869);
                ivDay2.setBackgroundResource(2131492869);
                ivDay3.setBackgroundResource(2131492869);
                ivDay4.setBackgroundResource(2131492869);
                ivDay5.setBackgroundResource(2131492869);
                ivDay6.setBackgroundResource(2131492871);
                ivDay7.setBackgroundResource(2131492871);
                break;
            case 6:
                ivDay1.setBackgroundResource(2131492869);
                ivDay2.setBackgroundResource(2131492869);
                ivDay3.setBackgroundResource(2131492869);
                ivDay4.setBackgroundResource(2131492869);
                ivDay5.setBackgroundResource(2131492869);
                ivDay6.setBackgroundResource(2131492869);
                ivDay7.setBackgroundResource(2131492871);
                break;
            case 7:
                ivDay1.setBackgroundResource(2131492869);
                ivDay2.setBackgroundResource(2131492869);
                ivDay3.setBackgroundResource(2131492869);
                ivDay4.setBackgroundResource(2131492869);
                ivDay5.setBackgroundResource(2131492869);
                ivDay6.setBackgroundResource(2131492869);
                ivDay7.setBackgroundResource(2131492869);
                break;
        }
    }

    /**
     * 显示签到状态
     */
    private void showSignedState() {
        // Clickability is also turned off here, so an already signed user who opens the screen
        // cannot tap either.
        tvSign.setClickable(false);
        tvSign.setText("今日已签");
        tvSign.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(2131492898), null, null);
    }

    /**
     * 显示签到按钮
     */
    private void showSignButton() {
        // This is the only state set from onCreate that allows taps.
        tvSign.setClickable(true);
        tvSign.setText("立即签到");
        tvSign.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(2131492889), null, null);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the user is logged out, nothing is set up: userInfo stays null and the views keep
        // their layout state.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            userInfo = UserInfoManager.getInstance().getUserInfo();
            if (userInfo.getIsSignIn() == 1) {
                showSignedState();
            } else {
                showSignButton();
            }
            // The icons come from the stored count, whether or not the user has signed in today.
            updateDayIcons(userInfo.getSignInDays());
        }

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending sign-in request as the screen goes away.
        presenter.cancel();
    }

    @Override protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(2131492888);
    }

    /**
     * Builds and shows a dialog from an inflated layout. The day and remaining values are shown as
     * given, while points gets a leading plus, so 5 is shown as +5. The returned dialog is already
     * showing.
     */
    public Dialog showRewardDialog(Context context, String day, String points, String total, String remaining, boolean cancelable) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        // The dialog is created first so the close listener below can refer to it. The content
        // view is set before show so the layout is in place when the dialog appears.
        final AlertDialog dialog = builder.create();
        View view = LayoutInflater.from(context).inflate(2131361893, null);
        TextView tvDay = (TextView) view.findViewById(2131231271);
        tvDay.setText(day);
        TextView tvPoints = (TextView) view.findViewById(R.id.tv_point);
        tvPoints.setText("+" + points);
        TextView tvRemaining = (TextView) view.findViewById(2131231227);
        tvRemaining.setText(remaining);

        // When cancelable is false, as signIn passes it, this view is the only way to close the
        // dialog.
        view.findViewById(2131230926).setOnClickListener(v -> dialog.dismiss());

        dialog.setView(view);
        dialog.show();

        // The window attributes are changed after show. The width is fixed at 277 dp, converted to
        // pixels, and the height wraps the content.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = DensityUtil.dpToPx(277.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        return dialog;
    }

}
