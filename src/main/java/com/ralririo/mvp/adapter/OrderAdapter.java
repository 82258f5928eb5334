/*
 * Turns each product of a purchase order detail into a list row. onCreate inflates the goods-item
 * layout through data binding and stores the binding in an ItemViewHolder. onBind takes that
 * binding back out, loads the image with GlideHelper and sets the name, unit price and count
 * texts.
 */
package com.ralririo.mvp.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.bean.PurchaseOrderDetail;
import com.ralririo.mvp.helper.GlideHelper;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.view.R;
import com.ralririo.view.databinding.OrderDetailGoodsItemBinding;

/**
 * Product rows of a group-purchase order detail: image, name, unit price and count.
 */
public class OrderAdapter extends BaseBindingAdapter<PurchaseOrderDetail.ProductsBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        OrderDetailGoodsItemBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.order_detail_goods_item, parent, false);
        ItemViewHolder holder = new ItemViewHolder(mBinding.getRoot());
        holder.setBinding(mBinding);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, PurchaseOrderDetail.ProductsBean data) {
        // This cast holds only for holders made by onCreate above, and those always carry this
        // binding type.
        OrderDetailGoodsItemBinding mBinding = (OrderDetailGoodsItemBinding) ((ItemViewHolder) viewHolder).getBinding();
        GlideHelper.loadUrl(mBinding.goodsImv, data.getImgPic());
        mBinding.titleTxt.setText(data.getProductName());
        mBinding.priceTxt.setText(StringUtil.format(data.getUnitPrice()));
        mBinding.countTxt.setText(StringUtil.format(data.getNum()));
    }
}
