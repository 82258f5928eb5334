/*
 * Creates PurchaseOrderPresenter objects. get() first draws a PurchaseOrderModel from the injected
 * provider, then calls the module's presenter method, which joins that model with the module's
 * stored fragment. A provider that returns a cached model yields presenters sharing it; a plain
 * factory yields a fresh model per presenter.
 */
package com.ralririo.mvp.di.modules;

import com.ralririo.mvp.module.purchase_order.PurchaseOrderModel;
import com.ralririo.mvp.module.purchase_order.PurchaseOrderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseOrderModule_ProvidePurchaseOrderPresenterFactory implements Factory<PurchaseOrderPresenter> {
  private final PurchaseOrderModule module;
  private final Provider<PurchaseOrderModel> mModelProvider;

  public PurchaseOrderModule_ProvidePurchaseOrderPresenterFactory(PurchaseOrderModule module, Provider<PurchaseOrderModel> mModelProvider) {
    assert module != null;
    this.module = module;
    assert mModelProvider != null;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public PurchaseOrderPresenter get() {
    // The model is requested before the presenter is made, so an exception from the provider
    // leaves no half-built presenter; a null presenter raises a NullPointerException.
    return Preconditions.checkNotNull(module.providePurchaseOrderPresenter(mModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<PurchaseOrderPresenter> create(PurchaseOrderModule module, Provider<PurchaseOrderModel> mModelProvider) {
    return new PurchaseOrderModule_ProvidePurchaseOrderPresenterFactory(module, mModelProvider);
  }
}
