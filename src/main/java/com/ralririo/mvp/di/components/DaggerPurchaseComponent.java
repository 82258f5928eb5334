/*
 * Wires the purchase screen. The builder collects a PurchaseModule and an ApplicationComponent,
 * initialize builds cached providers for a model, a presenter and four adapters from that module,
 * and inject sets all five on a PurchaseFragment through one members injector. Call builder(),
 * both setters and build(), then inject once per fragment.
 */
package com.ralririo.mvp.di.components;

import com.ralririo.mvp.adapter.PurchaseActionAdapter;
import com.ralririo.mvp.adapter.PurchaseNoticeAdapter;
import com.ralririo.mvp.adapter.PurchaseQuestionAdapter;
import com.ralririo.mvp.adapter.PurchaseRuleAdapter;
import com.ralririo.mvp.di.modules.PurchaseModule;
import com.ralririo.mvp.di.modules.PurchaseModule_ProvidePurchaseActionAdapterFactory;
import com.ralririo.mvp.di.modules.PurchaseModule_ProvidePurchaseModelFactory;
import com.ralririo.mvp.di.modules.PurchaseModule_ProvidePurchaseNoticeAdapterFactory;
import com.ralririo.mvp.di.modules.PurchaseModule_ProvidePurchasePresenterFactory;
import com.ralririo.mvp.di.modules.PurchaseModule_ProvidePurchaseQuestionAdapterFactory;
import com.ralririo.mvp.di.modules.PurchaseModule_ProvidePurchaseRuleAdapterFactory;
import com.ralririo.mvp.module.purchase.PurchaseFragment;
import com.ralririo.mvp.module.purchase.PurchaseFragment_MembersInjector;
import com.ralririo.mvp.module.purchase.PurchaseModel;
import com.ralririo.mvp.module.purchase.PurchasePresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPurchaseComponent implements PurchaseComponent {
  private Provider<PurchaseModel> providePurchaseModelProvider;

  private Provider<PurchasePresenter> providePurchasePresenterProvider;

  private Provider<PurchaseActionAdapter> providePurchaseActionAdapterProvider;

  private Provider<PurchaseNoticeAdapter> providePurchaseNoticeAdapterProvider;

  private Provider<PurchaseQuestionAdapter> providePurchaseQuestionAdapterProvider;

  private Provider<PurchaseRuleAdapter> providePurchaseRuleAdapterProvider;

  private MembersInjector<PurchaseFragment> purchaseFragmentMembersInjector;

  private DaggerPurchaseComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only the presenter depends on another binding here, the model, so the model provider is built
   * first; the four adapter providers depend on the module alone, and their order relative to each
   * other does not matter.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck wraps each factory so the first get creates the object and later calls return
    // it, giving one instance of each per component.
    this.providePurchaseModelProvider =
        DoubleCheck.provider(
            PurchaseModule_ProvidePurchaseModelFactory.create(builder.purchaseModule));

    this.providePurchasePresenterProvider =
        DoubleCheck.provider(
            PurchaseModule_ProvidePurchasePresenterFactory.create(
                builder.purchaseModule, providePurchaseModelProvider));

    this.providePurchaseActionAdapterProvider =
        DoubleCheck.provider(
            PurchaseModule_ProvidePurchaseActionAdapterFactory.create(builder.purchaseModule));

    this.providePurchaseNoticeAdapterProvider =
        DoubleCheck.provider(
            PurchaseModule_ProvidePurchaseNoticeAdapterFactory.create(builder.purchaseModule));

    this.providePurchaseQuestionAdapterProvider =
        DoubleCheck.provider(
            PurchaseModule_ProvidePurchaseQuestionAdapterFactory.create(builder.purchaseModule));

    this.providePurchaseRuleAdapterProvider =
        DoubleCheck.provider(
            PurchaseModule_ProvidePurchaseRuleAdapterFactory.create(builder.purchaseModule));

    // The providers are passed as the presenter, then the action, notice, question and rule
    // adapters; a second fragment injected through this component gets the same five instances.
    this.purchaseFragmentMembersInjector =
        PurchaseFragment_MembersInjector.create(
            providePurchasePresenterProvider,
            providePurchaseActionAdapterProvider,
            providePurchaseNoticeAdapterProvider,
            providePurchaseQuestionAdapterProvider,
            providePurchaseRuleAdapterProvider);
  }

  @Override
  public void inject(PurchaseFragment fragment) {
    purchaseFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PurchaseModule purchaseModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing dependency, with the PurchaseModule
     * checked before the ApplicationComponent. Each successful call makes a new component with its
     * own fresh caches, so instances are not shared between two built components.
     */
    public PurchaseComponent build() {
      if (purchaseModule == null) {
        throw new IllegalStateException(
            PurchaseModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPurchaseComponent(this);
    }

    /**
     * Rejects null immediately with a NullPointerException, so build never sees a null that was
     * explicitly set.
     */
    public Builder purchaseModule(PurchaseModule purchaseModule) {
      this.purchaseModule = Preconditions.checkNotNull(purchaseModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
