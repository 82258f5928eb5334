/*
 * Loads a product's purchase detail, submits orders, stores an activity and fetches share data by
 * asking PurchaseProductDetailModel for a stream and passing each result to
 * PurchaseProductDetailFragment. Every stream is composed with the view's bindToLifecycle
 * transformer and consumed by an RxSubscriber or RxProgressSubscriber built with the view, which
 * overrides only onNext here. The presenter keeps no state beyond the model and view given to its
 * constructor.
 */
package com.ralririo.mvp.module.purchase_product_detail;

import android.text.TextUtils;

import com.ralririo.mvp.bean.PurchaseProductDetail;
import com.ralririo.mvp.bean.ShareData;
import com.ralririo.mvp.bean.SubmitPurchaseOrderResult;
import com.ralririo.mvp.rx.RxProgressSubscriber;
import com.ralririo.mvp.rx.RxSubscriber;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.data.entities.HttpResult2;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

public class PurchaseProductDetailPresenter implements PurchaseProductDetailContract.Presenter {
    private PurchaseProductDetailModel mModel;
    private PurchaseProductDetailFragment mView;

    public PurchaseProductDetailPresenter(PurchaseProductDetailFragment mView, PurchaseProductDetailModel mModel) {
        this.mModel = mModel;
        this.mView = mView;
    }

    @Override
    public void getPurchaseProductDetail(String actionId) {
        String userId;
        // TextUtils.isEmpty is true for both null and empty, so a missing login falls back to user
        // id "0"; for example actionId "15" while logged out gives "15|0", which goes through
        // StringUtil.decode before reaching the model.
        if (TextUtils.isEmpty(CacheLoginUtil.getUserId())) {
            userId = "0";
        } else {
            userId = CacheLoginUtil.getUserId();
        }
        String userIdStr = StringUtil.decode(actionId + "|" + userId);
        mModel.getPurchaseProductDetail(userIdStr)
                .compose(mView.<PurchaseProductDetail>bindToLifecycle())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.stateLoading();
                    }
                })
                .subscribe(new RxSubscriber<PurchaseProductDetail>(mView) {
                    @Override
                    public void onNext(PurchaseProductDetail purchaseProductDetail) {
                        mView.showPurchaseProductDetail(purchaseProductDetail);
                        mView.stateSuccess();
                    }
                });
    }

    @Override
    public void submitPurchaseOrder(int JCActionID, int BuyNumber, String Name, String Mobile, String Provice, String City, String Area, String Address, String StoreID, int PayType, int PostType) {
        // Each argument becomes a string value under a fixed key, with numbers converted by
        // String.valueOf; the keys, including the spelling Provice, are sent as they stand, and
        // null string arguments are stored as null values.
        Map<String, String> map = new HashMap<>();
        map.put("JCActionID", String.valueOf(JCActionID));
        map.put("BuyNumber", String.valueOf(BuyNumber));
        map.put("Name", Name);
        map.put("Mobile", Mobile);
        map.put("Provice", Provice);
        map.put("City", City);
        map.put("Area", Area);
        map.put("Address", Address);
        map.put("StoreID", StoreID);
        map.put("PayType", String.valueOf(PayType));
        map.put("PostType", String.valueOf(PostType));
        mModel.submitPurchaseOrder(map)
                .compose(mView.<SubmitPurchaseOrderResult>bindToLifecycle())
                .subscribe(new RxProgressSubscriber<SubmitPurchaseOrderResult>(mView) {
                    @Override
                    public void onNext(SubmitPurchaseOrderResult submitPurchaseOrderResult) {
                        mView.handleSubmitOrderResult(submitPurchaseOrderResult);
                    }
                });
    }

    @Override
    public void storeActive(String activeId) {
        String userId;
        if (TextUtils.isEmpty(CacheLoginUtil.getUserId())) {
            userId = "0";
        } else {
            userId = CacheLoginUtil.getUserId();
        }
        // Builds the same "id|userId" pair as getPurchaseProductDetail, with "0" standing in for a
        // missing user.
        String activeIdAndUserId = StringUtil.decode(activeId + "|" + userId);
        mModel.storeAction(activeIdAndUserId)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(mView.<HttpResult2>bindToLifecycle())
                .subscribe(new RxProgressSubscriber<HttpResult2>(mView) {
                    @Override
                    public void onNext(HttpResult2 httpResult2) {
                        mView.handleStoreResult(httpResult2);
                    }
                });
    }

    @Override
    public void getShareData(String tag) {
        Map<String, Object> params = new HashMap<>();
        // ShareType and ShareID are fixed values; only the tag comes from the caller.
        params.put("ShareType", 1);
        params.put("ShareID", 2);
        params.put("Tag", tag);
        mModel.getShareData(params)
                .compose(mView.<ShareData>bindToLifecycle())
                .subscribe(new RxProgressSubscriber<ShareData>(mView, false) {
                    @Override
                    public void onNext(ShareData shareData) {
                        mView.showShareUi(shareData);
                    }
                });
    }
}
