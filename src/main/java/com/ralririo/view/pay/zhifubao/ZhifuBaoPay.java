package com.ralririo.view.pay.zhifubao;

import android.app.Activity;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Alipay mobile payment: builds the order string, signs it with the merchant key (RSA over SHA-1)
 * and hands it to the Alipay client. The statics are filled from the global config before a pay.
 */
public class ZhifuBaoPay {

    public static String PARTNER = "";
    public static String SELLER = "";
    public static String RSA_PRIVATE = "";
    public static String zhifubao_paycallback = "";

    /**
     * Blocks until the Alipay client answers, so it must run off the main thread. A key that
     * can't sign gives status "4000" (order failed) without calling the client.
     */
    public static Result pay(Activity activity, String subject, String body, String price, String outTradeNo)
            throws UnsupportedEncodingException {
        String orderInfo = getOrderInfo(subject, body, price, outTradeNo);
        String sign;
        try {
            sign = sign(orderInfo, RSA_PRIVATE);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return new Result("resultStatus={4000};memo={" + e.getMessage() + "};result={}");
        }
        String payInfo = orderInfo + "&sign=\"" + URLEncoder.encode(sign, "UTF-8") + "\"&sign_type=\"RSA\"";
        return new Result(new PayTask(activity).pay(payInfo, true));
    }

    static String getOrderInfo(String subject, String body, String price, String outTradeNo) {
        return "partner=\"" + PARTNER + "\""
                + "&seller_id=\"" + SELLER + "\""
                + "&out_trade_no=\"" + outTradeNo + "\""
                + "&subject=\"" + subject + "\""
                + "&body=\"" + body + "\""
                + "&total_fee=\"" + price + "\""
                + "&notify_url=\"" + zhifubao_paycallback + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\""
                + "&it_b_pay=\"30m\"";
    }

    static String sign(String content, String privateKey) throws GeneralSecurityException {
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
        Signature signature = Signature.getInstance("SHA1WithRSA");
        signature.initSign(key);
        signature.update(content.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }
}
