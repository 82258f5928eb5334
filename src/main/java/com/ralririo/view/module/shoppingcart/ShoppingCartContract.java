/*
 * Declares the MVP pair behind the cart screen: the View receives cart totals, recommendations,
 * delete results and loading or message state, and the Presenter takes cart actions on
 * ShoppingCartEntity items.
 */
package com.ralririo.view.module.shoppingcart;

import android.content.Context;

import com.ralririo.view.entity.CartCacheObject;
import com.ralririo.view.entity.Recommend;
import com.ralririo.view.entity.ShoppingCartEntity;
import com.ralririo.view.module.IBasePresenter;

import java.util.List;

public interface ShoppingCartContract {
    interface View {
        void setCartData(CartCacheObject cartCacheObject);

        void setRecommendData(List<Recommend> recommendList);

        void toJieSuan();

        void deleteSkuSuccess(CartCacheObject cartCacheObject);

        Context getMyContext();

        void showLoading(String msg);

        void closeLoading();

        void showMessage(String msg);
    }

    interface Presenter extends IBasePresenter {
        void getShoppingCartData();

        void getRecommendData();

        /**
         * The fragment passes either the selected ids from the cart adapter or a single goodsId
         * here.
         */
        void deleteSkus(String ids);

        void updateSku(ShoppingCartEntity shoppingCartEntity, int num);

        void selectSku(ShoppingCartEntity shoppingCartEntity);

        void addCart(Recommend recommend);

        void toJieSuan();

        void selectBusinessSku(ShoppingCartEntity business);


    }
}
