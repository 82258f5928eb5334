/*
 * Shows one group-purchase order: it reads an order code from the fragment arguments, loads the
 * order detail over the network and renders it. Rendering and later clicks are driven by the
 * stored purchaseOrderDetail field, mostly through its status codes. showOrderDetail fills the
 * shared fields, then styles the deposit and balance rows and the action buttons per order status.
 * The Handler class routes clicks from the page and the voucher-upload dialog to online payment,
 * the upload page or cancellation. Returning from the upload page with request code 1 calls
 * initData again, which reloads and re-renders the page.
 */
package com.ralririo.mvp.module.purchase_order_detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.ralririo.mvp.adapter.OrderAdapter;
import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.base.BaseFrameFragment;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.bean.PurchaseOrderDetail;
import com.ralririo.mvp.helper.GlideHelper;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.mvp.module.purchase_product_detail.PurchaseProductDetailFragment;
import com.ralririo.mvp.rx.RxHelper2;
import com.ralririo.mvp.rx.RxProgressSubscriber;
import com.ralririo.mvp.rx.RxScheduler;
import com.ralririo.mvp.rx.RxSubscriber;
import com.ralririo.mvp.utils.CommonUtils;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.databinding.FragmentPurchaseOrderDetailBinding;
import com.ralririo.view.module.settlement.cashier.CashierActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

/**
 * 采购单详情页
 */

public class PurchaseOrderDetailFragment extends BaseFrameFragment<Object, FragmentPurchaseOrderDetailBinding> {
    /**
     * Argument key read by handleIntent; the same key carries the order code in the bundle sent to
     * the upload page.
     */
    public static final String ORDER_CODE = "order_code";

    private String orderCode;
    private OrderAdapter mAdapter;
    /**
     * Holds the last loaded detail. It stays null until the first successful load, and the click
     * handler, cancelOrder and onlinePay all dereference it.
     */
    private PurchaseOrderDetail purchaseOrderDetail;
    /**
     * Title of the cancel confirmation dialog, asking whether to leave the group-purchase
     * activity.
     */
    private String title = "是否退出集采活动";

    @Override
    protected int getContentResId() {
        return R.layout.fragment_purchase_order_detail;
    }

    @Override
    protected int getPageTitle() {
        return R.string.purchase_order_detail;
    }

