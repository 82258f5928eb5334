/*
 * Converts between objects and JSON strings with Gson, creating a new Gson for each call. The
 * serialising methods, parseJsonToBean and parseJsonToMap catch any exception and return null.
 * parseJsonToList lets Gson's exceptions reach the caller. getFieldValue uses org.json instead to
 * read one top-level value as a string.
 */
package com.ralririo.mvp.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json解析工具类
 */
public class JsonUtil {
    /**
     * 把Map<String, Object> 转换成JSON<br>
     * 如果出错，返回null
     *
     * @param map 需要转换的Map,承装数据的Map
     */
    public static String parseMapToJson(Map<?, ?> map) {
        String jsonString = null;
        try {
            Gson gson = new Gson();
            // Any serialisation failure is swallowed, leaving jsonString null.
            jsonString = gson.toJson(map);
        } catch (Exception e) {

        }
        return jsonString;
    }

    /**
     * 把List<Map <String ,Object>> 转换成JSON<br>
     * 如果出错，返回null
     *
     * @param list 需要转换的List，存储数据的List
     */
    public static String parseListToJson(List<?> list) {
        String jsonString = null;
        try {
            Gson gson = new Gson();
            jsonString = gson.toJson(list);
        } catch (Exception e) {

        }
        return jsonString;
    }

    /**
     * 把bean转换成JSON<br>
     * 如果出错，返回null
     *
     * @param bean 需要转换的bean,存储数据的bean
     */
    public static String parseBeanToJson(Object bean) {
        String jsonString = null;
        try {
            Gson gson = new Gson();
            jsonString = gson.toJson(bean);
        } catch (Exception e) {

        }
        return jsonString;
    }

    /**
     * 把arr转换成JSON
     * 如果转换出错，返回null
     *
     * @param arr 需要转换arr,存储数据的arr
     */
    public static String parseArrToJson(Integer[] arr) {
        String jsonString = null;
        try {
            Gson gson = new Gson();
            jsonString = gson.toJson(arr);
        } catch (Exception e) {

        }
        return jsonString;
    }

    /**
     * JSON对象转换成bean<br>
     * 如果转换出错，返回null
     *
     * @param json json串
     */
    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        T t = null;
        Gson gson = new Gson();
        try {
            // A syntax or type mismatch is swallowed and returns null, and Gson also returns null
            // for empty input.
            t = gson.fromJson(json, cls);
        } catch (Exception e) {

        }
        return t;
    }

    /**
     * JSON对象转换成map<br>
     * 如果转换出错，返回null
     *
     * @param json json串
     */
    public static HashMap<String, Object> parseJsonToMap(String json) {
        HashMap<String, Object> map = null;
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic map type at runtime. Gson then fills
        // Object values with its default types, so numbers arrive as Double.
        Type type = new TypeToken<HashMap<String, Object>>() {

        }.getType();
        try {
            map = gson.fromJson(json, type);
        } catch (Exception e) {

        }
        return map;
    }

    /**
     * JSON对象转换成list
     *
     * @param json json串
     * @param type json串对应的集合类型，数据如Type type = new TypeToken<List<?>>(){}.getType();
     */
    public static List<?> parseJsonToList(String json, Type type) {
        List<?> list = null;
        Gson gson = new Gson();
        // There is no try block here, so a JsonSyntaxException propagates to the caller.
        list = gson.fromJson(json, type);
        return list;
    }

    /**
     * Json格式获取值
     */
    public static String getFieldValue(String json, String key) {
        String value = null;
        if (TextUtils.isEmpty(json)) {
            return value;
        }

        // This is a plain substring test, so a key that appears anywhere, even inside a value,
        // passes on. Absence returns "", which is kept separate from the null returned for empty
        // json.
        if (!json.contains(key)) {
            value = "";
            return value;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString throws when the key is not a top-level field, and that is caught, leaving
            // null. Non-string values come back in their string form.
            value = jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }
}
