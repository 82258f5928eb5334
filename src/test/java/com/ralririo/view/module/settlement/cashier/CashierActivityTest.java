/*
 * Drives the cashier screen under Robolectric against the local backend. Each test first submits
 * an order for user 1001 through SettlementActivityTest.submitOrder and passes the returned
 * intent, which carries the orderNo extra, to CashierActivity. The tests then wait for the
 * pay-method rows to load, press the pay button and follow the next started activity to the page
 * where the flow ends. One test adds a pay channel to the shared store for its own run and removes
 * it in a finally block, so the other tests still see two methods.
 */
package com.ralririo.view.module.settlement.cashier;

import static com.ralririo.view.module.shoppingcart.CartListFragmentV2Test.text;
import static com.ralririo.mvp.base.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.ralririo.mvp.base.SimpleBackActivity;
import com.ralririo.mvp.module.PayFailureFragment;
import com.ralririo.mvp.module.purchase_product_detail.PurchaseProductDetailFragment;
import com.ralririo.view.R;
import com.ralririo.view.module.settlement.SettlementActivityTest;
import com.ralririo.view.ui.PayErrorActivity;
import com.ralririo.view.ui.PaySuccessActivity;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import backend.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cashier after settlement; the Alipay stand-in answers unpaid, so the flow ends on the failure page. */
@RunWith(RobolectricTestRunner.class)
public class CashierActivityTest {

    @BeforeClass
    public static void startBackend() {
        // Started once for the class, before any test builds an activity, because the pay-method
        // rows and the order's status come from the store behind it.
        BackendServer.start();
    }

    @Test
    public void alipayUnpaidEndsOnTheFailurePageWithTheOrderNumber() throws Exception {
        Intent intent = SettlementActivityTest.submitOrder("1001");
        String orderNo = intent.getStringExtra("orderNo");
        CashierActivity cashier = Robolectric.buildActivity(CashierActivity.class, intent).setup().get();
        ViewGroup methods = cashier.findViewById(R.id.paymethod_lay);
        // The rows arrive asynchronously, so the test waits for the two seeded channels before
        // reading their labels; reading earlier would find an empty layout.
        waitFor(() -> methods.getChildCount() == 2);
        assertEquals("支付宝", text(methods.getChildAt(0), R.id.paymethod_text));
        assertEquals("银联支付", text(methods.getChildAt(1), R.id.paymethod_text));
        assertEquals("订单号：" + orderNo, text(cashier.getWindow().getDecorView(), R.id.cashier_orderno));

        cashier.findViewById(R.id.topay_btn).performClick();
        // Peeking does not consume the started intent, so the wait can poll and the next line
        // still takes the same intent.
        waitFor(() -> shadowOf(cashier).peekNextStartedActivity() != null);
        Intent error = shadowOf(cashier).getNextStartedActivity();
        assertEquals(PayErrorActivity.class.getName(), error.getComponent().getClassName());
        PayErrorActivity page = Robolectric.buildActivity(PayErrorActivity.class, error).setup().get();
        assertEquals(orderNo, text(page.getWindow().getDecorView(), R.id.order_code));
        // After the unpaid reply the store records the order with Status 1; the value is read as a
        // Number so any boxed integer type compares equal to 1L.
        assertEquals(1L, ((Number) Store.find("orders", "OrdersCode", orderNo).get("Status")).longValue());
    }

    @Test
    public void payOnDeliveryEndsOnTheSuccessPage() throws Exception {
        // A third channel is appended to the shared payChannels list; the finally block removes
        // this exact map so later tests again see only two methods.
        Map<String, Object> cod = new HashMap<>();
        cod.put("Id", 3);
        cod.put("CheckCode", "1");
        cod.put("PaymentName", "货到付款");
        Store.list("payChannels").add(cod);
        try {
            Intent intent = SettlementActivityTest.submitOrder("1001");
            CashierActivity cashier = Robolectric.buildActivity(CashierActivity.class, intent).setup().get();
            ViewGroup methods = cashier.findViewById(R.id.paymethod_lay);
            // Three rows mean the added channel was loaded, and the test takes index 2 as that
            // channel because it was appended last.
            waitFor(() -> methods.getChildCount() == 3);
            methods.getChildAt(2).performClick();
            cashier.findViewById(R.id.topay_btn).performClick();
            // No wait here, so the success page must already have been started by the click when
            // this line runs.
            Intent success = shadowOf(cashier).getNextStartedActivity();
            assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
            assertEquals(intent.getStringExtra("orderNo"), success.getStringExtra("orderNo"));
        } finally {
            Store.list("payChannels").remove(cod);
        }
    }

    @Test
    public void aGroupPurchaseEndsOnThePayFailurePageThatOpensItsOrder() throws Exception {
        Intent intent = SettlementActivityTest.submitOrder("1001");
        String orderNo = intent.getStringExtra("orderNo");
        // Naming the group-purchase detail page as the source sends a failed payment to a
        // SimpleBackActivity page instead of PayErrorActivity, as the assertions below check.
        intent.putExtra(CashierActivity.SOURCE, PurchaseProductDetailFragment.class.getName());
        CashierActivity cashier = Robolectric.buildActivity(CashierActivity.class, intent).setup().get();
        // This first press comes before the method rows exist; the flow is only checked after the
        // second press below.
        cashier.findViewById(R.id.topay_btn).performClick();
        ViewGroup methods = cashier.findViewById(R.id.paymethod_lay);
        waitFor(() -> methods.getChildCount() == 2);
        cashier.findViewById(R.id.topay_btn).performClick();
        waitFor(() -> shadowOf(cashier).peekNextStartedActivity() != null);

        // The page started here shows the order number, and its look-order button starts another
        // page whose args bundle carries the same order code.
        SimpleBackActivity page = Robolectric.buildActivity(SimpleBackActivity.class, shadowOf(cashier).getNextStartedActivity()).setup().get();
        assertEquals("订单号：" + orderNo, text(page.getWindow().getDecorView(), R.id.order_id));
        page.findViewById(R.id.look_order).performClick();
        Bundle detail = shadowOf(page).getNextStartedActivity().getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS);
        assertEquals(orderNo, detail.getString(PayFailureFragment.ORDER_CODE));
    }
}
