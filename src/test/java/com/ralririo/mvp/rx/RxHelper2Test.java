/*
 * Checks RxHelper2.handleResult, the transformer that unwraps an HttpResult2 envelope. Each test
 * parses a JSON reply with Gson into HttpResult2<List<SimilarProduct>> and pushes it through the
 * transformer on a one-item Flowable. It then inspects the TestSubscriber. A true Status yields
 * the Data list and completes, and a false Status yields an ApiException carrying Message.
 */
package com.ralririo.mvp.rx;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralririo.mvp.bean.SimilarProduct;
import com.ralririo.mvp.exception.ApiException;
import com.ralririo.view.data.entities.HttpResult2;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RxHelper2Test {

    private static TestSubscriber<List<SimilarProduct>> handle(String reply) {
        HttpResult2<List<SimilarProduct>> result = new Gson().fromJson(reply,
                new TypeToken<HttpResult2<List<SimilarProduct>>>() {}.getType());
        // Flowable.just emits synchronously, so test() already holds the outcome and no looper
        // idling or waiting is needed.
        return Flowable.just(result).compose(RxHelper2.<List<SimilarProduct>>handleResult()).test();
    }

    @Test
    public void statusTrueEmitsTheData() {
        TestSubscriber<List<SimilarProduct>> subscriber = handle("{\"Status\":true,\"Message\":\"\","
                + "\"Data\":[{\"ProductId\":42,\"ProductName\":\"红酒\",\"Price\":128}]}");
        subscriber.assertComplete().assertValueCount(1);
        assertEquals("红酒", subscriber.values().get(0).get(0).getProductName());
        assertEquals(128, subscriber.values().get(0).get(0).getPrice());
    }

    @Test
    public void statusFalseFailsWithTheServerMessage() {
        TestSubscriber<List<SimilarProduct>> subscriber = handle("{\"Status\":false,\"Message\":\"商品已下架\",\"Data\":null}");
        // Data is null in this reply, and still no value is emitted; the false Status alone
        // decides the error.
        subscriber.assertNoValues().assertError(ApiException.class);
        assertEquals("商品已下架", subscriber.errors().get(0).getMessage());
    }
}
