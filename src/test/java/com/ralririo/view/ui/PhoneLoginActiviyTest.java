/*
 * Walks the SMS-code login against the test backend: asking for a code disables the get-code
 * button, a code that differs from the stored one is refused with the server's message and leaves
 * the user logged out, and the stored code logs in. The controller is kept so the screen can be
 * destroyed at the end.
 */
package com.ralririo.view.ui;

import static com.ralririo.mvp.base.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;

import backend.BackendServer;
import backend.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** SMS-code login: the code the server sent logs in, another one is refused with the server's message. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActiviyTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void theSentCodeLogsInAndAWrongOneIsRefused() throws Exception {
        // The controller is kept only to destroy the screen at the end.
        ActivityController<PhoneLoginActiviy> controller = Robolectric.buildActivity(PhoneLoginActiviy.class).setup();
        PhoneLoginActiviy screen = controller.get();
        TextView getCode = screen.findViewById(R.id.get_code);
        ((TextView) screen.findViewById(R.id.mobile_txt)).setText("13800000002");
        // Clears the stored login code for this number so the wait below follows this request.
        Store.map("sms").remove("13800000002|login");
        getCode.performClick();
        // the screen has the reply when its loading dialog is gone
        waitFor(() -> Store.smsCode("13800000002", "login") != null && !ShadowDialog.getLatestDialog().isShowing());
        // The button stays disabled while the screen counts down to a resend.
        assertFalse(getCode.isEnabled());
        String code = Store.smsCode("13800000002", "login");

        ((TextView) screen.findViewById(R.id.code_txt)).setText(code + "9");
        screen.findViewById(R.id.next_btn).performClick();
        waitFor(() -> ShadowToast.showedToast("验证码错误或已失效"));
        // A refused code must not leave any login cached.
        assertFalse(CacheLoginUtil.isLogin());

        ((TextView) screen.findViewById(R.id.code_txt)).setText(code);
        screen.findViewById(R.id.next_btn).performClick();
        waitFor(screen::isFinishing);
        // A successful login finishes with RESULT_OK and caches the user id and real name sent
        // back by the backend.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("1002", CacheLoginUtil.getUserId());
        assertEquals("李四酒行", CacheLoginUtil.getRealName());
        controller.pause().stop().destroy(); // stops the resend countdown
    }
}
