package com.ralririo.view.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.ralririo.view.R;
import com.ralririo.view.ui.base.BaseActivity;

/**
 * 我的钱包: the balance, the preferential amount and the coupon count that the Me tab hands over.
 */
public class WodeqianbaoActiviy extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_page);
        ((TextView) findViewById(R.id.title_txt)).setText("我的钱包");
        ((TextView) findViewById(R.id.content_txt)).setText("余额: " + getIntent().getStringExtra("blance")
                + "\n优惠: " + getIntent().getStringExtra("PreferentialAmount")
                + "\n优惠券: " + getIntent().getStringExtra("RegisterCouponCount"));
    }
}
