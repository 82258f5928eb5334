/*
 * Number formatting helpers for prices, discounts and proportional heights; parsing uses Double,
 * so non-numeric strings throw NumberFormatException.
 */
package com.ralririo.view.common;

import android.app.Activity;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NumMath {

    /**
     * @param v 会员价格
     * @param p 原价
     * @return 折扣，最多保留一位小数
     */
    public final static String discount(String v, String p) {
        double vl = Double.parseDouble(v);
        double pr = Double.parseDouble(p);
        // Equals 10*v/p, a ten-based discount: v=85, p=100 gives 8.5, shown as "8.5"; v=80 gives
        // "8".
        double dis = 10 - (((pr - vl) / pr) * 10);
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(1);
        return "" + nf.format(dis);
    }

    /***
     * double数据格式化为两位小数
     *
     * @param num
     */
    public static String fomartprice(String num) {
        DecimalFormat df = new DecimalFormat("0.00");
        return (df.format(Double.valueOf(num)));

    }

    //获取满足比例的高度
    public static int getTagHeight(Activity activity, int W, int H, int dev) {
        double bl = Double.valueOf(H) / Double.valueOf(W);
        // Scales dev by H/W: W=750, H=300, dev=1080 gives 432; the fraction is truncated and
        // activity is not read.
        double h = bl * dev;
        return (int) h;
    }

}
