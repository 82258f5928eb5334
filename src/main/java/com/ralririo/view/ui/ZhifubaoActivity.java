/*
 * Starts a payment as soon as the screen opens. Order details arrive as intent extras. A
 * global-config request then fetches the payment credentials into static fields of ZhifuBaoPay,
 * and only after that does a background task call ZhifuBaoPay.pay. The task's result picks the
 * success or failure screen, and both are started with the same extras copied back by
 * getOrderIntent. If the config call fails or returns a non-normal code, no payment starts and the
 * screen stays open with a message.
 */
package com.ralririo.view.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.common.ToastUtil;
import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.bean.CarGoods;
import com.ralririo.view.common.JSONUtil;
import com.ralririo.view.pay.zhifubao.Result;
import com.ralririo.view.pay.zhifubao.ZhifuBaoPay;
import com.ralririo.view.ui.weget.LoadingDailog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝支付
 */
public class ZhifubaoActivity extends BaseActivity {

    /**
     * Only carried through to the result screens; nothing in this class reads it otherwise.
     */
    private String payWay;
    private String payPrice;
    private int goodsNum;
    private String orderId;
    private String orderNo; // 订单号
    private String orderTime;
    private ArrayList<CarGoods> goodslist;
    private String BusinessId;

    private LoadingDailog loadingDailog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.paying);
        initData();
        setHeader();
        zhifubaoPay();
    }

    /**
     * 初始化数据
     */
    private final void initData() {
        Intent intent = getIntent();
        payWay = intent.getStringExtra("payWay");
        payPrice = intent.getStringExtra("payPrice");
        // Defaults to 0 when the launcher supplied no count.
        goodsNum = intent.getIntExtra("goodsNum", 0);
        orderId = intent.getStringExtra("orderId");
        BusinessId = intent.getStringExtra("BusinessId");
        orderNo = intent.getStringExtra("orderNo");
        orderTime = intent.getStringExtra("orderTime");
        // The list is never inspected here, only passed along unchanged to whichever result screen
        // follows.
        goodslist = (ArrayList<CarGoods>) intent.getSerializableExtra("goodslist");
    }

    /**
     * Rebuilds an intent with all eight extras read in initData under the same keys, so the
     * success and failure screens receive the same inputs this screen got.
     */
    private Intent getOrderIntent() {
        Intent intent = new Intent();
        intent.putExtra("payWay", payWay);
        intent.putExtra("payPrice", payPrice);
        intent.putExtra("goodsNum", goodsNum);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderTime", orderTime);
        intent.putExtra("goodslist", goodslist);
        intent.putExtra("BusinessId", BusinessId);
        return intent;
    }

    /**
     * 跳到支付成功页面
     */
    private final void toPaySuccessAcitivity() {
        Intent intent = getOrderIntent();
        intent.setClass(ZhifubaoActivity.this, PaySuccessActivity.class);
        startActivity(intent);
        // Finishing here keeps the user from navigating back into a payment that has already
        // completed.
        ZhifubaoActivity.this.finish();
    }

    /**
     * 跳到支付失败页面
     */
    private final void toPayErrorAcitivity() {
        Intent intent = getOrderIntent();
        intent.setClass(ZhifubaoActivity.this, PayErrorActivity.class);
        startActivity(intent);
        ZhifubaoActivity.this.finish();
    }

    /**
     * 设置头部
     */
    private final void setHeader() {
        TextView txt = (TextView) findViewById(R.id.title_txt);
        txt.setText("支付");
        txt.setVisibility(View.VISIBLE);
        ImageView back_imv = (ImageView) findViewById(R.id.back_imv);
        back_imv.setVisibility(View.VISIBLE);
        back_imv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing back is treated as a failed payment rather than a plain close, so the
                // user lands on the failure screen with the order details.
                toPayErrorAcitivity();
            }
        });
    }

    /**
     * 支付宝支付
     */
    private final void zhifubaoPay() {
        loadingDailog = LoadingDailog.createLoadingDialog(ZhifubaoActivity.this, false);
        // The dialog stays up for the config request; the success callback dismisses it before
        // parsing and the error callback dismisses it before showing its message.
        loadingDailog.show();
        // The single string names the config keys to fetch; the loop below picks out four of them
        // by their KeyName.
        Api.GlobalConfig("app_zhifubao_Privatekey1ly1app_zhifubao_partner1ly1zhifubao_paycallback1ly1app_zhifubao_partner1ly1app_zhifubao_email", AppContext.getAppContext(), new Response.Listener<String>() {
            public void onResponse(String response) {
                try {
                    loadingDailog.dismiss();
                    JSONObject json = new JSONObject(response);
                    HttpApiHeader head = HttpApiHeader.parseObject(json);
                    if (head.getCode() == HttpApiHeader.CODE_NORMAL) {
                        // If the GlobalConfig array is missing, no field is assigned and the
                        // static values left from any earlier run are used, yet the payment still
                        // starts.
                        JSONArray data = JSONUtil.getJSONArray(json, "GlobalConfig");
                        if (data != null) {
                            // Items whose KeyName matches none of the four are ignored; if a key
                            // appears twice, the later value overwrites the earlier one.
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject item = data.getJSONObject(i);
                                if ("app_zhifubao_Privatekey".equals(JSONUtil.getString(item, "KeyName"))) {// 私钥
                                    ZhifuBaoPay.RSA_PRIVATE = JSONUtil.getString(item, "Value");
                                } else if ("app_zhifubao_email".equals(JSONUtil.getString(item, "KeyName"))) {// 商家email
                                    ZhifuBaoPay.SELLER = JSONUtil.getString(item, "Value");
                                } else if ("app_zhifubao_partner".equals(JSONUtil.getString(item, "KeyName"))) {// 合作PID
                                    ZhifuBaoPay.PARTNER = JSONUtil.getString(item, "Value");
                                } else if ("zhifubao_paycallback".equals(JSONUtil.getString(item, "KeyName"))) {// 支付回调
                                    ZhifuBaoPay.zhifubao_paycallback = JSONUtil.getString(item, "Value");
                                }
                            }
                        }

                        // The task is built only after the static fields are set, since pay reads
                        // them. doInBackground runs off the main thread, and onPostExecute runs
                        // back on it, where starting the next activity happens.
                        AsyncTask<Object, Object, Result> task = new AsyncTask<Object, Object, Result>() {
                            @Override
                            protected void onPostExecute(Result result) {
                                // Only the status string 9000 leads to the success screen; any
                                // other status, or a null result, goes to the failure screen.
                                if (result != null && TextUtils.equals(result.resultStatus, "9000")) {
                                    toPaySuccessAcitivity();
                                } else {
                                    toPayErrorAcitivity();
                                }
                            }

                            @Override
                            protected Result doInBackground(Object... params) {
                                Result result = null;
                                try {
                                    // Both the subject and the body text embed orderNo, and
                                    // payPrice is passed exactly as received from the intent.
                                    result = ZhifuBaoPay.pay(ZhifubaoActivity.this, "示例商城-订单编号" + orderNo, "订单编号" + orderNo, payPrice, orderNo);
                                } catch (UnsupportedEncodingException e) {
                                }
                                // If pay throws UnsupportedEncodingException, the exception is
                                // dropped and null is returned, which onPostExecute routes to the
                                // failure screen.
                                return result;
                            }
                        };
                        task.execute();
                    } else {
                        // With a non-normal code only the server message is shown; no payment
                        // starts and this screen stays open.
                        Toast.makeText(appContext, head.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showMessage(appContext, "网络异常");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDailog.dismiss();
                ToastUtil.showMessage(appContext, "网络异常");
            }
        });
    }
}
