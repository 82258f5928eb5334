/*
 * Opens ActiveWebActivity the way the app does: GoToActivity.toWeb is called from a bare caller
 * activity, and the activity is built from the intent that call starts. The tests then check the
 * URL the WebView last loaded. The app appends its fixed query parameters to the page URL, and
 * fills the session fields only for the app's own host. The share test goes through two dialogs in
 * a row and then reads the copied code back from a fresh MainActivity.
 */
package com.ralririo.view.ui;

import static com.ralririo.mvp.base.ScreenDriver.dialogWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.module.login.login.LoginActivity;
import com.ralririo.view.utils.ClipboardUtils;


import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A web page opened by GoToActivity.toWeb, and copying its share code from the share dialog. */
@RunWith(RobolectricTestRunner.class)
public class ActiveWebActivityTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }


    private static ActivityController<ActiveWebActivity> open(String url) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GoToActivity.toWeb(caller, url, "活动", null);
        // Returns the controller rather than the activity, so a test can deliver an activity
        // result to it later.
        return Robolectric.buildActivity(ActiveWebActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
    }

    @Test
    public void loadsItsUrlWithTheAppsParametersOnce() {
        ActivityController<ActiveWebActivity> controller = open("http://m.shop.example/act/1");
        WebView web = (WebView) controller.get().findViewById(R.id.web_v);
        // With nobody signed in, the token, user name and type fields are empty and both ids are
        // 0.
        String expected = "http://m.shop.example/act/1?type=&tag=&shareid=&token=&bid=0&userid=0&username=";
        assertEquals(expected, shadowOf(web).getLastLoadedUrl());
        // back from a screen the page opened (such as the login): the page loads again
        Intent login = new Intent(controller.get(), LoginActivity.class);
        controller.get().startActivityForResult(login, 10000);
        // After the result for request 10000, the last loaded URL must still equal expected, with
        // no parameters appended a second time.
        shadowOf(controller.get()).receiveResult(login, Activity.RESULT_OK, new Intent());
        assertEquals(expected, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theUsersSessionGoesOnlyToTheAppsOwnPages() throws Exception {
        AccountScreens.logIn("13800000001", "123456");
        WebView own = (WebView) open("http://m.shop.example/act/1").get().findViewById(R.id.web_v);
        // After login, the token and userid 1001 are filled in for the app's own host.
        assertTrue(shadowOf(own).getLastLoadedUrl().contains("&token=" + CacheLoginUtil.getToken() + "&bid="));
        assertTrue(shadowOf(own).getLastLoadedUrl().contains("&userid=1001&"));

        WebView other = (WebView) open("http://pages.other.example/act/1").get().findViewById(R.id.web_v);
        // For another host the values are the same as when signed out.
        assertEquals("http://pages.other.example/act/1?type=&tag=&shareid=&token=&bid=0&userid=0&username=",
                shadowOf(other).getLastLoadedUrl());
    }

    @Test
    public void copyInTheShareDialogPutsTheShareCodeOnTheClipboard() throws Exception {
        final ActiveWebActivity activity = open("http://m.shop.example/jc/1?type=0&tag=jc1&shareid=1").get();
        activity.findViewById(R.id.share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.copy_kouling).performClick();
        // The copy button opens a second dialog, and confirming there puts the code on the
        // clipboard.
        dialogWith(R.id.kouling_enter).findViewById(R.id.kouling_enter).performClick();
        assertEquals("团购价更低 $集采特惠$", ClipboardUtils.getClipboardContent(activity));

        // back on a screen, the copied code opens that share's page
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity, started while the clipboard holds the code, shows a dialog whose open
        // button starts the share's page without its query.
        dialogWith(R.id.kouling_open_btn).findViewById(R.id.kouling_open_btn).performClick();
        assertEquals("http://m.shop.example/jc/1", shadowOf(main).getNextStartedActivity().getStringExtra("weburl"));
    }
}
