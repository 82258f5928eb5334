package com.ralririo.view.utils;

import com.ralririo.view.common.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 链接参数解析等工具
 */
public class Utils {

    /**
     * 取链接（或二维码内容）中 ? 之后的参数，值保持原样不解码
     */
    public static Map<String, String> parseQrcodeStr(String url) {
        if (url == null) {
            return new HashMap<String, String>();
        }
        int start = url.indexOf('?');
        return paramsSplit(start < 0 ? "" : url.substring(start + 1));
    }

    /**
     * 把 a=1&b=2 形式的参数拆成键值对
     */
    public static Map<String, String> paramsSplit(String params) {
        Map<String, String> map = new HashMap<String, String>();
        if (params == null) {
            return map;
        }
        for (String pair : params.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(pair.substring(0, i), pair.substring(i + 1));
            } else if (pair.length() > 0) {
                map.put(pair, "");
            }
        }
        return map;
    }

    public static String toMd5(String str) {
        return StringUtils.toMd5(str);
    }
}
