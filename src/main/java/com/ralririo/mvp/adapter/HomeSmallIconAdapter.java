/*
 * Lists home-screen content entries, each shown as a small image fetched through GlideHelper from
 * the entry's picture URL, with its title beside it. The binding is inflated once per holder in
 * onCreate and kept on it, so onBind only casts it back and fills the two views.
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
import com.ralririo.view.databinding.AdapterSmallIconBinding;

public class HomeSmallIconAdapter extends BaseBindingAdapter<HomeBean.AppContentEntityBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        AdapterSmallIconBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_small_icon, parent, false);
        ItemViewHolder holder = new ItemViewHolder(mBinding.getRoot());
        holder.setBinding(mBinding);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, HomeBean.AppContentEntityBean data) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        AdapterSmallIconBinding mBinding = (AdapterSmallIconBinding) itemViewHolder.getBinding();
        // Image loading is handed to GlideHelper, and the title is set without waiting for the
        // image to arrive.
        GlideHelper.loadUrl(mBinding.smallIcon, data.getPicUrl());
        mBinding.title.setText(data.getTitle());
    }



}
