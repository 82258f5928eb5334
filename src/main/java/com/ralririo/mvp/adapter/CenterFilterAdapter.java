/*
 * Lists filter options that are marked as checked or unchecked. Each row is inflated from
 * adapter_center_filter with its binding kept on the ItemViewHolder, and onBind reads that binding
 * back. A checked option gets the highlight text color and a visible image, and an unchecked one
 * gets the plain color with the image hidden. Only isChecked is read here, so the list changes
 * only after a rebind.
 */
package com.ralririo.mvp.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.bean.CenterFilter;
import com.ralririo.view.R;
import com.ralririo.view.databinding.AdapterCenterFilterBinding;

public class CenterFilterAdapter extends BaseBindingAdapter<CenterFilter>{

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        AdapterCenterFilterBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_center_filter, parent, false);
        ItemViewHolder holder = new ItemViewHolder(mBinding.getRoot());
        holder.setBinding(mBinding);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, CenterFilter data) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        AdapterCenterFilterBinding mBinding = (AdapterCenterFilterBinding) itemViewHolder.getBinding();

        mBinding.filterName.setText(data.getFilterName());
        // Both color and image are set on every bind so a recycled row never keeps the previous
        // item's checked look.
        mBinding.filterName.setTextColor(data.isChecked()? Color.parseColor("#4b92ff"):Color.parseColor("#666666"));
        mBinding.image.setVisibility(data.isChecked()?View.VISIBLE:View.GONE);

    }

}
