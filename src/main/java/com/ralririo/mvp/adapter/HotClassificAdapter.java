/*
 * Lists popular categories from supply data, each row showing the entry's title and an image
 * loaded from its picture URL through GlideHelper. The binding is inflated once per holder in
 * onCreate and reused on each bind, so onBind only casts it and fills two views.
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
import com.ralririo.view.databinding.AdapterHotClassificBinding;

public class HotClassificAdapter extends BaseBindingAdapter<SupplyBean.AppContentEntityBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        AdapterHotClassificBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_hot_classific, parent, false);
        ItemViewHolder holder = new ItemViewHolder(mBinding.getRoot());
        holder.setBinding(mBinding);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, SupplyBean.AppContentEntityBean data) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        AdapterHotClassificBinding mBinding = (AdapterHotClassificBinding) itemViewHolder.getBinding();
        // Every bind overwrites the name, so a recycled row always shows the current entry's
        // title.
        mBinding.classificName.setText(data.getTitle());
        GlideHelper.loadUrl(mBinding.classificImage, data.getPicUrl());
    }

}
