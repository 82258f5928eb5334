/*
 * Tests the shake screen after a real backend login, which runs before each test. The token from
 * the login reply and user id 1002 are cached so the screen's requests carry them. With three
 * shakes left, a shake drops the counter to two and shows the backend's prize in a dialog. When
 * the SHAKE preferences already record zero shakes for today, the click shows the daily-limit
 * dialog instead.
 */
package com.ralririo.view.ui;

import static com.ralririo.mvp.base.ScreenDriver.waitFor;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Shaking for a prize with the backend's rule and action, and the local three-a-day limit. */
@RunWith(RobolectricTestRunner.class)
public class ShakeActivityTest {

    @Before
    public void logIn() throws Exception {
        BackendServer.start();
        final List<String> reply = new ArrayList<>();
        // loginUser answers through callbacks. The error callback adds an empty JSON object so
        // waitFor still ends, and the token lookup below then throws instead of the test hanging.
        Api.loginUser("13800000002", "654321", AppContext.getAppContext(), reply::add, error -> reply.add("{}"));
        waitFor(() -> !reply.isEmpty());
        // The token sits at token.Message in the login reply. It must be cached before the
        // activity is built, because the shake count key is derived from it.
        CacheLoginUtil.setToken(new JSONObject(reply.get(0)).getJSONObject("token").getString("Message"));
        CacheLoginUtil.cacheUserId("1002");
    }

    /**
     * Reads the message view of the dialog shown last, which is the result or limit dialog the
     * click just opened.
     */
    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void aShakeWithShakesLeftShowsTheBackendsResult() throws Exception {
        final ShakeActivity activity = Robolectric.buildActivity(ShakeActivity.class).setup().get();
        final TextView count = (TextView) activity.findViewById(R.id.count_msg_txt);
        waitFor(() -> "今天还能摇 3 次".equals(count.getText().toString()));
        Thread.sleep(200);
        activity.findViewById(R.id.shake_btn).performClick();
        waitFor(() -> "今天还能摇 2 次".equals(count.getText().toString()));
        assertEquals("恭喜您获得\n5积分", dialogText());
    }

    @Test
    public void noShakesLeftTodayAsksNothingOfTheBackend() throws Exception {
        // The key is SHAKE_COUNT_ plus the current token. The value is today's date, a dash and
        // the shakes left, so today-0 means none remain. commit writes synchronously, so the
        // activity built next reads it.
        AppContext.getAppContext().getSharedPreferences("SHAKE", Context.MODE_PRIVATE).edit()
                .putString("SHAKE_COUNT_" + CacheLoginUtil.getToken(), StringUtils.getToday() + "-0").commit();
        final ShakeActivity activity = Robolectric.buildActivity(ShakeActivity.class).setup().get();
        final TextView count = (TextView) activity.findViewById(R.id.count_msg_txt);
        waitFor(() -> count.getText().toString().startsWith("今天还能摇"));
        Thread.sleep(200);
        activity.findViewById(R.id.shake_btn).performClick();
        // No waitFor is needed here: the limit dialog is already showing when performClick
        // returns, without any backend round trip.
        assertEquals("每天只能摇三次\n明天再来吧...", dialogText());
    }
}
