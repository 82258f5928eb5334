/*
 * Checks the settings screen against the local backend. After login it shows the config's
 * customer_400 hotline. It then opens the password screen, whose submit is rejected with a wrong
 * old password and accepted with the right one. A second test seeds the cache directory with a
 * file of known size, reads the reported size, and logs out. The password test snapshots the users
 * table with AccountScreens.keep and restores it in finally, so later logins with the old password
 * still work.
 */
package com.ralririo.view.ui;

import static com.ralririo.mvp.base.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;

import java.io.File;
import java.io.RandomAccessFile;

import backend.BackendServer;
import backend.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settings show the hotline; the password change reaches the backend; logout clears the login. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void changingThePasswordIsAcceptedByTheBackend() throws Exception {
        // keep returns a Runnable that puts the users table back. It runs in finally even if an
        // assertion fails, because this test rewrites user 1002's Pwd.
        Runnable restore = AccountScreens.keep("users");
        try {
            AccountScreens.logIn("13800000002", "654321");
            SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
            // The hotline is filled in asynchronously. Waiting for non-empty text keeps the
            // assertion from comparing against an empty view.
            waitFor(() -> ((TextView) setting.findViewById(R.id.txt_phone)).getText().length() > 0);
            assertEquals(Store.map("config").get("customer_400"), ((TextView) setting.findViewById(R.id.txt_phone)).getText().toString());

            setting.findViewById(R.id.ll_change_password).performClick();
            Intent change = shadowOf(setting).getNextStartedActivity();
            // The password screen is built from the exact intent the settings click started, so it
            // receives whatever extras settings put there.
            ChangPasswordActiviy screen = Robolectric.buildActivity(ChangPasswordActiviy.class, change).setup().get();
            ((TextView) screen.findViewById(R.id.txt_old_password)).setText("111111");
            ((TextView) screen.findViewById(R.id.txt_new_password)).setText("changed1");
            ((TextView) screen.findViewById(R.id.txt_re_new_password)).setText("changed1");
            screen.findViewById(R.id.submit).performClick();
            // Old password 111111 does not match the 654321 used to log in, so the change is
            // refused and the screen stays open showing its error toast.
            waitFor(() -> ShadowToast.showedToast("原密码错误"));

            ((TextView) screen.findViewById(R.id.txt_old_password)).setText("654321");
            screen.findViewById(R.id.submit).performClick();
            // With the correct old password the screen finishes. The store then holds changed1 as
            // user 1002's password.
            waitFor(screen::isFinishing);
            assertEquals("changed1", Store.find("users", "Id", "1002").get("Pwd"));
        } finally {
            restore.run();
        }
    }

    @Test
    public void cacheSizeReadsInMegabytesAndLogoutClearsTheLogin() throws Exception {
        AccountScreens.logIn("13800000001", "123456");
        // A file of 3 × 1024 × 1024 = 3,145,728 bytes in the app's cache directory makes the size
        // read 3M. setLength sets the length without writing content, and try-with-resources
        // closes the file before the screen measures it.
        try (RandomAccessFile file = new RandomAccessFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "three-mb"), "rw")) {
            file.setLength(3 * 1024 * 1024);
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitFor(() -> "3M".contentEquals(((TextView) setting.findViewById(R.id.cache_size)).getText()));
        // Logout works synchronously: the screen is finishing right after the click, isLogin is
        // false and the cached token is empty.
        setting.findViewById(R.id.loginout_btn).performClick();
        assertTrue(setting.isFinishing());
        assertFalse(CacheLoginUtil.isLogin());
        assertEquals("", CacheLoginUtil.getToken());
    }
}
