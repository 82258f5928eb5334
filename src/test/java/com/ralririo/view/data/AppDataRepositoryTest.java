/*
 * Drives the guest cart through AppDataRepository against BackendServer: it adds a product line,
 * reads the cart back, deletes the line and reads an empty cart. Each repository call reports
 * through a CallBack that drops its success value or failure throwable into a list. await polls
 * that list while idling the main looper, because the results are posted back to the main thread.
 * The backend is started once for the class before any test.
 */
package com.ralririo.view.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralririo.view.data.entities.DealerShopCartEntity;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.data.entities.ShoppingEntity;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The guest cart through AppDataRepository against the backend replacement: add, read, delete, read. */
@RunWith(RobolectricTestRunner.class)
public class AppDataRepositoryTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /** Waits for the io thread and the main-thread delivery, as the cart screen's callbacks run. */
    private static <T> T await(List<T> box) throws InterruptedException {
        // Polls up to 400 times at 25 ms, about ten seconds, and stops as soon as the box holds a
        // value; each round idles the main looper so a result posted there is delivered.
        for (int i = 0; i < 400 && box.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one delivery is expected, so a timeout with an empty box or a second callback
        // fails here.
        assertEquals(1, box.size());
        return box.get(0);
    }

    /**
     * Success results and failure throwables share one box, so a failure shows up as a
     * ClassCastException at the caller's cast rather than as a hang.
     */
    private static <T> CallBack<T> into(final List<Object> box) {
        return new CallBack<T>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(T result) {
                box.add(result);
            }

            @Override
            public void onFailed(Throwable throwable) {
                box.add(throwable);
            }
        };
    }

    /**
     * Fetches the cart for the current session and requires a successful status before returning
     * its data.
     */
    @SuppressWarnings("unchecked")
    private static ShoppingEntity cart(AppDataRepository repository) throws InterruptedException {
        List<Object> box = new ArrayList<>();
        repository.getShopCartData(AppDataRepositoryTest.<HttpResult2<ShoppingEntity>>into(box));
        HttpResult2<ShoppingEntity> result = (HttpResult2<ShoppingEntity>) await(box);
        assertTrue(result.isStatus());
        return result.getData();
    }

    @Test
    public void addedLineIsInTheCartUntilDeleted() throws Exception {
        AppDataRepository repository = new AppDataRepository();
        List<Object> added = new ArrayList<>();
        repository.addProduct("1", "9", "2", into(added));
        assertTrue(((HttpResult2<?>) await(added)).isStatus());

        // The single dealer group holding product 9 with quantity 2 shows that the add reached the
        // backend's cart.
        List<DealerShopCartEntity> dealers = cart(repository).ShopCartList;
        assertEquals(1, dealers.size());
        assertEquals("9", dealers.get(0).Products.get(0).ProductID);
        assertEquals("2", dealers.get(0).Products.get(0).ProductNum);

        List<Object> deleted = new ArrayList<>();
        // The product id comes first here, the reverse order of the first two arguments given to
        // addProduct.
        repository.deleteProduct("9", "1", into(deleted));
        assertTrue(((HttpResult2<?>) await(deleted)).isStatus());
        // After the delete the cart holds no dealer groups at all, not a group with no products in
        // it.
        assertTrue(cart(repository).ShopCartList.isEmpty());
    }
}
