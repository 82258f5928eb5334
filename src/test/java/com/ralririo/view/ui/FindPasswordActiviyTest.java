/*
 * Walks the three-step password reset through Robolectric against the test backend, then logs in
 * with the new password. The first screen takes the mobile number and the picture code the backend
 * holds, the second takes the SMS code the backend stored for that number, and the third takes the
 * new password twice. Each screen's outgoing Intent is replayed into the next screen's build, so
 * every extra a later screen needs arrives as the app sends it. Store is shared with other tests,
 * so the Runnable from AccountScreens.keep runs in the finally block whether the test passes or
 * fails.
 */
package com.ralririo.view.ui;

import static com.ralririo.mvp.base.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.shadows.ShadowToast;

/** Picture code, SMS code and a new password; the new password then logs in. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordActiviyTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void theResetPasswordThenLogsIn() throws Exception {
        Runnable restore = AccountScreens.keep("users");
        try {
            // Clears any stored picture code and reset SMS code for this number before the screens
            // ask for new ones, so the non-null waits below follow this run's requests.
            Store.map("sms").remove("captcha");
            Store.map("sms").remove("13800000002|find");
            FindPasswordActiviy first = Robolectric.buildActivity(FindPasswordActiviy.class).setup().get();
            waitFor(() -> Store.captcha() != null);
            ((TextView) first.findViewById(R.id.mobile_txt)).setText("13800000002");
            ((TextView) first.findViewById(R.id.img_code_txt)).setText(Store.captcha());
            // Calls the button handler directly with a null View; the step counts as done once the
            // screen is finishing.
            first.next(null);
            waitFor(first::isFinishing);

            // The second screen is built from the Intent the first one actually started, not from
            // a hand-made one.
            Intent toSecond = shadowOf(first).getNextStartedActivity();
            ActivityController<FindPassword2Activiy> controller = Robolectric.buildActivity(FindPassword2Activiy.class, toSecond).setup();
            FindPassword2Activiy second = controller.get();
            waitFor(() -> Store.smsCode("13800000002", "find") != null);
            ((TextView) second.findViewById(R.id.code_txt)).setText(Store.smsCode("13800000002", "find"));
            second.next(null);
            waitFor(second::isFinishing);
            controller.pause().stop().destroy(); // stops the resend countdown

            Intent toThird = shadowOf(second).getNextStartedActivity();
            FindPassword3Activiy third = Robolectric.buildActivity(FindPassword3Activiy.class, toThird).setup().get();
            ((TextView) third.findViewById(R.id.password_txt)).setText("newpass1");
            ((TextView) third.findViewById(R.id.re_password_txt)).setText("newpass1");
            third.next(null);
            waitFor(third::isFinishing);
            // The success toast from the third screen is the only sign here that the backend
            // accepted the new password.
            assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

            // Logging in with "newpass1" and getting user id 1002 checks that the reset really
            // changed the stored password.
            AccountScreens.logIn("13800000002", "newpass1");
            assertEquals("1002", CacheLoginUtil.getUserId());
        } finally {
            restore.run();
        }
    }
}
