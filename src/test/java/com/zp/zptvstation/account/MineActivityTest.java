/*
 * Tests MineActivity's six menu rows, its settings item and its log-out row. ROWS is shared by two
 * tests, and the logged-in test pairs it by index with its own screens array. Logged out, every
 * row leads to LoginActivity. Logged in, the header shows the user and each row opens its own
 * screen. Logging out clears the user, the saved logins and the push alias, then hands over to
 * LoginActivity.
 */
package com.zp.zptvstation.account;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.Screens;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.mvp.model.UserInfoBean;
import com.zp.zptvstation.ui.activity.BrokeListActivity;
import com.zp.zptvstation.ui.activity.ChangePwdActivity;
import com.zp.zptvstation.ui.activity.CollectionListActivity;
import com.zp.zptvstation.ui.activity.LoginActivity;
import com.zp.zptvstation.ui.activity.MessageListActivity;
import com.zp.zptvstation.ui.activity.MineActivity;
import com.zp.zptvstation.ui.activity.MyCommentListActivity;
import com.zp.zptvstation.ui.activity.PersonActivity;
import com.zp.zptvstation.ui.activity.SettingActivity;
import com.zp.zptvstation.util.JsonUtils;
import com.zp.zptvstation.util.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {
    /**
     * Order matters: the logged-in test matches ROWS[i] to screens[i], so adding or moving a row
     * needs the same change in that array.
     */
    private static final int[] ROWS = {R.id.relativeLayoutUserPerson, R.id.relativeLayoutUserPwd,
            R.id.relativeLayoutUserMsg, R.id.relativeLayoutUserBroke, R.id.relativeLayoutUserCollection,
            R.id.relativeLayoutUserComment};

    @Before
    public void setUp() {
        Host.start();
    }

    /**
     * Each call returns the intent that this one click started, as reported by Screens.next for
     * the activity.
     */
    private static Intent click(MineActivity mine, int id) {
        Screens.click(mine.findViewById(id));
        return Screens.next(mine);
    }

    @Test
    public void loggedOutEachRowOpensLoginAndTheMenuOpensSettings() {
        // The logout comes before the activity is built, so every row takes the not-logged-in
        // branch.
        Host.logout();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        for (int row : ROWS) {
            assertEquals(LoginActivity.class.getName(), click(mine, row).getComponent().getClassName());
        }
        // The settings item is clicked through the shadow's menu support and opens SettingActivity
        // even while logged out.
        shadowOf(mine).clickMenuItem(R.id.action_settings);
        assertEquals(SettingActivity.class.getName(),
                shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInItShowsTheUserAndEachRowOpensItsScreen() {
        UserInfoBean user = Host.login();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();

        // The header must mirror the user from Host.login. The point is compared as its decimal
        // string, and the avatar as the model Screens.glideModel reads from the head ImageView.
        assertEquals(user.getNickName(), ((TextView) mine.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals(String.valueOf(user.getPoint()), ((TextView) mine.findViewById(R.id.tvUserGold)).getText().toString());
        assertEquals(user.getAvatar(), Screens.glideModel((ImageView) mine.findViewById(R.id.ivUserHead)));
        Class<?>[] screens = {PersonActivity.class, ChangePwdActivity.class, MessageListActivity.class,
                BrokeListActivity.class, CollectionListActivity.class, MyCommentListActivity.class};
        for (int i = 0; i < ROWS.length; i++) {
            Intent opened = click(mine, ROWS[i]);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // isall defaults to true here, so the assertion requires a false isall for
            // BrokeListActivity only. For the other five screens the extra is either true or
            // absent.
            assertTrue(opened.getBooleanExtra("isall", true) == (screens[i] != BrokeListActivity.class));
        }
    }

    @Test
    public void logOutClearsTheUserAndTheSavedLoginAndOpensLogin() {
        UserInfoBean user = Host.login();
        // An alias is set first, so the later null check shows that log-out cleared it, not that
        // it was never set.
        JPushInterface.setAlias(null, 100, user.getAlias());
        // The user is saved as JSON under key_user_login, so its removal can be observed after the
        // exit click.
        SharedPrefs.getEditor().putString("key_user_login", JsonUtils.toJson(user)).commit();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();

        // One click must do all of the following: clear the manager's user, remove key_user_login
        // and key_user, null the alias, open LoginActivity with formExit true, and finish
        // MineActivity.
        Intent login = click(mine, R.id.relativeLayoutUserExit);
        assertFalse(UserInfoManager.getInstance().isLoggedIn());
        assertNull(SharedPrefs.getPreferences().getString("key_user_login", null));
        assertNull(SharedPrefs.getPreferences().getString("key_user", null));
        assertNull(JPushInterface.alias);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("formExit", false));
        assertTrue(mine.isFinishing());
    }
}
