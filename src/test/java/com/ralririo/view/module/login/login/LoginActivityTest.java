/*
 * Exercises login against BackendServer and its Store. A registered phone and password log in
 * through AccountScreens.logIn, and the cached profile and token must match the stored user. A
 * wrong password leaves the screen open and shows the server's message as a toast. A third-party
 * sign-in result for an account no user has bound leads through ThirdLoginActiviy to
 * ThirdLoginBindActiviy, where typing another user's credentials binds the open id to that user.
 * That last test changes the users table, so it saves and restores the table with
 * AccountScreens.keep.
 */
package com.ralririo.view.module.login.login;

import static com.ralririo.mvp.base.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.ui.AccountScreens;
import com.ralririo.view.ui.ThirdLoginActiviy;
import com.ralririo.view.ui.ThirdLoginBindActiviy;

import java.util.List;

import backend.BackendServer;
import backend.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Password login and an unbound third-party account, bound on the bind screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void registeredUserLogsInAndTheProfileIsCached() throws Exception {
        LoginActivity login = AccountScreens.logIn("13800000001", "123456");
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("1001", CacheLoginUtil.getUserId());
        assertEquals("张三", CacheLoginUtil.getRealName());
        assertEquals("13800000001", CacheLoginUtil.getPhoneNo());
        // Looking up the cached token in the backend ties the client's token to the server's
        // session for user 1001, not just to a cached id.
        assertEquals(Store.find("users", "Id", "1001"), Store.user(CacheLoginUtil.getToken()));
        // WeChat is not installed here, so its entry is hidden
        assertEquals(View.GONE, login.findViewById(R.id.weixinglogin).getVisibility());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_id_txt)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password_txt)).setText("000000");
        login.findViewById(R.id.login_btn).performClick();
        // The toast shows the message the backend returns for a failed login, unchanged.
        waitFor(() -> ShadowToast.showedToast("用户名或密码错误"));
        assertFalse(login.isFinishing());
        // A failed login caches nothing, so the app stays logged out.
        assertFalse(CacheLoginUtil.isLogin());
    }

    @Test
    public void unboundAccountOpensTheBindScreenAndBindingLogsIn() throws Exception {
        // keep returns a Runnable that restores the users table. The finally block runs it even
        // when an assertion fails, so the bound open id does not carry over into other tests.
        Runnable restore = AccountScreens.keep("users");
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // Tapping this entry starts a sign-in page; the test answers it below with
            // receiveResult instead of running that page.
            login.findViewById(R.id.zfblogin).performClick();
            Intent signIn = shadowOf(login).getNextStartedActivity();
            // what the sign-in page hands back for an account that no user has bound yet
            shadowOf(login).receiveResult(signIn, Activity.RESULT_OK,
                    new Intent().putExtra("userid", "openid-unbound").putExtra("realname", "新朋友"));
            // Waits until the login screen finishes; by then it has started the third-party choice
            // screen checked next.
            waitFor(login::isFinishing);
            Intent third = shadowOf(login).getNextStartedActivity();
            assertEquals(ThirdLoginActiviy.class.getName(), third.getComponent().getClassName());

            ThirdLoginActiviy choice = Robolectric.buildActivity(ThirdLoginActiviy.class, third).setup().get();
            // The handler is called directly with a null View, so it must not use its argument.
            choice.login(null);
            Intent bindIntent = shadowOf(choice).getNextStartedActivity();
            ThirdLoginBindActiviy bind = Robolectric.buildActivity(ThirdLoginBindActiviy.class, bindIntent).setup().get();
            ((EditText) bind.findViewById(R.id.user_id_txt)).setText("13800000002");
            ((EditText) bind.findViewById(R.id.password_txt)).setText("654321");
            bind.findViewById(R.id.login_btn).performClick();
            // The bind screen finishes once binding and login have succeeded, which marks the
            // point where the cache can be checked.
            waitFor(bind::isFinishing);

            // Binding logs in as the user whose credentials were typed, 1002, rather than creating
            // a new user.
            assertEquals("1002", CacheLoginUtil.getUserId());
            // The open id from the sign-in result is now stored in user 1002's OpenIds list in the
            // backend.
            assertTrue(((List<?>) Store.find("users", "Id", "1002").get("OpenIds")).contains("openid-unbound"));
        } finally {
            restore.run();
        }
    }
}
