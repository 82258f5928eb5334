/*
 * Supplies a SearchFragment with SearchModule's adapter, presenter and model, plus the objects
 * ApplicationComponent exports, all under fragment scope.
 */
package com.ralririo.mvp.di.components;

import com.ralririo.mvp.di.modules.SearchModule;
import com.ralririo.mvp.module.search.SearchFragment;
import com.ralririo.mvp.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = ApplicationComponent.class, modules = SearchModule.class)
public interface SearchComponent {

    void inject(SearchFragment searchFragment);

}
