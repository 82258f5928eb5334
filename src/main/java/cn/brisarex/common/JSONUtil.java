/*
 * Maps org.json objects onto plain Java objects by reflection, and offers lookups that return a
 * fallback instead of throwing. parseArrayJson passes each element of a named array to parseJson.
 * parseJson creates the instance through its no-argument constructor, pairs each declared field
 * with a public setter named after it, reads the same-named key by the field's type, and recurses
 * for lists of objects. Missing keys and fields without a setter are skipped, so results may be
 * only partly filled.
 */
package cn.brisarex.common;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {

    /**
     * 将key对应的json数组解析为对象列表
     */
    public static <T> List<T> parseArrayJson(JSONObject jsonObject, String key, Class<T> tClass) {
        // Elements are kept in array order. A JSONException, such as a missing key or a non-object
        // element, is printed and the list built so far is returned, so a failure at index 2
        // yields two items.
        List<T> list = new ArrayList<>();
        try {
            JSONArray array = jsonObject.getJSONArray(key);
            for (int i = 0; i < array.length(); i++) {
                JSONObject j = array.getJSONObject(i);
                T t = parseJson(j, tClass);
                list.add(t);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Visits only fields declared on tClass itself, while the setter is found with getMethod, so
     * it must be public and take exactly the field's type.
     */
    public static <T> T parseJson(JSONObject jsonObject, Class<T> tClass) {
        //得到字段
        Field[] fields = tClass.getDeclaredFields();
        // Stays null if newInstance fails, and that null is returned; a setter that throws ends
        // the loop and returns the object filled so far.
        Object t = null;
        try {
            t = tClass.newInstance();

            for (Field f : fields) {
                String fName = f.getName();
                String firstWord = fName.substring(0, 1).toUpperCase();
                // Builds the setter name, e.g. field userName gives setUserName.
                String setMethodName = "set" + firstWord + fName.substring(1);
                Class fContext = f.getType();
                try {
                    Method setMethod = tClass.getMethod(setMethodName, fContext);
                    // Types are matched on the text of Class.toString(); a field of a type with no
                    // branch here, such as primitive long or boolean, keeps its default.
                    if (fContext.toString().equals("class java.lang.String")) {
                        String v = jsonObject.getString(fName);
                        // The text null in any letter case becomes a Java null.
                        if ("null".equalsIgnoreCase(v)) v = null;
                        setMethod.invoke(t, v);
                    } else if (fContext.toString().equals("class java.lang.Integer")) {
                        setMethod.invoke(t, jsonObject.getInt(fName));
                    } else if (fContext.toString().equals("int")) {
                        setMethod.invoke(t, jsonObject.getInt(fName));
                    } else if (fContext.toString().equals("double")) {
                        setMethod.invoke(t, jsonObject.getDouble(fName));
                    } else if (fContext.toString().equals("class java.lang.Double")) {
                        setMethod.invoke(t, jsonObject.getDouble(fName));
                    } else if (fContext.toString().equals("class java.lang.Boolean")) {
                        setMethod.invoke(t, jsonObject.getBoolean(fName));
                    } else if (fContext.toString().equals("class java.lang.Long")) {
                        setMethod.invoke(t, jsonObject.getLong(fName));
                    } else if ((fContext.toString()).equals("interface java.util.List")) {
                        JSONArray jsonArray = jsonObject.getJSONArray(fName);
                        List list = new ArrayList();

                        //获得泛型参数
                        ParameterizedType pt = (ParameterizedType) f.getGenericType();
                        //泛型类型
                        Type type = pt.getActualTypeArguments()[0];
                        // The element type comes from the field's generic argument, e.g. Integer
                        // for List<Integer>.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            if ("class java.lang.String".equals(type.toString())) {
                                list.add(jsonArray.getString(i));
                            } else if ("class java.lang.Integer".equals(type.toString())) {
                                list.add(jsonArray.getInt(i));
                            } else if ("class java.lang.Double".equals(type.toString())) {
                                list.add(jsonArray.getDouble(i));
                            } else if ("class java.lang.Boolean".equals(type.toString())) {
                                list.add(jsonArray.getBoolean(i));
                            } else if ("class java.lang.Long".equals(type.toString())) {
                                list.add(jsonArray.getLong(i));
                            } else {
                                try {
                                    JSONObject itemJson = jsonArray.getJSONObject(i);
                                    // Any other element type is loaded by class name after
                                    // stripping the class prefix and parsed recursively; an
                                    // unknown class is printed and that element dropped.
                                    Object obj = parseJson(itemJson, Class.forName(type.toString().replace("class ", "")));
                                    list.add(obj);
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // A JSONException on any element jumps to the catch below before this
                        // call, leaving the field unset.
                        setMethod.invoke(t, list);
                    }
                } catch (JSONException | NoSuchMethodException e) {
                    continue;//此字段在json中不存在或没有set方法，直接忽略
                }
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return (T) t;
    }

    /**
     * Returns 0 for a missing or non-integer value, so a stored 0 and a missing key look alike.
     */
    public static int getInt(JSONObject jsonObject, String key) {
        int code = 0;
        try {
            code = jsonObject.getInt(key);
        } catch (JSONException e) {
        }
        return code;
    }

    public static JSONArray getJSONArray(JSONObject jsonObject, String key) {
        JSONArray array = null;
        try {
            array = jsonObject.getJSONArray(key);
        } catch (JSONException e) {
        }
        return array;
    }

    /**
     * Text fixes applied before parsing: drops a leading byte-order mark, removes one space before
     * each double quote, and fills empty values, e.g. {"a":,"b":} becomes {"a":"","b":""}.
     */
    public static String convertStandardJSONString(String data_json) {

        if (data_json != null && data_json.startsWith("\uFEFF")) {
            data_json = data_json.substring(1);
        }
        data_json = data_json.replace(" \"", "\"");
        data_json = data_json.replace(":,\"", ":\"\",\"");
        data_json = data_json.replace(":}", ":\"\"}");
        return data_json;
    }

    public static String getString(JSONObject jsonObject, String key) {
        String value = null;
        try {
            value = jsonObject.getString(key);
        } catch (JSONException e) {
        }
        return value;
    }

    /**
     * preValue is returned when the key is missing or unreadable, e.g. -1 for an absent id.
     */
    public static long getLong(JSONObject jsonObject, String key, long preValue) {
        long value = preValue;
        try {
            value = jsonObject.getLong(key);
        } catch (JSONException e) {

        }
        return value;
    }
}
