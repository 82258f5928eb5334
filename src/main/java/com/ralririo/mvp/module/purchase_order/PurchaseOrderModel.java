/*
 * Fetches one page of purchase orders for a request key and a form map. The service stream passes
 * through RxHelper2.handleResult and then RxScheduler.io_main before the presenter subscribes.
 */
package com.ralririo.mvp.module.purchase_order;

import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.bean.PurchaseOrder;
import com.ralririo.mvp.rx.RxHelper2;
import com.ralririo.mvp.rx.RxScheduler;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class PurchaseOrderModel implements PurchaseOrderContract.Model {
    @Override
    public Flowable<List<PurchaseOrder>> getPurchaseOrder(String requestKey, Map<String, String> RequestForm) {
        // Both arguments are forwarded unchanged. The presenter puts the user id in requestKey and
        // the paging fields in RequestForm.
        return ServiceFactory.getInstance().getPurchaseOrder(requestKey, RequestForm)
                .compose(RxHelper2.handleResult())
                .compose(RxScheduler.io_main());
    }
}
