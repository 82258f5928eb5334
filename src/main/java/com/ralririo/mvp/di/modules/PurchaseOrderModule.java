/*
 * Provides the purchase-order screen's adapter, presenter and model, all @FragmentScope. The
 * stored fragment goes only to the presenter, which also takes the model from
 * providePurchaseOrderModel, so the model is resolved before the presenter.
 */
package com.ralririo.mvp.di.modules;

import com.ralririo.mvp.adapter.PurchaseOrderAdapter;
import com.ralririo.mvp.module.purchase_order.PurchaseOrderFragment;
import com.ralririo.mvp.module.purchase_order.PurchaseOrderModel;
import com.ralririo.mvp.module.purchase_order.PurchaseOrderPresenter;
import com.ralririo.mvp.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class PurchaseOrderModule {
    private PurchaseOrderFragment mView;

    public PurchaseOrderModule(PurchaseOrderFragment view) {
        mView = view;
    }

    @FragmentScope
    @Provides
    PurchaseOrderAdapter providePurchaseOrderAdapter() {
        return new PurchaseOrderAdapter();
    }

    @FragmentScope
    @Provides
    PurchaseOrderPresenter providePurchaseOrderPresenter(PurchaseOrderModel mModel) {
        // The presenter is bound to the single fragment this module was constructed with.
        return new PurchaseOrderPresenter(mView, mModel);
    }

    @FragmentScope
    @Provides
    PurchaseOrderModel providePurchaseOrderModel() {
        return new PurchaseOrderModel();
    }
}
