/*
 * Shows one image for each home content entry, loaded from its picUrl through GlideHelper.
 * onCreate inflates the data-bound adapter_brand layout without attaching it and keeps the binding
 * on the ItemViewHolder. onBind casts that holder and binding back, which works only because
 * onCreate is the sole place holders for this adapter are made.
 */
package com.ralririo.mvp.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.bean.HomeBean;
import com.ralririo.mvp.helper.GlideHelper;
import com.ralririo.view.R;
import com.ralririo.view.databinding.AdapterBrandBinding;

public class BrandAdapter extends BaseBindingAdapter<HomeBean.AppContentEntityBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        AdapterBrandBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_brand, parent, false);
        ItemViewHolder holder = new ItemViewHolder(mBinding.getRoot());
        holder.setBinding(mBinding);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, HomeBean.AppContentEntityBean data) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        AdapterBrandBinding mBinding = (AdapterBrandBinding) itemViewHolder.getBinding();
        // Only the picture is bound; the row has no text or click handling here.
        GlideHelper.loadUrl(mBinding.brandImage,data.getPicUrl());
    }

}
