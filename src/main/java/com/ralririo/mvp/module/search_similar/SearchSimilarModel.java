/*
 * Fetches similar products for one combined product-and-level key. The service response is
 * unwrapped by RxHelper2.handleResult, which turns an unsuccessful status into an ApiException,
 * then passes through the RxScheduler.io_main transformer.
 */
package com.ralririo.mvp.module.search_similar;

import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.bean.SearchSimilar;
import com.ralririo.mvp.rx.RxHelper2;
import com.ralririo.mvp.rx.RxScheduler;

import io.reactivex.Flowable;

import java.util.Map;

public class SearchSimilarModel implements SearchSimilarContract.Model {

    @Override
    public Flowable<SearchSimilar> searchSimilar(String productIdAndLevelName, Map<String, String> params) {
        return ServiceFactory.getInstance().searchSimilar(productIdAndLevelName, params)
                .compose(RxHelper2.handleResult())
                .compose(RxScheduler.io_main());
    }
}
