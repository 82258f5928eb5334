package com.ralririo.view.ui.base;

import android.app.Activity;
import android.content.Context;

import com.ralririo.view.AppContext;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Base of the older screens' fragments: a lifecycle-bound fragment that keeps its page title, its
 * activity and the application context.
 */
public class BaseFragment extends RxFragment {
    protected String title;
    protected Activity activity;
    protected AppContext appContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        appContext = AppContext.getAppContext();
    }
}
