package com.ralririo.view.pay.weixin;

import org.json.JSONObject;

/**
 * WeChat's reply to a prepay order: {"prepayid":"...","errcode":0,"errmsg":"Success"}. Only a
 * reply with errcode 0 and a prepay id can be paid.
 */
public class GetPrepayIdResult {

    public LocalRetCode localRetCode = LocalRetCode.ERR_OTHER;
    public String prepayId;

    public GetPrepayIdResult(JSONObject json) {
        prepayId = json.optString("prepayid", null);
        if (json.optInt("errcode", -1) == 0 && prepayId != null && prepayId.length() > 0) {
            localRetCode = LocalRetCode.ERR_OK;
        }
    }
}
