/*
 * Runs MainActivity's update check against the backend with the published version raised to 999,
 * then drives the offer dialog and the download-complete broadcast. The enqueued download id is
 * read back from DownloadRecord. A DOWNLOAD_COMPLETE broadcast for that id is then sent, after
 * which the app must have started the install intent and cleared the stored id.
 */
package com.ralririo.view.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.ralririo.mvp.utils.DownloadRecord;
import com.ralririo.view.ui.MainActivity;

import backend.BackendServer;
import backend.Store;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main screen's update check finds a newer version; its download, once complete, becomes the install intent. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAppUtilTest {
    /**
     * Holds the version the backend published before the test; it is saved in the test and written
     * back by restoreVersion.
     */
    private Object published;

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @After
    public void restoreVersion() {
        // Runs even when an assertion fails, so later tests see the original version.
        Store.map("appVersion").put("Version", published);
    }

    @Test
    public void newerVersionIsDownloadedAndOfferedForInstall() throws Exception {
        published = Store.map("appVersion").get("Version");
        // 999 is used as a version above the installed one, so the update offer appears.
        Store.map("appVersion").put("Version", 999);
        Robolectric.buildActivity(MainActivity.class).setup();

        AlertDialog dialog = null;
        // Up to 200 passes of 25 ms, about 5 s, for the check's reply to show a dialog.
        for (int i = 0; i < 200 && dialog == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertNotNull("no update offered", dialog);
        assertEquals("有新的版本,是否更新?", shadowOf(dialog).getMessage().toString());
        // In this dialog the negative button is the one that accepts the update, as the enqueued
        // id checked next shows.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Application app = RuntimeEnvironment.getApplication();
        long id = DownloadRecord.getDownloadId(app, DownloadRecord.app_update);
        // -1 is what DownloadRecord returns when no id is stored.
        assertTrue("nothing enqueued", id != -1);
        Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // setPackage limits delivery of the broadcast to this app's receivers.
        complete.setPackage(app.getPackageName());
        complete.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        app.sendBroadcast(complete);
        shadowOf(Looper.getMainLooper()).idle();

        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull("no install intent", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // the downloaded file's own URI, as DownloadManager reports it
        assertTrue(install.getDataString(), install.getDataString().matches("file:///[^:]*/Download/[^/]+\\.apk"));
        // Handling the completion resets the stored id to -1.
        assertEquals(-1, DownloadRecord.getDownloadId(app, DownloadRecord.app_update));
    }
}
