/*
 * Builds the paging request for the order list and delivers each page to the fragment. It sends a
 * page size of 10 and the given index, keyed by the cached user id. The stream is tied to the
 * fragment's lifecycle, and the loading state is shown only when isFirstRefresh is true.
 */
package com.ralririo.mvp.module.purchase_order;

import android.text.TextUtils;

import com.ralririo.mvp.bean.PurchaseOrder;
import com.ralririo.mvp.rx.RxSubscriber;
import com.ralririo.view.cache.CacheLoginUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscription;

public class PurchaseOrderPresenter implements PurchaseOrderContract.Presenter {
    private PurchaseOrderFragment mView;
    private PurchaseOrderModel mModel;

    public PurchaseOrderPresenter(PurchaseOrderFragment v, PurchaseOrderModel m) {
        this.mView = v;
        this.mModel = m;
    }

    public void getPurchaseOrder(int PageIndex, boolean isFirstRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("PageSize", "10");
        map.put("PageIndex", String.valueOf(PageIndex));
        // A missing or empty cached user id falls back to "0".
        String strUserId = TextUtils.isEmpty(CacheLoginUtil.getUserId()) ? "0" : CacheLoginUtil.getUserId();

        mModel.getPurchaseOrder(strUserId, map)
                .compose(mView.bindToLifecycle())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        if (isFirstRefresh) {
                            mView.stateLoading();
                        }
                    }
                })
                .subscribe(new RxSubscriber<List<PurchaseOrder>>(mView) {
                    @Override
                    public void onNext(List<PurchaseOrder> purchaseOrderList) {
                        // The fragment decides between appending and replacing from its own
                        // isRefresh flag, not from the page index.
                        mView.showPurchaseOrder(purchaseOrderList);
                    }
                });
    }
}
