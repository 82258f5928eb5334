/*
 * Shows the user's purchase orders as a paged list with pull-to-refresh and load more. A tapped
 * row opens its detail page, and a row's state buttons open the upload-voucher dialog or start
 * online payment. currentPage counts from zero and is sent as currentPage + 1. isRefresh decides
 * whether a returned page replaces or extends the adapter's rows, and isFirstRefresh shows the
 * loading state only on the initial load. purchaseOrder remembers the last clicked order for the
 * dialog's Handler.
 */
package com.ralririo.mvp.module.purchase_order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralririo.mvp.adapter.PurchaseOrderAdapter;
import com.ralririo.mvp.base.BaseActivity;
import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.base.BaseFrameFragment;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.bean.PurchaseOrder;
import com.ralririo.mvp.di.components.DaggerPurchaseOrderComponent;
import com.ralririo.mvp.di.modules.PurchaseOrderModule;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.mvp.module.purchase_product_detail.PurchaseProductDetailFragment;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.view.R;
import com.ralririo.view.databinding.FragmentPurchaseOrderBinding;
import com.ralririo.view.module.settlement.cashier.CashierActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class PurchaseOrderFragment extends BaseFrameFragment<PurchaseOrderPresenter, FragmentPurchaseOrderBinding> implements PurchaseOrderContract.View,
        OnRefreshListener,
        OnLoadmoreListener,
        BaseBindingAdapter.OnItemClickListener,
        PurchaseOrderAdapter.OnClickListener {
    @Inject
    PurchaseOrderAdapter mAdapter;
    /**
     * Set by each load trigger just before calling the presenter; it is true only for the load
     * from initData.
     */
    private boolean isFirstRefresh;
    /**
     * False only for load more, which appends. Initial load, refresh and the return from the
     * voucher upload all replace the list.
     */
    private boolean isRefresh;
    /**
     * Zero based: the first page requested is 1.
     */
    private int currentPage;

    /**
     * Written in onClick before the dialog is shown and read by Handler when the upload button is
     * pressed, so the dialog relies on it being set first.
     */
    private PurchaseOrder purchaseOrder;

    @Override
    protected void initInjector() {
        // The component is built from the application component and a module that holds this
        // fragment; inject then fills mAdapter and the presenter.
        DaggerPurchaseOrderComponent.builder()
                .applicationComponent(getAppComponent())
                .purchaseOrderModule(new PurchaseOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void handleIntent() {
        
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_purchase_order;
    }

    @Override
    protected int getPageTitle() {
        return R.string.purchase_order;
    }

    @Override
    protected void initView() {
        ((BaseActivity) getActivity()).setToolbarVisible(false);
        // The dialog layout's click bindings go to this inner Handler, which can reach mBinding
        // and purchaseOrder.
        mBinding.uploadPayCertificateDialog.setHandler(new Handler());
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mBinding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mBinding.smartRefreshLayout.setOnRefreshListener(this);
        mBinding.smartRefreshLayout.setOnLoadmoreListener(this);
        // Taps on a whole row go to onItemClick, while clicks the adapter reports with a view and
        // an order go to onClick.
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        isFirstRefresh = true;
        isRefresh = true;
        currentPage = 0;
        // Requests page 1 with isFirstRefresh true, the only path that shows the loading state.
        mPresenter.getPurchaseOrder(currentPage + 1, isFirstRefresh);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        isFirstRefresh = false;
        isRefresh = false;
        // The counter rises before the request. After the initial load currentPage is 0, so the
        // first load more asks for page 2, the next for page 3.
        currentPage++;
        mPresenter.getPurchaseOrder(currentPage + 1, isFirstRefresh);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isFirstRefresh = false;
        isRefresh = true;
        currentPage = 0;
        // Goes back to page 1 and replaces the list. isFirstRefresh stays false, so the loading
        // state is not shown.
        mPresenter.getPurchaseOrder(currentPage + 1, isFirstRefresh);
    }

    @Override
    public void showPurchaseOrder(List<PurchaseOrder> purchaseOrderList) {
        // On refresh the old rows are cleared first, so page 1 replaces the list. On load more the
        // page is appended: with 10 rows shown and 10 returned, the adapter holds 20.
        if (isRefresh) mAdapter.clear();
        mAdapter.addDatas(purchaseOrderList);
        // Emptiness is judged on all rows in the adapter, not on the page just received, so an
        // empty later page after earlier rows still counts as success.
        if (mAdapter.getData().size() == 0) {
            stateEmpty();
        } else {
            stateSuccess();
        }
    }

    @Override
    public void stateSuccess() {
        // Both finishRefresh and finishLoadmore are called because this method cannot tell which
        // gesture started the load.
        super.stateSuccess();
        mBinding.smartRefreshLayout.finishRefresh();
        mBinding.smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position, Object data) {
        // data is the row's PurchaseOrder. The detail page gets its JCOrdersID as a string under
        // "order_code".
        PurchaseOrder purchaseOrder = (PurchaseOrder) data;
        Bundle bundle = new Bundle();
        bundle.putString("order_code", String.valueOf(purchaseOrder.getJCOrdersID()));
        UIHelper.showSimpleBack(mContext, SimpleBackPage.PURCHASE_ORDER_DETAIL, bundle);
    }

    @Override
    public void onClick(View view, PurchaseOrder purchaseOrder) {
        // Stored before the switch so that the dialog's Handler can read it later.
        this.purchaseOrder = purchaseOrder;
        switch (view.getId()) {
            case R.id.lastParagraphState:
                mBinding.uploadPayCertificateDialog.uploadPayCertificateDialog.setVisibility(View.VISIBLE);
                break;
            case R.id.depositState:
                // For the deposit button, JCPay 1 opens the upload dialog, 17 starts online
                // payment, and any other value does nothing.
                if (purchaseOrder.getJCPay() == 1) {
                    mBinding.uploadPayCertificateDialog.uploadPayCertificateDialog.setVisibility(View.VISIBLE);
                } else if (purchaseOrder.getJCPay() == 17) {
                    onlinePay(purchaseOrder);
                }
                break;
        }
    }

    private void onlinePay(PurchaseOrder purchaseOrder) {
        Intent intent = new Intent();
        // The pay price comes from PreMoney, and the order number and pay way come from JCOrdersID
        // and JCPay. BusinessId "0" and orderType 2 are fixed.
        intent.putExtra("payPrice", String.valueOf(purchaseOrder.getPreMoney()));
        intent.putExtra("orderNo", String.valueOf(purchaseOrder.getJCOrdersID()));
        intent.putExtra("BusinessId", "0");
        intent.putExtra("orderType", 2);
        intent.putExtra("payWay", String.valueOf(purchaseOrder.getJCPay()));
        intent.putExtra("source", PurchaseProductDetailFragment.class.getName());
        intent.setClass(mContext, CashierActivity.class);
        startActivity(intent);
    }

    //region 上传凭证 ————————————————————————————————————————————————————————————————————————————————
    /**
     * 处理dialog点击事件
     *
     */
    public class Handler {
        /**
         * The close button and the dialog's root view only hide the dialog. The upload button
         * hides it and opens the upload page for the stored purchaseOrder.
         */
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.close:
                case R.id.upload_pay_certificate_dialog:
                    mBinding.uploadPayCertificateDialog.uploadPayCertificateDialog.setVisibility(View.GONE);
                    break;
                case R.id.upload_pay_certificate:
                    mBinding.uploadPayCertificateDialog.uploadPayCertificateDialog.setVisibility(View.GONE);
                    Bundle bundle = new Bundle();
                    bundle.putInt("orders_type", 2);
                    bundle.putString("order_code", String.valueOf(purchaseOrder.getJCCode()));
                    // JCStatus 1 sends PreMoney with photo type 2, and status 2 sends BalanceMoney
                    // with type 3. Any other status sends neither pay_amount nor the photo type.
                    if (purchaseOrder.getJCStatus() == 1) {
                        bundle.putString("pay_amount", StringUtil.format(purchaseOrder.getPreMoney()));
                        bundle.putInt("payment_voucher_photo_type", 2);
                    } else if (purchaseOrder.getJCStatus() == 2) {
                        bundle.putString("pay_amount", StringUtil.format(purchaseOrder.getBalanceMoney()));
                        bundle.putInt("payment_voucher_photo_type", 3);
                    }
                    // Request code 1 links this launch to the reload in onActivityResult.
                    UIHelper.showSimpleBackForResult(PurchaseOrderFragment.this, 1, SimpleBackPage.UPLOAD_PAY_CERTIFICATION, bundle);
                    break;
            }
        }
    }
    //endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 1 reloads page 1 and replaces the list, whatever the
        // resultCode, without showing the loading state.
        switch (requestCode) {
            case 1:
                isFirstRefresh = false;
                isRefresh = true;
                currentPage = 0;
                mPresenter.getPurchaseOrder(currentPage + 1, isFirstRefresh);
                break;
        }
    }
}
