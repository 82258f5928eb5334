/*
 * Adds doubles exactly through BigDecimal and takes the last path segment of a URL.
 */
package cn.brisarex.common;

import java.math.BigDecimal;

/**
 * 字符串与金额工具
 */
public class StringUtils {

    /** 精确的加法（金额相加不产生浮点误差） */
    public static double add(double v1, double v2) {
        // Going through Double.toString makes 0.1 + 0.2 give 0.3 rather than 0.30000000000000004.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /** 接口名：请求地址去掉参数后的最后一段路径 */
    public static String getInterfaceName(String url) {
        int query = url.indexOf('?');
        String path = query < 0 ? url : url.substring(0, query);
        // For a/b/login?x=1, the query is dropped first and the result is login.
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
