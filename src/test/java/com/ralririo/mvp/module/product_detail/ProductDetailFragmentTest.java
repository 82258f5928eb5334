/*
 * Checks the product detail page for user 1001: name, price, favourite toggling on the backend,
 * the similar-products tab and the cart badge after adding. The favourite state is read back from
 * the backend through the app's own ServiceFactory, while page text is polled with waitFor and the
 * shows condition.
 */
package com.ralririo.mvp.module.product_detail;

import static com.ralririo.mvp.base.ScreenDriver.text;
import static com.ralririo.mvp.base.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.base.ScreenDriver;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.ui.MainActivity;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Product detail for a signed-in user, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailFragmentTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * Builds a polling condition that compares the text found by following the ids from the page's
     * decor view.
     */
    static Callable<Boolean> shows(final Activity page, final String value, final int... ids) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return value.equals(text(page.getWindow().getDecorView(), ids));
            }
        };
    }

    static int favourite() {
        // Asks the backend directly and blocks on the first emission, so the check does not depend
        // on what the page displays for the favourite.
        return ServiceFactory.getInstance().getProductDetail("1|1|1001", new HashMap<String, String>()).blockingFirst().getData().getIsFavoites();
    }

    @Test
    public void nameAndPriceShowFavouriteTogglesOnTheBackendAndAddToCartRaisesTheBadge() throws Exception {
        CacheLoginUtil.cacheUserId("1001");
        // MainActivity is created first so it exists when adding to the cart turns to its cart
        // tab.
        Robolectric.buildActivity(MainActivity.class).setup();
        Bundle args = new Bundle();
        args.putString("pid", "1");
        final Activity page = ScreenDriver.open(SimpleBackPage.PRODUCT_DETAIL, args);
        waitFor(shows(page, "金樽 窖藏 52度", R.id.productInfo, R.id.product_name));
        assertEquals("¥328.00", text(page.getWindow().getDecorView(), R.id.productInfo, R.id.vip_price));
        // The price_text view is hidden for a signed-in user.
        assertEquals(View.GONE, page.findViewById(R.id.productInfo).findViewById(R.id.price_text).getVisibility()); // no "登录查看提货价"
        waitFor(shows(page, "0", R.id.cart_count));

        // The first click must both show the success toast and set the backend flag to 1; the
        // second click must set it back to 0.
        page.findViewById(R.id.store_contain).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "收藏成功".equals(ShadowToast.getTextOfLatestToast()) && favourite() == 1;
            }
        });
        page.findViewById(R.id.store_contain).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return favourite() == 0;
            }
        });

        // the third tab lists the similar products
        page.findViewById(R.id.rb_goods_info_3).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exactly one RecyclerView must exist inside the view pager, and it must have
                // items.
                List<RecyclerView> lists = ScreenDriver.find(page.findViewById(R.id.viewpager), RecyclerView.class);
                return lists.size() == 1 && lists.get(0).getAdapter().getItemCount() > 0;
            }
        });

        // the added quantity raises the badge, then the app turns to the cart tab
        page.findViewById(R.id.plus).performClick();
        // With the badge at 0 before, one plus click and adding to cart must bring it to 2.
        page.findViewById(R.id.add_cart).performClick();
        waitFor(shows(page, "2", R.id.cart_count));
    }
}
