/*
 * Turns SearchModule.provideSearchListAdapter() into a Factory; each get() builds a new
 * SearchListAdapter and throws a NullPointerException with the message below if the module returns
 * null.
 */
package com.ralririo.mvp.di.modules;

import com.ralririo.mvp.adapter.SearchListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideSearchListAdapterFactory implements Factory<SearchListAdapter> {
  private final SearchModule module;

  public SearchModule_ProvideSearchListAdapterFactory(SearchModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchListAdapter get() {
    return Preconditions.checkNotNull(module.provideSearchListAdapter(), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<SearchListAdapter> create(SearchModule module) {
    return new SearchModule_ProvideSearchListAdapterFactory(module);
  }
}
