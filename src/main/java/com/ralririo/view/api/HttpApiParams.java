/*
 * Collects request parameters in the order they are added and joins them into a URL-encoded query
 * string.
 */
package com.ralririo.view.api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 接口请求参数
 */
public class HttpApiParams {

    /**
     * LinkedHashMap keeps insertion order; adding an existing key replaces its value but keeps its
     * first position.
     */
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    /** 添加参数；null 值不发送 */
    public void addParams(String key, Object value) {
        if (value != null) {
            params.put(key, String.valueOf(value));
        }
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getParamsValue(String key) {
        return params.get(key);
    }

    /** 拼成 UTF-8 编码的查询串：key1=value1&key2=value2 */
    @Override
    public String toString() {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                // URLEncoder uses form encoding: key q with value a b&c becomes q=a+b%26c.
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
        return query.toString();
    }
}
