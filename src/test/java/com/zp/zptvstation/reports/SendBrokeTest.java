/*
 * Drives the report-sending screen end to end against the test server. It opens the screen from
 * the report list and checks that an empty text is refused and the screen stays open. It then adds
 * one camera shot and a batch of gallery picks, removes all but two, submits, and finds the posted
 * report in the list showing two pictures. The add helper is the single way into the camera or
 * gallery choice dialog. Each test calls Host.start, and Host.login where a user is needed, before
 * any screen opens.
 */
package com.zp.zptvstation.reports;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.Screens;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.mvp.model.UserInfoBean;
import com.zp.zptvstation.ui.activity.BrokeListActivity;
import com.zp.zptvstation.ui.activity.ImageSelectActivity;
import com.zp.zptvstation.ui.activity.LoginActivity;
import com.zp.zptvstation.ui.activity.SendBrokeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall h2000dp screen lets the RecyclerView lay out every grid cell at once; getChildAt only
 * reaches children that have been laid out, so a short screen could leave later cells unreachable.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SendBrokeTest {

    /** Taps the grid's add cell and picks the dialog's choice; gives what it started. */
    private static Intent add(SendBrokeActivity send, int choice) {
        // The add cell is the grid's last child, so this only works while that cell is still
        // present. getNextStartedActivity also removes the intent it returns, so each tap's intent
        // can be read only once.
        RecyclerView grid = send.findViewById(R.id.recycler_view);
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.send_broke_community_item_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        return shadowOf(send).getNextStartedActivity();
    }

    @Test
    public void sendsAReportWithTwoOfAtMostNinePhotosAndRefusesAnEmptyText() throws Exception {
        Host.start();
        Host.ownFolders();
        UserInfoBean user = Host.login();
        BrokeListActivity list = Screens.open(BrokeListActivity.class, new Intent());
        Screens.click(list.findViewById(R.id.llBottomBroke));
        Intent toSend = shadowOf(list).getNextStartedActivity();
        SendBrokeActivity send = Screens.open(SendBrokeActivity.class, toSend);
        RecyclerView grid = send.findViewById(R.id.recycler_view);

        // Submitting with no text must only show a toast. isFinishing staying false shows the
        // screen did not close as it does after a successful send.
        Screens.click(send.findViewById(R.id.btn_submit));
        assertEquals("请输入爆料内容", ShadowToast.getTextOfLatestToast());
        assertFalse(send.isFinishing());

        Intent camera = add(send, R.id.tv_take_photo); // the camera app saves its shot where it is told
        // The camera intent carries its target URI in EXTRA_OUTPUT. The test writes a 40x30 PNG
        // there, as a camera app would.
        try (OutputStream shot = send.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", shot);
        }
        // The result carries null data, so the screen has to find the shot through the URI it
        // handed out.
        shadowOf(send).receiveResult(camera, Activity.RESULT_OK, null);
        // A count of 2 means one photo plus the add cell.
        TestServer.await(() -> grid.getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper();
        grid.getChildAt(0).findViewById(R.id.send_broke_community_item_image).performClick(); // the photo, where the add cell was
        // Tapping a photo must not open the choice dialog. The latest dialog is still the earlier
        // one, which was dismissed after the camera choice.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Ten gallery images are more than the screen accepts, so the limit is exercised.
        for (int i = 0; i < 10; i++) { // photos in the phone's gallery
            Host.galleryPng("Pictures/", i + ".png", 40, 30);
        }
        Intent pick = add(send, R.id.tv_select_from_lib);
        ImageSelectActivity selector = Screens.open(ImageSelectActivity.class, pick);
        RecyclerView photos = selector.findViewById(R.id.rv_image);
        for (int i = 0; i < 10; i++) {
            photos.getChildAt(i).findViewById(R.id.check).performClick();
        }
        selector.findViewById(R.id.tv_confirm).performClick();
        shadowOf(send).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // One camera shot plus eight gallery picks makes nine photos, plus the add cell gives 10.
        // The selector or the screen therefore caps the ten checks at the eight remaining places.
        TestServer.await(() -> grid.getAdapter().getItemCount() == 10);
        ShadowLooper.idleMainLooper();
        // With nine photos, the add cell stays in the grid but its image is hidden.
        assertEquals(View.GONE, grid.getChildAt(9).findViewById(R.id.send_broke_community_item_image).getVisibility());

        // Removing the first cell seven times leaves 9 - 7 = 2 photos. The looper is idled after
        // each removal so the grid rebinds before the next click.
        for (int i = 0; i < 7; i++) {
            grid.getChildAt(0).findViewById(R.id.send_broke_community_item_cancel).performClick();
            ShadowLooper.idleMainLooper();
        }
        // Putting the user's id in the text keeps it unique, so the list lookup cannot match a
        // report from an earlier run.
        String text = user.getId() + "带两张照片";
        ((EditText) send.findViewById(R.id.et_broke_content)).setText(text);
        ((CheckBox) send.findViewById(R.id.checkbox_public)).setChecked(true);
        Screens.click(send.findViewById(R.id.btn_submit));
        // The screen finishes only after the server accepts the report, so waiting on isFinishing
        // waits for the upload.
        TestServer.await(send::isFinishing);
        // Handing the send screen's result code back to the list lets the list react as it would
        // on a device, before the row is looked up.
        shadowOf(list).receiveResult(toSend, shadowOf(send).getResultCode(), null);
        View row = Screens.row(Screens.await(list, text));
        // The row's inner RecyclerView holds one child per attached picture.
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.recyclerview)).getChildCount());
    }

    @Test
    public void loggedOutTheSendButtonOpensLogin() {
        Host.start();
        Host.logout();
        BrokeListActivity list = Screens.open(BrokeListActivity.class, new Intent());
        Screens.click(list.findViewById(R.id.llBottomBroke));
        // When logged out, the same bottom button starts LoginActivity instead of the send screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
