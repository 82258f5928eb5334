/*
 * Turns view requests into model calls and routes each result back into the fragment. Both list
 * requests build a key from the action id and the cached user id and pass it through
 * StringUtil.decode. The stream is then tied to the fragment's lifecycle, and the loading state is
 * shown only for a load that is not a pull-to-refresh. On each emission the list goes to the view,
 * and the view is then marked successful. Share requests send a fixed map and use a progress
 * subscriber instead of the loading state.
 */
package com.ralririo.mvp.module.purchase;

import android.text.TextUtils;

import com.ralririo.mvp.bean.Action;
import com.ralririo.mvp.bean.ShareData;
import com.ralririo.mvp.rx.RxProgressSubscriber;
import com.ralririo.mvp.rx.RxSubscriber;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.view.cache.CacheLoginUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscription;

public class PurchasePresenter implements PurchaseContract.Presenter {
    private PurchaseFragment mView;
    private PurchaseModel mModel;

    public PurchasePresenter(PurchaseFragment v, PurchaseModel m) {
        this.mView = v;
        this.mModel = m;
    }

    public void getPurchaseActionList(String actionId, boolean isPullToRefresh) {
        // A missing or empty cached user id becomes "0", so the key always has two parts. For
        // example, actionId "12" with no login gives "12|0" before decode.
        String strUserId = TextUtils.isEmpty(CacheLoginUtil.getUserId()) ? "0" : CacheLoginUtil.getUserId();
        String deStr = StringUtil.decode(actionId + "|" + strUserId);

        // bindToLifecycle is composed before subscribing so that the stream ends with the
        // fragment's lifecycle.
        mModel.getPurchaseActionList(deStr, isPullToRefresh).compose(mView.bindToLifecycle())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        // Only a non pull-to-refresh load switches the view to its loading state.
                        if (!isPullToRefresh) {
                            mView.stateLoading();
                        }
                    }
                })
                .subscribe(new RxSubscriber<List<Action>>(mView) {
                    @Override
                    public void onNext(List<Action> actionList) {
                        mView.handleActionList(actionList);
                        // stateSuccess runs after the list is handed over, so the data is in place
                        // when the success state is shown.
                        mView.stateSuccess();
                    }
                });
    }

    public void getPurchaseNoticeList(String actionId, boolean isPullToRefresh) {
        // Same key rule as the action list: the cached user id, or "0", is joined to actionId with
        // "|" and then decoded.
        String strUserId = TextUtils.isEmpty(CacheLoginUtil.getUserId()) ? "0" : CacheLoginUtil.getUserId();
        String deStr = StringUtil.decode(actionId + "|" + strUserId);

        mModel.getPurchaseNoticeList(deStr, isPullToRefresh).compose(mView.bindToLifecycle())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        if (!isPullToRefresh) {
                            mView.stateLoading();
                        }
                    }
                })
                .subscribe(new RxSubscriber<List<Action>>(mView) {
                    @Override
                    public void onNext(List<Action> actionList) {
                        mView.handleNoticeList(actionList);
                        mView.stateSuccess();
                    }
                });
    }

    @Override
    public void getShareData(String tag) {
        //分享
        Map<String, Object> data = new HashMap<>();
        // ShareType and ShareID are fixed at 1; only Tag changes with the caller.
        data.put("ShareType", 1);
        data.put("ShareID", 1);
        data.put("Tag", tag);

        mModel.getShareData(data)
                .compose(mView.bindToLifecycle())
                .subscribe(new RxProgressSubscriber<ShareData>(mView, false) {
                    @Override
                    public void onNext(ShareData shareData) {
                        mView.showShareUi(shareData);
                    }
                });
    }
}
