/*
 * Checks a daily sign-in from the main screen's menu. It verifies the reward dialog's numbers, the
 * sign button's new text, the first weekday icon, and that the server added a point and a sign-in
 * day. A second sign screen opened before signing keeps the old state and refuses with a toast
 * while staying clickable.
 */
package com.zp.zptvstation.reports;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.Results;
import com.zp.zptvstation.Screens;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.mvp.model.UserInfoBean;
import com.zp.zptvstation.request.UserRequest;
import com.zp.zptvstation.ui.activity.MainActivity;
import com.zp.zptvstation.ui.activity.SignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignTest {

    /**
     * Reads a text view inside a dialog; the view must exist, or the cast and getText fail.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void signsInOnceADayAddingADayAndPointsWithTheRewardDialog() {
        Host.start();
        UserInfoBean user = Host.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Once the offer is shown, the later wait looks for a view only the reward dialog
        // contains, since the latest dialog may still be the offer.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null); // the update offer
        shadowOf(main).clickMenuItem(R.id.menu_checkin);
        Intent toSign = shadowOf(main).getNextStartedActivity();
        SignActivity screen = Screens.open(SignActivity.class, toSign);
        // The second screen opens with the same intent before signing, so it still offers signing
        // when it is clicked later.
        SignActivity stale = Screens.open(SignActivity.class, toSign);
        TextView sign = screen.findViewById(R.id.tv_sign);
        assertEquals("立即签到", sign.getText().toString());

        Screens.click(sign);
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvSignYet) != null);
        Dialog reward = ShadowDialog.getLatestDialog();
        // After a first sign-in, the reward dialog shows 1 signed day, +1 point and 6 in its
        // again-day field.
        assertEquals("1", text(reward, R.id.tvSignYet));
        assertEquals("+1", text(reward, R.id.tv_point));
        assertEquals("6", text(reward, R.id.tvAgainDay));
        assertEquals("今日已签", sign.getText().toString());
        assertEquals(R.mipmap.bg_sign_select, shadowOf(((ImageView) screen.findViewById(R.id.ivwday1)).getBackground()).getCreatedFromResId());
        Results<UserInfoBean> after = new Results<>();
        // The user's record is fetched again from the server, so the point and day counts are the
        // stored ones, not the screen's.
        new UserRequest().getUserInfo(after, user.getId());
        assertEquals(user.getPoint() + 1, after.await().result.get(0).getPoint());
        assertEquals(1, after.result.get(0).getSignInDays());

        TextView again = stale.findViewById(R.id.tv_sign);
        // The stale screen is refused by the server's rule or the app's, not by a disabled button.
        assertEquals("今日已签到，明天再来吧", Screens.clickForToast(again));
        assertTrue(again.isClickable());
    }
}
