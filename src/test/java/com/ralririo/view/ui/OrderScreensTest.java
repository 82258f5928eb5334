/*
 * Opens the older order screens with the Intents their callers send and checks them against orders
 * the test creates in the backend through OrderFixture.order, whose returned map the tests also
 * edit. OrderFixture signs in before each test and settles after it. firstRow waits until a list's
 * first row shows a given order code, and next builds whatever screen the application was last
 * asked to start, after checking its class. Together they cover the tracking steps, the order
 * detail with its deductions and the hand-off to the cashier, a return request stored in the
 * backend, the tabbed order list and an empty list refilled on refresh.
 */
package com.ralririo.view.ui;

import static com.ralririo.mvp.module.OrderFixture.order;
import static com.ralririo.mvp.module.OrderFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralririo.mvp.module.OrderFixture;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.module.settlement.cashier.CashierActivity;

import java.util.Map;

import backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older order screens, opened as their callers open them, against the backend. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {

    @Before
    public void signIn() {
        OrderFixture.signIn();
    }

    @After
    public void settle() throws InterruptedException {
        OrderFixture.settle();
    }

    /** The older list as the pay pages and the navigation open it, with its first row once shown. */
    private static View firstRow(Class<? extends Activity> screen, String state, final String code, int listId) throws InterruptedException {
        Intent intent = new Intent().putExtra("orderTypeid", state).putExtra("orderTypeName", "订单");
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        final ListView list = (ListView) activity.findViewById(listId);
        waitFor(() -> {
            // Robolectric does not lay out ListView children on its own, so populateItems is
            // called on every poll before the children are read.
            shadowOf(list).populateItems();
            return list.getChildCount() > 0 && code.equals(((TextView) list.getChildAt(0).findViewById(R.id.order_code_txt)).getText().toString());
        });
        return list.getChildAt(0);
    }

    private static <T extends Activity> T next(View from, Class<T> screen) {
        // Reads from the application's shadow, not from one activity, so a start made by an
        // adapter row is also found; the View argument is not used.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String productName(int pid) {
        return (String) Store.find("products", "PID", pid).get("ProductName");
    }

    @Test
    public void olderListShowsTheOrdersAndTrackingShowsTheBackendSteps() throws Exception {
        // A shipped order opened in state "3" must show the receipt status and a tracking button.
        Map<String, Object> shipped = order(5, 17);
        View row = firstRow(MyOrderActivtiy.class, "3", (String) shipped.get("OrdersCode"), R.id.myorder_list);
        assertEquals("待收货", ((TextView) row.findViewById(R.id.status_txt)).getText().toString());
        TextView action = (TextView) row.findViewById(R.id.action_button);
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals("查看物流", action.getText().toString());
        action.performClick();
        WuliuActivity tracking = next(row, WuliuActivity.class);
        final ListView steps = (ListView) tracking.findViewById(R.id.list_lv);
        // The backend holds one tracking step for this order, and populateItems makes its row
        // readable.
        waitFor(() -> steps.getAdapter().getCount() == 1);
        shadowOf(steps).populateItems();
        assertEquals("订单已提交", ((TextView) steps.getChildAt(0).findViewById(R.id.desc_txt)).getText().toString());
        assertEquals("2026-12-01 10:00:00", ((TextView) steps.getChildAt(0).findViewById(R.id.date_txt)).getText().toString());
    }

    @Test
    public void orderDetailShowsTheLinesAndTotalsAndPaysAtTheCashier() throws Exception {
        Map<String, Object> unpaid = order(1, 17);
        // Deductions of 20, 10 and 50 make 80 that the payable amount must drop by.
        unpaid.put("CouponMoney", 20L);
        unpaid.put("ActivityMoney", 10L);
        unpaid.put("BalanceMoney", 50L);
        String code = (String) unpaid.get("OrdersCode");
        View row = firstRow(MyOrderActivtiy.class, "1", code, R.id.myorder_list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.cancel_button).getVisibility());
        row.performClick();
        OrderDetailActivity detail = next(row, OrderDetailActivity.class);
        final LinearLayout lines = (LinearLayout) detail.findViewById(R.id.goods_list);
        waitFor(() -> lines.getChildCount() == 4); // the mvp page's list and count, then the two lines
        // The first two children belong to the page itself, so the product lines start at index 2,
        // first product 1, then product 9.
        assertEquals(productName(1), ((TextView) lines.getChildAt(2).findViewById(R.id.title_txt)).getText().toString());
        assertEquals(productName(9), ((TextView) lines.getChildAt(3).findViewById(R.id.title_txt)).getText().toString());
        // Two of product 1 and one of product 9 at VipPrice; at 100 and 50 this is 250, and the
        // payable amount would then read ¥170.00.
        double total = 2 * Double.parseDouble(String.valueOf(Store.find("products", "PID", 1).get("VipPrice")))
                + Double.parseDouble(String.valueOf(Store.find("products", "PID", 9).get("VipPrice")));
        String shown = ((TextView) detail.findViewById(R.id.goods_total_price)).getText().toString();
        // substring(1) drops the currency sign before parsing, and the delta absorbs rounding.
        assertEquals(total, Double.parseDouble(shown.substring(1)), 0.001);
        assertEquals("-¥20", ((TextView) detail.findViewById(R.id.txt_yhq_price)).getText().toString());
        assertEquals("-¥10", ((TextView) detail.findViewById(R.id.txt_mj_price)).getText().toString());
        assertEquals("-¥50", ((TextView) detail.findViewById(R.id.yue_txt)).getText().toString());
        assertEquals(String.format("¥%.2f", total - 80), ((TextView) detail.findViewById(R.id.pay_price)).getText().toString());
        assertEquals("订单编号：" + code, ((TextView) detail.findViewById(R.id.order_code)).getText().toString());
        assertEquals("订单详情", ((TextView) detail.findViewById(R.id.headerTitle)).getText().toString());
        // An unpaid order shows the pay button, and it must start the cashier with the order code
        // in "orderNo".
        View pay = detail.findViewById(R.id.operator);
        assertEquals(View.VISIBLE, pay.getVisibility());
        pay.performClick();
        Intent cashier = shadowOf(detail).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals(code, cashier.getStringExtra("orderNo"));
    }

    @Test
    public void aReturnRequestFromTheCompletedListIsStored() throws Exception {
        Map<String, Object> done = order(28, 17);
        // The completed list is opened with no state extra.
        View row = firstRow(MyCompletedOrderActivtiy.class, null, (String) done.get("OrdersCode"), R.id.myorder_list);
        LinearLayout goods = (LinearLayout) row.findViewById(R.id.ll_goods_item);
        // The order has two goods rows; the first offers both review and after-sales buttons.
        assertEquals(2, goods.getChildCount());
        assertEquals(View.VISIBLE, goods.getChildAt(0).findViewById(R.id.pingjia_button).getVisibility());
        goods.getChildAt(0).findViewById(R.id.shouhou_button).performClick();
        ShengqingShouhouActiviy request = next(row, ShengqingShouhouActiviy.class);
        ((TextView) request.findViewById(R.id.etxt_ReturnDetail)).setText("瓶身破损");
        request.findViewById(R.id.rb_huan).performClick();
        // Counting the stored returns first lets the new entry be found at index before.
        int before = Store.list("returns").size();
        request.findViewById(R.id.submit_button).performClick();
        waitFor(() -> Store.list("returns").size() == before + 1);
        Map<String, Object> stored = Store.list("returns").get(before);
        // Both sides go through String.valueOf so a number and a string id compare equal.
        assertEquals(String.valueOf(done.get("OrdersID")), String.valueOf(stored.get("OriginalOrderId")));
        assertEquals("瓶身破损", stored.get("ReturnDetail"));
        // The request screen must close after the backend has stored the return.
        waitFor(request::isFinishing);
    }

    @Test
    public void orderTabListsTheOrdersOfItsState() throws Exception {
        Map<String, Object> shipped = order(5, 17);
        // The receipt tab type must select the pending-receipt button and list the shipped order
        // first.
        Activity tabs = Robolectric.buildActivity(OrderActivtiy.class, new Intent().putExtra("TYPE", OrderActivtiy.TAB_RECEIPT)).setup().get();
        final ListView list = (ListView) tabs.findViewById(R.id.list_lv);
        waitFor(() -> list.getAdapter().getCount() > 0);
        shadowOf(list).populateItems();
        assertEquals(shipped.get("OrdersCode"), ((TextView) list.getChildAt(0).findViewById(R.id.order_code_txt)).getText().toString());
        assertTrue(((android.widget.RadioButton) tabs.findViewById(R.id.pending_receipt)).isChecked());
    }

    @Test
    public void anEmptyOlderListShowsTheOrdersAgainOnRefresh() throws Exception {
        // A token that maps to user 1002 makes the backend return no orders at first, so the empty
        // view must show and the list must be hidden.
        Store.map("tokens").put("orders-test-token-1002", "1002");
        CacheLoginUtil.setToken("orders-test-token-1002");
        MyOrderActivtiy activity = Robolectric.buildActivity(MyOrderActivtiy.class,
                new Intent().putExtra("orderTypeid", "3").putExtra("orderTypeName", "待收货")).setup().get();
        final View empty = activity.findViewById(R.id.nullRL);
        final ListView list = (ListView) activity.findViewById(R.id.myorder_list);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        // Gives a new shipped order to user 1002, so the refresh must bring back exactly one row
        // and swap the views back.
        order(5, 17).put("UserId", 1002);
        activity.onHeaderRefresh(null);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
    }
}
