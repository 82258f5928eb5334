/*
 * Fills a PurchaseOrderFragment's presenter and adapter from two providers held since
 * construction. injectMembers rejects a null fragment, then sets the presenter through the base
 * fragment's injector and takes one adapter from its provider. injectMAdapter sets only the
 * adapter.
 */
package com.ralririo.mvp.module.purchase_order;

import com.ralririo.mvp.adapter.PurchaseOrderAdapter;
import com.ralririo.mvp.base.BaseFrameFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseOrderFragment_MembersInjector
    implements MembersInjector<PurchaseOrderFragment> {
  private final Provider<PurchaseOrderAdapter> mAdapterProvider;

  private final Provider<PurchaseOrderPresenter> mPresenterProvider;

  public PurchaseOrderFragment_MembersInjector(
      Provider<PurchaseOrderPresenter> mPresenterProvider,
      Provider<PurchaseOrderAdapter> mAdapterProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is stored and
    // fails later, at get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<PurchaseOrderFragment> create(
      Provider<PurchaseOrderPresenter> mPresenterProvider,
      Provider<PurchaseOrderAdapter> mAdapterProvider) {
    return new PurchaseOrderFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(PurchaseOrderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is inherited from the base fragment, so it is set through the base
    // class's injector.
    BaseFrameFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMAdapter(
      PurchaseOrderFragment instance, Provider<PurchaseOrderAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }
}
