package com.ralririo.mvp.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ralririo.view.R;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Base of the mvp pages without a presenter: inflates getLayoutResId() with data binding, then runs
 * handleIntent, initInjector, initView and initData in that order.
 */
public abstract class BaseFragment<E extends ViewDataBinding> extends RxFragment implements IView {
    /** Request code of toLogin; the page's onActivityResult sees the answer. */
    protected static final int REQUEST_LOGIN = 1;
    private static final String LOGIN_ACTIVITY = "com.ralririo.view.module.login.login.LoginActivity";

    protected final String TAG = getClass().getSimpleName();
    protected E mBinding;
    protected Context mContext;
    private ProgressDialog mWaitDialog;

    protected abstract int getLayoutResId();

    protected abstract void handleIntent();

    protected abstract void initInjector();

    protected abstract void initView();

    protected abstract void initData();

    /** The title shown in the header of the page's layout; 0 leaves it as it is. */
    protected int getPageTitle() {
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        handleIntent();
        initInjector();
        // The activity's inflater puts a <fragment> of the layout into the activity's fragment
        // manager, where the pages look it up (SearchFragment's filter).
        mBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), getLayoutResId(), container, false);
        View view = createView(mBinding.getRoot());
        TextView title = (TextView) view.findViewById(R.id.headerTitle);
        if (title != null && getPageTitle() != 0) {
            title.setText(getPageTitle());
        }
        View back = view.findViewById(R.id.headerBack);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
        initView();
        initData();
        return view;
    }

    /** The view returned to the fragment manager for the page's content. */
    View createView(View content) {
        return content;
    }

    /** Hides the host activity's header; pages that draw their own call it. */
    protected void hideHeaderLayout() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setToolbarVisible(false);
        }
    }

    protected void toLogin() {
        startActivityForResult(new Intent().setClassName(mContext, LOGIN_ACTIVITY), REQUEST_LOGIN);
    }

    @Override
    public void showWaitDialog() {
        if (mWaitDialog == null) {
            mWaitDialog = new ProgressDialog(mContext);
            mWaitDialog.setMessage(getString(R.string.base_loading));
        }
        mWaitDialog.show();
    }

    @Override
    public void hideWaitDialog() {
        if (mWaitDialog != null) {
            mWaitDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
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
