/*
 * Dagger Factory for SearchSimilarModel. get() delegates to
 * SearchSimilarModule.provideSearchSimilarModel, which constructs a new model on each call, so
 * instances are shared only if the caller caches them.
 */
package com.ralririo.mvp.di.modules;

import com.ralririo.mvp.module.search_similar.SearchSimilarModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchSimilarModule_ProvideSearchSimilarModelFactory implements Factory<SearchSimilarModel> {
  private final SearchSimilarModule module;

  public SearchSimilarModule_ProvideSearchSimilarModelFactory(SearchSimilarModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchSimilarModel get() {  
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideSearchSimilarModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchSimilarModel> create(SearchSimilarModule module) {
    return new SearchSimilarModule_ProvideSearchSimilarModelFactory(module);
  }
}
