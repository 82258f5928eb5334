/*
 * Drives the order list page and the pages its rows open under Robolectric, against the in-process
 * backend. Each test adds an order of user 1001 to the backend store with OrderFixture.order. It
 * opens the list for a status the way UIHelper launches it, waits until the adapter shows that
 * order first, and then clicks row or page controls. Results are checked either on the next
 * started activity or on the same order map the fixture returned, so those checks rely on the
 * backend changing that map in place.
 */
package com.ralririo.mvp.module;

import static com.ralririo.mvp.module.OrderFixture.order;
import static com.ralririo.mvp.module.OrderFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralririo.mvp.adapter.MyOrderAdapter;
import com.ralririo.mvp.base.SimpleBackActivity;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.view.R;
import com.ralririo.view.databinding.AdapterMyOrderBinding;
import com.ralririo.view.module.settlement.cashier.CashierActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The order pages as the "me" tab opens them (MY_ORDER and what its rows lead to), against the backend. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderFragmentTest {

    /**
     * Runs before every test, so each page's requests are made as user 1001 with a token the
     * backend accepts.
     */
    @Before
    public void signIn() {
        OrderFixture.signIn();
    }

    @After
    public void settle() throws InterruptedException {
        OrderFixture.settle();
    }

    /** Opens a page the way UIHelper does for its callers. */
    private static Activity open(SimpleBackPage page, Bundle args) {
        // UIHelper starts the page from the application context, so its intent lands in the
        // application's shadow queue; the activity is then built from that intent and taken
        // through setup() to the resumed state.
        Application app = RuntimeEnvironment.getApplication();
        UIHelper.showSimpleBackWithFlag(app, page, args);
        return Robolectric.buildActivity(SimpleBackActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * "order_state" is the filter the list page reads; most tests pass the order's own status,
     * while the status-34 orders are looked up in list 0.
     */
    private static Activity myOrders(int state) {
        Bundle bundle = new Bundle();
        bundle.putInt("order_state", state);
        return open(SimpleBackPage.MY_ORDER, bundle);
    }

    /** The list row of the order, once the list shows it. */
    private static AdapterMyOrderBinding row(Activity activity, Map<String, Object> order) throws InterruptedException {
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        final String code = (String) order.get("OrdersCode");
        // Only position 0 is compared, so the new order must become the list's first entry; if it
        // never does, waitFor fails after 160 rounds of 50 ms, about 8 s.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && code.equals(((MyOrderAdapter) list.getAdapter()).getData().get(0).getOrdersCode()));
        // The list is measured and laid out by hand at 480×800 because RecyclerView binds view
        // holders during layout; without it findViewHolderForAdapterPosition(0) has no holder to
        // return.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        assertNotNull(holder);
        // The holder is cast to BaseBindingAdapter's holder and its binding to
        // AdapterMyOrderBinding, so the row's views can be read as binding fields.
        return (AdapterMyOrderBinding) ((com.ralririo.mvp.base.BaseBindingAdapter.ItemViewHolder) holder).getBinding();
    }

    @Test
    public void listShowsTheOrdersOfTheStatusWithTheirAction() throws Exception {
        // A status-5 order paid by checkWay 17, shown in the list opened with state 5 with its
        // status label, its action label and the cancel button hidden.
        Map<String, Object> shipped = order(5, 17);
        Activity activity = myOrders(5);
        AdapterMyOrderBinding row = row(activity, shipped);
        assertEquals(shipped.get("OrdersCode"), row.orderCode.getText().toString());
        assertEquals("待收货", row.orderStatus.getText().toString());
        assertEquals("确认收货", ((TextView) row.status).getText().toString());
        assertEquals(View.GONE, row.cancelOrder.getVisibility());
        // Every loaded row, not only the new one, must have status 5, which shows the list asks
        // for that one status rather than all of the user's orders.
        for (Object o : ((MyOrderAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter()).getData()) {
            assertEquals(5, ((com.ralririo.mvp.bean.MyOrder.OrdersListBean) o).getStatus());
        }
    }

    @Test
    public void cancellingAnUnpaidOrderCancelsItOnTheBackend() throws Exception {
        final Map<String, Object> unpaid = order(1, 17);
        AdapterMyOrderBinding row = row(myOrders(1), unpaid);
        // A status-1 row carries the pay action on its status button; cancelling is the separate
        // cancelOrder button.
        assertEquals("立即支付", ((TextView) row.status).getText().toString());
        row.cancelOrder.performClick();
        // The cancel is seen on the fixture's own map once the backend sets Status to 9;
        // String.valueOf lets the check pass whether that value is stored as a number or a string.
        waitFor(() -> "9".equals(String.valueOf(unpaid.get("Status"))));
    }

    @Test
    public void payingAnUnpaidOrderOpensTheCashier() throws Exception {
        Map<String, Object> unpaid = order(1, 17);
        Activity activity = myOrders(1);
        row(activity, unpaid).status.performClick();
        // The cashier is started from the list activity, so the activity's shadow, not the
        // application's, holds its intent, with the order code as "orderNo".
        Intent cashier = shadowOf(activity).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals(unpaid.get("OrdersCode"), cashier.getStringExtra("orderNo"));
        // Opening the cashier also finishes the list page.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmingAShippedOrderCompletesItOnTheBackend() throws Exception {
        final Map<String, Object> shipped = order(5, 17);
        row(myOrders(5), shipped).status.performClick();
        // Clicking the action of a status-5 order must move it to status 28 on the backend.
        waitFor(() -> "28".equals(String.valueOf(shipped.get("Status"))));
    }

    @Test
    public void evaluatingAReceivedOrderStoresTheRatings() throws Exception {
        final Map<String, Object> received = order(28, 17);
        Activity list = myOrders(28);
        AdapterMyOrderBinding row = row(list, received);
        assertEquals("立即评价", ((TextView) row.status).getText().toString());
        row.status.performClick();
        // The evaluation page is started from the application context, so its intent is taken from
        // the application's shadow and built the same way open() builds pages.
        Activity page = Robolectric.buildActivity(SimpleBackActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals(received.get("OrdersCode"), ((TextView) page.findViewById(R.id.orderCode)).getText().toString());
        ((RatingBar) page.findViewById(R.id.qualityRatingBar)).setRating(4);
        ((RatingBar) page.findViewById(R.id.logisticsRatingBar)).setRating(3);
        ((RatingBar) page.findViewById(R.id.serviceRatingBar)).setRating(5);
        // A quality rating of 4 must produce the grade label checked here.
        assertEquals("好", ((TextView) page.findViewById(R.id.qualityGrade)).getText().toString());
        ((TextView) page.findViewById(R.id.evaluationContent)).setText("送货很快");
        // Submitting sends the ratings and the text; the backend records them under the order's
        // Evaluation key, which waitFor polls for.
        page.findViewById(R.id.submitEvaluation).performClick();
        waitFor(() -> received.get("Evaluation") != null);
        @SuppressWarnings("unchecked") Map<String, Object> ev = (Map<String, Object>) received.get("Evaluation");
        // QualityLevel and LogisticsLevel hold the 4 and 3 set above, and Suggest holds the typed
        // text.
        assertEquals("4", String.valueOf(ev.get("QualityLevel")));
        assertEquals("3", String.valueOf(ev.get("LogisticsLevel")));
        assertEquals("送货很快", ev.get("Suggest"));
    }

    @Test
    public void anEvaluationWithoutTextIsNotSent() throws Exception {
        Map<String, Object> received = order(28, 17);
        Bundle bundle = new Bundle();
        bundle.putString("order_code", (String) received.get("OrdersCode"));
        // The evaluation page is opened directly with the order code as "order_code", without
        // going through the list.
        Activity page = open(SimpleBackPage.ORDER_EVALUATION, bundle);
        page.findViewById(R.id.submitEvaluation).performClick();
        // waitFor cannot show that nothing happens, so the test sleeps 300 ms and drains the main
        // looper once before checking the prompt toast and that no Evaluation reached the order.
        Thread.sleep(300);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("请输入您的建议", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(received.containsKey("Evaluation"));
    }

    @Test
    public void uploadingAVoucherStoresTheImage() throws Exception {
        // checkWay 1 makes the fixture set PayID "1" rather than "17"; this status-34 order
        // appears in list 0 with the voucher upload action.
        final Map<String, Object> offline = order(34, 1);
        Activity list = myOrders(0);
        AdapterMyOrderBinding row = row(list, offline);
        assertEquals("上传支付凭证", ((TextView) row.status).getText().toString());
        row.status.performClick();
        Activity page = Robolectric.buildActivity(SimpleBackActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        page.findViewById(R.id.add).performClick();
        android.support.v7.app.AlertDialog chooser = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 of the chooser's list starts the gallery pick whose result is fed back below.
        chooser.getListView().performItemClick(null, 1, 1);
        Intent gallery = shadowOf(page).getNextStartedActivity();
        // A real 40×30 PNG is written to the cache directory so the page has a decodable image
        // behind the returned file URI.
        File photo = new File(page.getCacheDir(), "voucher.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The add button hides once the picked image is shown, which is the sign the voucher is
        // ready to submit.
        waitFor(() -> page.findViewById(R.id.add).getVisibility() == View.GONE);
        page.findViewById(R.id.submit).performClick();
        // The backend stores the uploaded image's address under PaymentVoucherSrc, and then the
        // page finishes.
        waitFor(() -> offline.get("PaymentVoucherSrc") != null);
        waitFor(page::isFinishing);
    }

    @Test
    public void orderDetailShowsTheLinesTotalsAndVoucher() throws Exception {
        Map<String, Object> offline = order(34, 1);
        // A voucher address is set in advance so the detail page has one to open.
        offline.put("PaymentVoucherSrc", "http://img.shop.example/voucher/1.jpg");
        Activity list = myOrders(0);
        row(list, offline).getRoot().performClick();
        Activity page = Robolectric.buildActivity(SimpleBackActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        final RecyclerView lines = (RecyclerView) page.findViewById(R.id.recyclerView);
        // Two item lines are expected, one per entry of the fixture's Lines: two of product 1 and
        // one of product 9.
        waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 2);
        assertEquals("订单编号：" + offline.get("OrdersCode"), ((TextView) page.findViewById(R.id.order_code)).getText().toString());
        assertEquals("线下支付", ((TextView) page.findViewById(R.id.payment_type)).getText().toString());
        // The expected total follows the store's prices: with VipPrice 10 for product 1 and 5 for
        // product 9 it would be 2 × 10 + 5 = 25, then formatted with the app's own StringUtil.
        double total = 2 * Double.parseDouble(String.valueOf(Store.find("products", "PID", 1).get("VipPrice")))
                + Double.parseDouble(String.valueOf(Store.find("products", "PID", 9).get("VipPrice")));
        assertEquals("¥：" + com.ralririo.mvp.utils.StringUtil.format(total), ((TextView) page.findViewById(R.id.goods_total_price)).getText().toString());
        // For this status-34 order the detail shows the cancel button and hides the operator area.
        assertEquals(View.VISIBLE, page.findViewById(R.id.cancel_order).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.operator).getVisibility());
        page.findViewById(R.id.look_pay_certificate).performClick();
        Intent photo = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The photo page receives the voucher address as "photo_url" inside the args bundle
        // SimpleBackActivity reads.
        assertEquals("http://img.shop.example/voucher/1.jpg", photo.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getString("photo_url"));
        // Building that page checks the intent carries enough for it to inflate its photo view.
        assertNotNull(Robolectric.buildActivity(SimpleBackActivity.class, photo).setup().get().findViewById(R.id.photo_view));
    }
}
