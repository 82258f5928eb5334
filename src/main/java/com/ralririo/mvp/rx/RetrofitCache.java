/*
 * Combines a network Flowable with a value cached in Hawk under a key. Network results can be
 * written to the cache, and a failed request falls back to the cached value.
 */
package com.ralririo.mvp.rx;

import com.ralririo.mvp.utils.LogUtil;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class RetrofitCache {

    /**
     * With forceRefresh false, network and cache are concatenated and only the first element is
     * kept. A network value wins and the cache is never emitted. A network error, turned into
     * completion by cacheData, lets the cached value through. If neither emits, the result
     * completes empty. With forceRefresh true only the network is used, so a failure completes
     * empty.
     */
    public static <T> Flowable<T> load(String cacheKey, Flowable<T> fromNetwork, boolean isSave, boolean forceRefresh) {

        // The cache is read from Hawk here, when load is called, not when the result is
        // subscribed.
        Flowable<T> cache = getCacheData(cacheKey);

        Flowable<T> network = fromNetwork.compose(cacheData(cacheKey, fromNetwork, isSave));
        Flowable<T> result;

        if (!forceRefresh) {
            result = Flowable.concat(network, cache).firstElement().toFlowable();
        } else {
            result = network;
        }

        return result;
    }

    private static <T> Flowable<T> getCacheData(String cacheKey) {

        T cache = Hawk.get(cacheKey);
        LogUtil.e("RetrofitCache:   get_cache:    "+(cache==null));
        if (cache != null) {
            return Flowable.just(cache)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return Flowable.empty();
    }

    private static <T> FlowableTransformer<T, T> cacheData(final String cacheKey, Flowable<T> fromNetwork, final boolean isSave) {
        return new FlowableTransformer<T, T>() {

            @Override
            public Publisher<T> apply(@NonNull Flowable<T> tFlowable) {
                return tFlowable.doOnNext(new Consumer<T>() {
                    @Override
                    public void accept(@NonNull T result) throws Exception {
                        // Each network value overwrites the stored entry, but only when isSave is
                        // set.
                        if (isSave) {
                            Hawk.put(cacheKey, result);
                            LogUtil.e("RetrofitCache:   put_cache:    "+result.toString());
                        }
                    }
                }).onErrorResumeNext(new Function<Throwable, Publisher<? extends T>>() {
                    @Override
                    public Publisher<? extends T> apply(Throwable throwable) throws Exception {
                        return Flowable.empty();
                    }
                });
            }
        };
    }

}
