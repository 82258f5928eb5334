/*
 * Builds and runs the similar-products request for the fragment. It joins the ids into one key,
 * fills the common query parameters, asks the model, and passes each result to the view.
 */
package com.ralririo.mvp.module.search_similar;

import android.text.TextUtils;

import com.ralririo.mvp.bean.SearchSimilar;
import com.ralririo.mvp.rx.RxSubscriber;
import com.ralririo.view.AppContext;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.utils.DeviceUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.reactivestreams.Subscription;

public class SearchSimilarPresenter implements SearchSimilarContract.Presenter {

    private SearchSimilarFragment mView;
    private SearchSimilarModel mModel;

    public SearchSimilarPresenter(SearchSimilarFragment view, SearchSimilarModel model) {
        mView = view;
        mModel = model;
    }

    @Override
    public void searchSimilar(int productId,int LevelId) {
        // For productId 123 and LevelId 4 the key is 123|4; with no percent or plus signs,
        // URLDecoder.decode returns it unchanged.
        String productIdAndLevelName = productId + "|" + LevelId;
        String decodeStr = "";
        try {
            decodeStr =  URLDecoder.decode(productIdAndLevelName,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        // Logged-out users send UserID 0 with the device's Android ID as virtualName; logged-in
        // users send their id with virtualName 0.
        if (TextUtils.isEmpty(CacheLoginUtil.getUserId())) {
            params.put("UserID", "0");
            params.put("virtualName", DeviceUtil.getAndroidID());
        } else {
            params.put("UserID", CacheLoginUtil.getUserId());
            params.put("virtualName", "0");
        }
        // Every request also carries the app version code and fixed Media and Channel values.
        params.put("Version", String.valueOf(AppContext.getAppContext().getAppVersionCode()));
        params.put("Media", "Andriod");
        params.put("Channel", "23");
        mModel.searchSimilar(decodeStr,params)
                .compose(mView.bindToLifecycle())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.stateLoading();
                    }
                })
                .subscribe(new RxSubscriber<SearchSimilar>(mView) {
                    @Override
                    public void onNext(SearchSimilar similar) {
                        mView.handleSearchSimilarResult(similar);
                    }
                });
    }
}
