/*
 * Implements IView for dialogs. The wait dialog is a ProgressDialog made once, on first use, with
 * the loading text, and later calls show it again. Errors appear as short toasts, and the five
 * load-state callbacks do nothing.
 */
package com.ralririo.mvp.base;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ralririo.view.R;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

/**
 * Base of the mvp dialogs: a lifecycle-bound DialogFragment that shows the wait dialog and error
 * messages of its requests.
 */
public class BaseDialogFragment extends RxDialogFragment implements IView {
    private ProgressDialog mWaitDialog;

    @Override
    public void showWaitDialog() {
        if (mWaitDialog == null) {
            mWaitDialog = new ProgressDialog(getActivity());
            mWaitDialog.setMessage(getString(R.string.base_loading));
        }
        mWaitDialog.show();
    }

    @Override
    public void hideWaitDialog() {
        // Hiding before any show does nothing, since no dialog exists yet.
        if (mWaitDialog != null) {
            mWaitDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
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
