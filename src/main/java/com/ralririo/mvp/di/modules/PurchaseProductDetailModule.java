/*
 * Provides the purchase-product-detail screen's presenter and model under @FragmentScope. The
 * presenter method receives the model resolved from providePurchaseProductDetailModel and pairs it
 * with the fragment given to the constructor, which is the only place the view enters the graph.
 */
package com.ralririo.mvp.di.modules;

import com.ralririo.mvp.module.purchase_product_detail.PurchaseProductDetailFragment;
import com.ralririo.mvp.module.purchase_product_detail.PurchaseProductDetailModel;
import com.ralririo.mvp.module.purchase_product_detail.PurchaseProductDetailPresenter;
import com.ralririo.mvp.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class PurchaseProductDetailModule {
    private PurchaseProductDetailFragment mView;

    public PurchaseProductDetailModule(PurchaseProductDetailFragment view) {
        mView = view;
    }

    @FragmentScope
    @Provides
    PurchaseProductDetailPresenter providePurchaseProductDetailPresenter(PurchaseProductDetailModel mModel) {
        // Every presenter built here targets the one fragment this module holds.
        return new PurchaseProductDetailPresenter(mView, mModel);
    }

    @FragmentScope
    @Provides
    PurchaseProductDetailModel providePurchaseProductDetailModel() {
        return new PurchaseProductDetailModel();
    }
}
