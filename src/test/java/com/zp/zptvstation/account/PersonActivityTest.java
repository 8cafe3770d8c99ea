/*
 * Tests PersonActivity's profile editing and avatar changes against the test server. setUp logs in
 * and stores a known profile with UserRequest.updateUserInfo, so every test opens on the same
 * nickname, sex, birthday and remark. open waits until the account field is filled before anything
 * is read or edited. save clicks the header finish button and returns the toast. Results are
 * checked by fetching the user back with getUserInfo and by building MineActivity. The avatar
 * tests follow started intents through ClipImageActivity and ImageSelectActivity, then feed each
 * result back with receiveResult in the order the screens return.
 */
package com.zp.zptvstation.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.R;
import com.zp.zptvstation.Results;
import com.zp.zptvstation.Screens;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.mvp.model.UserInfoBean;
import com.zp.zptvstation.request.UserRequest;
import com.zp.zptvstation.ui.activity.ClipImageActivity;
import com.zp.zptvstation.ui.activity.ImageSelectActivity;
import com.zp.zptvstation.ui.activity.MineActivity;
import com.zp.zptvstation.ui.activity.PersonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonActivityTest {
    /**
     * Reassigned in setUp, so each test compares against the user logged in for that test.
     */
    private UserInfoBean user;

    @Before
    public void setUp() {
        Host.start();
        user = Host.login();
        Results<UserInfoBean> profile = new Results<>();
        // The values set here are what the first test expects to load. Sex code 2 shows as the
        // woman radio button, and 1990-05-20 shows as the birthday.
        new UserRequest().updateUserInfo(profile, user.getId(), "", "小王", 2, "1990-05-20", "你好");
        profile.await();
    }

    private static UserInfoBean serverUser(int id) {
        Results<UserInfoBean> got = new Results<>();
        new UserRequest().getUserInfo(got, id);
        // Reads the first entry of the answer's result list. The user is looked up on the server
        // by id, so saved changes are checked where they landed, not only in UserInfoManager.
        return got.await().result.get(0);
    }

    private static PersonActivity open() {
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        // An empty account field means the profile has not loaded yet, so callers get the screen
        // only after it has.
        TestServer.await(() -> ((TextView) person.findViewById(R.id.tv_userAcountContent)).length() > 0);
        return person;
    }

    /** Saves and waits for the answer's toast. */
    private static String save(PersonActivity person) {
        return Screens.clickForToast(person.findViewById(R.id.tv_headerFinish));
    }

    /**
     * Opens the avatar sheet, then clicks the given option in the newest dialog. It must run right
     * after the click, before another dialog becomes the latest.
     */
    private static void chooseFromAvatarSheet(PersonActivity person, int option) {
        Screens.click(person.findViewById(R.id.tv_changeHead));
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
    }

    @Test
    public void editProfileLoadsTheUserAndSavesTheChanges() {
        PersonActivity person = open();
        assertTrue(person.findViewById(R.id.et_nickname).isShown()); // the profile, not the loading view
        assertEquals("小王", Screens.text(person, R.id.et_nickname));
        assertTrue(((RadioButton) person.findViewById(R.id.womanGroup_ID)).isChecked());
        assertEquals("1990-05-20", Screens.text(person, R.id.tv_userBirthday));
        assertEquals("你好", Screens.text(person, R.id.et_userSignText));

        ((EditText) person.findViewById(R.id.et_nickname)).setText("");
        // An empty nickname is refused locally. The toast appears, and because no dialog exists at
        // all, no progress was shown and nothing was sent.
        Screens.click(person.findViewById(R.id.tv_headerFinish));
        assertEquals(person.getString(R.string.error_nickName), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog()); // no progress: nothing sent

        Screens.click(person.findViewById(R.id.relative_userBirth));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        DatePicker date = (DatePicker) picker.findViewById(R.id.date_picker);
        assertEquals(1990, date.getYear()); // opens on the user's birthday
        // DatePicker months start at zero, so May reads as 4. Likewise, updateDate(1991, 1, 3)
        // means February 3 and comes back as 1991-02-03.
        assertEquals(4, date.getMonth());
        assertEquals(20, date.getDayOfMonth());
        date.updateDate(1991, 1, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs anything the positive button queued before the date text is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("1991-02-03", Screens.text(person, R.id.tv_userBirthday));
        ((EditText) person.findViewById(R.id.et_nickname)).setText("小李");
        // Choosing man is what makes the server hold sex code 1, asserted below.
        person.findViewById(R.id.manGroup_ID).performClick();
        ((EditText) person.findViewById(R.id.et_userSignText)).setText("再见");
        assertEquals("保存成功", save(person));

        UserInfoBean saved = serverUser(user.getId());
        assertEquals("小李", saved.getNickName());
        assertEquals(1, saved.getSexCode());
        assertEquals("1991-02-03", saved.getBirthday());
        assertEquals("再见", saved.getRemark());
        // Both the manager's user and a newly built MineActivity must show the new nickname, so
        // the save also updates local state.
        assertEquals("小李", UserInfoManager.getInstance().getUserInfo().getNickName());
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        assertEquals("小李", ((TextView) mine.findViewById(R.id.tvUserName)).getText().toString());
    }

    @Test
    public void avatarFromTheGalleryIsPickedCroppedAndUploaded() throws IOException {
        Host.galleryPng("DCIM", "a.png", 300, 200);
        // One image in DCIM and the picked one in Pictures, so the selector lists three folders
        // and two images in all.
        String picked = Host.galleryPng("Pictures", "b.png", 300, 200);
        PersonActivity person = open();
        chooseFromAvatarSheet(person, R.id.tv_fromGallery);
        Intent toClip = shadowOf(person).getNextStartedActivity();
        // The chain runs Person to Clip to Select, and each activity is built from the intent the
        // previous one started.
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, toClip).setup().get();
        Intent toSelect = shadowOf(clip).getNextStartedActivity();
        ImageSelectActivity select = Robolectric.buildActivity(ImageSelectActivity.class, toSelect).setup().get();

        RecyclerView folders = (RecyclerView) select.findViewById(R.id.rv_folder);
        RecyclerView images = (RecyclerView) select.findViewById(R.id.rv_image);
        assertEquals(3, folders.getAdapter().getItemCount()); // all images, DCIM, Pictures
        assertEquals(2, images.getAdapter().getItemCount());
        // The returned list below holds only b.png's path, so the pick in the second folder
        // replaces the first rather than adding to it.
        for (String folder : new String[] {"DCIM", "Pictures"}) { // one pick, then another in the next folder
            Screens.click(select.findViewById(R.id.tv_folder));
            for (int i = 0; i < folders.getChildCount(); i++) {
                if (folder.equals(Screens.text(folders.getChildAt(i), R.id.item_folder_name))) {
                    folders.getChildAt(i).performClick();
                }
            }
            assertEquals(folder, Screens.text(select, R.id.tv_folder));
            // Idling lets the chosen folder's images bind before they are counted. Each folder
            // holds exactly one image.
            ShadowLooper.idleMainLooper();
            assertEquals(1, images.getAdapter().getItemCount());
            images.getChildAt(0).findViewById(R.id.check).performClick();
        }
        select.findViewById(R.id.tv_confirm).performClick();
        assertEquals(Arrays.asList(picked), shadowOf(select).getResultIntent().getStringArrayListExtra("select_result"));

        // Results go back in reverse order: the selection goes to Clip, then Clip's crop result
        // goes to Person. The clipped path is kept so its bytes can be compared with what the
        // server serves.
        shadowOf(clip).receiveResult(toSelect, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        clip.findViewById(R.id.tv_clip_ok).performClick();
        Intent cropped = shadowOf(clip).getResultIntent();
        String clipped = cropped.getStringArrayListExtra("select_result").get(0);
        shadowOf(person).receiveResult(toClip, Activity.RESULT_OK, cropped);
        assertEquals("保存成功", save(person));

        String avatar = serverUser(user.getId()).getAvatar();
        assertEquals(avatar, UserInfoManager.getInstance().getUserInfo().getAvatar());
        // The avatar URL must sit under the server's uploads path and serve exactly the clipped
        // file's bytes. That shows the cropped image was uploaded, not the original pick.
        assertTrue(avatar.startsWith(TestServer.get().url() + "uploads/"));
        try (InputStream served = new URL(avatar).openStream()) {
            assertArrayEquals(Files.readAllBytes(new File(clipped).toPath()), served.readAllBytes());
        }
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        assertEquals(avatar, Screens.glideModel((ImageView) mine.findViewById(R.id.ivUserHead)));
    }

    @Test
    public void avatarFromTheCameraGoesToTheFileProviderPathAndACancelChangesNothing() throws IOException {
        PersonActivity person = open();
        chooseFromAvatarSheet(person, R.id.tv_takePhoto);
        Intent camera = shadowOf(person).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture target is a FileProvider URI with this authority, ending in
        // images/default_image.jpg.
        assertEquals("com.zp.zptvstation.fileprovider", photo.getAuthority());
        assertTrue(photo.getPath().endsWith("/images/default_image.jpg"));

        // A cancelled capture starts no further screen, and saving leaves the server avatar as it
        // was at login.
        shadowOf(person).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(person).getNextStartedActivity());
        assertEquals("保存成功", save(person));
        assertEquals(user.getAvatar(), serverUser(user.getId()).getAvatar());

        chooseFromAvatarSheet(person, R.id.tv_takePhoto);
        camera = shadowOf(person).getNextStartedActivity();
        // A 300 by 200 JPEG is written at images/default_image.jpg under external storage, the
        // file the capture URI points to.
        File taken = new File(Environment.getExternalStorageDirectory(), "images/default_image.jpg");
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "jpg", taken); // the camera app's photo
        shadowOf(person).receiveResult(camera, Activity.RESULT_OK, null);
        // A width of 300 proves the head view decoded that file. The crop screen then receives the
        // same URI string as clip_url.
        assertEquals(300, ((BitmapDrawable) ((ImageView) person.findViewById(R.id.iv_userHead)).getDrawable())
                .getBitmap().getWidth()); // read back through the FileProvider
        Intent toClip = shadowOf(person).getNextStartedActivity();
        assertEquals(ClipImageActivity.class.getName(), toClip.getComponent().getClassName());
        assertEquals(photo.toString(), toClip.getStringExtra("clip_url"));
    }

    @Test
    public void aMissingAvatarFileEndsTheSaveWithAMessage() {
        PersonActivity person = open();
        // The result names a path that does not exist. Saving must then show the missing-image
        // toast and dismiss the progress dialog instead of uploading.
        Intent gone = new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList("/nonexistent/clip.jpg")));
        chooseFromAvatarSheet(person, R.id.tv_fromGallery);
        shadowOf(person).receiveResult(shadowOf(person).getNextStartedActivity(), Activity.RESULT_OK, gone);
        assertEquals("图片不存在", save(person));
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the progress closes
    }
}
