/*
 * Fragment-scoped Dagger component that depends on ApplicationComponent, uses ProductDetailModule,
 * and injects the presenter into a ProductDetailFragment.
 */
package com.ralririo.mvp.di.components;

import com.ralririo.mvp.di.modules.ProductDetailModule;
import com.ralririo.mvp.module.product_detail.ProductDetailFragment;
import com.ralririo.mvp.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = ApplicationComponent.class, modules = ProductDetailModule.class)
public interface ProductDetailComponent {
    void inject(ProductDetailFragment productDetailFragment);
}
