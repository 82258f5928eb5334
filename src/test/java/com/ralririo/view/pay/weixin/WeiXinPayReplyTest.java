/*
 * Checks how Token and GetPrepayIdResult map WeChat reply bodies onto LocalRetCode values, by
 * building each from a literal reply and reading its fields; no network or activity is involved.
 */
package com.ralririo.view.pay.weixin;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * WXEntryActivity orders only after an ERR_OK token, and asks WeChat to pay only after an ERR_OK
 * prepay reply; anything else goes to the pay-error screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WeiXinPayReplyTest {

    @Test
    public void tokenReplies() {
        Token token = new Token("{\"access_token\":\"ACCESS_1\",\"expires_in\":7200}");
        // A body with access_token parses to ERR_OK and keeps the token.
        assertEquals(LocalRetCode.ERR_OK, token.localRetCode);
        assertEquals("ACCESS_1", token.accessToken);
        assertEquals(LocalRetCode.ERR_OTHER, new Token("{\"errcode\":40013,\"errmsg\":\"invalid appid\"}").localRetCode);
        // A body that is not JSON gives ERR_JSON rather than an exception.
        assertEquals(LocalRetCode.ERR_JSON, new Token("<html>busy</html>").localRetCode);
    }

    @Test
    public void prepayReplies() throws Exception {
        GetPrepayIdResult paid = new GetPrepayIdResult(new JSONObject("{\"prepayid\":\"PREPAY_1\",\"errcode\":0,\"errmsg\":\"Success\"}"));
        assertEquals(LocalRetCode.ERR_OK, paid.localRetCode);
        assertEquals("PREPAY_1", paid.prepayId);
        GetPrepayIdResult refused = new GetPrepayIdResult(new JSONObject("{\"errcode\":48001,\"errmsg\":\"api unauthorized\"}"));
        // A nonzero errcode without prepayid gives ERR_OTHER.
        assertEquals(LocalRetCode.ERR_OTHER, refused.localRetCode);
    }
}
