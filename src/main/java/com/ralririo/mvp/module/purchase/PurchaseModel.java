/*
 * Wraps the service calls for purchase actions, notices and share info. Every method passes its
 * service Flowable through the same two transformers in the same order, first
 * RxHelper2.handleResult and then RxScheduler.io_main. The presenter then subscribes to the
 * resulting stream.
 */
package com.ralririo.mvp.module.purchase;

import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.bean.Action;
import com.ralririo.mvp.bean.ShareData;
import com.ralririo.mvp.rx.RxHelper2;
import com.ralririo.mvp.rx.RxScheduler;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class PurchaseModel implements PurchaseContract.Model {
    @Override
    public Flowable<List<Action>> getPurchaseActionList(String actionId, boolean isPullToRefresh) {
        // Only actionId is handed to the service call.
        return ServiceFactory.getInstance().getPurchaseActionList(actionId)
                .compose(RxHelper2.handleResult())
                .compose(RxScheduler.io_main());
    }

    @Override
    public Flowable<List<Action>> getPurchaseNoticeList(String actionId, boolean isPullToRefresh) {
        return ServiceFactory.getInstance().getPurchaseActionList(actionId)
                .compose(RxHelper2.handleResult())
                .compose(RxScheduler.io_main());
    }

    @Override
    public Flowable<ShareData> getShareData(Map<String, Object> data) {
        // The map is forwarded as is, so its keys and values are whatever the presenter put in.
        return ServiceFactory.getInstance().getShareInfo(data)
                .compose(RxHelper2.handleResult())
                .compose(RxScheduler.io_main());
    }
}
