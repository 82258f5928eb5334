/*
 * Reads the Header object of an API response into a code and a message, and reports success when
 * the code equals 0.
 */
package com.ralririo.view.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口返回的公共头：{"Header":{"Code":0,"Message":"..."}}
 */
public class HttpApiHeader {

    /** 正常返回码；Integer.valueOf 缓存的实例，getCode() == CODE_NORMAL 成立 */
    public static final Integer CODE_NORMAL = Integer.valueOf(0);

    private Integer code;

    private String message;

    /** 解析返回 JSON 中的 Header */
    public static HttpApiHeader parseObject(JSONObject json) throws JSONException {
        JSONObject headerJson = json.getJSONObject("Header");
        HttpApiHeader header = new HttpApiHeader();
        // getJSONObject and getInt throw JSONException when Header or Code is missing or Code is
        // not a number; Message falls back to the empty string from optString.
        header.code = Integer.valueOf(headerJson.getInt("Code"));
        header.message = headerJson.optString("Message");
        return header;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return CODE_NORMAL.equals(code);
    }
}
