package com.ralririo.view.wxapi;

import static com.ralririo.view.module.shoppingcart.CartListFragmentV2Test.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralririo.view.R;
import com.ralririo.view.ui.PayErrorActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J21: WeChat's pay result, delivered to the pay entry page that the order screens open with the order's extras. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void payErrorOpensTheFailurePageWithTheOrderNumber() {
        Intent intent = new Intent().putExtra("payWay", "1_98").putExtra("payPrice", "328.0").putExtra("orderId", "B2B20240001");
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).create().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_COMM;
        entry.onResp(resp);

        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(PayErrorActivity.class.getName(), next.getComponent().getClassName());
        PayErrorActivity page = Robolectric.buildActivity(PayErrorActivity.class, next).setup().get();
        assertEquals("B2B20240001", text(page.getWindow().getDecorView(), R.id.order_code));
    }
}
