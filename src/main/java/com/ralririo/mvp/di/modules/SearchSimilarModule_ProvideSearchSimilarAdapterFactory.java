/*
 * Dagger Factory that returns a SearchSimilarAdapter from
 * SearchSimilarModule.provideSearchSimilarAdapter. That method builds a new adapter on each call,
 * so each get() yields a fresh instance unless the caller caches it.
 */
package com.ralririo.mvp.di.modules;

import com.ralririo.mvp.adapter.SearchSimilarAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchSimilarModule_ProvideSearchSimilarAdapterFactory implements Factory<SearchSimilarAdapter> {
  private final SearchSimilarModule module;

  public SearchSimilarModule_ProvideSearchSimilarAdapterFactory(SearchSimilarModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchSimilarAdapter get() {  
    // A null adapter throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSearchSimilarAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchSimilarAdapter> create(SearchSimilarModule module) {
    return new SearchSimilarModule_ProvideSearchSimilarAdapterFactory(module);
  }
}
