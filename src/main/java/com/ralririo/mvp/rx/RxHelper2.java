/*
 * Unwraps HttpResult2 responses into their data. A successful status emits the payload, and any
 * other status becomes an ApiException error carrying the server message.
 */
package com.ralririo.mvp.rx;

import com.ralririo.mvp.exception.ApiException;
import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.view.data.entities.HttpResult2;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public class RxHelper2 {

    private static final String TAG = "RxHelper";

    /**
     * 统一处理code
     */
    public static <T> FlowableTransformer<HttpResult2<T>, T> handleResult() {
        return new FlowableTransformer<HttpResult2<T>, T>() {
            @Override
            public Publisher<T> apply(@NonNull Flowable<HttpResult2<T>> httpResultFlowable) {
                // flatMap handles each wrapped response separately, so several responses yield
                // several payloads, or the stream stops at the first failed status.
                return httpResultFlowable.flatMap(new Function<HttpResult2<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(@NonNull HttpResult2<T> tHttpResult) throws Exception {

                        Publisher<T> publisher;
                        if (tHttpResult.isStatus()) {
                            LogUtil.e(TAG, "成功");
                            publisher = createData(tHttpResult.getData());
                        } else {
                            LogUtil.e(TAG, "失败");
                            publisher = Flowable.error(new ApiException(tHttpResult.getMessage()));
                        }
                        return publisher;
                    }
                });
            }
        };
    }


    /**
     * Builds a Flowable that emits t once and then completes on each subscription; BUFFER
     * backpressure holds the value until the subscriber requests it.
     */
    private static <T> Publisher<T> createData(final T t) {

        /**
         * 创建一个被观察者
         */
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<T> emitter) throws Exception {
                try {

                    emitter.onNext(t);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

}
