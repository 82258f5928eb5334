/*
 * Percent-encodes a URL character by character, leaving ASCII letters, digits and URL delimiters
 * as they are.
 */
package com.ralririo.view.common;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 图片地址编码：只编码中文与空格等字符，保留地址本身的分隔符
 */
public class EncodingUtil {

    private static final String KEEP = ":/?&=#%+;,@!$'()*[]~";

    public static String urlEncode(String url) {
        if (url == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            // The kept characters include '%', so an already encoded sequence passes through
            // unchanged.
            if (c < 0x80 && c > ' ' && (Character.isLetterOrDigit(c) || KEEP.indexOf(c) >= 0 || c == '-' || c == '_' || c == '.')) {
                sb.append(c);
            } else {
                try {
                    // Form encoding turns a space into '+', which is rewritten to %20, so a b
                    // becomes a%20b.
                    sb.append(URLEncoder.encode(String.valueOf(c), "UTF-8").replace("+", "%20"));
                } catch (UnsupportedEncodingException e) {
                    sb.append(c);
                }
            }
        }
        return sb.toString();
    }
}
