/*
 * Declares a second MVP pair for the cart screen, in which cart lines are DealerProductsEntity
 * objects, and the View receives the totals as separate numbers.
 */
package com.ralririo.view.module.shoppingcart;

import android.content.Context;

import com.ralririo.view.data.entities.DealerProductsEntity;
import com.ralririo.view.entity.CartCacheObject;
import com.ralririo.view.entity.Recommend;
import com.ralririo.view.module.IBasePresenter;

import java.util.List;

public interface ShoppingCartContractV2 {
    interface View {
        /**
         * Quantity, price, discount and postage totals arrive as separate arguments alongside the
         * dealer list, not bundled in a CartCacheObject.
         */
        void setCartData(java.util.List<DealerProductsEntity> dealerList, int quantityNoFree, double price, double youhuiPrice, double postage);

        void setRecommendData(List<Recommend> recommendList);

        void toJieSuan(String cartIds);

        void deleteSkuSuccess(CartCacheObject cartCacheObject);

        Context getMyContext();

        void showLoading(String msg);

        void closeLoading();

        void showMessage(String msg);

        /**
         * Lets the presenter remove a single product from the View's list.
         */
        void removeProduct(DealerProductsEntity product);
    }

    interface PresenterV2 extends IBasePresenter {
        void getShoppingCartData();

        void getRecommendData();

        void deleteSkus(DealerProductsEntity product);

        void updateSku(DealerProductsEntity product, int num);

        /**
         * Selection here also passes a status string and the dealer id along with the product.
         */
        void selectSku(DealerProductsEntity product, String status, String dealerId);

        void addCart(Recommend recommend);

        void toJieSuan(String cartIds);



    }
}
