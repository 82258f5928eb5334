/*
 * Groups the three roles of the product detail screen. The View shows results, the Model returns
 * Flowables of server data, and the Presenter turns requests into Model calls and sends the
 * outcomes back to the View. Presenter methods return nothing, so results arrive later through the
 * View's show methods.
 */
package com.ralririo.mvp.module.product_detail;

import com.ralririo.mvp.base.IModel;
import com.ralririo.mvp.base.IPresenter;
import com.ralririo.mvp.base.IView;
import com.ralririo.mvp.bean.ProductDetail;
import com.ralririo.mvp.bean.SimilarProduct;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.data.entities.ShareInfo;
import com.ralririo.view.entity.AddShoppingCartResult;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class ProductDetailContract {

    interface View extends IView {

        void showProductDetail(ProductDetail productDetail);

        void showSimilarProduct(List<SimilarProduct> similarProducts);

        void showStoreSuccess();

        void showCancelStoreSuccess();

        void showAddCartSuccess();

        void showCartProductNum(Integer cartProductNum);

        void showShareUi(ShareInfo shareInfo);
    }

    interface Model extends IModel {

        Flowable<ProductDetail> getProductDetail(String productIdAndUserLevelIdAndUserId, Map<String, String> params);

        Flowable<List<SimilarProduct>> getSimilarProduct(String productIdAndLevelId);

        Flowable<HttpResult2> storeProduct(Map<String, String> store);

        /**
         * ProductDetailModel implements this with ServiceFactory.cancelStoreProduct, and the
         * presenter reports success through showCancelStoreSuccess.
         */
        Flowable<HttpResult2> canStoreProduct(String userIdAndPid);

        Flowable<List<AddShoppingCartResult>> addSUK(Map<String, String> AddSUKMap);

        Flowable<Integer> getCartProductNum(String userId, Map<String, String> CartProductNumMap);

        Flowable<ShareInfo> getShareData(String productId, Map<String, String> ShareInfoMap);

    }

    interface Presenter extends IPresenter {

        void getProductDetail(String productIdAndUserLevelIdAndUserId, Map<String, String> params);

        void getSimilarProduct(String productIdAndLevelId);

        void storeProduct(Map<String, String> params);

        void canStoreProduct(String userIdAndPid);

        /**
         * Takes ids and a quantity string. The presenter builds the request map itself, while the
         * Model's addSUK expects that map ready-made.
         */
        void addSUK(int businessID,int pid,String productNum);

        void getCartProductNum();

        void share(String productId);
    }
}
