/*
 * Provides the search screen's list adapter, presenter and model, each @FragmentScope. The adapter
 * needs nothing. The presenter combines the fragment stored by the constructor with the model from
 * provideSearchModel, so the model is resolved first.
 */
package com.ralririo.mvp.di.modules;

import com.ralririo.mvp.adapter.SearchListAdapter;
import com.ralririo.mvp.module.search.SearchFragment;
import com.ralririo.mvp.module.search.SearchModel;
import com.ralririo.mvp.module.search.SearchPresenter;
import com.ralririo.mvp.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class SearchModule {
    private SearchFragment mView;

    public SearchModule(SearchFragment view) {
        mView = view;
    }

    @FragmentScope
    @Provides
    SearchListAdapter provideSearchListAdapter() {
        return new SearchListAdapter();
    }

    @FragmentScope
    @Provides
    SearchPresenter provideSearchPresenter(SearchModel mModel) {
        // The presenter is tied to the single fragment this module was created with.
        return new SearchPresenter(mView, mModel);
    }

    @FragmentScope
    @Provides
    SearchModel provideSearchModel() {
        return new SearchModel();
    }
}
