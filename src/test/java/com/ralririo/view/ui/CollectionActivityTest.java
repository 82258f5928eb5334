/*
 * Exercises the favourites screen and the viewing-history screen for user 1001 against the local
 * backend. The two favourites tests snapshot the favourites list with AccountScreens.keep. The
 * first also copies the carts map with fresh line lists because it adds to the cart, and each test
 * restores what it saved in a finally block. Counts on screen are compared with favourites(),
 * which counts the user's records in the store. The history test takes no snapshot and expects the
 * history to start empty.
 */
package com.ralririo.view.ui;

import static com.ralririo.mvp.base.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralririo.view.R;
import com.ralririo.view.module.goodsdetail.GoodsDetailActivity;

import backend.BackendServer;
import backend.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Favourites are listed from the backend; one goes into the cart; removing one removes it there; viewed goods show in the history. */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * Counts the records whose UserId starts with 1001.
     */
    private static int favourites() {
        int n = 0;
        for (Object f : Store.list("favourites")) {
            n += String.valueOf(((java.util.Map<?, ?>) f).get("UserId")).startsWith("1001") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void removingAFavouriteRemovesItOnTheBackend() throws Exception {
        Runnable restore = AccountScreens.keep("favourites");
        java.util.Map<String, Object> carts = new java.util.HashMap<>(Store.map("carts"));
        // Each owner's line list is copied, since a plain map copy would share the lists that the
        // cart add below changes.
        carts.replaceAll((owner, lines) -> new java.util.ArrayList<>((java.util.List<?>) lines));
        try {
            AccountScreens.logIn("13800000001", "123456");
            int before = favourites();
            CollectionActivity screen = Robolectric.buildActivity(CollectionActivity.class).setup().get();
            ListView list = screen.findViewById(R.id.list_lv);
            waitFor(() -> list.getAdapter().getCount() == before);

            View row = list.getAdapter().getView(0, null, list);
            TextView cartCount = screen.findViewById(R.id.car_count);
            row.findViewById(R.id.shopcartiv).performClick();
            // The count badge becomes visible only after the add has returned.
            waitFor(() -> cartCount.getVisibility() == View.VISIBLE);
            assertEquals("1", cartCount.getText().toString());

            String name = ((TextView) row.findViewById(R.id.title_txt)).getText().toString();
            // The removal waited for below follows the negative button, so that button is the
            // dialog's confirming choice.
            row.findViewById(R.id.txt_delete).performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            waitFor(() -> list.getAdapter().getCount() == before - 1);

            assertEquals(before - 1, favourites());
            View left = list.getAdapter().getView(0, null, list);
            // The first row now shows another product, so the removed row is the one that is gone.
            org.junit.Assert.assertNotEquals(name, ((TextView) left.findViewById(R.id.title_txt)).getText().toString());
        } finally {
            restore.run();
            Store.map("carts").clear();
            Store.map("carts").putAll(carts);
        }
    }

    @Test
    public void removingTheLastFavouriteLeavesNoRow() throws Exception {
        Runnable restore = AccountScreens.keep("favourites");
        try {
            AccountScreens.logIn("13800000001", "123456");
            // Keeps only the user's first favourite; get() throws if the user has none.
            Object kept = Store.list("favourites").stream().filter(f -> String.valueOf(f.get("UserId")).startsWith("1001")).findFirst().get();
            // Compares by identity, so only the kept map survives even if another record has equal
            // contents.
            Store.list("favourites").removeIf(f -> f != kept && String.valueOf(f.get("UserId")).startsWith("1001"));
            CollectionActivity screen = Robolectric.buildActivity(CollectionActivity.class).setup().get();
            ListView list = screen.findViewById(R.id.list_lv);
            waitFor(() -> list.getAdapter().getCount() == 1);

            list.getAdapter().getView(0, null, list).findViewById(R.id.txt_delete).performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // With the last favourite gone, the empty view shows.
            waitFor(() -> favourites() == 0 && screen.findViewById(R.id.no_goods_ll).getVisibility() == View.VISIBLE);
            assertEquals(0, list.getAdapter().getCount());
        } finally {
            restore.run();
        }
    }

    @Test
    public void historyListsTheViewedGoodsNewestFirst() throws Exception {
        LookHistoryActivity empty = Robolectric.buildActivity(LookHistoryActivity.class).setup().get();
        // Nothing has been viewed yet, so the history is empty.
        waitFor(() -> !empty.isFinishing() && empty.findViewById(R.id.no_goods_ll).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) empty.findViewById(R.id.history_lv)).getAdapter().getCount());

        for (String code : new String[]{"1", "11"}) {
            // Opening a detail page records the product in the history, with code 1 first and then
            // 11.
            Activity goods = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("code", code)).setup().get();
            waitFor(() -> goods.findViewById(R.id.txt_product_name) != null);
        }
        LookHistoryActivity history = Robolectric.buildActivity(LookHistoryActivity.class).setup().get();
        ListView list = history.findViewById(R.id.history_lv);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(View.GONE, history.findViewById(R.id.no_goods_ll).getVisibility());
        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Newest first: row 0 is product 11 and row 1 is product 1.
            assertEquals(Store.find("products", "PID", i == 0 ? 11 : 1).get("ProductName"), ((TextView) row.findViewById(R.id.title_txt)).getText().toString());
        }
    }
}
