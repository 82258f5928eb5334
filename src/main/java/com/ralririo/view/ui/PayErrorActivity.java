/*
 * Shows the result screen after a failed order payment, built from Intent extras that initData
 * reads before initView displays them. onCreate must call initData first, because initView writes
 * orderNo, payWay and orderTime into the views. From here the user can retry payment, open the
 * order detail page, or go back to the pending-payment order list. Each of these three paths
 * finishes this activity after starting the next screen.
 */
package com.ralririo.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.view.Globals;
import com.ralririo.view.R;
import com.ralririo.view.module.settlement.cashier.CashierActivity;
import com.ralririo.view.ui.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PayErrorActivity extends BaseActivity implements View.OnClickListener {

    /**
     * All five strings are copied from Intent extras in initData, and any of them is null when the
     * caller left that extra out.
     */
    private String payWay;
    private String payPrice;
    private String businessId;
    private String orderNo;
    /**
     * If this arrives empty, initView overwrites it with the current device time.
     */
    private String orderTime;
    private Button mPayBtn;
    private TextView order_code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pay_error);
        initData();
        initView();
        setHeader();
    }

    private void initView() {
        order_code = (TextView) findViewById(R.id.order_code);
        mPayBtn = (Button) findViewById(R.id.pay);
        order_code.setText(orderNo);

        TextView txt_pay_way = (TextView) findViewById(R.id.txt_pay_way);
        // Only the exact string "17" shows the online-payment label; any other value, null
        // included, shows the offline label.
        if (TextUtils.equals(payWay, "17")) {
            txt_pay_way.setText("线上支付");
        } else {
            txt_pay_way.setText("线下支付");
        }
        // A missing order time is replaced by the time the page opens, e.g. "2024-01-05 14:03:22"
        // in yyyy-MM-dd HH:mm:ss form, and the field keeps that value.
        if (TextUtils.isEmpty(orderTime)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            orderTime = simpleDateFormat.format(new Date());
        }
        TextView order_time = (TextView) findViewById(R.id.order_time);
        order_time.setText(orderTime);

        findViewById(R.id.look_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toOrderDetail();
            }
        });
        // The pay button goes through the activity's own onClick, which picks the action by view
        // id.
        mPayBtn.setOnClickListener(this);
    }

    /**
     * 跳转到订单详情
     */
    private void toOrderDetail() {
        Bundle bundle = new Bundle();
        bundle.putString("order_code", orderNo);
        UIHelper.showSimpleBack(this, SimpleBackPage.ORDER_DETAIL, bundle);
        // Finishing after the launch means pressing back on the detail page does not return to
        // this failure screen.
        finish();
    }

    private void initData() {
        Intent intent = getIntent();
        payWay = intent.getStringExtra("payWay");
        payPrice = intent.getStringExtra("payPrice");
        businessId = intent.getStringExtra("BusinessId");
        orderNo = intent.getStringExtra("orderNo");
        orderTime = intent.getStringExtra("orderTime");
    }

    //设置头信息
    private void setHeader() {
        TextView textView = (TextView) findViewById(R.id.title_txt);
        textView.setText("订单支付失败");
        textView.setVisibility(View.VISIBLE);
        ImageView backImv = (ImageView) findViewById(R.id.back_imv);
        backImv.setVisibility(View.VISIBLE);
        backImv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The pending-payment list is started first, and only then is this screen
                // finished.
                toPendingPayment();
                finish();
            }
        });
    }

    /***
     * 去待支付订单列表
     */
    public final void toPendingPayment() {
        Intent intent = new Intent();
        intent.putExtra("orderTypeid", "1");
        intent.putExtra("orderTypeName", "待支付订单");
        intent.setClass(PayErrorActivity.this, MyOrderActivtiy.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay:
                // When Globals.isfast(1000) returns true, a toast is shown and the cashier is not
                // opened for this press.
                if (Globals.isfast(1000)) {
                    Toast.makeText(PayErrorActivity.this, "点击太快了，休息一下吧！", Toast.LENGTH_SHORT).show();
                } else {
                    pay();
                }
                break;
        }
    }

    /**
     * 跳转进入收银台
     */
    private void pay() {
        Intent intent = new Intent();
        // Forwards the same price, order number, business id and pay way this screen received, so
        // the cashier retries the same order; orderTime is not passed on.
        intent.putExtra("payPrice", payPrice);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("BusinessId", businessId);
        intent.putExtra("payWay", payWay);
        intent.setClass(PayErrorActivity.this, CashierActivity.class);
        startActivity(intent);
        finish();
    }
}
