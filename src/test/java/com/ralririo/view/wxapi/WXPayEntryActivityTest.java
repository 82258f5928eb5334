/*
 * Covers WeChat's pay result reaching WXPayEntryActivity in two ways. In the first, an entry
 * started with the order extras (payWay, payPrice, orderId) is stopped. An ERR_OK PayResp then
 * arrives through the SDK's MMessageActV2 channel in a new entry, which must open
 * PaySuccessActivity with the order number and price. That answer bundle carries no order extras,
 * so the success page's figures come from the first entry. In the second, onResp is called
 * directly with ERR_COMM, and PayErrorActivity must show the order number.
 */
package com.ralririo.view.wxapi;

import static com.ralririo.view.module.shoppingcart.CartListFragmentV2Test.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.ralririo.view.R;
import com.ralririo.view.ui.PayErrorActivity;
import com.ralririo.view.ui.PaySuccessActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat's pay result, delivered to the pay entry page that the order screens open with the order's extras. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void weChatsAnswerAfterAStartedPaymentOpensTheSuccessPageOfThatOrder() {
        Intent start = new Intent().putExtra("payWay", "1_98").putExtra("payPrice", "854.0").putExtra("orderId", "B2B20240001");
        // Setup, pause and stop leave the first entry in the background, as it is while WeChat
        // handles the payment.
        Robolectric.buildActivity(WXPayEntryActivity.class, start).setup().pause().stop();

        // WeChat answers through its SDK's channel, in a new entry activity
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        answer.targetClassName = WXPayEntryActivity.class.getName();
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // send starts an activity through the application context. Robolectric records it, and
        // getNextStartedActivity hands back that intent for the new entry.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), answer);
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Creating the entry is enough: it handles WeChat's answer during create and starts the
        // result page from there.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, back).create().get();

        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        PaySuccessActivity page = Robolectric.buildActivity(PaySuccessActivity.class, next).setup().get();
        assertEquals("B2B20240001", text(page.getWindow().getDecorView(), R.id.order_code));
        // The price is payPrice unchanged after the ￥ sign: the extra 854.0 is shown as ￥854.0.
        assertEquals("￥854.0", text(page.getWindow().getDecorView(), R.id.txt_price));
    }

    @Test
    public void payErrorOpensTheFailurePageWithTheOrderNumber() {
        Intent intent = new Intent().putExtra("payWay", "1_98").putExtra("payPrice", "328.0").putExtra("orderId", "B2B20240001");
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).create().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_COMM;
        // This calls onResp directly, bypassing the SDK channel. ERR_COMM is a failure code, so
        // the failure page opens with the order number from this entry's own intent.
        entry.onResp(resp);

        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(PayErrorActivity.class.getName(), next.getComponent().getClassName());
        PayErrorActivity page = Robolectric.buildActivity(PayErrorActivity.class, next).setup().get();
        assertEquals("B2B20240001", text(page.getWindow().getDecorView(), R.id.order_code));
    }
}
