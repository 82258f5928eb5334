/*
 * Checks the older request path without a network. LocalApi.Listener is fed raw reply strings
 * directly, and HttpApiHeader reads the code and message from the object it passes on. For
 * outgoing calls, the test runs under CapturingApp, whose addRequest keeps the last Volley request
 * instead of queuing it. That lets the test parse the URL built by Api.addFeedbackInfo, check its
 * common parameters, and recompute its sign from the other parameters and Globals.SIGN_KEY.
 */
package com.ralririo.view.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.ralririo.view.AppContext;
import com.ralririo.view.Globals;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.brisarex.http.Request;

@RunWith(RobolectricTestRunner.class)
@Config(application = OldApiTest.CapturingApp.class)
public class OldApiTest {

    /** The app as it runs, keeping the last Volley request instead of sending it. */
    public static class CapturingApp extends AppContext {
        /**
         * Overwritten by each addRequest, so only the most recent request can be inspected.
         */
        Request<?> lastRequest;

        @Override
        public <T> void addRequest(Request<T> request) {
            // Not calling super keeps the request out of the queue, so nothing is sent.
            lastRequest = request;
        }
    }

    @Test
    public void oldApiReplyHeaderGivesCodeAndMessage() throws Exception {
        final List<JSONObject> replies = new ArrayList<JSONObject>();
        LocalApi.Listener listener = new LocalApi.Listener() {
            @Override
            public void onResponseResult(JSONObject jsonObject) {
                replies.add(jsonObject);
            }
        };
        // The first reply starts with a byte order mark, and the listener still yields a JSON
        // object from it.
        listener.onResponse("\ufeff{\"Header\":{\"Code\":0,\"Message\":\"成功\"},\"token\":{\"Message\":\"t-1\"}}");
        listener.onResponse("{\"Header\":{\"Code\":5,\"Message\":\"账号未绑定\"}}");

        HttpApiHeader success = HttpApiHeader.parseObject(replies.get(0));
        assertTrue(success.getCode() == HttpApiHeader.CODE_NORMAL);
        assertTrue(success.isSuccess());
        assertEquals("t-1", replies.get(0).getJSONObject("token").getString("Message"));

        HttpApiHeader failure = HttpApiHeader.parseObject(replies.get(1));
        assertTrue(failure.getCode() != HttpApiHeader.CODE_NORMAL);
        assertFalse(failure.isSuccess());
        // getCode returns a boxed Integer, so intValue is used for the int comparison.
        assertEquals(5, failure.getCode().intValue());
        assertEquals("账号未绑定", failure.getMessage());
    }

    @Test
    public void volleyUrlCarriesCommonParamsAndSign() throws Exception {
        CapturingApp app = (CapturingApp) RuntimeEnvironment.getApplication();
        // Both listeners are null because the captured request is never sent or answered.
        Api.addFeedbackInfo("酒很好 & 包装差", app, null, null);

        String url = app.lastRequest.getUrl();
        // Method 0 is Volley's GET, so every parameter, the sign included, travels in the query
        // string.
        assertEquals(0, app.lastRequest.getMethod());
        assertTrue(url, url.startsWith("http://app.api.store.example/addFeedbackInfo?sign="));
        Uri uri = Uri.parse(url);
        // Uri decodes the query, so the space and ampersand in the content must have been
        // percent-encoded to come back intact.
        assertEquals("酒很好 & 包装差", uri.getQueryParameter("feedbackContent"));
        assertEquals("3", uri.getQueryParameter("version"));
        assertEquals("1", uri.getQueryParameter("plat"));
        assertEquals("utf-8", uri.getQueryParameter("charset"));
        assertEquals("2", uri.getQueryParameter("sitetype"));
        assertEquals("35", uri.getQueryParameter("mobileversion"));
        // Only the shape is checked, four numeric parts with dpi as a literal separator, because
        // the values depend on the configured screen.
        assertTrue(uri.getQueryParameter("mobilesize").matches("\\d+_\\d+_dpi_\\d+_[\\d.]+"));

        // md5(lower-case name + sorted non-empty key/value pairs + key) + two random digits + "3"
        StringBuilder signed = new StringBuilder("addfeedbackinfo");
        // TreeSet sorts the parameter names in ascending String order, the order in which the sign
        // input is built.
        for (String key : new TreeSet<String>(uri.getQueryParameterNames())) {
            String value = uri.getQueryParameter(key);
            // The sign itself and any parameter with an empty value are left out of the digest
            // input.
            if (!key.equals("sign") && !value.isEmpty()) {
                signed.append(key).append(value);
            }
        }
        String sign = uri.getQueryParameter("sign");
        // 32 lowercase hex digits, two more digits and a final 3, for 35 characters in all.
        assertTrue(sign, sign.matches("[0-9a-f]{32}\\d\\d3"));
        byte[] md5 = MessageDigest.getInstance("MD5").digest((signed + Globals.SIGN_KEY).getBytes("UTF-8"));
        // %032x left-pads the unsigned digest to 32 hex digits, so a digest with leading zero
        // bytes still matches; only the first 32 characters are compared because the two digits
        // after them vary.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), sign.substring(0, 32));
    }
}
