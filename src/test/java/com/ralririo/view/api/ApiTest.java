/*
 * Sends real requests through Api to the backend server and checks the parsed replies. Both
 * listeners append into one shared list. reply() pumps the main looper until one entry arrives and
 * then removes it, so each reply() call must follow exactly one request. An error arrives as a
 * VolleyError, so the String cast in reply() fails the test in that case.
 */
package com.ralririo.view.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralririo.view.AppContext;
import com.ralririo.view.bean.Customer;
import com.ralririo.view.cache.CacheLoginUtil;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Volley stack (Api → HttpApiClient → the app's request queue) against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * Receives both successful bodies and VolleyErrors; JUnit creates a new instance for each
     * test, so every test starts with an empty list.
     */
    private final List<Object> replies = new ArrayList<>();

    private final Response.Listener<String> listener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            replies.add(response);
        }
    };

    private final Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            replies.add(error);
        }
    };

    private JSONObject reply() throws Exception {
        // Up to 400 passes of 25 ms, about 10 s, idling the main looper so posted reply callbacks
        // run.
        for (int i = 0; i < 400 && replies.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one reply is expected, so a second reply arriving within this wait also fails
        // here.
        assertEquals(1, replies.size());
        // Removing the reply leaves the list empty for the next request in the same test.
        return new JSONObject((String) replies.remove(0));
    }

    @Test
    public void loginWithTheRightPasswordGivesAToken() throws Exception {
        Api.loginUser("13800000001", "123456", AppContext.getAppContext(), listener, errorListener);
        JSONObject json = reply();
        assertTrue(HttpApiHeader.parseObject(json).isSuccess());
        // The token is carried in the reply's token object under Message, not in the header.
        assertFalse(json.getJSONObject("token").getString("Message").isEmpty());
    }

    @Test
    public void loginWithAWrongPasswordGivesTheServerMessage() throws Exception {
        Api.loginUser("13800000001", "wrong", AppContext.getAppContext(), listener, errorListener);
        HttpApiHeader header = HttpApiHeader.parseObject(reply());
        assertFalse(header.isSuccess());
        assertEquals("用户名或密码错误", header.getMessage());
    }

    @Test
    public void afterSalesListIsParsedByItsBean() throws Exception {
        Api.loginUser("13800000001", "123456", AppContext.getAppContext(), listener, errorListener);
        // The token from a fresh login is cached so that the following request is sent as that
        // user.
        CacheLoginUtil.setToken(reply().getJSONObject("token").getString("Message"));
        Api.saleReturnList("0", AppContext.getAppContext(), listener, errorListener);
        // Customer's parser takes the whole reply object and reads the list out of it.
        List<Customer> returns = Customer.paraseArray(reply());
        assertFalse(returns.isEmpty());
        // The first return in the backend's seeded data is expected at position 0.
        assertEquals("B2B20240005", returns.get(0).getOrdersCode());
        assertEquals("退货退款", returns.get(0).getReturnTypeName());
    }
}
