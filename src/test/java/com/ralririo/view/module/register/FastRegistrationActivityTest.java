/*
 * Registers new mobiles against BackendServer and checks the users table in Store. The fast path
 * requests a code, fills it in with the stored code and matching passwords, submits, accepts the
 * terms dialog and expects the certification block to show, with the new user cached as logged in.
 * The two-step path types the code on RegisterFirstActivity, which has the server check it before
 * RegisterPasswordActivity starts, then submits the password and waits for the user to appear.
 * Both tests snapshot and restore the users table, and both destroy the first screen to stop its
 * resend countdown.
 */
package com.ralririo.view.module.register;

import static com.ralririo.mvp.base.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.ui.AccountScreens;
import com.ralririo.view.ui.RegisterFirstActivity;
import com.ralririo.view.ui.RegisterPasswordActivity;

import java.time.Duration;
import java.util.Map;

import backend.BackendServer;
import backend.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A new mobile gets a code, agrees to the terms, registers and is logged in; the older two-step screens register too. */
@RunWith(RobolectricTestRunner.class)
public class FastRegistrationActivityTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void registeringANewMobileLogsItIn() throws Exception {
        Runnable restore = AccountScreens.keep("users");
        try {
            ActivityController<FastRegistrationActivity> controller = Robolectric.buildActivity(FastRegistrationActivity.class).setup();
            FastRegistrationActivity screen = controller.get();
            ((TextView) screen.findViewById(R.id.mobile_txt)).setText("13900000024");
            screen.findViewById(R.id.get_code).performClick();
            // Waits until a code is stored for the registration purpose and the latest dialog is
            // dismissed, so the code field is not filled while the request is still running.
            waitFor(() -> Store.smsCode("13900000024", "reg") != null && !ShadowDialog.getLatestDialog().isShowing());
            ((TextView) screen.findViewById(R.id.code_txt)).setText(Store.smsCode("13900000024", "reg"));
            ((TextView) screen.findViewById(R.id.password_txt)).setText("abc123");
            ((TextView) screen.findViewById(R.id.re_password_txt)).setText("abc123");
            // Submitting opens the agreement dialog, which is captured here before the looper is
            // advanced.
            screen.findViewById(R.id.submit).performClick();

            Dialog agreement = ShadowDialog.getLatestDialog();
            // Advances the main looper by three seconds, so posted and delayed work on the dialog
            // has run before its enter button is tapped.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            agreement.findViewById(R.id.tv_protocol_enter).performClick();
            // The certification block becoming visible marks the end of the flow; the asserts
            // below read the state it leaves.
            waitFor(() -> screen.findViewById(R.id.certificationContain).getVisibility() == View.VISIBLE);

            Map<String, Object> user = Store.find("users", "Mobile", "13900000024");
            assertNotNull(user);
            // The backend stores the password exactly as typed, and the cached user id must equal
            // the id of the new row.
            assertEquals("abc123", user.get("Pwd"));
            assertEquals(String.valueOf(user.get("Id")), CacheLoginUtil.getUserId());
            assertEquals("13900000024", CacheLoginUtil.getPhoneNo());
            controller.pause().stop().destroy(); // stops the resend countdown
        } finally {
            restore.run();
        }
    }

    @Test
    public void theTwoStepRegistrationHasTheServerCheckTheTypedCode() throws Exception {
        Runnable restore = AccountScreens.keep("users");
        try {
            ActivityController<RegisterFirstActivity> controller = Robolectric.buildActivity(RegisterFirstActivity.class).setup();
            RegisterFirstActivity first = controller.get();
            ((TextView) first.findViewById(R.id.mobile_txt)).setText("13900000025");
            first.findViewById(R.id.get_code).performClick();
            waitFor(() -> Store.smsCode("13900000025", "reg") != null);
            String code = Store.smsCode("13900000025", "reg");
            ((TextView) first.findViewById(R.id.code_txt)).setText(code);
            // The next button is tapped again on each poll until a start for result is recorded,
            // so the test does not depend on when the screen becomes ready to accept the code.
            waitFor(() -> {
                first.findViewById(R.id.next_btn).performClick();
                return Shadows.shadowOf(first).peekNextStartedActivityForResult() != null;
            });
            // The screen must not show the typed code back in a toast.
            assertFalse(ShadowToast.showedToast(code));

            // The intent the first screen started for result is replayed, so the password screen
            // receives whatever the first screen passed on.
            RegisterPasswordActivity second = Robolectric.buildActivity(RegisterPasswordActivity.class,
                    Shadows.shadowOf(first).getNextStartedActivityForResult().intent).setup().get();
            ((TextView) second.findViewById(R.id.password_txt)).setText("abc123");
            ((TextView) second.findViewById(R.id.re_password_txt)).setText("abc123");
            second.findViewById(R.id.submit).performClick();
            // Success is judged from the backend: a user row for the mobile appears.
            waitFor(() -> Store.find("users", "Mobile", "13900000025") != null);
            controller.pause().stop().destroy(); // stops the resend countdown
        } finally {
            restore.run();
        }
    }
}
