/*
 * Tests SettlementActivity as it is reached from the cart tab. It uses CartListFragmentV2Test's
 * helpers to seed a user's backend cart, open the tab and read rows. settle and submitOrder are
 * public so other tests can reach settlement, and the cashier intent, the same way. The tests
 * check four things: submitting creates an order for the user and empties the settled lines, a
 * remark with a percent sign is stored unchanged, a user without addresses gets a message and
 * keeps the cart, and the address list returns the current or the picked address. Every fixture
 * changed in Store is put back in a finally block.
 */
package com.ralririo.view.module.settlement;

import static com.ralririo.view.module.shoppingcart.CartListFragmentV2Test.cartWith;
import static com.ralririo.view.module.shoppingcart.CartListFragmentV2Test.lines;
import static com.ralririo.view.module.shoppingcart.CartListFragmentV2Test.openCartTab;
import static com.ralririo.view.module.shoppingcart.CartListFragmentV2Test.row;
import static com.ralririo.view.module.shoppingcart.CartListFragmentV2Test.text;
import static com.ralririo.mvp.base.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.ralririo.view.R;
import com.ralririo.view.module.settlement.cashier.CashierActivity;
import com.ralririo.view.module.shoppingcart.CartListFragmentV2;
import com.ralririo.view.ui.AddressActivity2;
import com.ralririo.view.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settlement, opened from the cart tab's settle button, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class SettlementActivityTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /** The user's cart holds one product of dealer 1; settling it from the cart tab opens settlement. */
    public static SettlementActivity settle(String user, String productId) throws Exception {
        // Puts quantity 2 of the product under dealer 1 into the user's backend cart before the
        // tab loads it.
        cartWith(user, "1", productId, "2");
        MainActivity main = openCartTab();
        // Waits for the seeded line to appear, found by its product name, before the settle button
        // is pressed.
        waitFor(() -> row("金樽 窖藏 52度") != null);
        CartListFragmentV2.cartListFragment.getView().findViewById(R.id.shopping_cart_settlement_btn).performClick();
        // The settle button starts settlement for result, and this waits until that start is
        // recorded.
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        // The same start is also recorded in the plain started-activity queue; it is consumed so
        // that queue holds nothing left over.
        shadowOf(main).getNextStartedActivity();
        SettlementActivity settlement = Robolectric.buildActivity(SettlementActivity.class, intent).setup().get();
        // Pay methods are added as children once the settlement data loads, so a non-empty pay
        // method row marks the screen as ready.
        waitFor(() -> ((ViewGroup) settlement.findViewById(R.id.paymethod_lay)).getChildCount() > 0);
        return settlement;
    }

    /** Submits with the chosen address and the online pay method; the cashier's intent. */
    public static Intent submitOrder(String user) throws Exception {
        SettlementActivity settlement = settle(user, "1");
        // Waits for the user's default address to be filled in before reading it.
        waitFor(() -> "张三".equals(text(settlement.getWindow().getDecorView(), R.id.name)));
        assertTrue(text(settlement.getWindow().getDecorView(), R.id.address).endsWith("文三路100号"));
        // Two units at 328 each give 656, shown as a double, which is why the string reads 656.0.
        assertEquals("656.0", text(settlement.getWindow().getDecorView(), R.id.total_total_price));
        settlement.findViewById(R.id.submit).performClick();
        waitFor(() -> shadowOf(settlement).peekNextStartedActivity() != null);
        return shadowOf(settlement).getNextStartedActivity();
    }

    @Test
    public void submitGivesAnOrderAndClearsTheSettledLines() throws Exception {
        Intent cashier = submitOrder("1001");
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        // The cashier receives the order number, which must match an order stored in the backend
        // for the same user.
        String orderNo = cashier.getStringExtra("orderNo");
        Map<String, Object> order = Store.find("orders", "OrdersCode", orderNo);
        assertNotNull(order);
        assertEquals("1001", String.valueOf(order.get("UserId")));
        assertEquals("17", cashier.getStringExtra("payWay"));
        // After the order is created, the settled lines are gone from the user's backend cart.
        assertTrue(lines("1001").isEmpty());
    }

    @Test
    public void aRemarkWithAPercentSignReachesTheOrder() throws Exception {
        SettlementActivity settlement = settle("1001", "1");
        waitFor(() -> "张三".equals(text(settlement.getWindow().getDecorView(), R.id.name)));
        ((EditText) settlement.findViewById(R.id.receipt)).setText("100%好评");
        settlement.findViewById(R.id.submit).performClick();
        waitFor(() -> shadowOf(settlement).peekNextStartedActivity() != null);
        String orderNo = shadowOf(settlement).getNextStartedActivity().getStringExtra("orderNo");
        // The remark reaches the backend unchanged, so the percent sign is neither dropped nor
        // altered on the way.
        assertEquals("100%好评", Store.find("orders", "OrdersCode", orderNo).get("Remark"));
    }

    @Test
    public void submitWithoutAnAddressShowsTheMessage() throws Exception {
        // The test edits the list that Store.list returns and relies on that edit changing the
        // backend's addresses; the finally block adds the same rows back.
        List<Map<String, Object>> addresses = Store.list("addresses");
        List<Map<String, Object>> hers = new ArrayList<>();
        for (Map<String, Object> a : addresses) {
            if ("1002".equals(String.valueOf(a.get("Uid")))) {
                hers.add(a);
            }
        }
        addresses.removeAll(hers);
        try {
            SettlementActivity settlement = settle("1002", "1");
            // With no saved address, settlement shows its empty-address layout.
            assertEquals(View.VISIBLE, settlement.findViewById(R.id.address_empty_layout).getVisibility());
            settlement.findViewById(R.id.submit).performClick();
            waitFor(() -> "请选择收货地址".equals(ShadowToast.getTextOfLatestToast()));
            // No cashier is started and the one line stays in the cart, so a refused submit
            // settles nothing.
            assertNull(shadowOf(settlement).getNextStartedActivity());
            assertEquals(1, lines("1002").size());
        } finally {
            addresses.addAll(hers);
        }
    }

    @Test
    public void theAddressListGetsTheChosenAddressAndReturnsAnother() throws Exception {
        try {
            SettlementActivity settlement = settle("1001", "1");
            View screen = settlement.getWindow().getDecorView();
            waitFor(() -> text(screen, R.id.address).endsWith("文三路100号"));
            settlement.findViewById(R.id.address_layout).performClick();
            Intent pick = shadowOf(settlement).getNextStartedActivityForResult().intent;
            // The picker is opened with the id of the address now shown, which is 1 for this user.
            assertEquals("1", pick.getStringExtra("addressId"));

            AddressActivity2 back = Robolectric.buildActivity(AddressActivity2.class, pick).setup().get();
            waitFor(() -> ((ListView) back.findViewById(R.id.list_lv)).getAdapter().getCount() == 2);
            // Going back without picking returns the address id that was passed in, and no
            // return_tag.
            back.onBackPressed();
            assertNull(shadowOf(back).getResultIntent().getStringExtra("return_tag"));
            assertEquals("1", shadowOf(back).getResultIntent().getStringExtra("addressId"));

            // A second picker is built from the same intent to test the pick case, since the first
            // one has already returned its result.
            AddressActivity2 list = Robolectric.buildActivity(AddressActivity2.class, pick).setup().get();
            ListView rows = list.findViewById(R.id.list_lv);
            waitFor(() -> rows.getAdapter().getCount() == 2);
            // getView builds the second row, and clicking it picks that address and sets an OK
            // result.
            rows.getAdapter().getView(1, null, rows).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
            // The picker's result is passed back to settlement through receiveResult, and
            // settlement then shows the other address.
            shadowOf(settlement).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
            waitFor(() -> text(screen, R.id.address).endsWith("中山路8号"));
        } finally {
            // Removes user 1001's entry from the backend's checkout map so that later tests start
            // without it.
            Store.map("checkout").remove("1001");
        }
    }
}
