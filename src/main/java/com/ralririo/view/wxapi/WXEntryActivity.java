/*
 * Receives the WeChat SDK callbacks and also runs the WeChat payment itself. onCreate sorts each
 * launch into share, login or pay. A pay launch whose intent carries an orderId fetches a token,
 * creates a prepay order and sends the pay request; onPause writes the order details to the
 * WX_PAY_ENTRY preferences. When WeChat answers, handleIntent routes the result to onResp. onResp
 * finishes after a share, publishes login results through LoginActivity static fields, or opens
 * the success or error page with the order details.
 */
package com.ralririo.view.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.common.ToastUtil;
import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.common.StringUtils;
import com.ralririo.view.module.login.login.LoginActivity;
import com.ralririo.view.pay.weixin.GetPrepayIdResult;
import com.ralririo.view.pay.weixin.LocalRetCode;
import com.ralririo.view.pay.weixin.Token;
import com.ralririo.view.pay.weixin.WeiXinApi;
import com.ralririo.view.ui.PayErrorActivity;
import com.ralririo.view.ui.PaySuccessActivity;
import com.ralririo.view.ui.weget.LoadingDailog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONObject;

/**
 * 微信回调界面
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";
    /**
     * Wraps the SDK's IWXAPI and the token and order requests. It is created first in onCreate,
     * before any other method uses it.
     */
    private WeiXinApi weiXinApi;

    /**
     * 分享回传结果
     */
    private SendMessageToWX.Resp sendResp;

    /**
     * 授权登录回调结果
     */
    private String state;

    /**
     * Set by the first step of pay(). createOrder reads its accessToken, so it is only valid after
     * getToken succeeds.
     */
    private Token token;

    /**
     * These four order fields go to the result pages. initData fills them from the intent or from
     * the WX_PAY_ENTRY preferences.
     */
    private String payWay;
    private String payPrice;
    private int goodsNum;
    private String orderId;
    private boolean isNormalReturn = false;

    /**
     * Holds either the login or the submit spinner; onPause dismisses whichever exists.
     */
    private LoadingDailog loadingDailog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weiXinApi = new WeiXinApi((AppContext) this.getApplicationContext());
        Intent intent = getIntent();
        // Both responses are parsed from the same extras only to classify the launch. The real
        // answer arrives later through handleIntent in onResp.
        sendResp = new SendMessageToWX.Resp(intent.getExtras());
        SendAuth.Resp loginResp = new SendAuth.Resp(intent.getExtras());
        // Kept because onPause treats a state of "none" as a login launch and skips saving pay
        // data.
        state = loginResp.state;
        //如果为分享
        if (sendResp != null && sendResp.transaction != null && sendResp.transaction.contains("WX_SHARE")) {

        } else {
            //判断是否为支付还是登录的回调
            if (((loginResp != null) && (loginResp.transaction != null) && ("none".equals(loginResp.transaction))) || ((loginResp != null) && ("none".equals(loginResp.state)))) {
                //登陆
                initWeixinLogin();
            } else {
                //支付
                initPay();
            }
        }
        // after initPay, so that a pay answer finds the order restored from WX_PAY_ENTRY
        weiXinApi.getIWXAPI().handleIntent(intent, this);
    }

    /**
     * 微信登陆
     */
    private void initWeixinLogin() {
        // Login only shows a spinner here; its result arrives in onResp.
        loadingDailog = LoadingDailog.createLoadingDialog(this, "登陆中...");
        loadingDailog.show();
    }

    /**
     * 微信支付
     */
    private void initPay() {
        setContentView(R.layout.paying);
        setHeader();
        Log.d(TAG, "开始微信支付");
        // initData returns true only when the launching intent itself carries an orderId. When
        // WeChat returns, the fields are restored from preferences instead, no new payment is
        // submitted, and onResp handles the answer.
        if (initData()) {
            Log.d(TAG, "正在提交开始微信支付");
            loadingDailog = LoadingDailog.createLoadingDialog(this, "正在提交...");
            loadingDailog.show();
            // The background task only sleeps one second, then onPostExecute calls pay() on the UI
            // thread, so the spinner is visible before the network chain starts.
            new AsyncTask<Object, Object, Object>() {

                @Override
                protected void onPostExecute(Object result) {
                    pay();
                }

                @Override
                protected Object doInBackground(Object... params) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            }.execute();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return this intent instead of the original launch intent.
        setIntent(intent);
        // When the instance already exists, WeChat's answer arrives here instead of in onCreate
        // and goes straight to onResp.
        weiXinApi.getIWXAPI().handleIntent(intent, this);
    }

    /**
     * 支付
     */
    public final void pay() {
        // The chain runs token, then createOrder, then sendPayReq. A failure at any step opens the
        // error page.
        weiXinApi.getToken(new Response.Listener<String>() {
            @Override
            public void onResponse(String tokenJsonStr) {
                token = new Token(tokenJsonStr);
                // Token parses the JSON reply; any localRetCode other than ERR_OK goes to the
                // error page.
                if (LocalRetCode.ERR_OK == token.localRetCode)
                    createOrder();
                else
                    toPayErrorAcitivity();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showMessage(WXEntryActivity.this, "网络异常");
                toPayErrorAcitivity();
            }
        });
    }

    /**
     * 生成订单
     */
    private final void createOrder() {
        // Turns the decimal price string into whole hundredths. For example, "19.9" times 100 is
        // 1989.9999999999998, which rounds to 1990. A null or non-numeric payPrice throws before
        // any request is made.
        String payAmount = "" + Math.round(Double.valueOf(payPrice) * 100);
        Log.d(TAG, "支付goodsNum=" + goodsNum
                + " orderId=" + orderId + " payAmount=" + payAmount);
        weiXinApi.createOrder(token.accessToken
                , "示例商城安卓-" + orderId
                , orderId, payAmount, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject json) {
                        GetPrepayIdResult prePayIdResult = new GetPrepayIdResult(json);
                        Log.d("WeiXinPayingActivity", "与支付订单生成成功result.localRetCode="
                                + prePayIdResult.localRetCode);
                        // Only a valid prepay result sends the pay request. WeChat then comes to
                        // the front, onPause saves the order, and the answer later reaches onResp.
                        if (prePayIdResult.localRetCode == LocalRetCode.ERR_OK)
                            weiXinApi.sendPayReq(prePayIdResult);
                        else
                            toPayErrorAcitivity();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("WeiXinPayingActivity", "支付失败");
                        toPayErrorAcitivity();
                    }
                });
    }


    /**
     * 初始化数据
     */
    private final boolean initData() {
        Intent intent = this.getIntent();
        payWay = intent.getStringExtra("payWay");
        payPrice = intent.getStringExtra("payPrice");
        goodsNum = intent.getIntExtra("goodsNum", 0);
        orderId = intent.getStringExtra("orderId");
        // A non-empty orderId in the intent marks a fresh payment started by the app.
        if (!StringUtils.isEmpty(orderId))
            return true;

        Log.d(TAG, "微信支付数据还原");
        // Otherwise the values saved in onPause are restored. Missing keys give null strings and a
        // goodsNum of 0.
        SharedPreferences sharedPreferences = this.getSharedPreferences("WX_PAY_ENTRY",
                Context.MODE_PRIVATE);
        orderId = sharedPreferences.getString("orderId", null);
        goodsNum = sharedPreferences.getInt("goodsNum", 0);
        payPrice = sharedPreferences.getString("payPrice", null);
        payWay = sharedPreferences.getString("payWay", null);
        // Returning false tells initPay not to submit another payment.
        return false;
    }

    /**
     * 支付成功跳转
     */
    private final void toPaySuccessAcitivity() {
        Log.d(TAG, "toPaySuccessAcitivity");
        // Both result pages get the same four extras, with orderId sent under the key orderNo.
        Intent intent = new Intent();
        intent.putExtra("payWay", payWay);
        intent.putExtra("payPrice", payPrice);
        intent.putExtra("goodsNum", goodsNum);
        intent.putExtra("orderNo", orderId);
        intent.setClass(this, PaySuccessActivity.class);
        startActivity(intent);
        // Finishing removes this screen, so Back from the result page does not return to it.
        this.finish();
    }

    /**
     * 支付失败跳转
     */
    private final void toPayErrorAcitivity() {
        Log.d(TAG, "toPayErrorAcitivity");
        Intent intent = new Intent();
        intent.putExtra("payWay", payWay);
        intent.putExtra("payPrice", payPrice);
        intent.putExtra("goodsNum", goodsNum);
        intent.putExtra("orderNo", orderId);
        intent.setClass(this, PayErrorActivity.class);
        startActivity(intent);
        this.finish();
    }

    private final void setHeader() {
        TextView titleTxt = (TextView) findViewById(R.id.title_txt);
        titleTxt.setText("支付");
        titleTxt.setVisibility(View.VISIBLE);

        ImageView backImv = (ImageView) findViewById(R.id.back_imv);
        backImv.setVisibility(View.VISIBLE);
        // Pressing back on the pay header counts as a failed payment.
        backImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPayErrorAcitivity();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The spinner is dismissed whenever the activity leaves the foreground, including when
        // WeChat opens.
        if (null != loadingDailog) {
            loadingDailog.dismiss();
        }
        // A share launch ends at its first pause.
        if ((sendResp != null) && (sendResp.transaction != null) && (sendResp.transaction.contains("WX_SHARE"))) {
            finish();
        } else {
            //非登录回调时保存支付数据，以便回到本界面时还原
            if (!"none".equals(state)) {
                // Saved on every pause of a pay launch, so a new instance created for WeChat's
                // answer can restore the order in initData. commit writes synchronously.
                SharedPreferences sharedPreferences = this.getSharedPreferences("WX_PAY_ENTRY",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("orderId", orderId);
                editor.putInt("goodsNum", goodsNum);
                editor.putString("payPrice", payPrice);
                editor.putString("payWay", payWay);
                editor.commit();
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onReq(BaseReq req) {
        Log.d(TAG, "请求支付");
        // Requests from WeChat are only logged; every case does nothing.
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                break;
            default:
                break;
        }
    }


    @Override
    public void onResp(BaseResp resp) {

        //登录回调
        if (resp instanceof SendAuth.Resp) {
            // A state of "none" marks a login started by the app: code and errCode go into
            // LoginActivity static fields and IS_WEIXING_LOGIN is set. A transaction of "none"
            // hands over the same values without setting that flag.
            final SendAuth.Resp loginResp = (SendAuth.Resp) resp;
            //登陆回调
            if ((loginResp != null) && ("none".equals(loginResp.state))) {
                String openId = loginResp.openId;
                //通知登录界面刷新
                LoginActivity.IS_WEIXING_LOGIN = true;
                LoginActivity.weixinglogincode = loginResp.code;
                LoginActivity.weixingerrcode = loginResp.errCode;
                finish();
            } else if ((resp != null) && (resp.transaction != null) && ("none".equals(resp.transaction))) {
                //通知登录界面刷新
                LoginActivity.weixinglogincode = loginResp.code;
                LoginActivity.weixingerrcode = loginResp.errCode;
                finish();
            }
        } else if (resp instanceof SendMessageToWX.Resp) {
            //分享回调
            SendMessageToWX.Resp shareResp = (SendMessageToWX.Resp) resp;

            String result = "";
            // Each errCode maps to a toast text, and the activity finishes in every case.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    result = "分享成功";
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = "分享失败";
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    result = "";
                    break;
                default:
                    result = "未知错误";
                    break;
            }
            Toast.makeText(this, result, Toast.LENGTH_LONG).show();
            finish();
        } else {
            Log.d(TAG, "微信支付" + resp.getType());
            isNormalReturn = true;
            // Only pay responses are acted on. errCode 0 means success; any other code, including
            // user cancel, opens the error page.
            if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                if (resp.errCode == 0)
                    toPaySuccessAcitivity();
                else
                    toPayErrorAcitivity();
            }
        }
    }
}
