/*
 * Supplies the product-detail screen's presenter and model. The constructor stores the fragment,
 * and the presenter method pairs that fragment with the model resolved from
 * provideProductDetailModel.
 */
package com.ralririo.mvp.di.modules;

import com.ralririo.mvp.module.product_detail.ProductDetailFragment;
import com.ralririo.mvp.module.product_detail.ProductDetailModel;
import com.ralririo.mvp.module.product_detail.ProductDetailPresenter;
import com.ralririo.mvp.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class ProductDetailModule {
    private ProductDetailFragment mView;

    public ProductDetailModule(ProductDetailFragment mView) {
        this.mView = mView;
    }

    @FragmentScope
    @Provides
    ProductDetailPresenter provideProductDetailPresenter(ProductDetailModel mModel) {
        // The module holds a single view, so every presenter a component builds from it is bound
        // to that one fragment.
        return new ProductDetailPresenter(mView, mModel);
    }

    @FragmentScope
    @Provides
    ProductDetailModel provideProductDetailModel() {
        return new ProductDetailModel();
    }

}
