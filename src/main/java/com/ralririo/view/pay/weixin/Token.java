/*
 * Reads the access-token reply. localRetCode becomes ERR_OK only when access_token is present and
 * non-empty, becomes ERR_JSON when the text isn't JSON, and stays ERR_OTHER for an errcode reply.
 */
package com.ralririo.view.pay.weixin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat's access-token reply: {"access_token":"...","expires_in":7200} on success,
 * {"errcode":40013,"errmsg":"invalid appid"} on failure.
 */
public class Token {

    public LocalRetCode localRetCode = LocalRetCode.ERR_OTHER;
    public String accessToken;

    public Token(String json) {
        try {
            JSONObject reply = new JSONObject(json);
            accessToken = reply.optString("access_token", null);
            if (accessToken != null && accessToken.length() > 0) {
                localRetCode = LocalRetCode.ERR_OK;
            }
        } catch (JSONException e) {
            // accessToken stays null in this case.
            localRetCode = LocalRetCode.ERR_JSON;
        }
    }
}
