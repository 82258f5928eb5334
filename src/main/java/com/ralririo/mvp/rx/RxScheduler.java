/*
 * Returns a transformer for Flowable.compose. It subscribes upstream on RxJava's io scheduler and
 * delivers items, errors and completion on the Android main thread.
 */
package com.ralririo.mvp.rx;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * 线程切换：在 io 线程请求，在主线程处理结果
 */
public class RxScheduler {

    public static <T> FlowableTransformer<T, T> io_main() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // subscribeOn moves the upstream work off the caller's thread. observeOn moves
                // only what comes after it, so downstream subscribers run on the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
