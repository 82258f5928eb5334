/*
 * Injects a ProductDetailFragment's presenter by passing the provider to the base fragment's
 * injector, so no field handling happens here.
 */
package com.ralririo.mvp.module.product_detail;

import com.ralririo.mvp.base.BaseFrameFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailFragment_MembersInjector implements MembersInjector<ProductDetailFragment> {
  private final Provider<ProductDetailPresenter> mPresenterProvider;

  public ProductDetailFragment_MembersInjector(Provider<ProductDetailPresenter> mPresenterProvider) {  
    // Checked only when assertions are enabled at runtime.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductDetailFragment> create(Provider<ProductDetailPresenter> mPresenterProvider) {  
      return new ProductDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductDetailFragment instance) {  
    // A null fragment fails at once with an explicit message instead of inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFrameFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }


}
