/*
 * Shows the signed-in user's profile page. On each resume it reads the cached user from
 * UserInfoManager and fills in the name, points and avatar views, and it routes taps on the
 * setting rows to other screens. Every row except the info and exit rows first checks isLoggedIn
 * and sends a signed-out user to the login screen instead. The exit row clears the push alias, the
 * cached user and three stored login keys, then opens LoginActivity and closes this screen. The
 * generated binder assigns the package-private fields directly, so those fields cannot be made
 * private.
 */
package com.zp.zptvstation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.meg7.widget.CircleImageView;
import com.zp.zptvstation.R;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.mvp.model.UserInfoBean;
import com.zp.zptvstation.ui.base.ToolbarActivity;
import com.zp.zptvstation.util.ActivityNavigator;
import com.zp.zptvstation.util.SharedPrefs;

public class MineActivity extends ToolbarActivity {

    @Bind(R.id.ivUserHead)
    CircleImageView ivUserHead;

    @Bind(R.id.tvUserName)
    TextView tvUserName;

    @Bind(R.id.tvUserGold)
    TextView tvUserGold;

    @Bind(R.id.relativeLayoutUserInfo)
    RelativeLayout relativeLayoutUserInfo;

    @Bind(R.id.relativeLayoutUserPerson)
    RelativeLayout relativeLayoutUserPerson;

    @Bind(R.id.relativeLayoutUserPwd)
    RelativeLayout relativeLayoutUserPwd;

    @Bind(R.id.relativeLayoutUserMsg)
    RelativeLayout relativeLayoutUserMsg;

    @Bind(R.id.relativeLayoutUserBroke)
    RelativeLayout relativeLayoutUserBroke;

    @Bind(R.id.relativeLayoutUserCollection)
    RelativeLayout relativeLayoutUserCollection;

    @Bind(R.id.relativeLayoutUserComment)
    RelativeLayout relativeLayoutUserComment;

    @Bind(R.id.relativeLayoutUserExit)
    RelativeLayout relativeLayoutUserExit;

    /**
     * Refreshed on every onResume, and null when no user is cached.
     */
    private UserInfoBean user;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        // An empty title keeps the toolbar from showing a label.
        toolbar.setTitle("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The settings menu supplies action_settings, which is handled below.
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every item is reported as handled, including items other than settings, so no item falls
        // through to the base implementation.
        if (id == R.id.action_settings) {
            startActivity(new Intent(this, SettingActivity.class));
        }
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reading the user in onResume rather than onCreate picks up changes made while another
        // screen was on top.
        user = UserInfoManager.getInstance().getUserInfo();
        // With no cached user, the views keep whatever they last showed or their layout defaults.
        if (null != user) {
            tvUserName.setText(user.getNickName());
            System.out.println("getUserName is " + user.getUserName());

            // Concatenation turns the point value into a string, so 150 becomes "150".
            tvUserGold.setText("" + user.getPoint());
            System.out.println("getPoint is " + user.getPoint());

            // The placeholder shows until the avatar loads. Glide.with(this) ties the request to
            // this activity's lifecycle.
            Glide.with(this).load(user.getAvatar()).placeholder(R.mipmap.head_portrait_defult).into(ivUserHead);
        }
    }

    @OnClick({R.id.relativeLayoutUserInfo, R.id.relativeLayoutUserPerson, R.id.relativeLayoutUserPwd, R.id.relativeLayoutUserMsg, R.id.relativeLayoutUserBroke, R.id.relativeLayoutUserCollection, R.id.relativeLayoutUserComment, R.id.relativeLayoutUserExit})
    public void onViewClicked(View view) {
        Intent intent = null;
        // Each case matches one id listed in the OnClick annotation. Any other id falls out of the
        // switch with no action.
        switch (view.getId()) {
            // The info row has no action.
            case R.id.relativeLayoutUserInfo:
                break;
            case R.id.relativeLayoutUserPerson:
                // Signed-in users open the person screen. The same login check guards each row
                // from here down to comments.
                if (UserInfoManager.getInstance().isLoggedIn()) {
                    intent = new Intent(this, PersonActivity.class);
                    startActivity(intent);
                } else {
                    ActivityNavigator.openLogin(this);
                }
                break;
            case R.id.relativeLayoutUserPwd:
                if (UserInfoManager.getInstance().isLoggedIn()) {
                    intent = new Intent(this, ChangePwdActivity.class);
                    startActivity(intent);
                } else {
                    ActivityNavigator.openLogin(this);
                }
                break;
            case R.id.relativeLayoutUserMsg:
                if (UserInfoManager.getInstance().isLoggedIn()) {
                    intent = new Intent(this, MessageListActivity.class);
                    startActivity(intent);
                } else {
                    ActivityNavigator.openLogin(this);
                }
                break;
            case R.id.relativeLayoutUserBroke:
                if (UserInfoManager.getInstance().isLoggedIn()) {
                    intent = new Intent(this, BrokeListActivity.class);
                    // The isall flag is passed as false. The other rows start their screens with
                    // no extras.
                    intent.putExtra("isall", false);
                    startActivity(intent);
                } else {
                    ActivityNavigator.openLogin(this);
                }
                break;
            case R.id.relativeLayoutUserCollection:
                if (UserInfoManager.getInstance().isLoggedIn()) {
                    intent = new Intent(this, CollectionListActivity.class);
                    startActivity(intent);
                } else {
                    ActivityNavigator.openLogin(this);
                }
                break;
            case R.id.relativeLayoutUserComment:
                if (UserInfoManager.getInstance().isLoggedIn()) {
                    intent = new Intent(this, MyCommentListActivity.class);
                    startActivity(intent);
                } else {
                    ActivityNavigator.openLogin(this);
                }
                break;
            // There is no login check here, so exit runs even when nobody is signed in.
            case R.id.relativeLayoutUserExit:
                // log out: drop the push alias, the cached user and the stored login data
                JPushInterface.deleteAlias(this, 100);
                UserInfoManager.getInstance().clearUserInfo();
                SharedPrefs.removeKey("key_user_login").commit();
                SharedPrefs.removeKey("key_user_third_login").commit();
                SharedPrefs.removeKey("key_third_login").commit();
                intent = new Intent(this, LoginActivity.class);
                // formExit marks the login screen as opened by logging out.
                intent.putExtra("formExit", true);
                startActivity(intent);
                // finish removes this page, so Back from the login screen does not return to a
                // profile whose data was just cleared.
                finish();
                break;
        }
    }
}
