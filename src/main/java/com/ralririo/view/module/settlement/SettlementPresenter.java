/*
 * Drives the order settlement screen: subscribe loads the order configuration from
 * AppDataRepository, pushes its address, delivery and payment lists to the view, and records the
 * selected address id and pay id. Changing the address or the delivery mode posts the change and,
 * on a true status, reloads the whole configuration. Changing the payment method instead applies
 * the PayList returned by that call and recolors the item views. submitOrder reads payMethod, so a
 * load or a payment change must have completed before it. Every request is registered through
 * addDisposable from BasePresenter.
 */
package com.ralririo.view.module.settlement;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralririo.view.Globals;
import com.ralririo.view.R;
import com.ralririo.view.data.AppDataRepository;
import com.ralririo.view.data.CallBack;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.entity.POrderConfigAddressEntity;
import com.ralririo.view.entity.POrderConfigEntity;
import com.ralririo.view.entity.POrderConfigPayEntity;
import com.ralririo.view.entity.POrderConfigPostEntity;
import com.ralririo.view.module.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettlementPresenter extends BasePresenter implements SettlementContract.Presenter {
    private final SettlementContract.View mUI;
    private final AppDataRepository mAppDataRepository;
    /**
     * Delivery list from the latest configuration load; it stays null until a load succeeds, and
     * deliveryConfirm indexes into it by the clicked position.
     */
    private List<POrderConfigPostEntity> mPostList;
    /**
     * Payment list, replaced both by a full configuration load and by the list that a successful
     * payConfirm response returns.
     */
    private List<POrderConfigPayEntity> mPayList;

    public SettlementPresenter(SettlementContract.View ui) {
        this.mUI = ui;
        mAppDataRepository = new AppDataRepository();
        mPayMethodMap = new HashMap<>();
    }

    @Override
    public void subscribe() {
        getSettlementInfo();
    }

    @Override
    public void getSettlementInfo() {
        // Also called after a successful address or delivery change, so the view always redraws
        // from the server's current configuration.
        addDisposable(mAppDataRepository.orderConfig(new CallBack<HttpResult2<POrderConfigEntity>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(HttpResult2<POrderConfigEntity> result) {
                List<POrderConfigAddressEntity> addressList = result.getData().AddressList;
                // A null address list shows the empty-address view, but an empty non-null list
                // still goes to updateAddressInfo and leaves addressId unchanged.
                if (addressList != null) {
                    mUI.updateAddressInfo(addressList);
                    if (addressList.size() > 0) {
                        // If several entries are flagged IsSelect "1" with a non-empty Id, the
                        // last one wins: flags at indexes 0 and 2 leave addressId set to entry 2's
                        // Id.
                        for (int i = 0; i < addressList.size(); i++) {
                            POrderConfigAddressEntity addressEntity = addressList.get(i);
                            if (addressEntity != null && addressEntity.IsSelect.equals("1") && !TextUtils.isEmpty(addressEntity.Id)) {
                                addressId = addressEntity.Id;
                            }
                        }
                    }
                } else {
                    mUI.setViewEmptyAddress();
                }

                // The delivery list is cached even when it is null, so deliveryConfirm always sees
                // what the latest load returned.
                mPostList = result.getData().PostList;
                if (mPostList != null) {
                    mUI.updateDeliveryMode(mPostList);
                }

                mPayList = result.getData().PayList;
                if (mPayList != null) {
                    mUI.updatePaymentMethod(mPayList);
                    // The same last-selected-wins rule applies here; if no entry is flagged "1",
                    // payMethod keeps its earlier value.
                    for (int i = 0; i < mPayList.size(); i++) {
                        POrderConfigPayEntity payEntity = mPayList.get(i);
                        if (payEntity != null && payEntity.IsSelect.equals("1")) {
                            payMethod = payEntity.PayID;
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                // On failure no view list is updated, and every cached field keeps its previous
                // value.
                mUI.showMessage("加载订单信息失败！");
            }
        }));
    }

    @Override
    public void getPayMethodList() {

    }

    @Override
    public void checkAddress(String addressId) {
        // The parameter addressId shadows the field, and this call does not set the field; it is
        // refreshed only by the reload that follows success.
        addDisposable(mAppDataRepository.changeAddress(addressId, new CallBack<HttpResult2<Object>>() {

            @Override
            public void onStart() {
                mUI.showLoading("设置地址");
            }

            @Override
            public void onSucceed(HttpResult2<Object> result) {
                mUI.closeLoading();
                // A false status and a network failure both end in the empty-address view rather
                // than in a message.
                if (result.isStatus()) {
                    getSettlementInfo();
                } else {
                    mUI.setViewEmptyAddress();
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                mUI.closeLoading();
                mUI.setViewEmptyAddress();
            }
        }));
    }

    @Override
    public void deliveryConfirm(int clickPosition) {
        // clickPosition must be a valid index into mPostList from the last load; a null entry or
        // an empty TypeID sends an empty post id.
        POrderConfigPostEntity postEntity = mPostList.get(clickPosition);
        String postId = "";
        if (postEntity != null && !TextUtils.isEmpty(postEntity.TypeID)) {
            postId = postEntity.TypeID;
        }
        addDisposable(mAppDataRepository.changePost(postId, new CallBack<HttpResult2<Object>>() {

            @Override
            public void onStart() {
                mUI.showLoading("设置地址");
            }

            @Override
            public void onSucceed(HttpResult2<Object> result) {
                mUI.closeLoading();
                // A successful change reloads everything, because the new delivery mode can alter
                // the other lists shown.
                if (result.isStatus()) {
                    getSettlementInfo();
                } else {
                    mUI.showMessage("切换配送方式失败！");
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                mUI.closeLoading();
                mUI.showMessage("切换配送方式失败！");
            }
        }));
    }

    // 定义一些变量，用于记录相关信息。
    private String payMethod;// 支付方式
    private String businessId;// 商户号
    private String payPrice;// 需要支付的价格
    /**
     * Holds the Id of the last address entry flagged IsSelect "1" in a loaded list.
     */
    private String addressId;
    private String defaultPayMethod;
    private String mPayMethodName;
    private Map<String, String> mPayMethodMap;

    @Override
    public void payConfirm(final int position, final List<View> views, String checkWayId) {
        // Unlike the address and delivery changes, a successful payment change does not reload;
        // payMethod is re-derived from the PayList in this response.
        addDisposable(mAppDataRepository.changePay(checkWayId, new CallBack<HttpResult2<POrderConfigEntity>>() {
            @Override
            public void onStart() {
                mUI.showLoading("");
            }

            @Override
            public void onSucceed(HttpResult2<POrderConfigEntity> result) {
                mUI.closeLoading();
                if (result.isStatus()) {
                    defaultPayMethod = "";
                    mPayList = result.getData().PayList;
                    if (mPayList != null) {
                        mUI.updatePaymentMethod(mPayList);
                        for (int i = 0; i < mPayList.size(); i++) {
                            POrderConfigPayEntity payEntity = mPayList.get(i);
                            if (payEntity != null && payEntity.IsSelect.equals("1")) {
                                payMethod = payEntity.PayID;
                            }
                        }
                    }

                    // position is the index of the tapped view in views, and each view must
                    // contain a settlement_pay_item TextView. For position 1 of three views, view
                    // 1 gets the fc2a47 border and text while views 0 and 2 get the 999999 style.
                    // None of this recoloring happens when the status is false.
                    for (int j = 0; j < views.size(); j++) {//选中的一项高亮成红色
                        TextView settlement_pay_item = views.get(j).findViewById(R.id.settlement_pay_item);
                        if (j == position) {
                            settlement_pay_item.setBackgroundResource(R.drawable.settlement_border_yuanjiao_fc2a47);
                            settlement_pay_item.setTextColor(Color.parseColor("#fc2a47"));
                        } else {
                            settlement_pay_item.setBackgroundResource(R.drawable.settlement_border_yuanjiao_999999);
                            settlement_pay_item.setTextColor(Color.parseColor("#999999"));
                        }
                    }
                } else {
                    mUI.showMessage("切换支付方式失败！");
                }

            }

            @Override
            public void onFailed(Throwable throwable) {
                mUI.closeLoading();
                mUI.showMessage("切换支付方式失败！");
            }
        }));

    }

    @Override
    public void submitOrder(final String receiptInfo, final String businessid, final double totalPrice2) {
        // When Globals.isfast(1000) returns true, no request is sent and only a message is shown.
        if (Globals.isfast(1000)) {
            mUI.showMessage("点击太快了，休息一下吧！");
        } else {
            addDisposable(mAppDataRepository.submitOrderNew(receiptInfo, new CallBack<HttpResult2<Object>>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSucceed(HttpResult2<Object> result) {
                    if (result.isStatus()) {
                        Intent intent = new Intent();
                        // The response data is cast to String and becomes the order number that is
                        // passed on to the next screen.
                        String orderId = (String) result.getData();
                        // The extra keys payPrice, orderNo, BusinessId and payWay match what
                        // CashierActivity.initData reads. totalPrice2 becomes text by
                        // concatenation, so 12.5 is sent as "12.5", and BusinessId comes from the
                        // businessid parameter, not from the field.
                        intent.putExtra("payPrice", "" + totalPrice2);
                        intent.putExtra("orderNo", orderId);
                        intent.putExtra("BusinessId", businessid);
                        intent.putExtra("payWay", payMethod);
                        // Only payMethod "1" goes to deliverOnCash; any other value, including
                        // null, goes to toCashier.
                        if ("1".equals(payMethod)) {// 货到付款
                            mUI.deliverOnCash(intent);
                        } else {
                            mUI.toCashier(intent);
                        }
                    } else {
                        mUI.showMessage(result.getMessage());
                    }

                }

                @Override
                public void onFailed(Throwable throwable) {
                    // On failure the user stays on the settlement screen with only a message.
                    mUI.closeLoading();
                    mUI.showMessage("提交订单失败！");
                }

            }));
        }
    }
}
