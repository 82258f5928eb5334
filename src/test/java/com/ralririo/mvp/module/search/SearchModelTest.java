/*
 * Drives SearchModel.getSearchResult against the backend server started once per class, then
 * checks one keyword search's first item and brand facets, and the code returned for a keyword
 * with no hits. The search helper builds the query map and subscribes with a TestSubscriber. It
 * then pumps the main looper until a value or an error arrives, so every caller depends on the
 * server started in startBackend.
 */
package com.ralririo.mvp.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralririo.mvp.bean.HttpResult;
import com.ralririo.mvp.bean.SearchResult;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import io.reactivex.subscribers.TestSubscriber;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search goes to ServiceFactory's base URL and comes back as HttpResult<SearchResult>. */
@RunWith(RobolectricTestRunner.class)
public class SearchModelTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once before any test in the class, because each search() call sends a real request
        // to the server started here.
        BackendServer.start();
    }

    private static HttpResult<SearchResult> search(String keyword) throws InterruptedException {
        Map<String, String> option = new HashMap<String, String>();
        option.put("q", keyword);
        option.put("sort", "0");
        option.put("page", "1");
        TestSubscriber<HttpResult<SearchResult>> subscriber = new SearchModel().getSearchResult(option, true).test();
        // Polls at most 400 times with 50 ms sleeps, about 20 s in all, idling the main looper on
        // each pass so results posted to the main thread are delivered. It stops as soon as one
        // value or one error has arrived.
        for (int i = 0; i < 400 && subscriber.valueCount() == 0 && subscriber.errorCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Reports the subscriber's own error first; otherwise an error run would only surface as
        // an index failure on the next line.
        subscriber.assertNoErrors();
        return subscriber.values().get(0);
    }

    @Test
    public void keywordFindsItemsWithFacetsAndNoHitIsCode400() throws Exception {
        HttpResult<SearchResult> found = search("窖藏");
        SearchResult.ItemsBean item = found.getData().getItems().get(0);
        assertTrue(item.getName().contains("窖藏"));
        assertTrue(item.getProductID() > 0 && item.getBusinessCount() > 0);
        assertTrue(found.getData().getFacet().getBrands().size() > 0);
        // A keyword with no hits still arrives as a value rather than an error, with the wrapper
        // carrying code 400.
        assertEquals(400, search("没有这种商品").getCode());
    }
}
