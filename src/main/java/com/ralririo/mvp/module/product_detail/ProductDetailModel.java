/*
 * Wraps each ServiceFactory endpoint that the product detail screen needs, returning a Flowable
 * the presenter can subscribe to directly. Most calls go through RxHelper2.handleResult and then
 * RxScheduler.io_main. storeProduct and canStoreProduct get only io_main and return the whole
 * HttpResult2, so the presenter can read its status and message. The class keeps no state.
 */
package com.ralririo.mvp.module.product_detail;

import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.bean.ProductDetail;
import com.ralririo.mvp.bean.SimilarProduct;
import com.ralririo.mvp.rx.RxHelper2;
import com.ralririo.mvp.rx.RxScheduler;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.data.entities.ShareInfo;
import com.ralririo.view.entity.AddShoppingCartResult;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class ProductDetailModel implements ProductDetailContract.Model {

    @Override
    public Flowable<ProductDetail> getProductDetail(String productIdAndUserLevelIdAndUserId, Map<String, String> params) {
        return ServiceFactory.getInstance().getProductDetail(productIdAndUserLevelIdAndUserId, params)
                .compose(RxHelper2.<ProductDetail>handleResult())
                .compose(RxScheduler.<ProductDetail>io_main());
    }

    @Override
    public Flowable<List<SimilarProduct>> getSimilarProduct(String productIdAndLevelId) {
        return ServiceFactory.getInstance().getSimilarProduct(productIdAndLevelId)
                .compose(RxHelper2.<List<SimilarProduct>>handleResult())
                .compose(RxScheduler.<List<SimilarProduct>>io_main());
    }

    /**
     * No handleResult here, because ProductDetailPresenter reads isStatus and getMessage from the
     * raw result.
     */
    @Override
    public Flowable<HttpResult2> storeProduct(Map<String, String> params) {
        return ServiceFactory.getInstance().storeProduct(params).compose(RxScheduler.<HttpResult2>io_main());
    }

    @Override
    public Flowable<HttpResult2> canStoreProduct(String userIdAndPid) {
        // Backed by the service's cancelStoreProduct request.
        return ServiceFactory.getInstance().cancelStoreProduct(userIdAndPid)
                .compose(RxScheduler.<HttpResult2>io_main());
    }

    @Override
    public Flowable<List<AddShoppingCartResult>> addSUK(Map<String, String> params) {
        // The presenter builds the request map, and this method passes it to the service as given.
        return ServiceFactory.getInstance().addProductData(params)
                .compose(RxHelper2.<List<AddShoppingCartResult>>handleResult())
                .compose(RxScheduler.<List<AddShoppingCartResult>>io_main());
    }

    @Override
    public Flowable<Integer> getCartProductNum(String userId, Map<String, String> params) {
        return ServiceFactory.getInstance().getCartProductNum(userId, params)
                .compose(RxHelper2.<Integer>handleResult())
                .compose(RxScheduler.<Integer>io_main());
    }

    @Override
    public Flowable<ShareInfo> getShareData(String productId, Map<String, String> ShareInfoMap) {
        return ServiceFactory.getInstance().getShareData(String.valueOf(productId), ShareInfoMap)
                .compose(RxHelper2.<ShareInfo>handleResult())
                .compose(RxScheduler.<ShareInfo>io_main());
    }

}
