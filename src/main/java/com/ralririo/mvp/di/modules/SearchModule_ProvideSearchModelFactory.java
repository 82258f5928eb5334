/*
 * Dagger Factory that returns the SearchModel built by SearchModule.provideSearchModel, calling
 * that method again on each get() and holding no other state.
 */
package com.ralririo.mvp.di.modules;

import com.ralririo.mvp.module.search.SearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideSearchModelFactory implements Factory<SearchModel> {
  private final SearchModule module;

  public SearchModule_ProvideSearchModelFactory(SearchModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchModel get() {  
    // A null from the module throws NullPointerException with this message, so it never reaches
    // the graph.
    return Preconditions.checkNotNull(
        module.provideSearchModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchModel> create(SearchModule module) {
    return new SearchModule_ProvideSearchModelFactory(module);
  }
}
