package com.ralririo.mvp.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralririo.mvp.bean.HomeBean;
import com.ralririo.mvp.bean.ProductDetail;
import com.ralririo.mvp.exception.ApiException;
import com.ralririo.mvp.rx.RxHelper2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import io.reactivex.subscribers.TestSubscriber;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ServiceFactory → ApiService → RxHelper2 against the backend replacement, as the home and product screens call it. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void homeModuleArrivesParsed() {
        Map<String, Object> params = new HashMap<>();
        params.put("Token", "");
        params.put("SiteType", 1);
        TestSubscriber<HomeBean> home = ServiceFactory.getInstance().getHomeData("4", params)
                .compose(RxHelper2.<HomeBean>handleResult()).test();
        home.awaitTerminalEvent(20, TimeUnit.SECONDS);
        home.assertComplete().assertValueCount(1);
        assertEquals("热销推荐", home.values().get(0).getTitle());
        assertEquals(6, home.values().get(0).getAppContentEntity().size());
    }

    @Test
    public void refusedAnswerReachesTheSubscriberWithTheServerMessage() {
        TestSubscriber<ProductDetail> detail = ServiceFactory.getInstance().getProductDetail("999|1|0", new HashMap<String, String>())
                .compose(RxHelper2.<ProductDetail>handleResult()).test();
        detail.awaitTerminalEvent(20, TimeUnit.SECONDS);
        detail.assertNoValues();
        assertTrue(detail.errors().get(0) instanceof ApiException);
        assertEquals("商品不存在", detail.errors().get(0).getMessage());
    }
}
