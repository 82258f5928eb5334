/*
 * Produces ProductDetailPresenter instances by first asking the model provider for a
 * ProductDetailModel and then passing it to the module's presenter method. The model arrives as a
 * Provider rather than a value, so whether presenters share a model is decided by whoever builds
 * that provider, not here.
 */
package com.ralririo.mvp.di.modules;

import com.ralririo.mvp.module.product_detail.ProductDetailModel;
import com.ralririo.mvp.module.product_detail.ProductDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDetailModule_ProvideProductDetailPresenterFactory implements Factory<ProductDetailPresenter> {
  private final ProductDetailModule module;
  private final Provider<ProductDetailModel> mModelProvider;

  public ProductDetailModule_ProvideProductDetailPresenterFactory(ProductDetailModule module, Provider<ProductDetailModel> mModelProvider) {
    assert module != null;
    this.module = module;
    assert mModelProvider != null;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public ProductDetailPresenter get() {
    // The model is fetched before the module call, so a failing model provider stops the presenter
    // from being built at all.
    return Preconditions.checkNotNull(module.provideProductDetailPresenter(mModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<ProductDetailPresenter> create(ProductDetailModule module, Provider<ProductDetailModel> mModelProvider) {
    return new ProductDetailModule_ProvideProductDetailPresenterFactory(module, mModelProvider);
  }
}
