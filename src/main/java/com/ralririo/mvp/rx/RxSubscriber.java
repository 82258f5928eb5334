/*
 * Base subscriber that reports the end of a stream to an IView; subclasses still supply onNext.
 * Every error is logged. When error display is on, the error is also shown as a toast, and then
 * stateError is called. The toast text is chosen by cause, checked in this order: no network, then
 * the server message of an ApiException, then a general network error string.
 */
package com.ralririo.mvp.rx;

import com.ralririo.mvp.app.AppApplication;
import com.ralririo.mvp.base.IView;
import com.ralririo.mvp.exception.ApiException;
import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.mvp.utils.NetUtil;
import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.view.R;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * 页面加载用的订阅者：出错时提示并把页面置为错误状态（isShowErrorState 为 false 时不提示、
 * 不改状态），结束时通知页面 stateComplete。与 RxProgressSubscriber 不同，不显示等待框。
 */
public abstract class RxSubscriber<T> extends ResourceSubscriber<T> {

    private static final String TAG = "RxSubscriber";
    private IView mView;
    private boolean isShowErrorState;

    protected RxSubscriber(IView view) {
        this(view, true);
    }

    protected RxSubscriber(IView view, boolean isShowErrorState) {
        this.mView = view;
        this.isShowErrorState = isShowErrorState;
    }

    @Override
    public void onComplete() {
        mView.stateComplete();
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e(TAG, e.getMessage());
        if (!isShowErrorState) {
            return;
        }
        // Connectivity is checked first, so when the device is offline even an ApiException shows
        // the network message.
        if (!NetUtil.isNetworkAvailable(AppApplication.getContext())) {
            ToastUtil.showToast(AppApplication.getContext().getResources().getString(R.string.network_anomalies));
        } else if (e instanceof ApiException) {
            ToastUtil.showToast(e.getMessage());
        } else {
            ToastUtil.showToast(AppApplication.getContext().getResources().getString(R.string.net_error));
        }
        // A Reactive Streams source never calls both onError and onComplete, so stateComplete does
        // not also run after this.
        mView.stateError();
    }
}
