package com.ralririo.view.threeApi;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Alipay sign-in page (a sign-in service is not rebuilt here): it answers as a
 * cancelled sign-in.
 */
public class AliplayWebView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
