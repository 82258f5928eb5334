/*
 * Dagger module for the similar-search fragment that supplies its adapter, model and presenter.
 * The presenter method takes the model from the graph and pairs it with the fragment given to the
 * constructor.
 */
package com.ralririo.mvp.di.modules;

import com.ralririo.mvp.adapter.SearchSimilarAdapter;
import com.ralririo.mvp.module.search_similar.SearchSimilarFragment;
import com.ralririo.mvp.module.search_similar.SearchSimilarModel;
import com.ralririo.mvp.module.search_similar.SearchSimilarPresenter;
import com.ralririo.mvp.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchSimilarModule {
    /**
     * Fixed at construction, so every presenter this module builds receives this same fragment
     * reference.
     */
    private SearchSimilarFragment mView;

    public SearchSimilarModule(SearchSimilarFragment mView) {
        this.mView = mView;
    }

    @FragmentScope
    @Provides
    SearchSimilarAdapter provideSearchSimilarAdapter(){
        return new SearchSimilarAdapter();
    }

    @FragmentScope
    @Provides
    SearchSimilarPresenter provideSearchSimilarPresenter(SearchSimilarModel mModel) {
        return new SearchSimilarPresenter(mView, mModel);
    }

    @FragmentScope
    @Provides
    SearchSimilarModel provideSearchSimilarModel() {
        return new SearchSimilarModel();
    }
}
