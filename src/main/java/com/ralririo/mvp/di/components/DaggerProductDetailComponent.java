/*
 * Wires the product detail screen. A builder collects a ProductDetailModule and an
 * ApplicationComponent, initialize turns the module into cached providers for the model and then
 * the presenter, and inject hands the presenter to a ProductDetailFragment. Call builder(), both
 * setters and build(), then inject for each fragment.
 */
package com.ralririo.mvp.di.components;

import com.ralririo.mvp.di.modules.ProductDetailModule;
import com.ralririo.mvp.di.modules.ProductDetailModule_ProvideProductDetailModelFactory;
import com.ralririo.mvp.di.modules.ProductDetailModule_ProvideProductDetailPresenterFactory;
import com.ralririo.mvp.module.product_detail.ProductDetailFragment;
import com.ralririo.mvp.module.product_detail.ProductDetailFragment_MembersInjector;
import com.ralririo.mvp.module.product_detail.ProductDetailModel;
import com.ralririo.mvp.module.product_detail.ProductDetailPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProductDetailComponent implements ProductDetailComponent {
  private Provider<ProductDetailModel> provideProductDetailModelProvider;

  private Provider<ProductDetailPresenter> provideProductDetailPresenterProvider;

  private MembersInjector<ProductDetailFragment> productDetailFragmentMembersInjector;

  private DaggerProductDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the presenter factory takes the model provider, so the model provider must
   * exist first. DoubleCheck makes each provider create its object on the first get and return
   * that same object afterwards, so one component yields one model and one presenter.
   */
  private void initialize(final Builder builder) {

    this.provideProductDetailModelProvider =
        DoubleCheck.provider(
            ProductDetailModule_ProvideProductDetailModelFactory.create(builder.productDetailModule));

    this.provideProductDetailPresenterProvider =
        DoubleCheck.provider(
            ProductDetailModule_ProvideProductDetailPresenterFactory.create(
                builder.productDetailModule, provideProductDetailModelProvider));

    this.productDetailFragmentMembersInjector =
        ProductDetailFragment_MembersInjector.create(provideProductDetailPresenterProvider);
  }

  /**
   * Every fragment injected through this component receives the same cached presenter instance.
   */
  @Override
  public void inject(ProductDetailFragment fragment) {
    productDetailFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ProductDetailModule productDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the missing type, and checks the module before the
     * application component.
     */
    public ProductDetailComponent build() {
      if (productDetailModule == null) {
        throw new IllegalStateException(
            ProductDetailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductDetailComponent(this);
    }

    /**
     * Passing null throws NullPointerException here rather than later in build.
     */
    public Builder productDetailModule(ProductDetailModule productDetailModule) {
      this.productDetailModule = Preconditions.checkNotNull(productDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
