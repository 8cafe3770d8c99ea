/*
 * Static helpers that test classes call to bring up the test host and to put data on the server
 * before a screen opens. start() patches static state and returns the shared stub server. Every
 * other helper sends a real app request with a Results listener and blocks on its await, so these
 * calls must come after start() has set the base URL. register waits on the server's own record of
 * the SMS code, and login then stores that user in UserInfoManager.
 */
package com.zp.zptvstation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.zp.zptvstation.manager.SysPropertyManager;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.mvp.model.UserInfoBean;
import com.zp.zptvstation.mvp.model.ZpAppBean;
import com.zp.zptvstation.network.callback.PublishContentRequest;
import com.zp.zptvstation.request.SmsCodeRequest;
import com.zp.zptvstation.request.UserRequest;
import com.zp.zptvstation.request.ZpAppLoader;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

import javax.imageio.ImageIO;

/**
 * The host's part of running the app under Robolectric, as a phone would: the stub server, and an
 * SDK-sandbox check that Robolectric's package manager can't answer, turned off so that
 * LocalActivityManager (the main screen's tab host) can launch its tab activities. ButterKnife's
 * click debounce is a static flag that a click sets and a posted task clears; Robolectric drops
 * that task between tests, so it is let through at each start. Also what earlier sessions and
 * other users leave on the server, made through the app's own requests.
 */
public final class Host {
    private Host() {
    }

    public static zpstub.StubServer start() {
        // The replacement is built from the current flags object and written back to the same
        // static field, so code that reads Flags.FEATURE_FLAGS sees this one flag set to false.
        FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(
                ReflectionHelpers.<com.android.sdksandbox.flags.FeatureFlags>getStaticField(Flags.class, "FEATURE_FLAGS"));
        flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // TestServer.get() also points the base URL back at the shared server, which undoes any
        // earlier startWith.
        return TestServer.get();
    }

    /** FileProvider and Glide keep the folders of the first test that used them; each test has folders of its own. */
    public static void ownFolders() {
        // An empty cache makes the next FileProvider lookup build its paths anew.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // With both fields nulled, the next use of Glide builds a new instance and a new disk
        // cache.
        ReflectionHelpers.setStaticField(Glide.class, "glide", null);
        ReflectionHelpers.setStaticField(DiskLruCacheWrapper.class, "wrapper", null);
    }

    /** Adds a PNG of the size to the phone's gallery (MediaStore), in the folder (DCIM, Pictures); gives its file's path. */
    public static String galleryPng(String folder, String name, int width, int height) throws IOException {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        row.put(MediaStore.Images.Media.RELATIVE_PATH, folder);
        // insert creates the row and returns its Uri, and the query reads back the file path
        // MediaStore assigned in DATA; the try closes the cursor.
        try (Cursor added = resolver.query(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row),
                new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            added.moveToFirst();
            File file = new File(added.getString(0));
            // The row alone writes no file, so the folder is created and ImageIO writes the image;
            // a new BufferedImage is all zero, which is black.
            file.getParentFile().mkdirs();
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
            return file.getPath();
        }
    }

    /** Host.start(), and the app info stored as the splash screen stores it; the live pages read their streams from it. */
    public static ZpAppBean storeAppInfo() {
        start();
        Results<ZpAppBean> app = new Results<>();
        new ZpAppLoader().loadZpApp(app);
        // The first app entry of the answer is stored, and that same object is returned.
        SysPropertyManager.getInstance().setSysProperty(app.await().result.get(0));
        return app.result.get(0);
    }

    public static String freshMobile() {
        // nextInt(90000000) gives 0 to 89999999, so the suffix is always 8 digits: 0 gives
        // 13710000000, and the largest value gives 13799999999.
        return "137" + (10000000 + ThreadLocalRandom.current().nextInt(90000000));
    }

    /** A user registered through the app's requests: the SMS code, then the registration. */
    public static UserInfoBean register(String mobile, String password) {
        // The SMS request's own answer is not awaited. Instead the wait is for the server to have
        // recorded a code for this mobile, which registration then sends.
        new SmsCodeRequest().sendSmsCode(new Results<>(), mobile);
        TestServer.await(() -> TestServer.get().smsCode(mobile) != null);
        Results<UserInfoBean> user = new Results<>();
        new UserRequest().register(user, mobile, password, TestServer.get().smsCode(mobile));
        return user.await().result.get(0);
    }

    /** A fresh user, registered and kept as the app keeps a login. */
    public static UserInfoBean login() {
        UserInfoBean user = register(freshMobile(), "123456");
        // Stored in UserInfoManager so that screens opened afterward see a logged-in user.
        UserInfoManager.getInstance().setUserInfo(user);
        return user;
    }

    public static void logout() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    /** Whether the server lets this mobile and password log in. */
    public static boolean logsIn(String mobile, String password) {
        Results<UserInfoBean> login = new Results<>();
        new UserRequest().login(login, mobile, password);
        // onError also ends the wait but leaves result null, which reads as a refused login.
        return login.await().result != null;
    }

    /** A report published through the app's request. */
    public static void publish(UserInfoBean user, String text, int isPublic) {
        Results<String> done = new Results<>();
        new PublishContentRequest().publishContent(done, user.getId(), text, "", isPublic);
        // Waits for either callback and does not check which one came.
        done.await();
    }
}
