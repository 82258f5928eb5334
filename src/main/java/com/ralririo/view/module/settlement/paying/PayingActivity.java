/*
 * Runs the payment for an order whose details arrive as Intent extras, and starts the flow as soon
 * as it is created. Its PayingPresenter fetches either a UnionPay transaction number or the
 * ZhifuBaoPay config, then calls back toYinlianPay or toZhifubaoPay here. Every outcome opens
 * PaySuccessActivity or PayErrorActivity, carrying the same order extras, and finishes this
 * screen. Leaving with the back arrow counts as a failure.
 */
package com.ralririo.view.module.settlement.paying;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralririo.view.Globals;
import com.ralririo.view.R;
import com.ralririo.view.pay.zhifubao.Result;
import com.ralririo.view.pay.zhifubao.ZhifuBaoPay;
import com.ralririo.view.ui.BaseActivity;
import com.ralririo.view.ui.PayErrorActivity;
import com.ralririo.view.ui.PaySuccessActivity;
import com.ralririo.view.ui.weget.LoadingDailog;
import com.unionpay.UPPayAssistEx;

import java.io.UnsupportedEncodingException;

public class PayingActivity extends BaseActivity implements PayingContract.View {

    private String payWay;
    private String payPrice;
    private int goodsNum;
    private String orderId;
    private String BusinessId;
    private String orderNo;
    private String orderTime;
    private PayingContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paying);
        mPresenter = new PayingPresenter(this);
        // initData must run before toPay, which reads payWay, orderNo and BusinessId.
        initData();
        setHeader();
        toPay();
    }

    private void initData() {
        Intent intent = getIntent();
        payWay = intent.getStringExtra("payWay");
        payPrice = intent.getStringExtra("payPrice");
        // Defaults to 0 when the extra is absent.
        goodsNum = intent.getIntExtra("goodsNum", 0);
        orderId = intent.getStringExtra("orderId");
        BusinessId = intent.getStringExtra("BusinessId");
        orderNo = intent.getStringExtra("orderNo");
        orderTime = intent.getStringExtra("orderTime");
    }

    private void toPay() {
        // Any other payWay starts nothing, leaving only the header on screen.
        if (payWay.equals("100")) {
            // orderNo, not orderId, is sent as the first half of the transaction request.
            mPresenter.getYinlianTN(orderNo, BusinessId);
        } else if (payWay.equals("1_17")) {
            mPresenter.getZhifubaoParams();
        }
    }

    @Override
    public void setPresenter(PayingContract.Presenter presenter) {

    }

    private final void setHeader() {
        TextView title_txt = (TextView) findViewById(R.id.title_txt);
        title_txt.setText("支付");
        title_txt.setVisibility(View.VISIBLE);
        ImageView back_imv = (ImageView) findViewById(R.id.back_imv);
        back_imv.setVisibility(View.VISIBLE);
        back_imv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through the back arrow is reported as a failed payment.
                toPayErrorAcitivity();
            }
        });
    }

    private final void toPaySuccessAcitivity() {
        Intent intent = getResultntent();
        intent.setClass(this, PaySuccessActivity.class);
        startActivity(intent);
        this.finish();
    }

    private final void toPayErrorAcitivity() {
        Intent intent = getResultntent();
        intent.setClass(this, PayErrorActivity.class);
        startActivity(intent);
        this.finish();
    }

    /**
     * Rebuilds an intent with every extra read in initData under the same keys, so the result
     * screens can read them the same way.
     */
    private Intent getResultntent() {
        Intent intent = new Intent();
        intent.putExtra("payWay", payWay);
        intent.putExtra("payPrice", payPrice);
        intent.putExtra("goodsNum", goodsNum);
        intent.putExtra("orderId", orderId);
        intent.putExtra("BusinessId", BusinessId);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderTime", orderTime);
        return intent;
    }

    @Override
    public void toYinlianPay(String tn) {
        // The two middle arguments are null and Globals.SERVER_MODE selects the mode; UnionPay
        // returns its outcome through onActivityResult.
        UPPayAssistEx.startPay(this, null, null, tn, Globals.SERVER_MODE);
    }

    @Override
    public void toZhifubaoPay() {
        // ZhifuBaoPay.pay runs in doInBackground, off the main thread; onPostExecute runs on the
        // main thread and picks the success or error screen.
        new AsyncTask<Object, Object, Result>() {
            @Override
            protected void onPostExecute(Result result) {
                // "9000" is the Alipay status for a successful payment
                if (TextUtils.equals(result.resultStatus, "9000")) {
                    toPaySuccessAcitivity();
                } else {
                    toPayErrorAcitivity();
                }
            }

            @Override
            protected Result doInBackground(Object... params) {
                Result result = null;
                try {
                    // Subject and body are both built from orderNo, and payPrice is passed as a
                    // string.
                    result = ZhifuBaoPay.pay(PayingActivity.this, "示例商户-订单编号" + orderNo, "订单编号" + orderNo, payPrice, orderNo);
                } catch (UnsupportedEncodingException e) {

                }
                return result;
            }
        }.execute();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private LoadingDailog loadingDailog;

    @Override
    public void showLoading() {
        // Created on demand; closeLoading nulls it, so each later showLoading builds a new dialog.
        if (loadingDailog == null) {
            loadingDailog = LoadingDailog.createLoadingDialog(this, false);
        }
        loadingDailog.show();
    }

    @Override
    public void closeLoading() {
        if (loadingDailog != null) {
            loadingDailog.dismiss();
            loadingDailog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads the UnionPay result the same way as the cashier presenter; the request and result
        // codes are not checked. A null intent returns before the super call.
        if (payWay.equals("100")) {
            if (data == null) {
                return;
            }
            String str = data.getExtras().getString("pay_result");
            if (str.equalsIgnoreCase("success")) {
                toPaySuccessAcitivity();
            } else if (str.equalsIgnoreCase("fail")) {
                toPayErrorAcitivity();
            } else if (str.equalsIgnoreCase("cancel")) {
                toPayErrorAcitivity();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        mPresenter.unsubscribe();
        super.onDestroy();
    }
}
