/*
 * Shows the coupon help page: static HTML taken from the coupons_help string resource is rendered
 * in a WebView under a header with a title and a back button.
 */
package com.ralririo.view.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralririo.view.R;

/**
 * 
 * 优惠券帮助
 */

public class CouponsHelpActiviy extends com.ralririo.view.ui.base.BaseActivity{
    
    private WebView coupons_help;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pageTitle = "优惠券帮助";
        setContentView(R.layout.activity_coupons_help);
        initHeader();
        coupons_help = (WebView)findViewById(R.id.coupons_help);
        // Appends a space and "fendario" to the platform's default HTTP agent string.
        coupons_help.getSettings().setUserAgentString(System.getProperty("http.agent")+" fendario");
        // The page content is the HTML stored in a string resource, so no network request is made.
        String ps = getResources().getString(R.string.coupons_help);
        coupons_help.getSettings().setDefaultTextEncodingName("utf-8");
        // The MIME type carries the charset, and the encoding argument is null.
        coupons_help.loadData(ps, "text/html;charset=UTF-8", null);
    }
    
    public void initHeader() {
        //设置标题
        TextView textView = (TextView) findViewById(R.id.title_txt);
        textView.setText("优惠券帮助");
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
