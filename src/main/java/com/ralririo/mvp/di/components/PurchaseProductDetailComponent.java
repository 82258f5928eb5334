/*
 * Connects a PurchaseProductDetailFragment to the presenter and model from
 * PurchaseProductDetailModule, with ApplicationComponent as the parent that supplies app-wide
 * objects; @FragmentScope ties scoped instances to one component.
 */
package com.ralririo.mvp.di.components;

import com.ralririo.mvp.di.modules.PurchaseProductDetailModule;
import com.ralririo.mvp.module.purchase_product_detail.PurchaseProductDetailFragment;
import com.ralririo.mvp.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = ApplicationComponent.class, modules = PurchaseProductDetailModule.class)
public interface PurchaseProductDetailComponent {

    void inject(PurchaseProductDetailFragment purchaseProductDetailFragment);

}
