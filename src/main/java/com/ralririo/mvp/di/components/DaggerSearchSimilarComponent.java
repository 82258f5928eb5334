/*
 * Wires the SearchSimilar screen. A builder gathers a SearchSimilarModule and an
 * ApplicationComponent, initialize builds cached providers for the model, presenter and adapter,
 * and inject sets the presenter and adapter on a SearchSimilarFragment. The call sequence is
 * builder(), both setters, build(), then inject.
 */
package com.ralririo.mvp.di.components;

import com.ralririo.mvp.adapter.SearchSimilarAdapter;
import com.ralririo.mvp.di.modules.SearchSimilarModule;
import com.ralririo.mvp.di.modules.SearchSimilarModule_ProvideSearchSimilarAdapterFactory;
import com.ralririo.mvp.di.modules.SearchSimilarModule_ProvideSearchSimilarModelFactory;
import com.ralririo.mvp.di.modules.SearchSimilarModule_ProvideSearchSimilarPresenterFactory;
import com.ralririo.mvp.module.search_similar.SearchSimilarFragment;
import com.ralririo.mvp.module.search_similar.SearchSimilarFragment_MembersInjector;
import com.ralririo.mvp.module.search_similar.SearchSimilarModel;
import com.ralririo.mvp.module.search_similar.SearchSimilarPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchSimilarComponent implements SearchSimilarComponent {
  private Provider<SearchSimilarModel> provideSearchSimilarModelProvider;

  private Provider<SearchSimilarPresenter> provideSearchSimilarPresenterProvider;

  private Provider<SearchSimilarAdapter> provideSearchSimilarAdapterProvider;

  private MembersInjector<SearchSimilarFragment> searchSimilarFragmentMembersInjector;

  private DaggerSearchSimilarComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter needs the model provider, so that line must stay after the model line; the
   * adapter uses only the module, so its position is free.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck makes the first get create the model and later gets reuse it, giving one model
    // per component rather than per injection.
    this.provideSearchSimilarModelProvider =
        DoubleCheck.provider(
            SearchSimilarModule_ProvideSearchSimilarModelFactory.create(
                builder.searchSimilarModule));

    this.provideSearchSimilarPresenterProvider =
        DoubleCheck.provider(
            SearchSimilarModule_ProvideSearchSimilarPresenterFactory.create(
                builder.searchSimilarModule, provideSearchSimilarModelProvider));

    this.provideSearchSimilarAdapterProvider =
        DoubleCheck.provider(
            SearchSimilarModule_ProvideSearchSimilarAdapterFactory.create(
                builder.searchSimilarModule));

    // Presenter provider first, adapter provider second; every fragment injected through this
    // component receives the same presenter and adapter.
    this.searchSimilarFragmentMembersInjector =
        SearchSimilarFragment_MembersInjector.create(
            provideSearchSimilarPresenterProvider, provideSearchSimilarAdapterProvider);
  }

  @Override
  public void inject(SearchSimilarFragment fragment) {
    searchSimilarFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SearchSimilarModule searchSimilarModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module or application component throws IllegalStateException with the missing
     * type's canonical name, with the module checked first. Each successful build yields a
     * separate component with its own caches.
     */
    public SearchSimilarComponent build() {
      if (searchSimilarModule == null) {
        throw new IllegalStateException(
            SearchSimilarModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchSimilarComponent(this);
    }

    /**
     * Throws NullPointerException on null, so a null module cannot be stored and later passed to
     * the factories.
     */
    public Builder searchSimilarModule(SearchSimilarModule searchSimilarModule) {
      this.searchSimilarModule = Preconditions.checkNotNull(searchSimilarModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
