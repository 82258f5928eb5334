/*
 * Fills a SearchFragment's injected fields from two providers. The presenter is set through
 * BaseFrameFragment_MembersInjector.injectMPresenter, and the adapter is written directly to
 * mAdapter. injectMAdapter sets only the adapter. Providers are held rather than values, so every
 * injection calls get again.
 */
package com.ralririo.mvp.module.search;

import com.ralririo.mvp.adapter.SearchListAdapter;
import com.ralririo.mvp.base.BaseFrameFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchPresenter> mPresenterProvider;

  private final Provider<SearchListAdapter> mAdapterProvider;

  public SearchFragment_MembersInjector(
      Provider<SearchPresenter> mPresenterProvider, Provider<SearchListAdapter> mAdapterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<SearchPresenter> mPresenterProvider, Provider<SearchListAdapter> mAdapterProvider) {
    return new SearchFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // A null fragment fails here with a clear message, instead of later on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to the base fragment's injector, and it is set before the
    // adapter.
    BaseFrameFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMAdapter(
      SearchFragment instance, Provider<SearchListAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }
}
