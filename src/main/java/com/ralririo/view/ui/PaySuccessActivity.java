/*
 * Shows the confirmation screen after an order is submitted, filled from Intent extras that
 * onCreate reads before initView runs. The payWay extra picks one of two layouts. The offline
 * layout reveals the payee, bank and account sections, while the online layout hides them and
 * reports the order as paid. The user can leave for the home tab through MainActivity's static
 * instance or for the order detail page, and both paths finish this activity. The back arrow only
 * finishes it.
 */
package com.ralririo.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.view.R;
import com.ralririo.view.ui.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PaySuccessActivity extends BaseActivity {

    private String payPrice;
    private String orderNo;
    private String orderTime;
    private String payWay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_delivery_cash);
        Intent intent = getIntent();
        payPrice = intent.getStringExtra("payPrice");
        orderNo = intent.getStringExtra("orderNo");
        orderTime = intent.getStringExtra("orderTime");
        payWay = intent.getStringExtra("payWay");
        initView();
        setHeader();
    }

    @Override
    protected void onResume() {
        // The title is assigned before calling super, so the base onResume already sees this value
        // when it runs.
        pageTitle = "提交订单成功";
        super.onResume();
    }

    //设置头信息
    private void setHeader() {
        TextView textView = (TextView) findViewById(R.id.title_txt);
        textView.setText("订单提交成功");
        textView.setVisibility(View.VISIBLE);
        ImageView backImv = (ImageView) findViewById(R.id.back_imv);
        backImv.setVisibility(View.VISIBLE);
        backImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /***
     * 去待支付订单列表
     */
    public void toPendingPayment() {
        Intent intent = new Intent();
        intent.putExtra("orderTypeid", "1");

        intent.putExtra("orderTypeName", "待支付订单");
        intent.setClass(PaySuccessActivity.this, MyOrderActivtiy.class);
        startActivity(intent);
    }

    private void initView() {
        TextView txt_price = (TextView) findViewById(R.id.txt_price);
        // A missing payPrice extra is joined into the text as "null" by string concatenation.
        txt_price.setText("￥" + payPrice);

        TextView order_code = (TextView) findViewById(R.id.order_code);
        order_code.setText(orderNo);

        LinearLayout ll_kaihuhang_lay = (LinearLayout) findViewById(R.id.ll_kaihuhang_lay);
        LinearLayout ll_account_lay = (LinearLayout) findViewById(R.id.ll_account_lay);
        LinearLayout pay_type_contain = (LinearLayout) findViewById(R.id.pay_type_contain);
        LinearLayout payee_contain = (LinearLayout) findViewById(R.id.payee_contain);
        // Same fallback as the failure screen: an empty order time becomes the current device time
        // in yyyy-MM-dd HH:mm:ss form.
        if (TextUtils.isEmpty(orderTime)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            orderTime = simpleDateFormat.format(new Date());
        }
        TextView order_time = (TextView) findViewById(R.id.order_time);
        order_time.setText(orderTime);

        TextView txt_pay_way = (TextView) findViewById(R.id.txt_pay_way);
        TextView current_order_status = (TextView) findViewById(R.id.current_order_status);
        // Here only "1" selects the offline branch with payee and account details, unlike the
        // failure screen, which tests for "17". Any other value, null included, shows the online,
        // paid state.
        if (TextUtils.equals(payWay, "1")) {
            txt_pay_way.setText("线下支付");
            current_order_status.setText("提交成功");
            payee_contain.setVisibility(View.VISIBLE);
            ll_kaihuhang_lay.setVisibility(View.VISIBLE);
            ll_account_lay.setVisibility(View.VISIBLE);
        } else {
            current_order_status.setText("支付成功");
            txt_pay_way.setText("线上支付");
            // GONE rather than INVISIBLE, so the hidden payee, bank and account rows take no space
            // in the online layout.
            payee_contain.setVisibility(View.GONE);
            ll_kaihuhang_lay.setVisibility(View.GONE);
            ll_account_lay.setVisibility(View.GONE);
        }
        findViewById(R.id.continue_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This relies on MainActivity.activity holding a live instance; it switches that
                // screen to the home tab before this one closes.
                MainActivity.activity.toTab(R.id.tab_home);  //返回首页
                finish();
            }
        });

        findViewById(R.id.look_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toOrderDetail();
            }
        });
    }

    /**
     * 跳转到订单详情
     */
    private void toOrderDetail() {
        Bundle bundle = new Bundle();
        bundle.putString("order_code", orderNo);
        UIHelper.showSimpleBack(this, SimpleBackPage.ORDER_DETAIL, bundle);
        // Finishing here keeps back navigation from the detail page from landing on this
        // confirmation again.
        finish();
    }
}
