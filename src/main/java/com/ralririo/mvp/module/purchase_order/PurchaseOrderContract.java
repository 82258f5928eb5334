/*
 * Declares the MVP roles for the paged purchase order list. The presenter takes a page index and a
 * first-load flag. The model fetches one page by request key and form fields, and the view
 * receives each page of orders.
 */
package com.ralririo.mvp.module.purchase_order;

import com.ralririo.mvp.base.IModel;
import com.ralririo.mvp.base.IPresenter;
import com.ralririo.mvp.base.IView;
import com.ralririo.mvp.bean.PurchaseOrder;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class PurchaseOrderContract {
    interface Model extends IModel {
        Flowable<List<PurchaseOrder>> getPurchaseOrder(String requestKey, Map<String, String> RequestForm);
    }

    interface View extends IView {
        void showPurchaseOrder(List<PurchaseOrder> purchaseOrderList);
    }

    interface Presenter extends IPresenter {
        /**
         * isFirstRefresh decides only whether the loading state is shown, not which page is
         * fetched.
         */
        void getPurchaseOrder(int PageIndex, boolean isFirstRefresh);
    }
}
