// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (payment service, not rebuilt): no Alipay client is here,
// so every payment answers unpaid with the "user cancelled" status 6001, never the success code 9000.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
