/*
 * Builds the search feature's objects once and uses them to fill a SearchFragment. The Builder
 * checks that both a SearchModule and an ApplicationComponent are set, and then the constructor
 * runs initialize. initialize wraps each module factory in DoubleCheck, so this component creates
 * the model, the presenter and the adapter at most once each. The presenter factory is given the
 * model provider, so the presenter receives the same cached model. inject passes the cached
 * presenter and adapter to the fragment's members injector.
 */
package com.ralririo.mvp.di.components;

import com.ralririo.mvp.adapter.SearchListAdapter;
import com.ralririo.mvp.di.modules.SearchModule;
import com.ralririo.mvp.di.modules.SearchModule_ProvideSearchListAdapterFactory;
import com.ralririo.mvp.di.modules.SearchModule_ProvideSearchModelFactory;
import com.ralririo.mvp.di.modules.SearchModule_ProvideSearchPresenterFactory;
import com.ralririo.mvp.module.search.SearchFragment;
import com.ralririo.mvp.module.search.SearchFragment_MembersInjector;
import com.ralririo.mvp.module.search.SearchModel;
import com.ralririo.mvp.module.search.SearchPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the search graph: the model, a presenter built from it, the list adapter, and the
 * fragment's member injector.
 */
public final class DaggerSearchComponent implements SearchComponent {
  private Provider<SearchModel> provideSearchModelProvider;

  private Provider<SearchPresenter> provideSearchPresenterProvider;

  private Provider<SearchListAdapter> provideSearchListAdapterProvider;

  private MembersInjector<SearchFragment> searchFragmentMembersInjector;

  private DaggerSearchComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The model provider has to exist before the presenter factory below, because that factory
    // takes it as its dependency.
    this.provideSearchModelProvider =
        DoubleCheck.provider(SearchModule_ProvideSearchModelFactory.create(builder.searchModule));

    this.provideSearchPresenterProvider =
        DoubleCheck.provider(
            SearchModule_ProvideSearchPresenterFactory.create(
                builder.searchModule, provideSearchModelProvider));

    this.provideSearchListAdapterProvider =
        DoubleCheck.provider(
            SearchModule_ProvideSearchListAdapterFactory.create(builder.searchModule));

    // The injector stores providers rather than instances, so values are fetched only when inject
    // runs. Because of DoubleCheck, repeated inject calls hand out the same presenter and adapter.
    this.searchFragmentMembersInjector =
        SearchFragment_MembersInjector.create(
            provideSearchPresenterProvider, provideSearchListAdapterProvider);
  }

  @Override
  public void inject(SearchFragment searchFragment) {
    searchFragmentMembersInjector.injectMembers(searchFragment);
  }

  public static final class Builder {
    private SearchModule searchModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the class when either setter was never called. A null
     * passed to a setter fails earlier, inside Preconditions.checkNotNull.
     */
    public SearchComponent build() {
      if (searchModule == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchComponent(this);
    }

    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
