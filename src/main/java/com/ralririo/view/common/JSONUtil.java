/*
 * Null-tolerant readers for org.json objects: each getter catches JSONException for a missing or
 * mistyped key and returns a fallback instead (0, 0.00, null, "0.00" or the caller's default).
 * convertStandardJSONString patches malformed server text before parsing. A null jsonObject is not
 * caught and throws NullPointerException.
 */
package com.ralririo.view.common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {


    /**
     * 通过key从对象中获取Int值
     *
     * @param jsonObject
     * @param key
     * @return
     */
    public static int getInt(JSONObject jsonObject, String key) {
        int code = 0;
        try {
            // Values that org.json cannot convert to int also end here and yield 0.
            code = jsonObject.getInt(key);
        } catch (JSONException e) {
        }
        return code;
    }

    /**
     * 通过key从对象中获取double值
     *
     * @param jsonObject
     * @param key
     * @return
     */
    public static Double getDouble(JSONObject jsonObject, String key) {
        Double code = 0.00;
        try {
            code = jsonObject.getDouble(key);
        } catch (JSONException e) {
        }
        return code;
    }


    /**
     * 通过key从对象中获取jsonarray
     *
     * @param jsonObject
     * @param key
     * @return
     */
    public static JSONArray getJSONArray(JSONObject jsonObject, String key) {
        JSONArray array = null;
        try {
            array = jsonObject.getJSONArray(key);
        } catch (JSONException e) {
        }
        return array;
    }

    /**
     * 通过key从对象中获取jsonobject
     *
     * @param jsonObject
     * @param key
     * @return
     */
    public static JSONObject getJSONObject(JSONObject jsonObject, String key) {
        JSONObject object = null;
        try {
            object = jsonObject.getJSONObject(key);
        } catch (JSONException e) {
        }
        return object;
    }

    /**
     * 对后台返回的不规范json字符串进行处理，使其符合json标准
     *
     * @param data_json
     * @return 符合标准的json字符串
     */
    public static String convertStandardJSONString(String data_json) {
        if (data_json == null) {
            return null;
        }
        // Drops a leading byte-order mark, which would otherwise make the parser fail at the first
        // character.
        if (data_json.startsWith("\ufeff")) {
            data_json = data_json.substring(1);
        }
        // Removes one space before every quote, including a trailing space inside a string value
        // ("x " becomes "x"); two spaces shrink to one.
        data_json = data_json.replace(" \"", "\"");
        // An empty value before another key becomes an empty string: {"a":,"b":} becomes
        // {"a":"","b":} here and {"a":"","b":""} after the next line.
        data_json = data_json.replace(":,\"", ":\"\",\"");
        data_json = data_json.replace(":}", ":\"\"}");
        return data_json;
    }

    /**
     * 通过key从对象中获取string值
     *
     * @param jsonObject
     * @param key
     * @return
     */
    public static String getString(JSONObject jsonObject, String key) {
        String value = null;
        try {
            value = jsonObject.getString(key);
        } catch (JSONException e) {
        }
        return value;
    }

    /**
     * 保留两位小数；防止部分返回异常
     *
     * @param jsonObject
     * @param key
     * @return
     */

    public static String getMoney(JSONObject jsonObject, String key) {
        String value = "0.00";
        try {
            // Rounds to two places using the default locale, e.g. 3.456 gives "3.46"; a missing or
            // non-numeric value keeps "0.00".
            value = String.format("%.2f", jsonObject.getDouble(key));
        } catch (JSONException e) {
        }
        return value;
    }

    /**
     * 通过key从对象中获取long值，失败时返回默认值
     *
     * @param jsonObject
     * @param key
     * @return
     */

    public static long getLong(JSONObject jsonObject, String key, long defaultValue) {
        long value = defaultValue;
        try {
            value = jsonObject.getLong(key);
        } catch (JSONException e) {
        }
        return value;
    }


}
