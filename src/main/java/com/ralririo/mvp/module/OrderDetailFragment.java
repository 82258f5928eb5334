/*
 * Shows one order's details, fetched from the order-detail service for the code passed in the
 * fragment arguments, and offers the action that fits the order's status. initData requests the
 * order; showOrderDetail stores it in the orderDetail field, fills the labels, amounts and product
 * list, and decides which of the operator and cancel buttons appear. onClick routes the operator
 * button through operator(), which repeats the same status tests to choose payment, receipt
 * confirmation, evaluation or voucher upload. Coming back from the voucher upload page with
 * request code 1 reloads the order, so the buttons follow its new state.
 */
package com.ralririo.mvp.module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.ralririo.mvp.adapter.ProductsOrderAdapter;
import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.base.BaseFrameFragment;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.bean.OrderDetail;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.mvp.rx.RxHelper2;
import com.ralririo.mvp.rx.RxProgressSubscriber;
import com.ralririo.mvp.rx.RxScheduler;
import com.ralririo.mvp.rx.RxSubscriber;
import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.databinding.ActivityOrderDetailBinding;
import com.ralririo.view.module.settlement.cashier.CashierActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.reactivestreams.Subscription;

public class OrderDetailFragment extends BaseFrameFragment<Object, ActivityOrderDetailBinding> implements View.OnClickListener {

    /**
     * Argument key for the order code; operator() reuses it when opening the evaluation page, and
     * OrderSettlementFragment's key has the same value.
     */
    public static final String ORDER_CODE = "order_code";
    private String orderCode;
    /**
     * Set only when the detail request succeeds. The click handlers read it, and they are attached
     * only after it is set, so it is non-null when they run.
     */
    private OrderDetail orderDetail;

    @Override
    protected int getContentResId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected int getPageTitle() {
        return R.string.order_detail;
    }

