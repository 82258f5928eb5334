/*
 * Dagger Factory for SearchPresenter. Each get() first asks the model provider for a SearchModel,
 * then passes it to SearchModule.provideSearchPresenter and returns the non-null result. Whether
 * presenters share one model depends on how that provider is scoped.
 */
package com.ralririo.mvp.di.modules;

import com.ralririo.mvp.module.search.SearchModel;
import com.ralririo.mvp.module.search.SearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchPresenterFactory implements Factory<SearchPresenter> {
  private final SearchModule module;
  private final Provider<SearchModel> mModelProvider;

  public SearchModule_ProvideSearchPresenterFactory(
      SearchModule module, Provider<SearchModel> mModelProvider) {  
    assert module != null;
    this.module = module;
    assert mModelProvider != null;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public SearchPresenter get() {  
    // The model is fetched before the module method runs. A null presenter throws
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideSearchPresenter(mModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchPresenter> create(
      SearchModule module, Provider<SearchModel> mModelProvider) {
    return new SearchModule_ProvideSearchPresenterFactory(module, mModelProvider);
  }
}
