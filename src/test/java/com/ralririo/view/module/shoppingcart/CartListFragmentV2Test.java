/*
 * Exercises the shopping-cart tab of MainActivity under Robolectric against the local backend, for
 * user 1001 with one line of product 1 from dealer 1 at quantity 2. Before each test, openCart
 * caches the user as signed in, clears that user's cart lines in the store, adds the line through
 * AppDataRepository, opens the cart tab and waits until the row for NAME shows. The tests then act
 * on the rows and the bottom bar and check both the views and the store's lines, which lines reads
 * directly. The static helpers are public so other screens' tests can build a cart the same way.
 */
package com.ralririo.view.module.shoppingcart;

import static com.ralririo.mvp.base.ScreenDriver.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.data.AppDataRepository;
import com.ralririo.view.data.CallBack;
import com.ralririo.view.data.entities.DealerProductsEntity;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.entity.AddShoppingCartResult;
import com.ralririo.view.module.settlement.SettlementActivity;
import com.ralririo.view.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.Store;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The cart tab against the backend replacement, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class CartListFragmentV2Test {

    /**
     * Used both as the cached user id and as the key of this user's lines in the store's carts
     * map.
     */
    private static final String USER = "1001";
    /**
     * Title of product 1 from dealer 1 as the cart row shows it; row finds rows by this exact
     * text.
     */
    private static final String NAME = "金樽 窖藏 52度";

    private MainActivity main;

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }


    /** The user's cart lines as the backend holds them. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> lines(String owner) {
        // computeIfAbsent stores an empty list for a new owner, so callers can clear or add to the
        // returned list and the store sees the change.
        return (List<Map<String, Object>>) Store.map("carts").computeIfAbsent(owner, k -> new ArrayList<>());
    }

    /** Signs the user in (as login caches it), empties the cart, then adds a product from elsewhere (as the product page does). */
    public static void cartWith(String user, String dealerId, String productId, String qty) throws Exception {
        // Cached first so the add below and the cart tab act for this user.
        CacheLoginUtil.cacheUserId(user);
        lines(user).clear();
        add(dealerId, productId, qty);
        // Exactly one line is expected after clearing and one add; a failed add leaves zero lines
        // and fails here.
        assertEquals(1, lines(user).size());
    }

    static void add(String dealerId, String productId, String qty) throws Exception {
        // Collects either the result or the error; being non-empty is the only signal the wait
        // below checks.
        final List<Object> added = new ArrayList<>();
        new AppDataRepository().addProduct(dealerId, productId, qty, new CallBack<HttpResult2<List<AddShoppingCartResult>>>() {
            public void onStart() {
            }

            public void onSucceed(HttpResult2<List<AddShoppingCartResult>> result) {
                added.add(result);
            }

            public void onFailed(Throwable throwable) {
                added.add(throwable);
            }
        });
        // Returns once either callback has fired, so a failed add does not hang but is not
        // reported here; the size check in cartWith catches it.
        waitFor(() -> !added.isEmpty());
    }

    /** Opens the app's main screen on the cart tab, as the cart links do. */
    public static MainActivity openCartTab() {
        // The tab_index extra holds the tab's view id, and the cart tab's id selects that tab on
        // start.
        Intent intent = new Intent().putExtra("tab_index", R.id.tab_shopping_cart);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    public static View cartView() {
        // Goes through the static cartListFragment field, so it needs no MainActivity reference.
        return CartListFragmentV2.cartListFragment.getView();
    }

    /** The cart row showing the named product, or null. */
    public static View row(String name) {
        // Only children currently attached to the RecyclerView are searched, so a row that is not
        // laid out counts as absent.
        RecyclerView list = cartView().findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title_txt);
            // Rows without a title view are skipped; contentEquals compares with the CharSequence
            // directly, without converting it to a String.
            if (title != null && name.contentEquals(title.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    public static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView, or NullPointerException if no
        // view with that id is under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Before
    public void openCart() throws Exception {
        cartWith(USER, "1", "1", "2");
        main = openCartTab();
        // The row appears only after the cart has loaded asynchronously.
        waitFor(() -> row(NAME) != null);
    }

    @Test
    public void showsChangesSettlesAndDeletesALine() throws Exception {
        // The group header text is the name of dealer 1.
        assertEquals("华东酒业", text(cartView().findViewById(R.id.recyclerview), R.id.txt_group));
        assertEquals("2", text(row(NAME), R.id.num_edt));
        // Two units at 328.00 each: 2 × 328 = 656.00.
        assertEquals("￥656.00", text(cartView(), R.id.shopping_cart_total_price));
        assertEquals("去结算(2)", text(cartView(), R.id.shopping_cart_settlement_btn));
        // The count badge lives on the main activity rather than in the fragment and is filled in
        // later, hence the wait.
        waitFor(() -> "2".equals(text(main.findViewById(android.R.id.content), R.id.CardCount)));

        row(NAME).findViewById(R.id.add_btn).performClick();
        // The test waits on the store first, so the change has reached the backend, then on the
        // field that shows it.
        waitFor(() -> "3".equals(String.valueOf(lines(USER).get(0).get("ProductNum"))));
        waitFor(() -> "3".equals(text(row(NAME), R.id.num_edt)));
        // Three units: 3 × 328 = 984.00.
        assertEquals("￥984.00", text(cartView(), R.id.shopping_cart_total_price));

        cartView().findViewById(R.id.shopping_cart_settlement_btn).performClick();
        // Settlement is started for a result, so the for-result queue is peeked and then taken.
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent settle = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SettlementActivity.class.getName(), settle.getComponent().getClassName());
        // businessid carries the dealer id of the selected line.
        assertEquals("1", settle.getStringExtra("businessid"));
        @SuppressWarnings("unchecked") List<DealerProductsEntity> goods = (List<DealerProductsEntity>) settle.getSerializableExtra("public_list");
        // The list passed on carries the new quantity, 3, not the original 2.
        assertEquals("3", goods.get(0).ProductNum);

        cartView().findViewById(R.id.title_edit_tv).performClick();
        // Runs the main looper's pending work so the edit-mode check boxes exist before they are
        // clicked.
        ShadowLooper.idleMainLooper();
        row(NAME).findViewById(R.id.ck_item_check_edit).performClick();
        // Delete asks for confirmation; the positive button of the latest dialog confirms it.
        cartView().findViewById(R.id.shopping_cart_del_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> lines(USER).isEmpty());
        // With no lines left, the empty view shows.
        waitFor(() -> cartView().findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertNull(row(NAME));
    }

    @Test
    public void confirmingAnEmptyQuantityKeepsTheLine() throws Exception {
        // Focusing the quantity field shows the edit bar with its confirm button, as the next test
        // checks.
        EditText num = row(NAME).findViewById(R.id.num_edt);
        num.requestFocus();
        num.setText("");
        cartView().findViewById(R.id.btn_editnum).performClick();
        // An empty quantity closes the edit bar without a delete dialog, and the store still holds
        // the line.
        assertEquals(View.GONE, cartView().findViewById(R.id.rl_editnum_lay).getVisibility());
        assertEquals(1, lines(USER).size());
    }

    @Test
    public void typingZeroDeletesTheLineAfterConfirming() throws Exception {
        EditText num = row(NAME).findViewById(R.id.num_edt);
        num.requestFocus();
        assertEquals(View.VISIBLE, cartView().findViewById(R.id.rl_editnum_lay).getVisibility());
        num.setText("0");
        // A quantity of 0 asks whether to delete, and the positive button of that dialog confirms.
        cartView().findViewById(R.id.btn_editnum).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> lines(USER).isEmpty());
        waitFor(() -> row(NAME) == null);
        // showedToast looks at every toast shown in this test, so no failure message appeared at
        // any point.
        assertFalse(ShadowToast.showedToast("操作失败"));
    }

    @Test
    public void aRecommendedItemIsAddedAndADeselectedLineIsNotSettled() throws Exception {
        RecyclerView list = cartView().findViewById(R.id.recyclerview);
        // Best-seller rows load after the cart rows.
        waitFor(() -> recommended(list) != null);
        recommended(list).findViewById(R.id.imv_cart).performClick();
        // The recommended item either makes a second line or, being the same product, raises the
        // first line to 3; either outcome is accepted.
        waitFor(() -> lines(USER).size() == 2 || "3".equals(String.valueOf(lines(USER).get(0).get("ProductNum"))));

        row(NAME).findViewById(R.id.ck_item_check).performClick();
        // Unticking a line reaches the backend, which then holds IsShopping as 0.
        waitFor(() -> "0".equals(String.valueOf(lines(USER).get(0).get("IsShopping"))));
        waitFor(() -> "去结算(0)".equals(text(cartView(), R.id.shopping_cart_settlement_btn)));
        cartView().findViewById(R.id.shopping_cart_settlement_btn).performClick();
        // With nothing selected, the click only shows this toast and starts no settlement.
        assertEquals("购物车无结算商家", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The first best-seller row under the cart. */
    private static View recommended(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // A best-seller row is recognised by having the cart icon view.
            if (list.getChildAt(i).findViewById(R.id.imv_cart) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aDealerWithOneOfTwoLinesSelectedIsSettled() throws Exception {
        // A second product from the same dealer is added after openCart, and the tab is opened
        // again so it shows both lines.
        add("1", "2", "1");
        main = openCartTab();
        // At least three children: the dealer header and the two lines.
        waitFor(() -> ((RecyclerView) cartView().findViewById(R.id.recyclerview)).getChildCount() >= 3 && row(NAME) != null);
        // Unticks product 1, leaving one of the dealer's two lines selected.
        row(NAME).findViewById(R.id.ck_item_check).performClick();
        waitFor(() -> "去结算(1)".equals(text(cartView(), R.id.shopping_cart_settlement_btn)));
        cartView().findViewById(R.id.shopping_cart_settlement_btn).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        @SuppressWarnings("unchecked") List<DealerProductsEntity> goods = (List<DealerProductsEntity>)
                shadowOf(main).getNextStartedActivityForResult().intent.getSerializableExtra("public_list");
        // Both of the dealer's lines go to settlement even though only one is selected.
        assertEquals(2, goods.size());
    }
}
