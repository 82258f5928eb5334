/*
 * Builds the network streams that the presenter subscribes to. Each method gets the shared
 * ServiceFactory service and ends with RxScheduler.io_main. Every method except storeAction also
 * passes through RxHelper2.handleResult first.
 */
package com.ralririo.mvp.module.purchase_product_detail;

import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.bean.PurchaseProductDetail;
import com.ralririo.mvp.bean.ShareData;
import com.ralririo.mvp.bean.SubmitPurchaseOrderResult;
import com.ralririo.mvp.rx.RxHelper2;
import com.ralririo.mvp.rx.RxScheduler;
import com.ralririo.view.data.entities.HttpResult2;

import io.reactivex.Flowable;

import java.util.Map;

public class PurchaseProductDetailModel implements PurchaseProductDetailContract.Model {

    @Override
    public Flowable<PurchaseProductDetail> getPurchaseProductDetail(String productId) {
        return ServiceFactory.getInstance().
                getPurchaseProductDetail(productId)
                .compose(RxHelper2.<PurchaseProductDetail>handleResult())
                .compose(RxScheduler.<PurchaseProductDetail>io_main());
    }

    @Override
    public Flowable<SubmitPurchaseOrderResult> submitPurchaseOrder(Map<String, String> params) {
        return ServiceFactory.getInstance().
                submitPurchaseOrder(params)
                .compose(RxHelper2.<SubmitPurchaseOrderResult>handleResult())
                .compose(RxScheduler.<SubmitPurchaseOrderResult>io_main());
    }

    /**
     * Returns the raw HttpResult2 without handleResult, so the fragment reads isStatus and
     * getMessage itself.
     */
    @Override
    public Flowable<HttpResult2> storeAction(String activeIdAndUserId) {
        return ServiceFactory.getInstance()
                .storeAction(activeIdAndUserId)
                .compose(RxScheduler.<HttpResult2>io_main());
    }

    @Override
    public Flowable<ShareData> getShareData(Map<String, Object> params) {
       return ServiceFactory.getInstance()
                .getShareInfo(params)
               .compose(RxHelper2.<ShareData>handleResult())
                .compose(RxScheduler.<ShareData>io_main());
    }
}