    @Override
    protected void handleIntent() {
        // Needs arguments holding ORDER_CODE; with no arguments set, getArguments() returns null
        // and this line throws.
        orderCode = getArguments().getString(ORDER_CODE);
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initView() {
        hideHeaderLayout();
    }

    @Override
    protected void initData() {
        // The service takes the code under the key OrderCode, with the cached user id as a
        // separate argument.
        Map<String, String> params = new HashMap<>();
        params.put("OrderCode", orderCode);

        ServiceFactory.getInstance().getOrderDetail(CacheLoginUtil.getUserId(), params)
                .compose(RxHelper2.<OrderDetail>handleResult())
                .compose(RxScheduler.<OrderDetail>io_main())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        // Puts the page into its loading state as soon as the request is
                        // subscribed, before any response arrives.
                        stateLoading();
                    }
                })
                .compose(this.<OrderDetail>bindToLifecycle())
                .subscribe(new RxSubscriber<OrderDetail>(this) {
                    @Override
                    public void onNext(OrderDetail orderDetail) {
                        // stateSuccess runs only after an item arrives; a failed request never
                        // reaches onNext, so the page does not leave loading here.
                        showOrderDetail(orderDetail);
                        stateSuccess();
                    }
                });
    }

    private void showOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        mBinding.orderCode.setText("订单编号：" + orderDetail.getOrdersCode());
        mBinding.txtOrderTime.setText("下单时间：" + StringUtil.getMyTime(orderDetail.getCreateDate()));
        mBinding.name.setText("收货人: " + orderDetail.getReceiveName());
        mBinding.mobile.setText("联系电话：" + orderDetail.getReceivePhone());
        mBinding.address.setText("收货人地址：" + orderDetail.getReceiveAddressAll());
        mBinding.paymentType.setText(getPayType(orderDetail.getCheckWay()));
        // The view-voucher link shows only when a voucher path exists, so its click handler has a
        // path to open.
        mBinding.lookPayCertificate.setVisibility(TextUtils.isEmpty(orderDetail.getPaymentVoucherSrc()) ? View.GONE : View.VISIBLE);
        mBinding.paymentPlan.setText(orderDetail.getNetPayIDName());
        mBinding.deliverStatus.setText(orderDetail.getDeliveryStateName());
        mBinding.deliverType.setText(getDeliverType(orderDetail.getPostType()));
        // Post type 3 is store pickup (see getDeliverType), the only type with a pickup address;
        // for any other type the whole address row is hidden.
        if (orderDetail.getPostType() == 3) {
            mBinding.deliverAddress.setText(orderDetail.getSelfAddress());
        } else {
            mBinding.deliverAddressContain.setVisibility(View.GONE);
        }
        // Every amount goes through StringUtil.format with the ¥ prefix. The amount shown in
        // payPrice is the settle amount, the same value pay() and the voucher upload pass on.
        mBinding.goodsTotalPrice.setText("¥：" + StringUtil.format(orderDetail.getTotalProductPrice()));
        mBinding.transportationPrice.setText("¥：" + StringUtil.format(orderDetail.getOrderFree()));
        mBinding.txtMjPrice.setText("¥：" + StringUtil.format(orderDetail.getReducemoney()));
        mBinding.txtYhqPrice.setText("¥：" + StringUtil.format(orderDetail.getCouponMoney()));
        mBinding.totalPriceTxt.setText("¥：" + StringUtil.format(orderDetail.getPaymentAmount()));
        mBinding.payPrice.setText("¥：" + StringUtil.format(orderDetail.getSettleAmount()));

        // A new adapter is made on each call, so a reload after voucher upload replaces the
        // product list instead of appending to it.
        ProductsOrderAdapter adapter = new ProductsOrderAdapter();
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(adapter);

        adapter.clear();
        adapter.addDatas(orderDetail.getProducts());

        mBinding.orderStatus.setText(orderDetail.getOrderStatusName());
        // Listeners are attached only here, after orderDetail is set, so a tap before the load
        // finishes cannot reach a null field.
        mBinding.operator.setOnClickListener(this);
        mBinding.cancelOrder.setOnClickListener(this);
        mBinding.lookPayCertificate.setOnClickListener(this);
        // Operator starts hidden and each status branch below shows it again with its own label.
        // These branches must stay in step with operator(), which picks the action by the same
        // status tests.
        mBinding.operator.setVisibility(View.GONE);
        if (orderDetail.getStatus() == 34) {//待审核
            mBinding.cancelOrder.setVisibility(View.VISIBLE);
            if (orderDetail.getCheckWay() == 1 && TextUtils.isEmpty(orderDetail.getPaymentVoucherSrc())) {
                //审核方式为线下 & 支付凭证为空的，即未上传支付凭证 才能出现“上传支付凭证”按钮
                mBinding.operator.setText("上传支付凭证");
                mBinding.operator.setVisibility(View.VISIBLE);
            }
        } else if (orderDetail.getStatus() == 1) {//待支付
            mBinding.operator.setText("立即支付");
            mBinding.operator.setVisibility(View.VISIBLE);
            mBinding.cancelOrder.setVisibility(View.VISIBLE);
        } else if (orderDetail.getStatus() == 5) {//待收货
            mBinding.operator.setText("确认收货");
            mBinding.operator.setVisibility(View.VISIBLE);
        } else if (orderDetail.getStatus() == 28) {//待评价
            // The label depends on whether an evaluation already exists: view it if so, otherwise
            // write one.
            mBinding.operator.setText(orderDetail.isIsEvaluation() ? "查看评价" : "立即评价");
            mBinding.operator.setVisibility(View.VISIBLE);
        }
    }

    private String getDeliverStatus(int deliveryState) {
        String deliverStatus = "";
        switch (deliveryState) {
            case 0:
                deliverStatus = "代配送";
                break;
            case 1:
                deliverStatus = "配送中";
                break;
            case 2:
                deliverStatus = "转单";
                break;
            case 10:
                deliverStatus = "取消配送";
                break;
            case 3:
                deliverStatus = "配送成功";
                break;
            case 4:
                deliverStatus = "刷卡成功";
                break;
            case 5:
                deliverStatus = "拒收";
                break;
            case 6:
                deliverStatus = "取货完成";
                break;
            case 9:
                deliverStatus = "快递丢失";
                break;
            case 7:
                deliverStatus = "配送失败";
                break;
        }
        return deliverStatus;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to the three handlers attached in showOrderDetail.
        switch (v.getId()) {
            case R.id.cancel_order:
                cancelOrder();
                break;
            case R.id.operator:
                operator();
                break;
            case R.id.look_pay_certificate://查看支付凭证
                Bundle bundle = new Bundle();
                bundle.putString("photo_url", orderDetail.getPaymentVoucherSrc());
                UIHelper.showSimpleBack(mContext, SimpleBackPage.PHOTO_View, bundle);
                break;
        }
    }

    private void operator() {
        // Acts on the stored status in the same way the button labels were chosen: 1 pays, 5
        // confirms receipt, 28 opens the evaluation page, 34 with offline check and no voucher
        // opens the upload page; any other status does nothing.
        if (orderDetail.getStatus() == 1)
            pay();
        else if (orderDetail.getStatus() == 5)
            confirmReceipt();
        else if (orderDetail.getStatus() == 28) {
            Bundle bundle = new Bundle();
            bundle.putString(ORDER_CODE, orderDetail.getOrdersCode());
            // The evaluation page reads this as its source type: true opens it read-only to show
            // the existing evaluation.
            bundle.putBoolean("source_type", orderDetail.isIsEvaluation());
            UIHelper.showSimpleBack(mContext, SimpleBackPage.ORDER_EVALUATION, bundle);
        } else if (orderDetail.getStatus() == 34 && orderDetail.getCheckWay() == 1 && TextUtils.isEmpty(orderDetail.getPaymentVoucherSrc())) {
            //线下支付 上传支付凭证
            Bundle bundle = new Bundle();
            bundle.putInt("orders_type", 1);
            bundle.putString("order_code", String.valueOf(orderDetail.getOrdersCode()));//订单
            bundle.putString("pay_amount", StringUtil.format(orderDetail.getSettleAmount()));//支付金额
            bundle.putInt("payment_voucher_photo_type", 1);
            // Request code 1 is the value onActivityResult checks to reload the order once the
            // upload page closes.
            UIHelper.showSimpleBackForResult(this, 1, SimpleBackPage.UPLOAD_PAY_CERTIFICATION, bundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG, "*************");
        // Reloads for request code 1 whatever the result code, so backing out of the upload page
        // also refreshes this page.
        if (requestCode == 1) {
            initData();
        }

    }

    /**
     * The cashier gets the settle amount, the amount due shown on this page, as "payPrice".
     */
    private void pay() {
        Intent intent = new Intent();
        intent.putExtra("payPrice", StringUtil.format(orderDetail.getSettleAmount()));
        intent.putExtra("orderNo", String.valueOf(orderDetail.getOrdersCode()));
        intent.putExtra("orderTime", StringUtil.getMyTime(orderDetail.getCreateDate()));
        intent.putExtra("BusinessId", String.valueOf(orderDetail.getBusinessID()));
        intent.putExtra("payWay", "在线支付");
        intent.setClass(mContext, CashierActivity.class);
        startActivity(intent);
        // Finishing the host activity after starting the cashier means going back from payment
        // does not return to this detail page.
        getActivity().finish();
    }

    private void cancelOrder() {
        // Uses the code from the arguments with the cached user id; progress is shown by
        // RxProgressSubscriber, not by the page loading state.
        ServiceFactory.getInstance().cancelOrder(CacheLoginUtil.getUserId(), orderCode)
                .compose(RxScheduler.<HttpResult2>io_main())
                .compose(this.<HttpResult2>bindToLifecycle())
                .subscribe(new RxProgressSubscriber<HttpResult2>(this) {
                    @Override
                    public void onNext(HttpResult2 httpResult2) {
                        // Success closes the page; on failure the server message is shown and the
                        // page stays open.
                        if (httpResult2.isStatus()) {
                            ToastUtil.showToast("取消订单成功");
                            getActivity().finish();
                        } else
                            ToastUtil.showToast(httpResult2.getMessage());
                    }
                });
    }

    private void confirmReceipt() {
        ServiceFactory.getInstance().confirmReceipt(CacheLoginUtil.getUserId(), orderCode)
                .compose(RxScheduler.<HttpResult2>io_main())
                .compose(this.<HttpResult2>bindToLifecycle())
                .subscribe(new RxProgressSubscriber<HttpResult2>(this) {
                    @Override
                    public void onNext(HttpResult2 httpResult2) {
                        // A successful confirmation keeps the page open and does not reload, so
                        // the shown status and buttons stay as they were.
                        if (httpResult2.isStatus())
                            ToastUtil.showToast("确认收货成功");
                        else
                            ToastUtil.showToast(httpResult2.getMessage());
                    }
                });
    }

    /**
     * Maps post type to a delivery label: 1 express, 3 store pickup, 4 merchant delivery; any
     * other value gives an empty string.
     */
    private String getDeliverType(int postType) {
        String deliverType = "";
        switch (postType) {
            case 1:
                deliverType = "快递配送";
                break;
            case 3:
                deliverType = "门店自提";
                break;
            case 4:
                deliverType = "商户自送";
                break;
        }
        return deliverType;
    }

    /**
     * Maps check way to a payment label: 1 offline, 17 online; any other value gives an empty
     * string.
     */
    private String getPayType(int checkWay) {
        String payType = "";
        switch (checkWay) {
            case 1:
                payType = "线下支付";
                break;
            case 17:
                payType = "线上支付";
                break;
        }
        return payType;
    }
}
