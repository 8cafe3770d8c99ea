/*
 * Tests MainActivity's re-login at start. Each test first seeds a kept user with the nickname
 * "old" and a saved phone or third-party login in SharedPrefs, then starts MainActivity with
 * isloginagain, then waits for the result. keep must run before startMain so the saved login
 * exists when the activity is created. An accepted login replaces the kept user and leaves Main
 * open. A refused one clears the user and the saved login, finishes Main and starts LoginActivity.
 */
package com.zp.zptvstation.account;

import android.content.Intent;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.mvp.model.LoginBean;
import com.zp.zptvstation.mvp.model.ThirdLoginBean;
import com.zp.zptvstation.mvp.model.UserInfoBean;
import com.zp.zptvstation.ui.activity.LoginActivity;
import com.zp.zptvstation.ui.activity.MainActivity;
import com.zp.zptvstation.util.JsonUtils;
import com.zp.zptvstation.util.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's automatic re-login at start (isloginagain), with what LoginActivity saved. */
@RunWith(RobolectricTestRunner.class)
public class MainReloginTest {

    @Before
    public void setUp() {
        Host.start();
    }

    private static MainActivity startMain() {
        // setup() takes the activity through create, start and resume. The isloginagain extra set
        // to true is what sends it down the re-login path.
        return Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra("isloginagain", true)).setup().get();
    }

    /** A kept user as an earlier session left it: same id, an old nickname. */
    private static void keep(int id, boolean thirdParty, Object login) {
        // The nickname "old" is the marker the tests wait on: once it changes, the server's answer
        // has replaced the kept user.
        UserInfoBean old = new UserInfoBean();
        old.setId(id);
        old.setNickName("old");
        UserInfoManager.getInstance().setUserInfo(old);
        // key_third_login chooses which saved entry counts. With true the login JSON goes under
        // key_user_third_login, with false under key_user_login. commit writes synchronously, so
        // the value is there before startMain runs.
        SharedPrefs.getEditor().putBoolean("key_third_login", thirdParty)
                .putString(thirdParty ? "key_user_third_login" : "key_user_login", JsonUtils.toJson(login)).commit();
    }

    private static LoginBean phoneLogin(String mobile, String pwd) {
        LoginBean login = new LoginBean();
        login.setMobile(mobile);
        login.setPwd(pwd);
        return login;
    }

    @Test
    public void aSavedPhoneOrThirdPartyLoginLogsInAgainSilently() {
        String mobile = Host.freshMobile();
        UserInfoBean user = Host.register(mobile, "secret1");
        // The same password used to register is kept, so the server should accept the re-login.
        keep(user.getId(), false, phoneLogin(mobile, "secret1"));
        MainActivity main = startMain();
        // Waits until the nickname is no longer the marker, then checks that it is the registered
        // user's nickname.
        TestServer.await(() -> !"old".equals(UserInfoManager.getInstance().getUserInfo().getNickName()));
        assertEquals(user.getNickName(), UserInfoManager.getInstance().getUserInfo().getNickName());

        // Third-party case: a uid and a source of 2 are kept under id 3. After the nickname
        // changes, the id must still be 3.
        ThirdLoginBean wechat = new ThirdLoginBean();
        wechat.setUid("wx-demo-uid");
        wechat.setSource(2);
        keep(3, true, wechat);
        MainActivity again = startMain();
        TestServer.await(() -> !"old".equals(UserInfoManager.getInstance().getUserInfo().getNickName()));
        assertEquals(3, UserInfoManager.getInstance().getUserInfo().getId());

        for (MainActivity m : new MainActivity[] {main, again}) {
            assertFalse(m.isFinishing());
            // getNextStartedActivity returns null once no intents are left, so this loop drains
            // every started intent and checks that none was LoginActivity.
            for (Intent i = shadowOf(m).getNextStartedActivity(); i != null; i = shadowOf(m).getNextStartedActivity()) {
                assertFalse(LoginActivity.class.getName().equals(i.getComponent().getClassName()));
            }
        }
    }

    @Test
    public void aRefusedReloginClearsTheUserAndOpensLoginThatLeadsBackToMain() {
        String mobile = Host.freshMobile();
        UserInfoBean user = Host.register(mobile, "secret1");
        // The kept password differs from the registered one, so the re-login is refused. The test
        // waits for Main to finish, because no nickname change will come.
        keep(user.getId(), false, phoneLogin(mobile, "changed"));
        MainActivity main = startMain();
        TestServer.await(main::isFinishing);

        // The toast, the logged-out manager and the missing key_user_login together show that the
        // refusal cleared both the in-memory user and the saved login.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoManager.getInstance().isLoggedIn());
        assertNull(SharedPrefs.getPreferences().getString("key_user_login", null));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("formExit", false)); // so a login there opens Main again

        // isloginagain with nobody logged in: Main just starts
        assertFalse(startMain().isFinishing());
    }
}
