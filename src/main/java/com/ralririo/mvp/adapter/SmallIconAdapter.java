/*
 * Fills each supply entry row with an image loaded from its picture URL through GlideHelper and
 * with its title text, using one data-binding instance created per holder in onCreate and reused
 * by onBind.
 */
package com.ralririo.mvp.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.bean.SupplyBean;
import com.ralririo.mvp.helper.GlideHelper;
import com.ralririo.view.R;
import com.ralririo.view.databinding.AdapterSupplySmallIconBinding;

public class SmallIconAdapter extends BaseBindingAdapter<SupplyBean.AppContentEntityBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        AdapterSupplySmallIconBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_supply_small_icon, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(mBinding.getRoot());
        itemViewHolder.setBinding(mBinding);
        return itemViewHolder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, SupplyBean.AppContentEntityBean data) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        AdapterSupplySmallIconBinding mBinding = (AdapterSupplySmallIconBinding) itemViewHolder.getBinding();
        // This runs on every bind, so a recycled row is pointed at the current entry's picture
        // URL; this adapter sets no placeholder and clears nothing beforehand.
        GlideHelper.loadUrl(mBinding.smallIcon, data.getPicUrl());
        mBinding.title.setText(data.getTitle());
    }
}
