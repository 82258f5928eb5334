/*
 * Number helpers for prices and image sizes: a discount rating out of ten, two-decimal formatting,
 * and a height scaled to a target width.
 */
package cn.brisarex.common;

import android.app.Activity;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NumMath {
    /**
     * 计算折扣
     *
     * @param vipPriceValue
     * @param priceValue
     * @return
     */
    public static final String discount(String vipPriceValue, String priceValue) {
        double vipPrice = Double.parseDouble(vipPriceValue);
        double price = Double.parseDouble(priceValue);
        // With vip 85 and price 100 this gives 10 - 15/100*10 = 8.5, formatted with at most one
        // decimal in the default locale.
        double discount = 10D - ((price - vipPrice) / price * 10D);
        NumberFormat nf = NumberFormat.getNumberInstance();
        //保留一位小数
        nf.setMaximumFractionDigits(1);

        return "" + nf.format(discount);
    }

    public static String fomartprice(String num) {
        // The pattern always shows two decimals, e.g. 0.5 gives 0.50; an unparsable string throws
        // NumberFormatException.
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(Double.valueOf(num));
    }

    public static String fomart(double num) {
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(Double.valueOf(num));
    }

    /**
     * 获取图片的高度
     *
     * @param activity
     * @param width
     * @return
     */
    public static int getTagHeight(Activity activity, int width, int height, int devwidth) {
        // Keeps the aspect ratio: width 600, height 300 and devwidth 1080 give 0.5*1080 = 540; the
        // cast truncates, and activity is not read.
        double bl = Double.valueOf(height) / Double.valueOf(width);//h/w
        double h = bl * devwidth;
        return (int) h;
    }
}
