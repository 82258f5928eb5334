/*
 * Follows a search result row into the similar-products screen, using SearchFragmentTest's search
 * helpers and ScreenDriver. It clicks the row's panel button and reads the popup that Robolectric
 * recorded as the latest one. Then it clicks the popup's find-similar entry and follows the
 * activity that click started. The offers list is checked for two sellers' regions and each row's
 * minimum batch. The batch values are read from the backend Store, so the expected numbers follow
 * the seeded data.
 */
package com.ralririo.mvp.module.search_similar;

import static com.ralririo.mvp.base.ScreenDriver.texts;
import static com.ralririo.mvp.base.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.ralririo.mvp.base.ScreenDriver;
import com.ralririo.mvp.base.SimpleBackActivity;
import com.ralririo.mvp.module.search.SearchFragmentTest;
import com.ralririo.view.R;

import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The same product from other shops, opened from a search row's popup, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class SearchSimilarFragmentTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void popupFindsTheOtherDealersOffer() throws Exception {
        Activity results = SearchFragmentTest.search("红庄 干红 2018");
        // Waits on SearchFragmentTest's row condition for 2, so adapter position 0 has a bound
        // view holder below; findViewHolderForAdapterPosition returns null for a position that is
        // not laid out.
        waitFor(SearchFragmentTest.rows(results, 2));
        RecyclerView list = (RecyclerView) results.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.openPanel).performClick();
        // The popup is not found through the activity's view tree; Robolectric's application
        // shadow keeps the most recently shown PopupWindow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<String> shown = texts(popup.getContentView());
        assertTrue(shown.toString(), shown.contains("华东酒业") && shown.contains("找同款(2)家"));

        popup.getContentView().findViewById(R.id.findSimilar).performClick();
        // ScreenDriver.next resolves the SimpleBackActivity that the find-similar click started
        // from the results activity.
        final Activity similar = ScreenDriver.next(results, SimpleBackActivity.class);
        final RecyclerView offers = (RecyclerView) similar.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both counts are required because the adapter can already report 2 items before
                // the RecyclerView has laid out 2 child views, and getChildAt below reads laid-out
                // children.
                return offers.getAdapter().getItemCount() == 2 && offers.getChildCount() == 2;
            }
        });
        assertTrue(texts(offers.getChildAt(0)).contains("浙江 杭州"));
        assertTrue(texts(offers.getChildAt(1)).contains("江苏 南京"));
        // The second row's first text is the searched product title, so the similar list repeats
        // the same product name.
        assertEquals("红庄 干红 2018", texts(offers.getChildAt(1)).get(0));
        // each seller's own minimum batch
        assertTrue(texts(offers.getChildAt(0)).contains(Store.find("products", "PID", 9).get("BatchProduction") + "件起批"));
        // Rows are expected as PID 9 then PID 17, the same order as the two region checks above;
        // each expected text is the Store's BatchProduction value followed by the batch suffix.
        assertTrue(texts(offers.getChildAt(1)).contains(Store.find("products", "PID", 17).get("BatchProduction") + "件起批"));
    }
}
