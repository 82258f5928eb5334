/*
 * Wraps the page's data-bound content in layout_base_frame and keeps the loading, empty and error
 * views found there, so each IView state call shows one of the four and hides the others.
 * mPresenter is set by injection, and initData runs again each time the error view is tapped.
 * BaseFragment's onCreateView calls createView, and that must happen before any state call,
 * because the views are null until then.
 */
package com.ralririo.mvp.base;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralririo.mvp.di.components.ApplicationComponent;
import com.ralririo.mvp.di.components.DaggerApplicationComponent;
import com.ralririo.mvp.di.modules.ApplicationModule;
import com.ralririo.view.R;

import javax.inject.Inject;

/**
 * Base of the mvp pages with a presenter: the page's content (getContentResId) sits in a frame
 * with loading, empty and error views, which the IView load states switch between. Tapping the
 * error view loads again.
 */
public abstract class BaseFrameFragment<T, E extends ViewDataBinding> extends BaseFragment<E> {
    @Inject
    protected T mPresenter;

    private View mContent;
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;

    protected abstract int getContentResId();

    @Override
    protected int getLayoutResId() {
        return getContentResId();
    }

    @Override
    View createView(View content) {
        ViewGroup frame = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.layout_base_frame, null, false);
        // Index 0 puts the content first in the frame, so it is drawn below the state views.
        frame.addView(content, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContent = content;
        mLoadingView = frame.findViewById(R.id.baseLoadingView);
        mEmptyView = frame.findViewById(R.id.baseEmptyView);
        mErrorView = frame.findViewById(R.id.baseErrorView);
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        return frame;
    }

    protected ApplicationComponent getAppComponent() {
        // Builds a new component on each call, so its singletons are shared only within that one
        // component.
        return DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(mContext.getApplicationContext()))
                .build();
    }

    private void showState(View shown) {
        mLoadingView.setVisibility(shown == mLoadingView ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(shown == mEmptyView ? View.VISIBLE : View.GONE);
        mErrorView.setVisibility(shown == mErrorView ? View.VISIBLE : View.GONE);
        // The content becomes INVISIBLE rather than GONE, so it keeps its place in the layout
        // while a state view is shown.
        mContent.setVisibility(shown == mContent ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void stateLoading() {
        showState(mLoadingView);
    }

    @Override
    public void stateSuccess() {
        showState(mContent);
    }

    @Override
    public void stateEmpty() {
        showState(mEmptyView);
    }

    @Override
    public void stateError() {
        showState(mErrorView);
    }

    @Override
    public void stateComplete() {
        // Only a visible loading view is replaced by the content; an empty or error state set
        // earlier stays.
        if (mLoadingView.getVisibility() == View.VISIBLE) {
            showState(mContent);
        }
    }
}
