/*
 * Covers the settings screen, the feedback form and the about screen. Settings reads the size of
 * the cache's img folder when it opens and clears that folder on request. Its feedback entry sends
 * logged-out users to login first, and its about entry opens directly. The feedback form refuses
 * empty content and otherwise posts content and contact to the test server. The about screen shows
 * app info that Host.storeAppInfo put in place.
 */
package com.zp.zptvstation.reports;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.Screens;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.mvp.model.UserInfoBean;
import com.zp.zptvstation.ui.activity.AboutActivity;
import com.zp.zptvstation.ui.activity.FeedbackActivity;
import com.zp.zptvstation.ui.activity.LoginActivity;
import com.zp.zptvstation.ui.activity.SettingActivity;
import com.zp.zptvstation.ui.activity.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void showsAndClearsTheImageCacheAndOpensFeedbackLoginFirstAndAbout() throws Exception {
        Host.start();
        Host.ownFolders();
        Host.logout();
        SettingActivity screen = Screens.open(SettingActivity.class, new Intent());
        // The 3 * 1024-byte file is written before a second open because the size is read when the
        // screen opens. 3072 bytes over 1024 is shown with two decimals as 3.00KB.
        File cache = new File(screen.getCacheDir(), "img");
        cache.mkdirs();
        Files.write(new File(cache, "picture.0").toPath(), new byte[3 * 1024]);
        screen = Screens.open(SettingActivity.class, new Intent());
        assertEquals("3.00KB", Screens.text(screen, R.id.tv_cache));
        Screens.click(screen.findViewById(R.id.rl_clear));
        // The success toast appears before the file is gone, so the deletion is awaited
        // separately.
        assertEquals("清除成功！", ShadowToast.getTextOfLatestToast());
        TestServer.await(() -> !new File(cache, "picture.0").exists());
        // After clearing, the same label shows 0.00KB without reopening the screen.
        assertEquals("0.00KB", Screens.text(screen, R.id.tv_cache));

        Screens.click(screen.findViewById(R.id.rl_feedback));
        // Screens.next reads the started intent; while logged out, feedback leads to login
        // instead.
        assertEquals(LoginActivity.class.getName(), Screens.next(screen).getComponent().getClassName());
        // Logging in on the server side is enough; the same settings screen then opens feedback on
        // the next tap.
        Host.login();
        Screens.click(screen.findViewById(R.id.rl_feedback));
        assertEquals(FeedbackActivity.class.getName(), Screens.next(screen).getComponent().getClassName());
        Screens.click(screen.findViewById(R.id.rl_about));
        assertEquals(AboutActivity.class.getName(), Screens.next(screen).getComponent().getClassName());
    }

    @Test
    public void feedbackIsStoredWithItsContactAndEmptyContentSendsNothing() {
        Host.start();
        UserInfoBean user = Host.login();
        FeedbackActivity screen = Screens.open(FeedbackActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.et_feedback_contact)).setText("qq" + user.getId());
        Screens.click(screen.findViewById(R.id.btn_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(TestServer.get().feedback().contains("qq" + user.getId()));

        ((EditText) screen.findViewById(R.id.et_feedback_content)).setText("直播有点卡");
        Screens.click(screen.findViewById(R.id.btn_submit));
        // The form closes only after the server has answered, so isFinishing marks the end of the
        // post.
        TestServer.await(screen::isFinishing);
        assertEquals("感谢您的反馈，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        // The stored feedback is matched as JSON text, with content placed before contact.
        assertTrue(TestServer.get().feedback().contains("\"content\":\"直播有点卡\",\"contact\":\"qq" + user.getId() + "\""));
    }

    @Test
    public void aboutShowsTheAppInfoAndShareOpens() {
        Host.storeAppInfo();
        AboutActivity about = Screens.open(AboutActivity.class, new Intent());
        assertEquals("客服热线：0596-1234567", Screens.text(about, R.id.tv_kefu_phone));
        assertEquals("客服邮箱：service@example.com", Screens.text(about, R.id.tv_kefu_email));
        assertEquals("当前版本：1.0", Screens.text(about, R.id.tv_version));
        assertEquals("Copyright © 本地电视台", Screens.text(about, R.id.tv_copyright));
        assertEquals("本地测试服务", Screens.text(about, R.id.tv_technical_support));

        ShareActivity share = Screens.open(ShareActivity.class, new Intent());
        // The share screen needs no extras; its toolbar title is checked.
        assertEquals("分享", ((Toolbar) share.findViewById(R.id.toolbar)).getTitle().toString());
    }
}
