/*
 * Wraps the WeChat OpenSDK client, registered once in the constructor, and the WeChat HTTP calls
 * sent through appContext's request queue. Sign-in runs login, then accessToken with the returned
 * code, then getUserInfo with the token and openid. Pay runs getToken, whose reply Token reads,
 * then createOrder with that token, whose reply GetPrepayIdResult reads, then sendPayReq, which
 * hands the prepay id to the client. Every HTTP result goes to the caller's listeners; nothing is
 * kept here between calls.
 */
package com.ralririo.view.pay.weixin;

import android.net.Uri;

import com.ralririo.view.AppContext;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import cn.brisarex.http.NetworkResponse;
import cn.brisarex.http.ParseError;
import cn.brisarex.http.Response;
import cn.brisarex.http.toolbox.HttpHeaderParser;
import cn.brisarex.http.toolbox.JsonRequest;
import cn.brisarex.http.toolbox.StringRequest;

/**
 * WeChat sign-in, share and pay: the OpenSDK client registered with WeiXinConstant.APP_ID, and
 * WeChat's HTTP calls (sign-in code exchange, user info, pay token, prepay order) through the
 * app's request queue.
 */
public class WeiXinApi {

    /**
     * A sign-in request carries this state, which WXEntryActivity reads to tell a sign-in reply
     * from a pay reply.
     */
    private static final String LOGIN_STATE = "none";
    /**
     * Base of every HTTP call in this class.
     */
    private static final String HOST = "https://api.weixin.qq.com";

    private final AppContext appContext;
    private final IWXAPI api;

    public WeiXinApi(AppContext appContext) {
        this.appContext = appContext;
        // The third argument asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(appContext, WeiXinConstant.APP_ID, true);
        // Registration happens here, before any sendReq through this client.
        api.registerApp(WeiXinConstant.APP_ID);
    }

    public IWXAPI getIWXAPI() {
        return api;
    }

    public boolean isInstall() {
        // Checked by callers before login, share or pay.
        return api.isWXAppInstalled();
    }

    /**
     * Asks WeChat for a sign-in code; it comes back through WXEntryActivity.
     */
    public void login() {
        SendAuth.Req req = new SendAuth.Req();
        // This scope is what lets getUserInfo read the nickname and avatar afterwards.
        req.scope = "snsapi_userinfo";
        req.state = LOGIN_STATE;
        api.sendReq(req);
    }

    /**
     * Exchanges a sign-in code for {"access_token","openid",...}.
     */
    public void accessToken(String code, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        get(HOST + "/sns/oauth2/access_token?appid=" + WeiXinConstant.APP_ID + "&secret=" + WeiXinConstant.APP_SECRET
                + "&code=" + Uri.encode(code) + "&grant_type=authorization_code", listener, errorListener);
    }

    /**
     * The signed-in user's {"nickname","headimgurl",...}.
     */
    public void getUserInfo(String accessToken, String openId, Response.Listener<String> listener,
                            Response.ErrorListener errorListener) {
        get(HOST + "/sns/userinfo?access_token=" + Uri.encode(accessToken) + "&openid=" + Uri.encode(openId),
                listener, errorListener);
    }

    /**
     * The app's access token for the pay calls; the reply is read by Token.
     */
    public void getToken(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        get(HOST + "/cgi-bin/token?grant_type=client_credential&appid=" + WeiXinConstant.APP_ID
                + "&secret=" + WeiXinConstant.APP_SECRET, listener, errorListener);
    }

