/*
 * Opens the supply page through ScreenDriver against the backend started once for the class, waits
 * until the popular module's title and the group-purchase product name are filled, then checks the
 * new-product title and the product name.
 */
package com.ralririo.mvp.module;

import static com.ralririo.mvp.base.ScreenDriver.text;
import static com.ralririo.mvp.base.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ralririo.mvp.base.ScreenDriver;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.view.R;

import java.util.concurrent.Callable;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The supply page shows its modules and the group-purchase teaser from the backend. */
@RunWith(RobolectricTestRunner.class)
public class SupplyFragmentTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void modulesAndGroupPurchaseShow() throws Exception {
        final View page = ScreenDriver.open(SimpleBackPage.SUPPLY, null).getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both must hold before asserting; a filled title alone would not show that the
                // purchase module has its product yet.
                return "热门货源".equals(text(page, R.id.popularRecommendModule, R.id.title))
                        && !text(page, R.id.purchaseModule, R.id.productName).isEmpty();
            }
        });
        assertEquals("产地直供", text(page, R.id.newProductModule, R.id.title));
        assertEquals("金樽 窖藏 52度 集采", text(page, R.id.purchaseModule, R.id.productName));
    }
}
