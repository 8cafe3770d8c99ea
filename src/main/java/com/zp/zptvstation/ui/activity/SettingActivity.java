/*
 * Settings screen that shows the app version and the image cache size when created, and handles
 * clicks on four rows through one handler that switches on the view id. Clearing empties the disk
 * image cache and sets the size label to a fixed zero text instead of measuring again. Feedback
 * opens only for a logged-in user and otherwise sends the user to login; about opens its own
 * screen. onCreate reads the bound labels right after super.onCreate, so the base class must have
 * set the layout from getLayoutId and bound the views by then.
 */
package com.zp.zptvstation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zp.zptvstation.R;
import com.zp.zptvstation.manager.SysPropertyManager;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.mvp.model.ZpAppBean;
import com.zp.zptvstation.ui.base.ToolbarActivity;
import com.zp.zptvstation.util.ActivityNavigator;
import com.zp.zptvstation.util.ImageUtils;
import com.zp.zptvstation.util.ToastUtil;

/**
 * 设置主界面
 */

public class SettingActivity extends ToolbarActivity {

    @Bind(R.id.rl_clear) RelativeLayout relativeLayoutClear;
    @Bind(R.id.rl_feedback) RelativeLayout relativeLayoutFeedback;
    @Bind(R.id.rl_about) RelativeLayout relativeLayoutAboutUs;
    @Bind(R.id.rl_version) RelativeLayout relativeLayoutVersion;
    @Bind(R.id.tv_version) TextView tvVersion;
    @Bind(R.id.tv_cache) TextView tvCache;

    /**
     * The same four ids are wired by the generated binder, which passes the clicked view here so
     * the switch can pick the action.
     */
    @OnClick({R.id.rl_clear, R.id.rl_feedback, R.id.rl_about, R.id.rl_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_clear:
                ImageUtils.clearDiskCache(SettingActivity.this);
                ToastUtil.showText("清除成功！");
                // A fixed zero text is shown right after clearing, rather than calling
                // getCacheSize again.
                tvCache.setText("0.00KB");
                break;

            // Without a login the feedback screen is not opened; the login screen is opened
            // instead.
            case R.id.rl_feedback:
                // 判断登录
                if (UserInfoManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(SettingActivity.this, FeedbackActivity.class));
                } else {
                    ActivityNavigator.openLogin(this);
                }
                break;

            case R.id.rl_about:
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                break;

            case R.id.rl_version:
                break;
            default:
                break;
        }
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The version label is filled only when a ZpAppBean has been stored, which SplashActivity
        // does after loading app info. Otherwise the label keeps its layout text. A version of 2.1
        // is shown as V2.1.
        if (SysPropertyManager.getInstance().hasSysProperty()) {
            ZpAppBean appBean = SysPropertyManager.getInstance().getSysProperty();
            tvVersion.setText("V"+appBean.getVersion());
        }
        // getCacheSize supplies the display text directly, so its formatting is what the user
        // sees.
        tvCache.setText(ImageUtils.getCacheSize(this));
    }

    /**
     * The title is emptied, leaving the navigation icon, which is set by resource id.
     */
    @Override protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(2131492888);
    }

    /**
     * The layout must contain every id that the binder requires, or binding fails.
     */
    @Override protected int getLayoutId() {
        return R.layout.activity_setting;
    }
}
