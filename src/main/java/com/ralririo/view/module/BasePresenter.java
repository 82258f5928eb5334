/*
 * Collects a presenter's subscriptions in one CompositeDisposable made on the first add;
 * unsubscribe clears it, disposing everything added so far while leaving it open for later adds.
 */
package com.ralririo.view.module;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the presenter's requests so that unsubscribe disposes them together.
 */
public class BasePresenter {
    private CompositeDisposable mCompositeDisposable;

    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void unsubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}
