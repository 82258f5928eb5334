/*
 * Declares the MVP contract for the purchase product detail screen: the presenter takes requests
 * from the UI, the model answers each one with a Flowable, and the view gets the parsed results.
 */
package com.ralririo.mvp.module.purchase_product_detail;

import com.ralririo.mvp.base.IModel;
import com.ralririo.mvp.base.IPresenter;
import com.ralririo.mvp.base.IView;
import com.ralririo.mvp.bean.PurchaseProductDetail;
import com.ralririo.mvp.bean.ShareData;
import com.ralririo.mvp.bean.SubmitPurchaseOrderResult;
import com.ralririo.view.data.entities.HttpResult2;

import io.reactivex.Flowable;

import java.util.Map;

public class PurchaseProductDetailContract {


    /**
     * Each callback matches one presenter request; store results arrive as the raw HttpResult2.
     */
    interface View extends IView {
        void handleStoreResult(HttpResult2 result);

        void handleSubmitOrderResult(SubmitPurchaseOrderResult result);

        void showPurchaseProductDetail(PurchaseProductDetail result);

        void showShareUi(ShareData data);

    }

    interface Model extends IModel {

        Flowable<ShareData> getShareData(Map<String, Object> paramMap);

        Flowable<HttpResult2> storeAction(String purchaseId);

        /**
         * Order fields travel as a string map, while the presenter takes typed arguments,
         * including remarks and minBatch.
         */
        Flowable<SubmitPurchaseOrderResult> submitPurchaseOrder(Map<String, String> params);

        Flowable<PurchaseProductDetail> getPurchaseProductDetail(String purchaseId);

    }

    interface Presenter extends IPresenter {


        void getShareData(String productId);

        void storeActive(String purchaseId);

        void submitPurchaseOrder(int purchase_num, int post_type, String name, String phone, String province, String city, String area, String detailAddress, String remarks, int pay_type, int minBatch);

        void getPurchaseProductDetail(String purchaseId);

    }

}
