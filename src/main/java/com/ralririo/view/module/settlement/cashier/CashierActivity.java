/*
 * Shows the cashier screen for a submitted order and launches the chosen payment SDK. onCreate
 * reads the order number, price, business id and pay way from the launching intent, shows them,
 * and asks CashierPresenter to fill the payment method layout, while the pay button hands the
 * order to the presenter's toPay. toYinlianPay and toZhifubaoPay start the two payment flows.
 * Results end in toPaySuccessAcitivity or toPayErrorAcitivity, which forward the order data to a
 * SimpleBackPage or to a result activity and then finish this screen.
 */
package com.ralririo.view.module.settlement.cashier;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.mvp.module.purchase_product_detail.PurchaseProductDetailFragment;
import com.ralririo.view.Globals;
import com.ralririo.view.R;
import com.ralririo.view.data.entities.PayMethodList;
import com.ralririo.view.pay.zhifubao.Result;
import com.ralririo.view.pay.zhifubao.ZhifuBaoPay;
import com.ralririo.view.ui.BaseActivity;
import com.ralririo.view.ui.PayErrorActivity;
import com.ralririo.view.ui.PaySuccessActivity;
import com.ralririo.view.ui.weget.LoadingDailog;
import com.unionpay.UPPayAssistEx;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class CashierActivity extends BaseActivity implements CashierContract.View{
    private String orderNo;
    private String payWay;
    private String payPrice;
    private String orderTime;
    private String businessId;
    private LoadingDailog loadingDailog;
    private CashierContract.Presenter mPresenter;
    private String mToPayMethod;

    /**
     * Intent extra key naming the screen that opened the cashier; when its value equals
     * PurchaseProductDetailFragment's class name, results go to SimpleBackPage pages instead of
     * the result activities.
     */
    public static final String SOURCE = "source";
    private String source;
    /**
     * Defaults to 1 when the intent carries no orderType, and is sent as text to getPayMethodList.
     */
    private int orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier);
        // setPresenter is empty, so the presenter is created and kept here directly; it must exist
        // before the click listener and getPayMethodList use it.
        mPresenter=new CashierPresenter(this);
        initData();
        ImageView backImv = (ImageView) findViewById(R.id.back_imv);

        backImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back arrow is treated as an abandoned payment, the same as the
                // hardware back key.
                toPayErrorAcitivity();
            }
        });

        final LinearLayout mPaymethodLay= (LinearLayout) findViewById(R.id.paymethod_lay);

        Button mToPayBtn = (Button) findViewById(R.id.topay_btn);
        TextView mCashierOrderno = (TextView) findViewById(R.id.cashier_orderno);
        TextView mCashierOrderPrice = (TextView) findViewById(R.id.cashier_order_price);
        mCashierOrderno.setText("订单号：" + orderNo);
        Spanned str;
        // API 24 and above use the overload that takes a mode flag; older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= 24){
            str = Html.fromHtml("订单金额：<font color=\"#f23030\">￥" + payPrice + "</font>", Html.FROM_HTML_MODE_LEGACY);
        } else {
            str = Html.fromHtml("订单金额：<font color=\"#f23030\">￥" + payPrice + "</font>");
        }
        mCashierOrderPrice.setText(str);
        mToPayBtn.setText("去支付" + this.payPrice + "元");
        mToPayBtn.setOnClickListener(new View.OnClickListener() {//点击支付按钮之后就拉去订单支付信息。
            @Override
            public void onClick(View v) {
                 // Uses the orderNo and businessId read by initData, so initData must run before
                 // the button can be pressed.
                 mPresenter.toPay(orderNo, businessId);
            }
        });
        mPresenter.getPayMethodList(mPaymethodLay,businessId,String.valueOf(orderType));
    }

    private void initData() {
        Intent intent = getIntent();
        payWay = intent.getStringExtra("payWay");// 支付方式id
        payPrice = intent.getStringExtra("payPrice");//支付要用可能要花费的钱
        businessId = intent.getStringExtra("BusinessId");
        orderNo = intent.getStringExtra("orderNo");//订单号
        orderTime = intent.getStringExtra("orderTime");//时间
        orderType = intent.getIntExtra("orderType",1);
        source = intent.getStringExtra(SOURCE);
    }

    @Override
    public void setPresenter(CashierContract.Presenter presenter) {

    }

    @Override
    public void toYinlianPay(String tn,String payMethodName) {
        // payWay is overwritten with the method name, and that name is what getResultntent
        // forwards to the result screens.
        payWay = payMethodName;
        // The SDK's result comes back through onActivityResult, which hands it to the presenter.
        UPPayAssistEx.startPay(this, null, null, tn, Globals.SERVER_MODE);
    }

    @Override
    public void toZhifubaoPay(String payMethodName) {
        payWay = payMethodName;//订单支付方式
        // The SDK call runs in doInBackground off the main thread, and onPostExecute then picks
        // the result screen on the main thread.
        new AsyncTask<Object, Object, Result>() {//将获取的支付信息传入支付宝调用支付。
            @Override
            protected void onPostExecute(Result result) {
                // Only a non-null Result whose resultStatus equals "9000" counts as success; any
                // other status, or the null left when UnsupportedEncodingException is caught,
                // leads to the error screen.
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
                    // Subject and body are built from orderNo, and the price is passed as the
                    // unparsed payPrice string from the intent.
                    result = ZhifuBaoPay.pay(CashierActivity.this, "示例商城-" + "订单编号" + orderNo, "订单编号" + orderNo, payPrice, orderNo);
                } catch (UnsupportedEncodingException e) {
                }
                return result;
            }
        }.execute();

    }

    @Override
    public void toPaySuccessAcitivity() {
        Intent intent = getResultntent();
        // 详情购物车
        if(TextUtils.equals(source, PurchaseProductDetailFragment.class.getName())){
            Bundle bundle = new Bundle();
            bundle.putString("deposit",payPrice);
            bundle.putString("order_code",orderNo);
            bundle.putString("order_id",orderNo);
            UIHelper.showSimpleBack(CashierActivity.this, SimpleBackPage.PAY_SUCCESS,bundle);
        }else{
            intent.setClass(this, PaySuccessActivity.class);
            startActivity(intent);
        }

        // finish runs in both branches, so the cashier is closed once a result screen has been
        // opened.
        finish();
    }

    @Override
    public void toPayErrorAcitivity() {
        Intent intent = getResultntent();
         // 详情购物车
        if(TextUtils.equals(source, PurchaseProductDetailFragment.class.getName())){
            Bundle bundle = new Bundle();
            bundle.putString("order_code",orderNo);
            bundle.putString("order_id",orderNo);
            UIHelper.showSimpleBack(CashierActivity.this, SimpleBackPage.PAY_FAILURE,bundle);
        }else{
            intent.setClass(this, PayErrorActivity.class);
            // This branch always sends payWay "17", which replaces the value that getResultntent
            // put in.
            intent.putExtra("payWay", "17");
            intent.putExtra("ORDER_NO", orderNo);
            startActivity(intent);
        }

        finish();
    }

    /**
     * Builds the extras shared by both result activities from the fields read in initData; the
     * SimpleBackPage branches build their own Bundle and ignore it.
     */
    private Intent getResultntent() {
        Intent intent = new Intent();
        intent.putExtra("payWay", payWay);
        intent.putExtra("payPrice", payPrice);
        intent.putExtra("BusinessId", businessId);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderTime", orderTime);
        intent.putExtra(SOURCE, source);
        return intent;
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    List<View> views = new ArrayList<>();

    @Override
    public void updatePaymentMethod(final List<PayMethodList.PayMethod> payMethodList) {

    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // The dialog is created lazily and set to null on close, so each showLoading after a close
        // builds a fresh dialog.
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
        // The presenter sees the result first, before super, which is how the UnionPay outcome
        // reaches it.
        mPresenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event (repeat count 0) counts as abandoning payment; it is consumed,
        // so the default back handling never runs for it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            toPayErrorAcitivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The presenter is unsubscribed before the activity is torn down, so its requests are
        // released along with the screen.
        mPresenter.unsubscribe();
        super.onDestroy();
    }
}
