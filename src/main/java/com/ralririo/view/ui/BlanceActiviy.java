/*
 * Shows the account balance that the starting screen passes in the "blance" extra, with a yuan
 * sign in front, under a header whose back arrow closes the screen. onCreate sets the layout
 * before initHeader and the text lookup run, because both look up views in it.
 */
package com.ralririo.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralririo.view.R;
import com.ralririo.view.ui.base.BaseActivity;

public class BlanceActiviy extends BaseActivity {
    private TextView version_no;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blance);
        initHeader();
        // A missing extra gives null, and string concatenation then shows it as the text "null"
        // after the currency sign.
        String blance = getIntent().getStringExtra("blance");
        TextView txt_money = (TextView) findViewById(R.id.txt_money);
        txt_money.setText("￥"+blance);

    }

    public void initHeader() {
        TextView textView = (TextView) findViewById(R.id.title_txt);
        textView.setText("账号余额");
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
}
