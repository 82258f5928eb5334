/*
 * Builds MainActivity under Robolectric against the local backend and checks that its home tab
 * shows backend data. Each test waits for that data to reach the screen, clicks an item, then
 * inspects the intent the shadow activity captured, asserting which SimpleBackActivity page it
 * targets and what arguments it carries.
 */
package com.ralririo.mvp.module;

import static org.junit.Assert.assertEquals;
import static com.ralririo.mvp.base.ScreenDriver.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralririo.mvp.base.SimpleBackActivity;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.view.R;
import com.ralririo.view.ui.MainActivity;

import java.util.concurrent.Callable;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab as MainActivity opens it, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @BeforeClass
    public static void startBackend() {
        // Started once for the whole class, before any activity is built, so the home tab's
        // requests have something to answer them.
        BackendServer.start();
    }

    @Test
    public void moduleFromTheBackendShowsAndItsProductOpensTheDetailPage() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final TextView title = (TextView) main.findViewById(R.id.kitchen_toilet_title);
        // The title is filled in asynchronously from the backend's answer, so the test waits for
        // the expected text instead of reading it right after setup.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "猜你喜欢".equals(title.getText().toString());
            }
        });
        assertTrue(title.isShown());

        main.findViewById(R.id.kitchen_toilet_module_product1).performClick();
        // Robolectric records started intents instead of launching them; this reads the one the
        // click produced.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleBackActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SimpleBackPage.PRODUCT_DETAIL.getValue(), next.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
    }

    @Test
    public void newsEntryLinkingToOnePieceDropshipSearchesWithMinimumBatchOne() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView news = (RecyclerView) main.findViewById(R.id.auto_pull_recyclerView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Position 4 is zero-based, so the fifth entry. The scroll repeats on each check
                // because the holder stays null until the list has loaded and laid out that row.
                news.scrollToPosition(4);
                return news.findViewHolderForAdapterPosition(4) != null;
            }
        });
        // the fifth news entry links to the system page "一件代发"
        news.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleBackPage.SEARCH.getValue(), next.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        // The search arguments travel in a nested bundle, not as top-level extras.
        assertEquals(1, next.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getInt("min_batch"));
    }
}
