/*
 * Binds the products of an order detail into list rows. Each row shows the product image, name,
 * price and quantity. The price and quantity both pass through StringUtil.format before they are
 * shown.
 */
package com.ralririo.mvp.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.bean.OrderDetail;
import com.ralririo.mvp.helper.GlideHelper;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.view.R;
import com.ralririo.view.databinding.OrderDetailGoodsItemBinding;

public class ProductsOrderAdapter extends BaseBindingAdapter<OrderDetail.ProductsBean> {

    public ProductsOrderAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // The holder keeps the inflated binding so that onBind can reach the row views through it.
        OrderDetailGoodsItemBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.order_detail_goods_item, parent, false);
        ItemViewHolder holder = new ItemViewHolder(mBinding.getRoot());
        holder.setBinding(mBinding);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, OrderDetail.ProductsBean data) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        final OrderDetailGoodsItemBinding mBinding = (OrderDetailGoodsItemBinding) holder.getBinding();
        GlideHelper.loadUrl(mBinding.goodsImv,data.getProductImg());
        mBinding.titleTxt.setText(data.getProductName());
        // The price is formatted without a currency sign here, unlike the product grid adapters.
        mBinding.priceTxt.setText(StringUtil.format(data.getProductPrice()));
        // The product number is formatted with the same helper as the price before it is set as
        // text.
        mBinding.countTxt.setText(StringUtil.format(data.getProductNumber()));
    }


}
