/*
 * Checks the main screen against the test backend: its pager holds five tabs of the expected
 * fragment classes, and its cart badge shows the number of pieces the backend keeps for the
 * signed-in user. It also checks that the WeChat and Weibo keys and the push tags came from the
 * backend's config and tag list. cartLine writes cart lines straight into Store, and backendCount
 * sums them, so the expected badge text is computed from the same data the screen asks for. After
 * a further line is added, the "updateCartNum" broadcast must make the badge refresh.
 */
package com.ralririo.view.ui;

import static com.ralririo.mvp.base.ScreenDriver.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.ralririo.mvp.module.HomeFragment;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.module.classification.CatalistTypeFragment;
import com.ralririo.view.module.shoppingcart.CartListFragmentV2;
import com.ralririo.view.ui.fragment.FindFragment;
import com.ralririo.view.ui.fragment.MeFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;
import com.fendario.libsocialize3rd.Constants;
import com.ralririo.view.pay.weixin.WeiXinConstant;
import backend.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's five tabs, its cart badge counted by the backend, the GlobalConfig keys and the push tags. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * Appends one cart line to the user's cart list in the "carts" map, creating that list on
     * first use. DealerID is copied as a string from the product's BusinessID.
     */
    private static void cartLine(String userId, String productId, int num) {
        Map<String, Object> line = new HashMap<>();
        line.put("ProductID", productId);
        line.put("DealerID", Store.find("products", "PID", productId).get("BusinessID").toString());
        line.put("ProductNum", num);
        line.put("IsShopping", "1");
        line.put("ActivityID", "1");
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> cart = (List<Map<String, Object>>) Store.map("carts").computeIfAbsent(userId, k -> new ArrayList<>());
        cart.add(line);
    }

    /** What the backend holds: the pieces in the user's cart. */
    @SuppressWarnings("unchecked")
    private static String backendCount(String userId) {
        // Sums ProductNum over the user's lines rather than counting lines; after the two lines
        // added in the test this is 2 + 3 = 5.
        int n = 0;
        for (Map<String, Object> line : (List<Map<String, Object>>) Store.map("carts").get(userId)) {
            n += ((Number) line.get("ProductNum")).intValue();
        }
        return String.valueOf(n);
    }

    /** The tags MainActivity handed to the push stand-in. */
    private static Set<?> pushTags() throws Exception {
        // Reads the static field "tags" of JPushInterface by reflection; get(null) works because
        // the field is static.
        Field tags = JPushInterface.class.getDeclaredField("tags");
        tags.setAccessible(true);
        return (Set<?>) tags.get(null);
    }

    @Test
    public void fiveTabsOpenAndTheBadgeFollowsTheBackendsCart() throws Exception {
        // User 1001 starts with two cart lines holding 2 and 3 pieces, 5 pieces in all.
        CacheLoginUtil.cacheUserId("1001");
        cartLine("1001", "1", 2);
        cartLine("1001", "3", 3);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted to the main looper, such as fragment transactions, so getFragments
        // sees the tab fragments.
        shadowOf(Looper.getMainLooper()).idle();
        List<Class<?>> tabs = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tabs.add(f.getClass());
        }
        assertEquals(5, ((android.support.v4.view.ViewPager) main.findViewById(R.id.pager)).getAdapter().getCount());
        assertTrue(tabs.containsAll(java.util.Arrays.asList(HomeFragment.class, CatalistTypeFragment.class,
                FindFragment.class, CartListFragmentV2.class, MeFragment.class)));

        TextView badge = main.findViewById(R.id.CardCount);
        String cartCount = backendCount("1001");
        // contentEquals compares against the CharSequence from getText, and the loop waits because
        // the badge is filled only after the backend replies.
        waitFor(() -> cartCount.contentEquals(badge.getText()));

        // the GlobalConfig keys and the user's push tags, as the backend hands them out
        waitFor(() -> !Constants.APP_KEY.isEmpty() && !pushTags().isEmpty());
        // Each key on the screen side must equal the value in the backend's "config" map.
        Map<String, Object> config = Store.map("config");
        assertEquals(config.get("Weixin_app_id"), WeiXinConstant.APP_ID);
        assertEquals(config.get("Weixin_app_AppSecret"), WeiXinConstant.APP_SECRET);
        assertEquals(config.get("WEIBO_APPKEY"), Constants.APP_KEY);
        // The expected tags are the backend's "pushTags" list plus "user" followed by the user id,
        // compared as sets so order does not matter.
        Set<Object> tags = new HashSet<Object>((List<?>) Store.list("pushTags"));
        tags.add("user1001");
        assertEquals(tags, pushTags());

        // Adds 4 more pieces, then the broadcast asks the screen to fetch the count again.
        cartLine("1001", "2", 4);
        main.sendBroadcast(new Intent("updateCartNum"));
        // Read right after the broadcast while the badge still shows the old sum, 5; once it shows
        // the new sum, 9, the difference must be exactly 4.
        String before = badge.getText().toString();
        String newCount = backendCount("1001");
        waitFor(() -> newCount.contentEquals(badge.getText()));
        assertEquals(Integer.parseInt(before) + 4, Integer.parseInt(badge.getText().toString()));
    }
}
