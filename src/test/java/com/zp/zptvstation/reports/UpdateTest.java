/*
 * Covers the update flow. On start the main screen compares the app's version with the server's
 * and offers an update only when the server's is newer. The offer's positive button opens the APK
 * link. UpdateService queues the APK with DownloadManager and, on the completion broadcast for its
 * id, starts the installer through a FileProvider URI. When restarted with no intent, the service
 * stops itself.
 */
package com.zp.zptvstation.reports;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;

import com.zp.zptvstation.Host;
import com.zp.zptvstation.Screens;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.service.UpdateService;
import com.zp.zptvstation.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import zpstub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void aNewerVersionOffersTheUpdateWhoseButtonOpensTheDownloadLinkAndTheSameVersionNothing() throws Exception {
        // Host.start returns the stub server; its url prefixes the expected download link.
        StubServer server = Host.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The version check answers after setup, so the dialog is awaited rather than read at
        // once.
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("有新的版本！", shadowOf(offer).getTitle());
        assertTrue(offer.isShowing());
        // The message starts with the server version line, V1.1, followed by a newline.
        assertTrue(shadowOf(offer).getMessage().toString().startsWith("V1.1\n"));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The link is opened asynchronously after the click, so it is peeked for without being
        // consumed until it is there.
        TestServer.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.url() + "files/zptvstation.apk", download.getDataString());

        // startWith serves answers with the version text replaced, so the server reports 1.0, the
        // same as the app, and no offer may appear.
        StubServer same = TestServer.startWith("\"version\": \"1.1\"", "\"version\": \"1.0\"");
        try {
            // Reset clears the first part's dialog, so a null result really means no new offer.
            ShadowAlertDialog.reset();
            Robolectric.buildActivity(MainActivity.class).setup();
            // Waits for the pending version request to be answered before checking that nothing
            // was shown.
            Screens.awaitAnswers();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            same.stop();
        }
    }

    @Test
    public void versionsAreComparedPartByPart() {
        Host.start();
        Application app = RuntimeEnvironment.getApplication();
        // 1.0.10 against 1.1 compares 1 = 1, then 0 < 1, so the server is newer and the offer must
        // show. Joining the digits would give 1010 against 11 and show nothing.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.10";
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("V1.1\n"));
    }

    @Test
    public void updateServiceDownloadsTheApkAndAsksToInstallIt() {
        String url = Host.start().url() + "files/zptvstation.apk";
        Host.ownFolders();
        Application app = RuntimeEnvironment.getApplication();
        // The service reads the URL from the downapk_url extra; startCommand(0, 1) delivers it
        // once.
        Robolectric.buildService(UpdateService.class, new Intent().putExtra("downapk_url", url)).create().startCommand(0, 1);
        ShadowDownloadManager downloads = shadowOf(app.getSystemService(DownloadManager.class));
        // The first queued row gives the id that DownloadManager assigned, which the completion
        // broadcast must carry.
        Cursor queued = app.getSystemService(DownloadManager.class).query(new DownloadManager.Query());
        queued.moveToFirst();
        long id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
        DownloadManager.Request request = downloads.getRequest(id);
        assertEquals(url, shadowOf(request).getUri().toString());

        File apk = new File(shadowOf(request).getDestination().getPath());
        // The APK's destination folder is the public Downloads directory.
        assertEquals(Environment.DIRECTORY_DOWNLOADS, apk.getParentFile().getName());

        // The system's part: the download is done; its broadcast.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The broadcast names this download's id; the service's receiver reacts to it.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        ShadowLooper.idleMainLooper();
        // The installer is started through the application context, so it is read from the
        // application's shadow.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data is a content URI under the fileprovider authority's external/Download path, not
        // a file path.
        assertEquals("content://com.zp.zptvstation.fileprovider/external/Download/" + apk.getName(), install.getDataString());

        // Restarted by the system after it was killed, with no intent: nothing to download.
        UpdateService restarted = Robolectric.buildService(UpdateService.class).create().get();
        // START_NOT_STICKY means the system will not restart the service again, and it stops
        // itself at once.
        assertEquals(Service.START_NOT_STICKY, restarted.onStartCommand(null, 0, 2));
        assertTrue(shadowOf(restarted).isStoppedBySelf());
    }
}
