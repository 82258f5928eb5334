package com.ralririo.mvp.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ralririo.mvp.base.SimpleBackActivity;
import com.ralririo.mvp.base.SimpleBackPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J3: an opened push notification, delivered to the receiver the manifest declares, opens its page. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    @Test
    public void openedProductNotificationOpensProductDetail() {
        Application app = RuntimeEnvironment.getApplication();
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.addCategory(app.getPackageName());
        opened.setPackage(app.getPackageName());
        opened.putExtra("cn.jpush.android.EXTRA", "{\"pagename\":\"productInfo\",\"param\":\"3\"}");
        app.sendBroadcast(opened);
        shadowOf(Looper.getMainLooper()).idle();

        Intent page = shadowOf(app).getNextStartedActivity();
        assertNotNull("the notification opened nothing", page);
        assertEquals(SimpleBackActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(SimpleBackPage.PRODUCT_DETAIL.getValue(), page.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        assertEquals("3", page.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getString("pid"));
    }
}