    /**
     * Places a prepay order of amountFen (in fen) for orderId; the reply is read by
     * GetPrepayIdResult.
     */
    public void createOrder(String accessToken, String body, String orderId, String amountFen,
                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The nonce and timestamp are made once and used both in the order body and in its
        // signature; making them again for the signature would make the two disagree.
        String nonce = nonce();
        String timestamp = timestamp();
        String packageValue = packageValue(body, orderId, amountFen);
        JSONObject order = new JSONObject();
        try {
            order.put("appid", WeiXinConstant.APP_ID);
            order.put("traceid", orderId);
            order.put("noncestr", nonce);
            order.put("package", packageValue);
            order.put("timestamp", timestamp);
            // SHA-1 over the fields in alphabetical key order, with the app key added; the key
            // appears only in the signature, never in the body.
            order.put("app_signature", digest("SHA-1", "appid=" + WeiXinConstant.APP_ID
                    + "&appkey=" + WeiXinConstant.WXAppKey + "&noncestr=" + nonce + "&package=" + packageValue
                    + "&timestamp=" + timestamp + "&traceid=" + orderId));
            order.put("sign_method", "sha1");
        } catch (JSONException e) {
            // put throws only for a null key or a non-finite number, and neither occurs with these
            // literal keys, so this is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        appContext.addRequest(new JsonRequest<JSONObject>(1, HOST + "/pay/genprepay?access_token=" + Uri.encode(accessToken),
                order.toString(), listener, errorListener) {
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    // Decodes the body with the charset from the headers; an unknown charset or a
                    // body that isn't JSON reaches errorListener as a ParseError.
                    String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                    return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException | JSONException e) {
                    return Response.error(new ParseError(e));
                }
            }
        });
    }

    /**
     * Hands the prepay order to WeChat, which reports the payment back to WXEntryActivity.
     */
    public void sendPayReq(GetPrepayIdResult result) {
        PayReq req = new PayReq();
        req.appId = WeiXinConstant.APP_ID;
        req.partnerId = WeiXinConstant.WXPartnerId;
        // The prepay id is used as given, so the caller checks localRetCode for ERR_OK first.
        req.prepayId = result.prepayId;
        // Fresh nonce and timestamp for this request, signed together with it below.
        req.nonceStr = nonce();
        req.timeStamp = timestamp();
        req.packageValue = "Sign=WXPay";
        // Keys signed in alphabetical order: appid, appkey, noncestr, package, partnerid,
        // prepayid, timestamp; changing any field after this line breaks the sign.
        req.sign = digest("SHA-1", "appid=" + req.appId + "&appkey=" + WeiXinConstant.WXAppKey
                + "&noncestr=" + req.nonceStr + "&package=" + req.packageValue + "&partnerid=" + req.partnerId
                + "&prepayid=" + req.prepayId + "&timestamp=" + req.timeStamp);
        api.sendReq(req);
    }

    private void get(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The listener receives the raw reply body as a string.
        appContext.addRequest(new StringRequest(0, url, listener, errorListener));
    }

    /**
     * The order package: its parameters in key order, URL-encoded, then the upper-case MD5 of the
     * plain ones with the partner key.
     */
    private static String packageValue(String body, String orderId, String amountFen) {
        // The parameters are already in alphabetical key order, which the signature depends on, so
        // a new parameter must go in its sorted place.
        String[][] params = {{"bank_type", "WX"}, {"body", body}, {"fee_type", "1"}, {"input_charset", "UTF-8"},
                {"notify_url", WeiXinConstant.WXNotify}, {"out_trade_no", orderId}, {"partner", WeiXinConstant.WXPartnerId},
                {"spbill_create_ip", "127.0.0.1"}, {"total_fee", amountFen}};
        StringBuilder plain = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (String[] param : params) {
            // Plain values feed the signature and encoded values go into the sent package: body "a
            // b" gives "body=a b&" and "body=a%20b&".
            plain.append(param[0]).append('=').append(param[1]).append('&');
            encoded.append(param[0]).append('=').append(Uri.encode(param[1])).append('&');
        }
        // The loop's trailing & joins the key; the MD5 hex is upper-cased.
        String sign = digest("MD5", plain + "key=" + WeiXinConstant.WXPartnerKey).toUpperCase();
        // encoded already ends with &, giving "bank_type=WX&...&total_fee=100&sign=<32 upper-case
        // hex>".
        return encoded + "sign=" + sign;
    }

    private static String nonce() {
        // 32 hex characters: a random UUID without its four dashes.
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String timestamp() {
        // Whole seconds since the epoch, as text.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static String digest(String algorithm, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                // Two lower-case hex digits per byte, negative bytes included (-1 gives ff), so
                // SHA-1 yields 40 characters and MD5 32.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // The Java platform requires both MD5 and SHA-1, so this isn't expected and is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
