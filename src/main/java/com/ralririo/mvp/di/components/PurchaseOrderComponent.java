/*
 * Binds the presenter, model and adapter from PurchaseOrderModule into a PurchaseOrderFragment,
 * and draws shared objects from ApplicationComponent under the same fragment scope.
 */
package com.ralririo.mvp.di.components;

import com.ralririo.mvp.di.modules.PurchaseOrderModule;
import com.ralririo.mvp.module.purchase_order.PurchaseOrderFragment;
import com.ralririo.mvp.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = ApplicationComponent.class, modules = PurchaseOrderModule.class)
public interface PurchaseOrderComponent {

    void inject(PurchaseOrderFragment purchaseOrderFragment);

}
