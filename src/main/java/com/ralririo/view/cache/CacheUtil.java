package com.ralririo.view.cache;

import com.orhanobut.hawk.Hawk;

import java.io.Serializable;

/**
 * 键值缓存，存于 Hawk（AppContext 启动时初始化）
 */
public class CacheUtil {

    private static final CacheUtil cacheUtil = new CacheUtil();

    public static CacheUtil getCacheUtil() {
        return cacheUtil;
    }

    /**
     * 保存一个值；值为 null 时删除该键
     */
    public void cache(String key, Object value) {
        if (value == null) {
            Hawk.delete(key);
        } else {
            Hawk.put(key, value);
        }
    }

    /**
     * 没有该键时返回空字符串
     */
    public String getString(String key) {
        Object value = Hawk.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return Hawk.get(key, defaultValue);
    }

    public float getFloat(String key) {
        Object value = Hawk.get(key);
        return value instanceof Number ? ((Number) value).floatValue() : 0f;
    }

    public int getInt(String key) {
        Object value = Hawk.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public Serializable getObject(String key) {
        return Hawk.get(key);
    }

    public void removeCache(String key) {
        Hawk.delete(key);
    }
}
