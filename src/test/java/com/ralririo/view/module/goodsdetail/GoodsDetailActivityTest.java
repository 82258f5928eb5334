/*
 * Opens GoodsDetailActivity by calling GoToActivity.toGoodsDetail from a plain caller activity and
 * building the intent it starts, then checks the screen against BackendServer data. One test reads
 * the name, price and first service tag. Another signs in, taps the delivery area, picks an
 * address on AddressCheckActivity and feeds the result back. A third opens the reviews page from
 * the comment block and reads its one review. Every check uses waitFor before reading views that
 * load asynchronously.
 */
package com.ralririo.view.module.goodsdetail;

import static com.ralririo.mvp.base.ScreenDriver.waitFor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralririo.mvp.module.OrderFixture;
import com.ralririo.view.R;
import com.ralririo.view.ui.AddressCheckActivity;
import com.ralririo.view.ui.CommentActivtiy;
import com.ralririo.view.ui.GoToActivity;


import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Goods detail as GoToActivity opens it, and its reviews page, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }


    /**
     * The intent that toGoodsDetail starts is captured from the caller's shadow and replayed, so
     * the detail screen gets exactly the extras built for this product code.
     */
    private static GoodsDetailActivity openGoods(String code) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GoToActivity.toGoodsDetail(caller, code, null, null, null);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
    }

    /**
     * Returns null instead of throwing when the view is not inflated yet, so the helper can be
     * polled inside waitFor conditions.
     */
    private static String text(Activity activity, int id) {
        TextView view = (TextView) activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void showsTheBackendsNameAndPrice() throws Exception {
        final GoodsDetailActivity activity = openGoods("1");
        // The product name is awaited because the detail data arrives asynchronously; the price
        // and service tags are read only after it shows.
        waitFor(() -> "金樽 窖藏 52度".equals(text(activity, R.id.txt_product_name)));
        assertEquals("¥328", text(activity, R.id.txt_price));
        // The first child of the service strip holds the first service tag the backend sends for
        // product 1.
        assertEquals("满199包邮", ((TextView) ((ViewGroup) activity.findViewById(R.id.ll_service)).getChildAt(0)).getText().toString());
    }

    @Test
    public void deliveryAreaListsTheSavedAddressesAndThePickedOneShows() throws Exception {
        // Signing in first gives a user whose saved addresses the picker can load.
        OrderFixture.signIn();
        final GoodsDetailActivity activity = openGoods("1");
        waitFor(() -> activity.findViewById(R.id.ll_address) != null);
        View area = activity.findViewById(R.id.ll_address);
        // A DOWN then UP touch at one point taps the delivery area, and the next activity it
        // starts is the address picker.
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        AddressCheckActivity check = Robolectric.buildActivity(AddressCheckActivity.class, pick).setup().get();
        final ListView list = (ListView) check.findViewById(R.id.list_lv);
        // The picker's list fills asynchronously, so the test waits for three entries before
        // reading any.
        waitFor(() -> list.getAdapter().getCount() == 3); // the header and user 1001's two addresses
        // populateItems lays out the list's child views so that getChildAt returns rows; index 1
        // is the first address because index 0 is the header.
        shadowOf(list).populateItems();
        assertEquals("浙江省杭州市西湖区文三路100号", ((TextView) list.getChildAt(1).findViewById(R.id.address)).getText().toString());
        list.getChildAt(1).performClick();
        // The picker's result code and intent are passed back to the detail activity through
        // receiveResult, because separately built activities do not deliver results to each other
        // here.
        shadowOf(activity).receiveResult(pick, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        assertEquals("浙江省杭州市西湖区文三路100号", text(activity, R.id.txt_selected_address));
    }

    @Test
    public void reviewsPageListsTheBackendsReviews() throws Exception {
        // Product 11 has reviews in the backend, and the comment block becomes visible once they
        // load.
        final GoodsDetailActivity activity = openGoods("11");
        waitFor(() -> activity.findViewById(R.id.view_comment) != null
                && activity.findViewById(R.id.view_comment).getVisibility() == View.VISIBLE);
        assertEquals("(2人评论)", text(activity, R.id.txt_comment_count));
        activity.findViewById(R.id.ll_comment).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivtiy.class.getName(), intent.getComponent().getClassName());
        final CommentActivtiy comments = Robolectric.buildActivity(CommentActivtiy.class, intent).setup().get();
        final RecyclerView rv = (RecyclerView) comments.findViewById(R.id.rv);
        // The adapter is set and filled asynchronously, so the wait checks both that it is
        // non-null and that it holds one item.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        // Measuring and laying out the RecyclerView creates its item views; without this,
        // findViewById for the review content finds nothing.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        assertEquals("口感柔顺，性价比高", text(comments, R.id.content));
    }
}
