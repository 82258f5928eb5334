/*
 * Wires the purchase order screen. A builder gathers a PurchaseOrderModule and an
 * ApplicationComponent, initialize derives cached providers for the model, the presenter and an
 * adapter, and inject sets the presenter and adapter on a PurchaseOrderFragment. Callers go
 * through builder(), both setters and build() before inject.
 */
package com.ralririo.mvp.di.components;

import com.ralririo.mvp.adapter.PurchaseOrderAdapter;
import com.ralririo.mvp.di.modules.PurchaseOrderModule;
import com.ralririo.mvp.di.modules.PurchaseOrderModule_ProvidePurchaseOrderAdapterFactory;
import com.ralririo.mvp.di.modules.PurchaseOrderModule_ProvidePurchaseOrderModelFactory;
import com.ralririo.mvp.di.modules.PurchaseOrderModule_ProvidePurchaseOrderPresenterFactory;
import com.ralririo.mvp.module.purchase_order.PurchaseOrderFragment;
import com.ralririo.mvp.module.purchase_order.PurchaseOrderFragment_MembersInjector;
import com.ralririo.mvp.module.purchase_order.PurchaseOrderModel;
import com.ralririo.mvp.module.purchase_order.PurchaseOrderPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPurchaseOrderComponent implements PurchaseOrderComponent {
  private Provider<PurchaseOrderModel> providePurchaseOrderModelProvider;

  private Provider<PurchaseOrderPresenter> providePurchaseOrderPresenterProvider;

  private Provider<PurchaseOrderAdapter> providePurchaseOrderAdapterProvider;

  private MembersInjector<PurchaseOrderFragment> purchaseOrderFragmentMembersInjector;

  private DaggerPurchaseOrderComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory receives the model provider, not a model, so the model provider is
   * created first; the adapter depends only on the module.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck caches: the first get builds the object and each later get returns it, so one
    // component holds one model, one presenter and one adapter.
    this.providePurchaseOrderModelProvider =
        DoubleCheck.provider(
            PurchaseOrderModule_ProvidePurchaseOrderModelFactory.create(
                builder.purchaseOrderModule));

    this.providePurchaseOrderPresenterProvider =
        DoubleCheck.provider(
            PurchaseOrderModule_ProvidePurchaseOrderPresenterFactory.create(
                builder.purchaseOrderModule, providePurchaseOrderModelProvider));

    this.providePurchaseOrderAdapterProvider =
        DoubleCheck.provider(
            PurchaseOrderModule_ProvidePurchaseOrderAdapterFactory.create(
                builder.purchaseOrderModule));

    // The presenter provider goes first and the adapter provider second, the order the fragment
    // injector's create call takes them in.
    this.purchaseOrderFragmentMembersInjector =
        PurchaseOrderFragment_MembersInjector.create(
            providePurchaseOrderPresenterProvider, providePurchaseOrderAdapterProvider);
  }

  @Override
  public void inject(PurchaseOrderFragment fragment) {
    purchaseOrderFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PurchaseOrderModule purchaseOrderModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * If both dependencies are missing, only the module is reported, because it is checked first.
     */
    public PurchaseOrderComponent build() {
      if (purchaseOrderModule == null) {
        throw new IllegalStateException(
            PurchaseOrderModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPurchaseOrderComponent(this);
    }

    /**
     * Null throws a NullPointerException here, so a null module is caught at the setter rather
     * than reported as missing by build.
     */
    public Builder purchaseOrderModule(PurchaseOrderModule purchaseOrderModule) {
      this.purchaseOrderModule = Preconditions.checkNotNull(purchaseOrderModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
