/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more, optionally filtered
 * by an order status. `currentPage` is a zero-based page index and `orderState` is a status
 * filter; both are shared by every load path. Each load path funnels into `getOrderList`, whose
 * two flags pick between initial load, replace and append. Each order row's status button runs
 * `operator`, which branches on the order's status code to pay, confirm receipt, evaluate or
 * upload a payment voucher. Confirming or cancelling an order triggers an auto refresh, and
 * returning from the voucher upload reloads the first page.
 */
package com.ralririo.mvp.module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.ralririo.mvp.adapter.MyOrderAdapter;
import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.base.BaseFrameFragment;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.bean.MyOrder;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.mvp.rx.RxHelper2;
import com.ralririo.mvp.rx.RxProgressSubscriber;
import com.ralririo.mvp.rx.RxScheduler;
import com.ralririo.mvp.rx.RxSubscriber;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.databinding.FragmentMyOrderBinding;
import com.ralririo.view.module.settlement.cashier.CashierActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.reactivestreams.Subscription;

public class MyOrderFragment extends BaseFrameFragment<Object, FragmentMyOrderBinding> implements OnRefreshListener, OnLoadmoreListener,
        BaseBindingAdapter.OnItemClickListener<MyOrder.OrdersListBean>, MyOrderAdapter.OnClickListener {

    /**
     * Argument key read in `handleIntent`; a missing value gives 0, meaning no status filter.
     */
    public static final String ORDER_STATE = "order_state";
    private MyOrderAdapter mAdapter;
    /**
     * When 0, the `OrderStatus` parameter is left out of the request. The cancelled-order button
     * sets it to 9, and it stays set for later refreshes and load-mores.
     */
    private int orderState;
    /**
     * Zero-based, while the request sends `currentPage + 1`. Example: after two load-mores it is 2
     * and the request asks for Page=3.
     */
    private int currentPage;
    /**
     * Holds the last order passed to `operator`.
     */
    private MyOrder.OrdersListBean data;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected int getPageTitle() {
        return R.string.my_order;
    }

    @Override
    protected void handleIntent() {
        orderState = getArguments().getInt(ORDER_STATE, 0);
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        hideHeaderLayout();
        mAdapter = new MyOrderAdapter();
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnClickListener(this);
        mBinding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mBinding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mBinding.smartRefreshLayout.setOnRefreshListener(this);
        mBinding.smartRefreshLayout.setOnLoadmoreListener(this);
        // Switches the filter to 9 and reloads from the first page, replacing the current list.
        mBinding.canceledOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderState = 9;
                currentPage = 0;
                getOrderList(true, false);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets to the first page; `isPullToRefresh` makes the success handler clear the adapter
        // before adding rows.
        currentPage = 0;
        getOrderList(true, false);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Incremented before the request, and the error handler in `getOrderList` undoes it.
        currentPage++;
        getOrderList(false, true);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position, MyOrder.OrdersListBean data) {
        Bundle bundle = new Bundle();
        bundle.putString("order_code", data.getOrdersCode());
        UIHelper.showSimpleBack(mContext, SimpleBackPage.ORDER_DETAIL, bundle);
    }

    @Override
    protected void initData() {
        // Neither flag is set, so `doOnSubscribe` shows the full loading state for this first
        // load.
        currentPage = 0;
        getOrderList(false, false);
    }

    /**
     * The flag combinations are (false, false) for the initial load with loading state, (true,
     * false) to replace the list and (false, true) to append. Pages hold 10 items.
     */
    private void getOrderList(final boolean isPullToRefresh, final boolean isLoadMore) {
        Map<String, String> map = new HashMap<>();
        map.put("Page", String.valueOf(currentPage + 1));
        map.put("Size", "10");
        if (orderState != 0) {
            map.put("OrderStatus", String.valueOf(orderState));
        }
        ServiceFactory.getInstance().getOrderList(CacheLoginUtil.getUserId(), map)
                .compose(RxHelper2.<MyOrder>handleResult())
                .compose(RxScheduler.<MyOrder>io_main())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        // Refresh and load-more skip this because the refresh layout shows its own
                        // header or footer indicator.
                        if (!isPullToRefresh && !isLoadMore) {
                            stateLoading();
                        }
                    }
                })
                .compose(this.<MyOrder>bindToLifecycle())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A failed load-more did not fetch its page, so the counter steps back.
                        if (isLoadMore) {
                            currentPage--;
                        }
                    }
                })
                .subscribe(new RxSubscriber<MyOrder>(this) {
                    @Override
                    public void onNext(MyOrder myOrder) {
                        // Only a refresh clears the list, so load-more appends to what is already
                        // shown.
                        if (isPullToRefresh) {
                            mAdapter.clear();
                        }
                        mAdapter.addDatas(myOrder.getOrdersList());
                        // The size is checked after adding, so this tests the whole list, not just
                        // the new page. `stateSuccess` is not reached here, so the refresh
                        // indicator is stopped directly.
                        if (mAdapter.getData().size() == 0) {
                            stateEmpty();
                            mBinding.smartRefreshLayout.finishRefresh();
                        } else {
                            stateSuccess();
                        }
                    }
                });
    }

    @Override
    public void stateSuccess() {
        super.stateSuccess();
        mBinding.smartRefreshLayout.finishRefresh();
        mBinding.smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onClick(View v, MyOrder.OrdersListBean data) {
        switch (v.getId()) {
            case R.id.status:
                operator(data);
                break;
            case R.id.cancel_order:
                cancelOrder(data);
                break;
        }
    }

    /**
     * Status 1 goes to `pay`, 5 to `confirmReceipt`, and 28 to the evaluation page. Status 34
     * opens the voucher upload only when check way is 1 and no voucher path is set. Any other
     * combination does nothing.
     */
    private void operator(MyOrder.OrdersListBean data) {
        this.data = data;
        if (data.getStatus() == 1) {
            pay(data);
        } else if (data.getStatus() == 5) {
            confirmReceipt(data);
        } else if (data.getStatus() == 28) {
            Bundle bundle = new Bundle();
            bundle.putString("order_code", data.getOrdersCode());
            bundle.putBoolean("source_type", data.isIsEvaluation());
            UIHelper.showSimpleBack(mContext, SimpleBackPage.ORDER_EVALUATION, bundle);
        } else if (data.getStatus() == 34 && data.getCheckWay() == 1 && TextUtils.isEmpty(data.getPaymentVoucherSrc())) {
            Bundle bundle = new Bundle();
            bundle.putString("order_code", String.valueOf(data.getOrdersCode()));
            bundle.putInt("orders_type", 1);
            bundle.putString("pay_amount", StringUtil.format(data.getTotalProductPrice()));
            bundle.putInt("payment_voucher_photo_type", 1);
            // Request code 1 must match the check in `onActivityResult`.
            UIHelper.showSimpleBackForResult(this, 1, SimpleBackPage.UPLOAD_PAY_CERTIFICATION, bundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the first page whatever the result code is, so the list reflects any voucher
        // uploaded.
        if (requestCode == 1) {
            currentPage = 0;
            getOrderList(true, false);
        }
    }

    /**
     * Opens the cashier with the order's price, number, time and business id, then finishes the
     * hosting activity so this list is closed rather than left underneath.
     */
    private void pay(MyOrder.OrdersListBean data) {
        Intent intent = new Intent();
        intent.putExtra("payPrice", StringUtil.format(data.getTotalProductPrice()));
        intent.putExtra("orderNo", String.valueOf(data.getOrdersCode()));
        intent.putExtra("orderTime", StringUtil.getMyTime(data.getCreateDate()));
        intent.putExtra("BusinessId", String.valueOf(data.getBusinessID()));
        intent.putExtra("payWay", "在线支付");
        intent.setClass(mContext, CashierActivity.class);
        startActivity(intent);
        getActivity().finish();
    }


    private void confirmReceipt(MyOrder.OrdersListBean data) {
        // This call omits `handleResult`, so `onNext` receives the raw `HttpResult2` and checks
        // its status flag itself.
        ServiceFactory.getInstance().confirmReceipt(CacheLoginUtil.getUserId(), data.getOrdersCode())
                .compose(RxScheduler.<HttpResult2>io_main())
                .compose(this.<HttpResult2>bindToLifecycle())
                .subscribe(new RxProgressSubscriber<HttpResult2>(this) {
                    @Override
                    public void onNext(HttpResult2 httpResult2) {
                        if (httpResult2.isStatus()) {
                            ToastUtil.showToast("确认收货成功");
                            // `autoRefresh` fires `onRefresh`, which reloads page one and replaces
                            // the list.
                            mBinding.smartRefreshLayout.autoRefresh();
                        } else {
                            ToastUtil.showToast(httpResult2.getMessage());
                        }
                    }
                });
    }

    private void cancelOrder(MyOrder.OrdersListBean data) {
        // Same pattern as `confirmReceipt`: a true status toasts and auto-refreshes, and otherwise
        // the server's message is toasted.
        ServiceFactory.getInstance().cancelOrder(CacheLoginUtil.getUserId(), data.getOrdersCode())
                .compose(RxScheduler.<HttpResult2>io_main())
                .compose(this.<HttpResult2>bindToLifecycle())
                .subscribe(new RxProgressSubscriber<HttpResult2>(this) {
                    @Override
                    public void onNext(HttpResult2 httpResult2) {
                        if (httpResult2.isStatus()) {
                            ToastUtil.showToast("取消订单成功");
                            mBinding.smartRefreshLayout.autoRefresh();
                        } else {
                            ToastUtil.showToast(httpResult2.getMessage());
                        }
                    }
                });
    }
}
