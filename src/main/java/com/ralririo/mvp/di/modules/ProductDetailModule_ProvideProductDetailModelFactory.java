/*
 * Wraps ProductDetailModule.provideProductDetailModel() as a Factory. Every get() builds a fresh
 * ProductDetailModel, so any sharing of one model per fragment depends on the component caching
 * this factory.
 */
package com.ralririo.mvp.di.modules;

import com.ralririo.mvp.module.product_detail.ProductDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductDetailModule_ProvideProductDetailModelFactory implements Factory<ProductDetailModel> {
  private final ProductDetailModule module;

  public ProductDetailModule_ProvideProductDetailModelFactory(ProductDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProductDetailModel get() {
    // A null from the module becomes a NullPointerException carrying the message below rather than
    // a null injected value.
    return Preconditions.checkNotNull(module.provideProductDetailModel(), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<ProductDetailModel> create(ProductDetailModule module) {
    return new ProductDetailModule_ProvideProductDetailModelFactory(module);
  }
}
