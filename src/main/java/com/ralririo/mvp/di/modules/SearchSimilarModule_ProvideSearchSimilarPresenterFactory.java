/*
 * Dagger Factory for SearchSimilarPresenter that combines the module, which holds the fragment,
 * with a provider of SearchSimilarModel. Each get() pulls a model from that provider and hands it
 * to provideSearchSimilarPresenter. That method builds a new presenter around the module's
 * fragment and that model.
 */
package com.ralririo.mvp.di.modules;

import com.ralririo.mvp.module.search_similar.SearchSimilarModel;
import com.ralririo.mvp.module.search_similar.SearchSimilarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchSimilarModule_ProvideSearchSimilarPresenterFactory implements Factory<SearchSimilarPresenter> {
  private final SearchSimilarModule module;
  /**
   * Supplies the model for each presenter. Each presenter gets its own model unless this provider
   * caches.
   */
  private final Provider<SearchSimilarModel> mModelProvider;

  public SearchSimilarModule_ProvideSearchSimilarPresenterFactory(
      SearchSimilarModule module, Provider<SearchSimilarModel> mModelProvider) {  
    assert module != null;
    this.module = module;
    assert mModelProvider != null;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public SearchSimilarPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideSearchSimilarPresenter(mModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchSimilarPresenter> create(
      SearchSimilarModule module, Provider<SearchSimilarModel> mModelProvider) {
    return new SearchSimilarModule_ProvideSearchSimilarPresenterFactory(module, mModelProvider);
  }
}