    @Override
    protected void handleIntent() {
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments bundle.
        orderCode = getArguments().getString(ORDER_CODE);
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        hideHeaderLayout();
        // The main layout and the included upload-voucher dialog layout each get a Handler, so
        // clicks from either reach Handler.onClick.
        mBinding.setHandler(new Handler());
        mBinding.uploadPayCertificateDialog.setHandler(new Handler());

        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling turned off, the list does not take part in nested scrolling with a
        // parent.
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new OrderAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The request key joins the order code and the cached user id with a pipe, e.g. order code
        // A1 and user 7 give "A1|7". It then passes through StringUtil.decode before it is sent.
        String orders = orderCode + "|" + CacheLoginUtil.getUserId();
        // Also runs from onActivityResult, so each call issues a new request and renders into the
        // existing views again.
        ServiceFactory.getInstance().getPurchaseOrderDetail(StringUtil.decode(orders))
                .compose(RxHelper2.handleResult())
                .compose(RxScheduler.io_main())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        // The loading state is shown as soon as the subscription starts.
                        stateLoading();
                    }
                })
                .subscribe(new RxSubscriber<PurchaseOrderDetail>(this) {
                    @Override
                    public void onNext(PurchaseOrderDetail purchaseOrderDetail) {
                        // The content is filled before stateSuccess, so it is already in place
                        // when the success state is shown. Errors are left to RxSubscriber.
                        showOrderDetail(purchaseOrderDetail);
                        stateSuccess();
                    }
                });
    }

    /**
     * Stores the detail for later clicks, fills the common fields, then branches on JCStatus 1 to
     * 4. Views are only hidden or restyled here and never made visible again, so a re-render keeps
     * whatever an earlier render hid.
     */
    private void showOrderDetail(PurchaseOrderDetail purchaseOrderDetail) {
        this.purchaseOrderDetail = purchaseOrderDetail;
        mBinding.orderCode.setText(purchaseOrderDetail.getJCCode());
        mBinding.date.setText(StringUtil.getMyTime(purchaseOrderDetail.getCreateTime()));
        mBinding.receiverName2.setText(purchaseOrderDetail.getJCName());
        mBinding.receiverPhone2.setText(purchaseOrderDetail.getJCMobile());
        mBinding.receiverAddress2.setText(purchaseOrderDetail.getJCAddress());
        // Only the first product is displayed, and the product list must be non-empty or get(0)
        // throws.
        GlideHelper.loadUrl(mBinding.productImage, purchaseOrderDetail.getProducts().get(0).getImgPic());
        mBinding.productName.setText(purchaseOrderDetail.getProducts().get(0).getProductName());
        mBinding.groupPrice.setText("¥" + StringUtil.getMyMoney(purchaseOrderDetail.getProducts().get(0).getUnitPrice()));
        mBinding.productNum.setText("×" + purchaseOrderDetail.getProducts().get(0).getNum());
        mBinding.deposit.setText("阶段一  定金：" + StringUtil.getMyMoney(purchaseOrderDetail.getPreMoney()) + "元");
        mBinding.lastParagraph.setText("阶段二  尾款：" + StringUtil.getMyMoney(purchaseOrderDetail.getBalanceMoney()) + "元");
        mBinding.lastParagraphTime.setText("预计" + StringUtil.getMyTime(purchaseOrderDetail.getFinalBeginTime()) + "开始支付尾款");
        mBinding.postType.setText(getPostType(purchaseOrderDetail.getJCPost()));

        mBinding.receiverName.setText(purchaseOrderDetail.getJCName());
        mBinding.receiverPhone.setText(purchaseOrderDetail.getJCMobile());
        mBinding.payType.setText(getPayType(purchaseOrderDetail.getJCPay()));

        // Post code 3 (self pickup, per getPostType) hides the delivery-address row. Every other
        // code hides the separate receiver name and phone rows instead.
        if (purchaseOrderDetail.getJCPost() == 3) {
            mBinding.receiverAddressContain2.setVisibility(View.GONE);
        } else {
            mBinding.receiverNameContain.setVisibility(View.GONE);
            mBinding.receiverPhoneContain.setVisibility(View.GONE);
        }

        // Status 1 is the deposit stage. An unpaid deposit with a voucher image is shown in red as
        // awaiting review, and without one it reads unpaid.
        if (purchaseOrderDetail.getJCStatus() == 1) {
            if (purchaseOrderDetail.getPrePayStatus() == 0) { // 未支付
                if (!TextUtils.isEmpty(purchaseOrderDetail.getPrePaymentVoucherSrc())) {
                    mBinding.deposit.setTextColor(Color.parseColor("#f23030"));
                    mBinding.depositState.setTextColor(Color.parseColor("#f23030"));
                    mBinding.depositState.setText("待审核");
                } else {
                    mBinding.depositState.setText("未支付");
                }
            } else if (purchaseOrderDetail.getPrePayStatus() == 1) { // 定金已支付
                mBinding.deposit.setTextColor(Color.parseColor("#ff7f29"));
                mBinding.depositState.setTextColor(Color.parseColor("#ff7f29"));
                mBinding.depositState.setText("已支付");
                // Once the deposit is paid, cancelling is hidden and the button is greyed with the
                // balance-payment text. The payDeposit branch in Handler matches neither of its
                // cases here, so a click does nothing.
                mBinding.cancelOrder.setVisibility(View.GONE);
                mBinding.payDeposit.setBackgroundColor(Color.parseColor("#cccccc"));
                mBinding.payDeposit.setText("支付尾款");
                mBinding.payDeposit.setClickable(false);
            }
        } else if (purchaseOrderDetail.getJCStatus() == 2) {
            mBinding.lastParagraphTimeContain.setVisibility(View.GONE);
            mBinding.cancelOrder.setVisibility(View.GONE);
            mBinding.payDeposit.setBackgroundColor(Color.parseColor("#f23030"));
            mBinding.payDeposit.setText("支付尾款");
            if (purchaseOrderDetail.getBalaceStatus() == 0) { // 尾款未支付
                if (purchaseOrderDetail.getPrePayStatus() == 1) { // 已支付定金
                    mBinding.deposit.setTextColor(Color.parseColor("#ff7f29"));
                    mBinding.depositState.setTextColor(Color.parseColor("#ff7f29"));
                    mBinding.depositState.setText("已支付");
                } else if (purchaseOrderDetail.getPrePayStatus() == 0) {
                    if (!TextUtils.isEmpty(purchaseOrderDetail.getPrePaymentVoucherSrc())) {
                        mBinding.depositState.setText("待审核");
                    } else {
                        mBinding.depositState.setText("未支付");
                    }
                }
                if (!TextUtils.isEmpty(purchaseOrderDetail.getBalancePaymentVoucherSrc())) {
                    mBinding.lastParagraph.setTextColor(Color.parseColor("#f23030"));
                    mBinding.lastParagraphState.setTextColor(Color.parseColor("#f23030"));
                    mBinding.lastParagraphState.setText("待审核");
                } else {
                    mBinding.lastParagraphState.setText("未支付");
                }
            } else if (purchaseOrderDetail.getBalaceStatus() == 1) { // 尾款已支付
                mBinding.deposit.setTextColor(Color.parseColor("#ff7f29"));
                mBinding.depositState.setTextColor(Color.parseColor("#ff7f29"));
                mBinding.depositState.setText("已支付");
                mBinding.lastParagraph.setTextColor(Color.parseColor("#ff7f29"));
                mBinding.lastParagraphState.setTextColor(Color.parseColor("#ff7f29"));
                mBinding.lastParagraphState.setText("已支付");
                mBinding.payDeposit.setBackgroundColor(Color.parseColor("#cccccc"));
                mBinding.payDeposit.setText("代发货");
            }
        } else if (purchaseOrderDetail.getJCStatus() == 3) {
            mBinding.lastParagraphTimeContain.setVisibility(View.GONE);
            mBinding.deposit.setTextColor(Color.parseColor("#ff7f29"));
            mBinding.depositState.setTextColor(Color.parseColor("#ff7f29"));
            mBinding.depositState.setText("已支付");
            mBinding.lastParagraph.setTextColor(Color.parseColor("#ff7f29"));
            mBinding.lastParagraphState.setTextColor(Color.parseColor("#ff7f29"));
            mBinding.lastParagraphState.setText("已支付");

            mBinding.receiverNameContain.setVisibility(View.GONE);
            mBinding.receiverPhoneContain.setVisibility(View.GONE);

            mBinding.cancelOrder.setVisibility(View.GONE);
            mBinding.payDeposit.setVisibility(View.GONE);
            mBinding.view.setVisibility(View.GONE);
        } else if (purchaseOrderDetail.getJCStatus() == 4) {
            mBinding.cancelOrder.setVisibility(View.GONE);
            mBinding.payDeposit.setVisibility(View.GONE);
            mBinding.view.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the pay code: 1 is offline and 17 is online, and any other value gives an empty string.
     * The same two codes decide, in Handler, between the cashier and the upload dialog.
     */
    private String getPayType(int jcPay) {
        String payType = "";
        switch (jcPay) {
            case 1:
                payType = "线下支付";
                break;
            case 17:
                payType = "线上支付";
                break;
        }
        return payType;
    }

    /**
     * Maps the post code: 1 express, 2 logistics, 3 self pickup, 4 merchant delivery, and any
     * other value gives an empty string.
     */
    private String getPostType(int jcPost) {
        String postType = "";
        switch (jcPost) {
            case 1:
                postType = "快递配送";
                break;
            case 2:
                postType = "物流配送";
                break;
            case 3:
                postType = "上门自提";
                break;
            case 4:
                postType = "商户配送";
                break;
        }
        return postType;
    }

    /**
     * A single click router shared by the page and the dialog bindings; it dispatches on the
     * clicked view's id.
     */
    public class Handler {
        public void onClick(View view) {
            switch (view.getId()) {
                // The close button and a tap on the dialog's root view both just hide the dialog.
                case R.id.close:
                case R.id.upload_pay_certificate_dialog:
                    mBinding.uploadPayCertificateDialog.uploadPayCertificateDialog.setVisibility(View.GONE);
                    break;
                // Hides the dialog and opens the upload page with orders_type 2 and the order
                // code. Status 1 adds the deposit amount with photo type 2, and status 2 adds the
                // balance amount with photo type 3. Any other status sends neither value.
                case R.id.upload_pay_certificate:
                    mBinding.uploadPayCertificateDialog.uploadPayCertificateDialog.setVisibility(View.GONE);
                    Bundle bundle = new Bundle();
                    bundle.putInt("orders_type", 2);
                    bundle.putString(ORDER_CODE, String.valueOf(purchaseOrderDetail.getJCCode()));

                    if (purchaseOrderDetail.getJCStatus() == 1) {
                        bundle.putString("pay_amount", StringUtil.format(purchaseOrderDetail.getPreMoney()));
                        bundle.putInt("payment_voucher_photo_type", 2);
                    } else if (purchaseOrderDetail.getJCStatus() == 2) {
                        bundle.putString("pay_amount", StringUtil.format(purchaseOrderDetail.getBalanceMoney()));
                        bundle.putInt("payment_voucher_photo_type", 3);
                    }
                    // Request code 1 is the value onActivityResult checks before it reloads.
                    UIHelper.showSimpleBackForResult(PurchaseOrderDetailFragment.this, 1,
                            SimpleBackPage.UPLOAD_PAY_CERTIFICATION, bundle);
                    break;
                case R.id.contactCompany:
                    CommonUtils.startCall(mContext, "4000-000-000");
                    break;
                // Cancellation always goes through the confirmation dialog first.
                case R.id.cancelOrder:
                    showChoiceDialog();
                    break;
                // Acts only when the current stage is unpaid and has no voucher. For example,
                // status 1, PrePayStatus 0 and an empty voucher with pay code 17 opens the
                // cashier, while pay code 1 shows the dialog. Status 2 always shows the dialog,
                // whatever the pay code.
                case R.id.payDeposit:
                    if (purchaseOrderDetail.getJCStatus() == 1 && purchaseOrderDetail.getPrePayStatus() == 0 && TextUtils.isEmpty(purchaseOrderDetail.getPrePaymentVoucherSrc())) {
                        if (purchaseOrderDetail.getJCPay() == 17) { // 线上支付
                            onlinePay();
                        } else if (purchaseOrderDetail.getJCPay() == 1) { // 线下支付
                            mBinding.uploadPayCertificateDialog.uploadPayCertificateDialog.setVisibility(View.VISIBLE);
                        }
                    } else if (purchaseOrderDetail.getJCStatus() == 2 && purchaseOrderDetail.getBalaceStatus() == 0 && TextUtils.isEmpty(purchaseOrderDetail.getBalancePaymentVoucherSrc())) {
                        mBinding.uploadPayCertificateDialog.uploadPayCertificateDialog.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is checked and resultCode is ignored, so leaving the upload page
        // by any means refreshes the page.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            initData();
        }
    }

    /**
     * "Yes" runs cancelOrder; "No" only dismisses the dialog.
     */
    private void showChoiceDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelOrder();
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Cancels by JCOrdersID, not by the JCCode shown on screen. No result transformer is applied,
     * so the raw HttpResult2 status decides the outcome.
     */
    private void cancelOrder() {
        ServiceFactory.getInstance().cancelOrder(String.valueOf(purchaseOrderDetail.getJCOrdersID()))
                .compose(RxScheduler.io_main())
                .compose(bindToLifecycle())
                .subscribe(new RxProgressSubscriber<HttpResult2>(this) {
                    @Override
                    public void onNext(HttpResult2 httpResult2) {
                        if (httpResult2.isStatus()) {
                            ToastUtil.showToast("取消订单成功");
                            // On success the hosting activity is finished, which closes this page
                            // too.
                            getActivity().finish();
                        } else {
                            // On failure the server's message is shown and the page stays open.
                            ToastUtil.showToast(httpResult2.getMessage());
                        }
                    }
                });
    }

    // 线上支付
    private void onlinePay() {
        // Only reached from status 1, so the price sent is the deposit. The order number is
        // JCOrdersID, orderType 2 matches the orders_type sent to the upload page, and the source
        // extra carries the class name of PurchaseProductDetailFragment.
        Intent intent = new Intent();
        intent.putExtra("payPrice", String.valueOf(purchaseOrderDetail.getPreMoney()));
        intent.putExtra("orderNo", String.valueOf(purchaseOrderDetail.getJCOrdersID()));
        intent.putExtra("BusinessId", "0");
        intent.putExtra("orderType", 2);
        intent.putExtra("payWay", String.valueOf(purchaseOrderDetail.getJCPay()));
        intent.putExtra("source", PurchaseProductDetailFragment.class.getName());
        intent.setClass(mContext, CashierActivity.class);
        startActivity(intent);
    }
}
