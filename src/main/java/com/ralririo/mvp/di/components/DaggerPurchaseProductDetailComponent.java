/*
 * Wires the purchase product detail screen. The builder takes a PurchaseProductDetailModule and an
 * ApplicationComponent, initialize turns the module into cached model and presenter providers, and
 * inject gives the presenter to a PurchaseProductDetailFragment. A component must come from
 * builder().build() with both values set before inject is called.
 */
package com.ralririo.mvp.di.components;

import com.ralririo.mvp.di.modules.PurchaseProductDetailModule;
import com.ralririo.mvp.di.modules.PurchaseProductDetailModule_ProvidePurchaseProductDetailModelFactory;
import com.ralririo.mvp.di.modules.PurchaseProductDetailModule_ProvidePurchaseProductDetailPresenterFactory;
import com.ralririo.mvp.module.purchase_product_detail.PurchaseProductDetailFragment;
import com.ralririo.mvp.module.purchase_product_detail.PurchaseProductDetailFragment_MembersInjector;
import com.ralririo.mvp.module.purchase_product_detail.PurchaseProductDetailModel;
import com.ralririo.mvp.module.purchase_product_detail.PurchaseProductDetailPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPurchaseProductDetailComponent implements PurchaseProductDetailComponent {
  private Provider<PurchaseProductDetailModel> providePurchaseProductDetailModelProvider;

  private Provider<PurchaseProductDetailPresenter> providePurchaseProductDetailPresenterProvider;

  private MembersInjector<PurchaseProductDetailFragment> purchaseProductDetailFragmentMembersInjector;

  /**
   * Private, so builder() and build() are the only route in; build has already checked both
   * fields, and initialize runs the whole wiring once here.
   */
  private DaggerPurchaseProductDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The model provider is built before the presenter provider because the presenter factory reads
   * it; with DoubleCheck, both objects are created on first request and then reused.
   */
  private void initialize(final Builder builder) {

    this.providePurchaseProductDetailModelProvider =
        DoubleCheck.provider(
            PurchaseProductDetailModule_ProvidePurchaseProductDetailModelFactory.create(
                builder.purchaseProductDetailModule));

    this.providePurchaseProductDetailPresenterProvider =
        DoubleCheck.provider(
            PurchaseProductDetailModule_ProvidePurchaseProductDetailPresenterFactory.create(
                builder.purchaseProductDetailModule, providePurchaseProductDetailModelProvider));

    this.purchaseProductDetailFragmentMembersInjector =
        PurchaseProductDetailFragment_MembersInjector.create(
            providePurchaseProductDetailPresenterProvider);
  }

  /**
   * Repeated inject calls, even on different fragments, share the one presenter cached by this
   * component.
   */
  @Override
  public void inject(PurchaseProductDetailFragment fragment) {
    purchaseProductDetailFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PurchaseProductDetailModule purchaseProductDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked before the application component, so the IllegalStateException names
     * the module when both are absent.
     */
    public PurchaseProductDetailComponent build() {
      if (purchaseProductDetailModule == null) {
        throw new IllegalStateException(
            PurchaseProductDetailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPurchaseProductDetailComponent(this);
    }

    /**
     * Each setter returns the builder for chaining and throws NullPointerException on null;
     * calling it twice keeps the last value.
     */
    public Builder purchaseProductDetailModule(
        PurchaseProductDetailModule purchaseProductDetailModule) {
      this.purchaseProductDetailModule = Preconditions.checkNotNull(purchaseProductDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
