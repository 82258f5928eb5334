/*
 * Drives the product list against the test backend: the first page shows 15 rows, scrolling to the
 * end loads a 16th, and the cart button on the first row raises user 1001's cart count by one.
 * cartCount calls the service directly and waits for its reply, so it sees the backend's own
 * count. A second test breaks the network for one page load through the proxy port, checks the
 * network-error toast, and then checks that scrolling again asks for the same page.
 */
package com.ralririo.view.ui;

import static com.ralririo.mvp.base.ScreenDriver.texts;
import static com.ralririo.mvp.base.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The product list pages and adds to the cart of the signed-in user, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * Calls the cart-count service directly with the UserID and virtualName parameters and waits
     * for the first reply.
     */
    static int cartCount() {
        Map<String, String> params = new HashMap<>();
        params.put("UserID", "1001");
        params.put("virtualName", "0");
        return ServiceFactory.getInstance().getCartProductNum("1001", params).blockingFirst().getData();
    }

    /**
     * A condition for waitFor that holds when the adapter has exactly count rows, neither more nor
     * fewer.
     */
    static Callable<Boolean> rows(final RecyclerView list, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == count;
            }
        };
    }

    @Test
    public void listPagesAndAddsAProductToTheCart() throws Exception {
        CacheLoginUtil.cacheUserId("1001");
        // An empty keyword asks for the whole list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class).putExtra("keyword", "");
        ProductListActivity page = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.goods_list_view);
        // The first page gives 15 rows; scrolling far past the end must load the next page, making
        // 16.
        waitFor(rows(list, 15));
        list.scrollBy(0, 100000);
        waitFor(rows(list, 16));

        // After scrolling back, the first holder exists only once the RecyclerView has laid it out
        // again.
        list.scrollToPosition(0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.findViewHolderForAdapterPosition(0) != null;
            }
        });
        assertEquals("金樽 窖藏 52度", texts(list.findViewHolderForAdapterPosition(0).itemView).get(0));
        // Taken before the click, so the wait ends only when the backend count is one higher.
        final int before = cartCount();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imv_cart).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cartCount() == before + 1;
            }
        });
    }

    @Test
    public void aNextPageLostToTheNetworkIsAskedForAgain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class).putExtra("keyword", "");
        ProductListActivity page = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.goods_list_view);
        waitFor(rows(list, 15));
        // Sends requests to port 1 so the next page load fails; the old port is put back in
        // finally.
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1"); // nothing listens there
        try {
            list.scrollBy(0, 100000);
            waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        // Scrolling up and down again must ask for the lost page once more, ending with 16 rows.
        list.scrollBy(0, -300);
        list.scrollBy(0, 100000);
        waitFor(rows(list, 16));
    }
}
