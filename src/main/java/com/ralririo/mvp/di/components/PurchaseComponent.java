/*
 * Wires a PurchaseFragment to PurchaseModule's bindings and to the objects ApplicationComponent
 * exports, all under one fragment-lifetime scope.
 */
package com.ralririo.mvp.di.components;

import com.ralririo.mvp.di.modules.PurchaseModule;
import com.ralririo.mvp.module.purchase.PurchaseFragment;
import com.ralririo.mvp.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = PurchaseModule.class, dependencies = ApplicationComponent.class)
public interface PurchaseComponent {
    void inject(PurchaseFragment fragment);
}
