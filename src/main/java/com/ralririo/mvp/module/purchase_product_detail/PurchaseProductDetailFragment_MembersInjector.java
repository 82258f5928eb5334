/*
 * Dagger members injector for the fragment: it holds a presenter provider and, in injectMembers,
 * passes the fragment and provider to the base-class injector, which sets mPresenter.
 */
package com.ralririo.mvp.module.purchase_product_detail;

import com.ralririo.mvp.base.BaseFrameFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseProductDetailFragment_MembersInjector
        implements MembersInjector<PurchaseProductDetailFragment> {
  private final Provider<PurchaseProductDetailPresenter> mPresenterProvider;

  public PurchaseProductDetailFragment_MembersInjector(
          Provider<PurchaseProductDetailPresenter> mPresenterProvider) {
    // The assert checks only when JVM assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PurchaseProductDetailFragment> create(
          Provider<PurchaseProductDetailPresenter> mPresenterProvider) {
    return new PurchaseProductDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PurchaseProductDetailFragment instance) {
    // A null fragment fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFrameFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
