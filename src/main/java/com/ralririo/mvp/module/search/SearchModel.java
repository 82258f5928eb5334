/*
 * Turns a query-parameter map into a search request on the shared service, with subscription on
 * the I/O scheduler and delivery on the main thread.
 */
package com.ralririo.mvp.module.search;

import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.bean.HttpResult;
import com.ralririo.mvp.bean.SearchResult;
import com.ralririo.mvp.rx.RxScheduler;

import io.reactivex.Flowable;

import java.util.Map;

public class SearchModel implements SearchContract.Model {

    @Override
    public Flowable<HttpResult<SearchResult>> getSearchResult(Map<String, String> option, boolean isRefresh) {
        return ServiceFactory.getInstance().getSearchResult(option)
                .compose(RxScheduler.io_main());
    }

}
