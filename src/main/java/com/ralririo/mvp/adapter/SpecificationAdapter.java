/*
 * Binds product specification entries to RecyclerView rows. onCreate inflates the data-bound row
 * layout and stores its binding on the holder, and onBind reads that binding back to show the
 * entry's name and selected state.
 */
package com.ralririo.mvp.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.bean.ProductDetail;
import com.ralririo.view.R;
import com.ralririo.view.databinding.AdapterSpecificationBinding;

public class SpecificationAdapter extends BaseBindingAdapter<ProductDetail.SpecificationsListBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        AdapterSpecificationBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_specification, parent, false);
        ItemViewHolder holder = new ItemViewHolder(mBinding.getRoot());
        holder.setBinding(mBinding);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, ProductDetail.SpecificationsListBean data) {
        final ItemViewHolder holder = (ItemViewHolder) viewHolder;
        AdapterSpecificationBinding mBinding = (AdapterSpecificationBinding) holder.getBinding();
        mBinding.specificationName.setText(data.getSpecificationsName());
        // Text color and background are both set on every bind from isChecked, so a recycled row
        // never keeps the highlight of the entry it showed before. Checked entries get the
        // red-toned text and the selected background.
        mBinding.specificationName.setTextColor(data.isChecked() ? Color.parseColor("#f23030") : Color.parseColor("#333333"));
        mBinding.specificationName.setBackgroundResource(data.isChecked() ? R.drawable.shape_sepcification_bg_selected : R.drawable.shape_sepcification_bg_normal);
    }

}
