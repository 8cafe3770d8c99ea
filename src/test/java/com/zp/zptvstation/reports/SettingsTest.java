package com.zp.zptvstation.reports;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.Results;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.manager.SysPropertyManager;
import com.zp.zptvstation.mvp.model.UserInfoBean;
import com.zp.zptvstation.mvp.model.ZpAppBean;
import com.zp.zptvstation.request.ZpAppLoader;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String next(android.app.Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsAndClearsTheImageCacheAndOpensFeedbackLoginFirstAndAbout() throws Exception {
        Host.start();
        Ui.ownFolders();
        Host.logout();
        SettingActivity screen = Ui.open(SettingActivity.class, new Intent());
        File cache = new File(screen.getCacheDir(), "img");
        cache.mkdirs();
        Files.write(new File(cache, "picture.0").toPath(), new byte[3 * 1024]);
        screen = Ui.open(SettingActivity.class, new Intent());
        assertEquals("3.00KB", text(screen, R.id.tv_cache));
        Ui.click(screen.findViewById(R.id.rl_clear));
        assertEquals("清除成功！", ShadowToast.getTextOfLatestToast());
        TestServer.await(() -> !new File(cache, "picture.0").exists());
        assertEquals("0.00KB", text(screen, R.id.tv_cache));

        Ui.click(screen.findViewById(R.id.rl_feedback));
        assertEquals(LoginActivity.class.getName(), next(screen));
        Host.login();
        Ui.click(screen.findViewById(R.id.rl_feedback));
        assertEquals(FeedbackActivity.class.getName(), next(screen));
        Ui.click(screen.findViewById(R.id.rl_about));
        assertEquals(AboutActivity.class.getName(), next(screen));
    }

    @Test
    public void feedbackIsStoredWithItsContactAndEmptyContentSendsNothing() {
        Host.start();
        UserInfoBean user = Host.login();
        FeedbackActivity screen = Ui.open(FeedbackActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.et_feedback_contact)).setText("qq" + user.getNewId());
        Ui.click(screen.findViewById(R.id.btn_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(TestServer.get().feedback().contains("qq" + user.getNewId()));

        ((EditText) screen.findViewById(R.id.et_feedback_content)).setText("直播有点卡");
        Ui.click(screen.findViewById(R.id.btn_submit));
        TestServer.await(screen::isFinishing);
        assertEquals("感谢您的反馈，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        assertTrue(TestServer.get().feedback().contains("\"content\":\"直播有点卡\",\"contact\":\"qq" + user.getNewId() + "\""));
    }

    @Test
    public void aboutShowsTheAppInfoAndShareOpens() {
        Host.start();
        Results<ZpAppBean> app = new Results<>();
        new ZpAppLoader().loadZpApp(app);
        SysPropertyManager.getInstance().setSysProperty(app.await().result.get(0));
        AboutActivity about = Ui.open(AboutActivity.class, new Intent());
        assertEquals("客服热线：0596-1234567", text(about, R.id.tv_kefu_phone));
        assertEquals("客服邮箱：service@example.com", text(about, R.id.tv_kefu_email));
        assertEquals("当前版本：1.0", text(about, R.id.tv_version));
        assertEquals("Copyright © 本地电视台", text(about, R.id.tv_copyright));
        assertEquals("本地测试服务", text(about, R.id.tv_technical_support));

        ShareActivity share = Ui.open(ShareActivity.class, new Intent());
        assertEquals("分享", ((Toolbar) share.findViewById(R.id.toolbar)).getTitle().toString());
    }
}
