/*
 * Fetches share data through the Retrofit service from HttpUtil.http and reports to a CallBack.
 * onStart runs synchronously on the caller's thread, the request runs on the RxJava IO scheduler,
 * and success or failure is delivered on the Android main thread.
 */
package com.ralririo.view.data;

import android.support.annotation.NonNull;

import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.data.entities.ShareInfo;
import com.ralririo.view.data.remote.CommonDataSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CommonRepository {

    private CommonDataSource mCommonDataSource;

    public CommonRepository() {
        // HttpUtil builds its Retrofit instance once, with whatever client was set at that first
        // call, so the client must be configured before the first repository is created.
        mCommonDataSource = HttpUtil.http(CommonDataSource.class);
    }

    /**
     *
     * @param tag  分享标签
     * @param params  请求参数
     * @param callBack
     * @return
     */
    public Disposable getShareDataByTag(String tag, Map<String, String> params, final CallBack<HttpResult2<ShareInfo>> callBack) {

        callBack.onStart();
        // Disposing the returned Disposable stops delivery to callBack; otherwise callBack may run
        // after its owner is gone.
        return mCommonDataSource.getShareDataByTag(tag, params).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<HttpResult2<ShareInfo>>() {
                    @Override
                    public void accept(@NonNull HttpResult2<ShareInfo> userHttpResult) throws Exception {
                        callBack.onSucceed(userHttpResult);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        callBack.onFailed(throwable);
                    }
                });
    }
}
