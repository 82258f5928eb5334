/*
 * Carries out the product detail screen's requests. Each method calls ProductDetailModel, binds
 * the resulting Flowable to the fragment's lifecycle and sends the outcome to
 * ProductDetailFragment. The detail and similar-product loads use RxSubscriber, and the other
 * calls use RxProgressSubscriber. The cart requests build their own parameter map, which names the
 * user either by login id or by Android device id. The cart count is cached in shared preferences
 * so that a failed fetch still shows the last known number. The presenter holds only the view and
 * model given to its constructor.
 */
package com.ralririo.mvp.module.product_detail;

import android.text.TextUtils;

import com.ralririo.mvp.bean.ProductDetail;
import com.ralririo.mvp.bean.SimilarProduct;
import com.ralririo.mvp.rx.RxProgressSubscriber;
import com.ralririo.mvp.rx.RxSubscriber;
import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.view.AppContext;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.data.HttpUtil;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.data.entities.ShareInfo;
import com.ralririo.view.entity.AddShoppingCartResult;
import com.ralririo.view.utils.DeviceUtil;
import com.ralririo.view.utils.SharedPreferencesUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscription;

public class ProductDetailPresenter implements ProductDetailContract.Presenter {

    /**
     * Every callback writes to this fragment, and bindToLifecycle ties each request to the
     * fragment's lifecycle.
     */
    private ProductDetailFragment mView;
    private ProductDetailModel mModel;

    public ProductDetailPresenter(ProductDetailFragment mView, ProductDetailModel mModel) {
        this.mView = mView;
        this.mModel = mModel;
    }

    @Override
    public void getProductDetail(String productIdAndUserLevelIdAndUserId, Map<String, String> params) {
        mModel.getProductDetail(productIdAndUserLevelIdAndUserId, params)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        // stateLoading runs as soon as the subscription starts. stateSuccess is
                        // called only after the detail has been shown, so this code never reaches
                        // it when the load fails.
                        mView.stateLoading();
                    }
                })
                .compose(mView.<ProductDetail>bindToLifecycle())
                .subscribe(new RxSubscriber<ProductDetail>(mView) {
                    @Override
                    public void onNext(ProductDetail productDetail) {
                        mView.showProductDetail(productDetail);
                        mView.stateSuccess();
                    }
                });
    }

    @Override
    public void getSimilarProduct(String productIdAndLevelId) {
        mModel.getSimilarProduct(productIdAndLevelId)
                .compose(mView.<List<SimilarProduct>>bindToLifecycle())
                .subscribe(new RxSubscriber<List<SimilarProduct>>(mView) {
                    @Override
                    public void onNext(List<SimilarProduct> similarProducts) {
                        mView.showSimilarProduct(similarProducts);
                    }
                });
    }

    @Override
    public void storeProduct(Map<String, String> params) {
        mModel.storeProduct(params)
                .compose(mView.<HttpResult2>bindToLifecycle())
                .subscribe(new RxProgressSubscriber<HttpResult2>(mView) {
                    @Override
                    public void onNext(HttpResult2 httpResult2) {
                        // A false status shows the server message instead and skips
                        // showStoreSuccess, so the view hears only of successful stores.
                        if (httpResult2.isStatus()) {
                            ToastUtil.showToast("收藏成功");
                            mView.showStoreSuccess();
                        } else {
                            ToastUtil.showToast(httpResult2.getMessage());
                        }
                    }
                });
    }

    @Override
    public void canStoreProduct(String userIdAndPid) {
        mModel.canStoreProduct(userIdAndPid)
                .compose(mView.<HttpResult2>bindToLifecycle())
                .subscribe(new RxProgressSubscriber<HttpResult2>(mView) {
                    @Override
                    public void onNext(HttpResult2 httpResult2) {
                        if (httpResult2.isStatus()) {
                            ToastUtil.showToast("取消收藏成功");
                            mView.showCancelStoreSuccess();
                        } else {
                            ToastUtil.showToast(httpResult2.getMessage());
                        }
                    }
                });
    }

    @Override
    public void addSUK(int businessID, int pid, String buyNum) {

        Map<String, String> params = new HashMap<>();
        // With no login id (null or empty) the cart is anonymous: UserID is "0" and virtualName is
        // the Android ID. A logged-in user sends the real id with virtualName "0".
        if (TextUtils.isEmpty(CacheLoginUtil.getUserId())) {
            params.put("UserID", "0");
            params.put("virtualName", DeviceUtil.getAndroidID());
        } else {
            params.put("UserID", CacheLoginUtil.getUserId());
            params.put("virtualName", "0");
        }
        // Version, Media, Channel and ActivityId are fixed fields. The dealer and product ids are
        // sent as decimal strings, so businessID 12 gives "12".
        params.put("Version", AppContext.getAppContext().getAppVersionCode() + "");
        params.put("Media", "Andriod");
        params.put("Channel", "23");
        params.put("DealerID", String.valueOf(businessID));
        params.put("ProductID", String.valueOf(pid));
        params.put("ProductNum", buyNum);
        params.put("ActivityId", "1");

        mModel.addSUK(params).compose(mView.<List<AddShoppingCartResult>>bindToLifecycle())
                .subscribe(new RxProgressSubscriber<List<AddShoppingCartResult>>(mView) {
                    @Override
                    public void onNext(List<AddShoppingCartResult> addShoppingCartResults) {
                        // The returned list is not read, so any successful response counts as
                        // added.
                        mView.showAddCartSuccess();
                    }
                });
    }

    @Override
    public void getCartProductNum() {

        Map<String, String> params = new HashMap<>();
        // Same user rule as addSUK: an anonymous user is named by the device id.
        if (TextUtils.isEmpty(CacheLoginUtil.getUserId())) {
            params.put("UserID", "0");
            params.put("virtualName", DeviceUtil.getAndroidID());
        } else {
            params.put("UserID", CacheLoginUtil.getUserId());
            params.put("virtualName", "0");
        }

        params.put("Version", AppContext.getAppContext().getAppVersionCode() + "");
        params.put("Media", "Andriod");
        params.put("Channel", "23");

        mModel.getCartProductNum(CacheLoginUtil.getUserId(), params)
                .compose(mView.<Integer>bindToLifecycle())
                .subscribe(new RxProgressSubscriber<Integer>(mView, false) {
                    @Override
                    public void onNext(Integer integer) {
                        mView.showCartProductNum(integer);
                        // The latest count is saved under "card_product_num" so that onError can
                        // show it later.
                        SharedPreferencesUtil.put(AppContext.getAppContext(), "card_product_num", integer.intValue());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling, the view shows the last saved count, or 0
                        // if none was ever saved. For example, a count of 5 saved earlier still
                        // shows 5 after a network error.
                        super.onError(e);
                        mView.showCartProductNum(
                                (int) SharedPreferencesUtil.get(AppContext.getAppContext(), "card_product_num", 0));
                    }
                });
    }

    @Override
    public void share(String productId) {

        Map<String, String> params = new HashMap<>();
        params.put("goodsID", String.valueOf(productId));
        params.put("Version", "1");
        // makeSign receives the map before Sign is added, so it sees only goodsID and Version.
        params.put("Sign", HttpUtil.makeSign("GetProductStorageList", params));

        mModel.getShareData(productId, params).compose(mView.<ShareInfo>bindToLifecycle())
                .subscribe(new RxProgressSubscriber<ShareInfo>(mView) {
                    @Override
                    public void onNext(ShareInfo shareInfo) {
                        mView.showShareUi(shareInfo);
                    }
                });
    }

}
