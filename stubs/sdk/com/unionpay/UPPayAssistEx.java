// Stand-in for the UnionPay plug-in's com.unionpay.UPPayAssistEx (payment service, not rebuilt): the plug-in is
// never found, nothing is started and no "pay_result" ever comes back, so an order stays unpaid.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {

    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
