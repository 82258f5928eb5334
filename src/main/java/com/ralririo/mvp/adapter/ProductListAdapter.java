/*
 * Binds order product items into cells inflated from the order-product layout. Each bind only
 * loads the product image URL into the cell's image view.
 */
package com.ralririo.mvp.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.bean.MyOrder;
import com.ralririo.mvp.helper.GlideHelper;
import com.ralririo.view.R;
import com.ralririo.view.databinding.AdapterOrderProductBinding;

public class ProductListAdapter extends BaseBindingAdapter<MyOrder.OrdersListBean.ProductsBean> {

    /**
     * The empty constructor leaves data handling to BaseBindingAdapter.
     */
    public ProductListAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        AdapterOrderProductBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_order_product, parent, false);
        ItemViewHolder holder = new ItemViewHolder(mBinding.getRoot());
        holder.setBinding(mBinding);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, MyOrder.OrdersListBean.ProductsBean data) {
        // The holder is cast to ItemViewHolder so the binding created in onCreate can be retrieved
        // and cast to the generated binding type.
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        final AdapterOrderProductBinding mBinding = (AdapterOrderProductBinding) holder.getBinding();
        // Only the image is set here; any other views in the layout keep whatever the layout
        // itself gives them.
        GlideHelper.loadUrl(mBinding.productImage,data.getProductImg());
    }

}
