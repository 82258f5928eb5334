package com.ralririo.mvp.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ralririo.mvp.base.SimpleBackActivity;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.view.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An opened push notification, delivered to the receiver the manifest declares, opens its page. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    /** Delivers an opened notification with the given EXTRA and returns the page it opens. */
    private static Intent open(String extra, SimpleBackPage expected) {
        Application app = RuntimeEnvironment.getApplication();
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.addCategory(app.getPackageName());
        opened.setPackage(app.getPackageName());
        opened.putExtra("cn.jpush.android.EXTRA", extra);
        app.sendBroadcast(opened);
        shadowOf(Looper.getMainLooper()).idle();

        Intent page = shadowOf(app).getNextStartedActivity();
        assertNotNull("the notification opened nothing", page);
        assertEquals(SimpleBackActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(expected.getValue(), page.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        return page;
    }

    @Test
    public void openedProductNotificationOpensProductDetail() {
        Intent page = open("{\"pagename\":\"productInfo\",\"param\":\"3\"}", SimpleBackPage.PRODUCT_DETAIL);
        assertEquals("3", page.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getString("pid"));
    }

    /** With the app not running (no main screen), a certification notice opens the verify state that is stored. */
    @Test
    public void certificationNoticeOpensTheStoredVerifyState() {
        SharedPreferencesUtil.put(RuntimeEnvironment.getApplication(), "auditing", 2);
        Intent page = open("{\"pagename\":\"businessChecked\"}", SimpleBackPage.VERIFY_STATE);
        assertEquals(2, page.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getInt("verify_state"));
    }
}
