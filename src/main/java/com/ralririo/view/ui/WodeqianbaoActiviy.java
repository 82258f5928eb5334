/*
 * Shows three wallet amounts passed in as intent extras and makes each one a tappable row. The
 * balance row opens the balance list with the same balance string. The two coupon rows open one
 * coupon screen, with couponType 2 or 1. The activity itself is the click listener for the rows
 * and for the back button.
 */
package com.ralririo.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralririo.view.R;
import com.ralririo.view.ui.base.BaseActivity;

/**
 * 我的钱包: the balance, the coupon total and the registration red-packet total that the Me tab
 * hands over; each row opens its list (balance history, coupons, red packets).
 */
public class WodeqianbaoActiviy extends BaseActivity implements View.OnClickListener {

    private String blance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wodeqianbao);
        ((TextView) findViewById(R.id.title_txt)).setText("我的钱包");
        findViewById(R.id.back_imv).setOnClickListener(this);
        // Kept in a field because the balance row passes it on. A missing extra shows as the text
        // "null" after the ¥ sign.
        blance = getIntent().getStringExtra("blance");
        row(R.id.txt_blance, "余额：¥" + blance);
        row(R.id.txt_preferential, "优惠券：¥" + getIntent().getStringExtra("PreferentialAmount"));
        row(R.id.txt_register_coupon, "红包：¥" + getIntent().getStringExtra("RegisterCouponCount"));
    }

    private void row(int id, String text) {
        TextView row = (TextView) findViewById(id);
        row.setText(text);
        row.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_blance:
                startActivity(new Intent(this, BlanceListActiviy.class).putExtra("blance", blance));
                break;
            case R.id.txt_preferential:
                startActivity(new Intent(this, NewCouponsActivtiy.class).putExtra("couponType", 2));
                break;
            case R.id.txt_register_coupon:
                startActivity(new Intent(this, NewCouponsActivtiy.class).putExtra("couponType", 1));
                break;
            // Only the back button reaches here, since it is the one other view given this
            // listener.
            default:
                finish();
                break;
        }
    }
}
