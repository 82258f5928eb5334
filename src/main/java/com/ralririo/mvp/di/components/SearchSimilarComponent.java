/*
 * Injects a SearchSimilarFragment from SearchSimilarModule and ApplicationComponent; any scoped
 * binding in that module must use @FragmentScope to fit this component.
 */
package com.ralririo.mvp.di.components;

import com.ralririo.mvp.di.modules.SearchSimilarModule;
import com.ralririo.mvp.module.search_similar.SearchSimilarFragment;
import com.ralririo.mvp.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = ApplicationComponent.class, modules = SearchSimilarModule.class)
public interface SearchSimilarComponent {

    /**
     * Call this before the fragment reads its injected fields, which stay null until then.
     */
    void inject(SearchSimilarFragment searchSimilarFragment);

}
