/*
 * Fills the fragment's injected fields from two providers. The presenter is set through the base
 * fragment's injector, and the adapter is written directly into the package-visible mAdapter
 * field. injectMembers sets both fields, and the static injectMAdapter sets only the adapter.
 */
package com.ralririo.mvp.module.search_similar;

import com.ralririo.mvp.adapter.SearchSimilarAdapter;
import com.ralririo.mvp.base.BaseFrameFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSimilarFragment_MembersInjector implements MembersInjector<SearchSimilarFragment> {
  private final Provider<SearchSimilarPresenter> mPresenterProvider;

  private final Provider<SearchSimilarAdapter> mAdapterProvider;

  public SearchSimilarFragment_MembersInjector(
      Provider<SearchSimilarPresenter> mPresenterProvider,
      Provider<SearchSimilarAdapter> mAdapterProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<SearchSimilarFragment> create(
      Provider<SearchSimilarPresenter> mPresenterProvider,
      Provider<SearchSimilarAdapter> mAdapterProvider) {
    return new SearchSimilarFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SearchSimilarFragment instance) {
    // A null fragment fails fast, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFrameFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Each injection asks the provider again, so the adapter's scope decides whether instances are
    // shared.
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMAdapter(
      SearchSimilarFragment instance, Provider<SearchSimilarAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }
}
