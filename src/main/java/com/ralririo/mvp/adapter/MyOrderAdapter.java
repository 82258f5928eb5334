/*
 * Lists the user's orders, each row showing code, status name and total price, a horizontal strip
 * of the order's products, and up to two action buttons picked from the numeric status. Both
 * buttons pass the tapped view and the order to one listener set through setOnClickListener, which
 * must tell them apart by the view. Buttons are hidden first and then shown per status, so a
 * recycled row never keeps an action meant for another order.
 */
package com.ralririo.mvp.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralririo.mvp.app.AppApplication;
import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.bean.MyOrder;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.view.R;
import com.ralririo.view.databinding.AdapterMyOrderBinding;

/**
 * 我的订单
 */

public class MyOrderAdapter extends BaseBindingAdapter<MyOrder.OrdersListBean> {
    private ProductListAdapter adapter;
    private OnClickListener onClickListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        AdapterMyOrderBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_my_order, parent, false);
        ItemViewHolder holder = new ItemViewHolder(mBinding.getRoot());
        holder.setBinding(mBinding);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, final MyOrder.OrdersListBean data) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        AdapterMyOrderBinding mBinding = (AdapterMyOrderBinding) holder.getBinding();
        mBinding.orderCode.setText(data.getOrdersCode());
        mBinding.orderStatus.setText(data.getOrderStatusName());
        mBinding.actualPrice.setText(StringUtil.format(data.getTotalProductPrice()));
        mBinding.orderStatus.setText(data.getOrderStatusName());
        // Both buttons start hidden on each bind; a status the switch does not handle leaves them
        // hidden.
        mBinding.cancelOrder.setVisibility(View.GONE);
        mBinding.status.setVisibility(View.GONE);
        //订单状态操作按钮
        mBinding.status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a tap is simply ignored.
                if (onClickListener != null) {
                    onClickListener.onClick(v, data);
                }
            }
        });
        mBinding.cancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v, data);
                }
            }
        });
        // Status codes choose the actions: 1 shows cancel plus "立即支付", 5 shows "确认收货", 28 shows
        // "查看评价" or "立即评价" depending on isIsEvaluation, and 34 always shows cancel and adds
        // "上传支付凭证" only when check way is 1 and no payment voucher is present.
        switch (data.getStatus()) {
            case 1:
                mBinding.cancelOrder.setVisibility(View.VISIBLE);
                mBinding.status.setVisibility(View.VISIBLE);
                mBinding.status.setText("立即支付");
                break;
            case 5:
                mBinding.status.setVisibility(View.VISIBLE);
                mBinding.status.setText("确认收货");
                break;
            case 28:
                mBinding.status.setVisibility(View.VISIBLE);
                mBinding.status.setText(data.isIsEvaluation() ? "查看评价" : "立即评价");
                break;
            case 34:
                mBinding.cancelOrder.setVisibility(View.VISIBLE);
                if (data.getCheckWay() == 1) {
                    if (TextUtils.isEmpty(data.getPaymentVoucherSrc())) {
                        mBinding.status.setVisibility(View.VISIBLE);
                        mBinding.status.setText("上传支付凭证");
                    }
                }
                break;
        }
        // A new product adapter is built on every bind, so each row lists only its own order's
        // products.
        ProductListAdapter adapter = new ProductListAdapter();
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(AppApplication.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.recyclerView.setAdapter(adapter);
        adapter.clear();
        adapter.addDatas(data.getProducts());
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        public void onClick(View view, MyOrder.OrdersListBean data);
    }
}
