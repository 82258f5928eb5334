/*
 * App-wide string constants: an empty channel value, two app keys, and four pay-way codes that
 * callers compare against or send as plain strings.
 */
package com.ralririo.view;

@SuppressWarnings("unchecked")
public class Constant{


    public  static final String  CHANNEL = "";

    public static final String QQ_APPKEY = "YOUR_QQ_APPKEY";

    public static final String SINA_APPKEY = "YOUR_SINA_APPKEY";

    public static final String YINLIAN_PAY_WAY = "100";

    public static final String CASH_PAY_WAY = "CASH_PAY_WAY";

    public static final String ZHIFUBAO_PAY_WAY = "1_17";

    public static final String WEIXING_PAY_WAY = "1_98";
}
