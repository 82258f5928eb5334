/*
 * Base subscriber that shows the view's wait dialog at subscription, hides it on completion or
 * error, and reports errors as toasts; subclasses supply onNext.
 */
package com.ralririo.mvp.rx;

import android.app.ProgressDialog;

import com.ralririo.mvp.app.AppApplication;
import com.ralririo.mvp.base.IView;
import com.ralririo.mvp.exception.ApiException;
import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.mvp.utils.NetUtil;
import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.view.R;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class RxProgressSubscriber<T> extends ResourceSubscriber<T>{

    private static final String TAG = "RxProgressSubscriber";
    private IView mView;
    private String mLoadingMsg;
    private ProgressDialog waitDialog;
    private boolean isShowWaitDialog = true;

    /**
     * The second argument is stored in mLoadingMsg and the third decides whether the wait dialog
     * is shown; the shorter constructors default these to the loading string and true.
     */
    protected RxProgressSubscriber(IView view, String errorMsg, boolean isShowErrorState) {
        this.mView = view;
        this.mLoadingMsg = errorMsg;
        this.isShowWaitDialog = isShowErrorState;
    }

    protected RxProgressSubscriber(IView view) {
        this(view, AppApplication.getContext().getString(R.string.loading), true);
    }

    protected RxProgressSubscriber(IView view, String errorMsg) {
        this(view, errorMsg, true);
    }

    protected RxProgressSubscriber(IView view, boolean isShowErrorState) {
        this(view, AppApplication.getContext().getString(R.string.loading), isShowErrorState);
    }


    @Override
    protected void onStart() {
        // Calling super.onStart keeps ResourceSubscriber's default request of Long.MAX_VALUE, so
        // the upstream is not held back.
        super.onStart();
        if (isShowWaitDialog) {
            mView.showWaitDialog();
        }

    }


    @Override
    public void onComplete() {
        if (isShowWaitDialog) {
            mView.hideWaitDialog();
        }

    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e(TAG,e.getMessage());
        if (isShowWaitDialog) {
            mView.hideWaitDialog();
        }
        // The checks run in order. With no network, the network message is shown even for an
        // ApiException. Otherwise an ApiException shows its own message, and other errors show the
        // generic net_error text.
        if (!NetUtil.isNetworkAvailable(AppApplication.getContext())) {
            ToastUtil.showToast(AppApplication.getContext().getResources().getString(R.string.network_anomalies));
        } else if (e instanceof ApiException) {
            ToastUtil.showToast(e.getMessage());
        } else {
            ToastUtil.showToast(AppApplication.getContext().getResources().getString(R.string.net_error));
        }
    }
}
