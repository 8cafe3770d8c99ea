/*
 * Tests how user messages and tapped push notifications open content. The message list shows the
 * logged-in user's messages newest first; a tap opens an article's detail with its id in newid, or
 * the web screen with its address in weburl. A push tap is handed, as a broadcast, to the receiver
 * that the manifest declares, and it must lead to the same screens.
 */
package com.zp.zptvstation.reports;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.Results;
import com.zp.zptvstation.Screens;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.mvp.model.UserInfoBean;
import com.zp.zptvstation.request.UserRequest;
import com.zp.zptvstation.ui.activity.MessageListActivity;
import com.zp.zptvstation.ui.activity.NewDetailActivity;
import com.zp.zptvstation.ui.activity.WebViewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.jpush.android.api.JPushInterface;
import zpstub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MessagesTest {

    @Test
    public void theUsersMessagesNewestFirstAndATapOpensItsArticleOrWebPage() throws Exception {
        Host.start();
        // A web message carries no link id.
        StubServer server = TestServer.startWith("\"linkId\": \"0\"", "\"linkId\": \"\"");
        try {
            Results<UserInfoBean> user = new Results<>();
            // Logs in through the app's own request and stores the user, so the list asks for that
            // user's messages.
            new UserRequest().login(user, "13800000000", "123456");
            UserInfoManager.getInstance().setUserInfo(user.await().result.get(0));
            MessageListActivity screen = Screens.open(MessageListActivity.class, new Intent());
            RecyclerView list = screen.findViewById(R.id.swipe_target);
            View video = Screens.row(Screens.await(screen, "新一期节目已上线"));
            View article = Screens.row(Screens.await(screen, "您关注的新闻有更新"));
            View web = Screens.row(Screens.await(screen, "欢迎使用掌上电视台"));
            // Newest first: the video message, then the article, then the web message.
            assertTrue(list.getChildAdapterPosition(video) < list.getChildAdapterPosition(article));
            assertTrue(list.getChildAdapterPosition(article) < list.getChildAdapterPosition(web));

            article.performClick();
            Intent detail = shadowOf(screen).getNextStartedActivity();
            assertEquals(NewDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The article message opens its detail by id; the web message opens a page on the same
            // server.
            assertEquals(102, detail.getIntExtra("newid", 0));
            web.performClick();
            Intent page = shadowOf(screen).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(server.url() + "files/welcome.html", page.getStringExtra("weburl"));
        } finally {
            server.stop();
        }
    }

    /** Delivers a tapped push's broadcast as the system does, to the receiver the manifest declares for it. */
    private static Intent tap(Application app, JSONObject data) throws Exception {
        // Action, package and category must match the receiver's manifest filter for the query to
        // find it; the payload is a JSON string under data inside the extra.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, new JSONObject().put("data", data.toString()).toString());
        // The first matching receiver is built by reflection through its no-argument constructor
        // and called directly.
        String receiver = app.getPackageManager().queryBroadcastReceivers(push, 0).get(0).activityInfo.name;
        ((BroadcastReceiver) Class.forName(receiver).newInstance()).onReceive(app, push);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0); // needed outside an activity
        return opened;
    }

    @Test
    public void aTappedPushOpensItsArticleOrWebPage() throws Exception {
        Host.start();
        Application app = RuntimeEnvironment.getApplication();
        // type 1 opens an article; the entityId string arrives as the int extra newid.
        Intent detail = tap(app, new JSONObject().put("type", "1").put("channelid", "1").put("entityId", "102"));
        assertEquals(NewDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(102, detail.getIntExtra("newid", 0));

        // type 2 opens the web screen and passes url on unchanged as weburl.
        Intent page = tap(app, new JSONObject().put("type", "2").put("url", "http://localhost/a.html").put("title", "活动"));
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://localhost/a.html", page.getStringExtra("weburl"));
    }
}
