package com.ralririo.view.ui.base;

import android.app.Activity;
import android.content.Context;

import com.ralririo.mvp.base.IView;
import com.ralririo.view.AppContext;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the older screens' fragments: a lifecycle-bound fragment that keeps its page title, its
 * activity and the application context, and disposes the requests it tracks when destroyed. The
 * IView load states do nothing here.
 */
public class BaseFragment extends RxFragment implements IView {
    protected String title;
    protected Activity activity;
    protected AppContext appContext;
    private CompositeDisposable mCompositeDisposable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        appContext = AppContext.getAppContext();
    }

    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void showWaitDialog() {
    }

    @Override
    public void hideWaitDialog() {
    }

    @Override
    public void showErrorMsg(String msg) {
    }

    @Override
    public void stateError() {
    }

    @Override
    public void stateEmpty() {
    }

    @Override
    public void stateSuccess() {
    }

    @Override
    public void stateComplete() {
    }

    @Override
    public void stateLoading() {
    }
}
