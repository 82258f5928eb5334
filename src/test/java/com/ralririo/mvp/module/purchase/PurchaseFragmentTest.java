/*
 * Follows one group purchase through its pages: the home lists running and upcoming actions, the
 * first running one opens a detail page, following it writes a follow record, and the deposit
 * sheet creates an order. The settlement page then shows that order, its detail cancels it, and
 * the purchase order list shows it cancelled. Every page after the home is built with
 * ScreenDriver.next from the intent its predecessor started, so the steps must run in this order.
 * Backend effects are checked in the Store lists the backend writes to.
 */
package com.ralririo.mvp.module.purchase;

import static com.ralririo.mvp.base.ScreenDriver.text;
import static com.ralririo.mvp.base.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ralririo.mvp.base.ScreenDriver;
import com.ralririo.mvp.base.SimpleBackActivity;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.utils.SharedPreferencesUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Following a group purchase, ordering its deposit, the order in the purchase order list, and cancelling it. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseFragmentTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void followOrderDepositAndCancel() throws Exception {
        // The cached phone number prefills the order sheet, and LevelId 1 is stored as a
        // preference before the home page opens.
        CacheLoginUtil.cacheUserId("1001");
        CacheLoginUtil.setPhoneNo("13800000001");
        SharedPreferencesUtil.put(RuntimeEnvironment.getApplication(), "LevelId", 1);

        final SimpleBackActivity home = ScreenDriver.open(SimpleBackPage.PURCHASE, null);
        final RecyclerView running = (RecyclerView) home.findViewById(R.id.actionRecyclerView);
        final RecyclerView upcoming = (RecyclerView) home.findViewById(R.id.noticeRecyclerView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each list must show exactly one action before the first running one is clicked.
                return running.getChildCount() == 1 && upcoming.getChildCount() == 1;
            }
        });
        running.getChildAt(0).performClick();
        final SimpleBackActivity detail = ScreenDriver.next(home, SimpleBackActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "活动中".equals(text(detail.getWindow().getDecorView(), R.id.purchaseState));
            }
        });

        // Following shows through the selected state of the attention image; the backend then
        // holds a follow for action 1 whose UserId is the string "1001".
        detail.findViewById(R.id.attention).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.findViewById(R.id.attentionImg).isSelected();
            }
        });
        assertEquals("1001", Store.find("follows", "ActionID", "1").get("UserId"));

        // the order sheet: pickup, offline pay, two pieces
        detail.findViewById(R.id.payDeposit).performClick();
        // The sheet is a child fragment with tag "order_info"; waitFor polls sheet() until its
        // view exists.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return sheet(detail) != null;
            }
        });
        View sheet = sheet(detail);
        assertEquals("13800000001", text(sheet, R.id.phoneNumber));
        ((EditText) sheet.findViewById(R.id.name)).setText("张三");
        // One plus click sets two pieces before the order is submitted.
        sheet.findViewById(R.id.plus).performClick();
        sheet.findViewById(R.id.submitOrder).performClick();
        // peekNextStartedActivity leaves the intent in the queue, so ScreenDriver.next can still
        // take it afterwards; its appearance is taken as the sign that the order was created.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(detail).peekNextStartedActivity() != null;
            }
        });
        List<Map<String, Object>> orders = Store.list("jcOrders");
        // The newest jcOrders entry is taken as the order just created; JCName carries the name
        // typed into the sheet and JCPay must be 1.
        Map<String, Object> order = orders.get(orders.size() - 1);
        assertEquals("张三", order.get("JCName"));
        assertEquals(1, ((Number) order.get("JCPay")).intValue());

        SimpleBackActivity settlement = ScreenDriver.next(detail, SimpleBackActivity.class);
        // The settlement page shows the deposit "100.00" and the order's JCCode.
        assertEquals("100.00", text(settlement.getWindow().getDecorView(), R.id.deposit));
        assertEquals(order.get("JCCode"), text(settlement.getWindow().getDecorView(), R.id.order_code));

        settlement.findViewById(R.id.order_detail).performClick();
        final SimpleBackActivity orderDetail = ScreenDriver.next(settlement, SimpleBackActivity.class);
        final Object code = order.get("JCCode");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return code.equals(text(orderDetail.getWindow().getDecorView(), R.id.orderCode));
            }
        });
        // Cancelling asks for confirmation; the positive button sends the cancel, after which the
        // detail page finishes.
        orderDetail.findViewById(R.id.cancelOrder).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return orderDetail.isFinishing();
            }
        });

        // the purchase order list (as the "me" page opens it) shows the order, cancelled
        final SimpleBackActivity list = ScreenDriver.open(SimpleBackPage.PURCHASE_ORDER, null);
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getChildCount() > 0;
            }
        });
        // The first row must be the order just cancelled, with its code, the cancelled status
        // label and a deposit text containing 100.
        assertEquals(code, text(rows.getChildAt(0), R.id.orderCode));
        assertEquals("已取消", text(rows.getChildAt(0), R.id.orderStatus));
        assertTrue(text(rows.getChildAt(0), R.id.deposit).contains("100"));
    }

    /**
     * Looks in every top-level fragment's child manager, since the sheet is added to the detail
     * fragment and not to the activity; it returns null until the sheet's view has been created.
     */
    private static View sheet(SimpleBackActivity detail) {
        for (Fragment page : detail.getSupportFragmentManager().getFragments()) {
            Fragment sheet = page.getChildFragmentManager().findFragmentByTag("order_info");
            if (sheet != null && sheet.getView() != null) {
                return sheet.getView();
            }
        }
        return null;
    }
}
