/*
 * Builds the search query map from the fragment's filters and subscribes to the model's request.
 * The subscription is bound to the fragment's lifecycle, and each response is passed to
 * handleSearchResult.
 */
package com.ralririo.mvp.module.search;

import android.text.TextUtils;

import com.ralririo.mvp.bean.HttpResult;
import com.ralririo.mvp.bean.SearchResult;
import com.ralririo.mvp.rx.RxSubscriber;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.reactivestreams.Subscription;

public class SearchPresenter implements SearchContract.Presenter {

    private SearchModel mModel;
    private SearchFragment mView;

    public SearchPresenter(SearchFragment mView,SearchModel mModel) {
        this.mView = mView;
        this.mModel = mModel;
    }

    @Override
    public void getSearchResult(String q, String c, String b, String p, int m, String ar, int sort, final int page, final boolean isRefresh) {
        // Empty text filters are left out of the map. For example, keyword "a" with sort 3 and
        // page 2 gives {q=a, sort=3, page=2}, plus "ar" when a city is set.
        Map<String,String> map = new HashMap<>();
        if (!TextUtils.isEmpty(q)) {
            map.put("q",q);
        }
        if (!TextUtils.isEmpty(c)) {
            map.put("c",c);
        }
        if (!TextUtils.isEmpty(b)) {
            map.put("b",b);
        }
        if (!TextUtils.isEmpty(p)) {
            map.put("prop",p);
        }
        // Any non-zero minimum batch is sent as "1", not as the actual value.
        if (m!=0) {
            map.put("m","1");
        }
        if (!TextUtils.isEmpty(ar)) {
            map.put("ar",ar);
        }
        // sort and page are always sent, even when they are 0 or 1.
        map.put("sort",String.valueOf(sort));
        map.put("page",String.valueOf(page));
        mModel.getSearchResult(map,isRefresh)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        // Here isRefresh means the refresh layout already shows progress, so the
                        // full loading state is shown only when it is false.
                        if (!isRefresh) {
                            mView.stateLoading();
                        }
                    }
                })
                .compose(mView.<HttpResult<SearchResult>>bindToLifecycle())
                .subscribe(new RxSubscriber<HttpResult<SearchResult>>(mView) {
                    @Override
                    public void onNext(HttpResult<SearchResult> httpResult) {
                        mView.handleSearchResult(httpResult);
                    }
                });
    }

}
