/*
 * Dagger members injector that fills the mPresenter field of a BaseFrameFragment from a Provider.
 * create wraps the given provider in a new injector. injectMembers rejects a null target and then
 * assigns a presenter from the provider. injectMPresenter does the same assignment as a static
 * call, without the null check. Each call invokes get() again, so whether the presenter is shared
 * depends on the provider's scope.
 */
package com.ralririo.mvp.base;

import android.databinding.ViewDataBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFrameFragment_MembersInjector<T, E extends ViewDataBinding>
    implements MembersInjector<BaseFrameFragment<T, E>> {
  private final Provider<T> mPresenterProvider;

  public BaseFrameFragment_MembersInjector(Provider<T> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T, E extends ViewDataBinding> MembersInjector<BaseFrameFragment<T, E>> create(
      Provider<T> mPresenterProvider) {
    return new BaseFrameFragment_MembersInjector<T, E>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseFrameFragment<T, E> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T, E extends ViewDataBinding> void injectMPresenter(
      BaseFrameFragment<T, E> instance, Provider<T> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
