/*
 * Shows one value cell of a depository filter grid. The checked flag is mirrored three ways: the
 * name's checked state, the container's selected state and the check mark's visibility. Toggling
 * is not done here; DepositorFilterAdapter's item click listener flips the bean and rebinds, so
 * each cell only reflects its bean's current flag.
 */
package com.ralririo.mvp.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.bean.DepositoryFilter;
import com.ralririo.view.R;
import com.ralririo.view.databinding.AdapterDepositoryFilterContentBinding;

public class DepositoryFilterContentAdapter extends BaseBindingAdapter<DepositoryFilter.ScreenTypeValueBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        AdapterDepositoryFilterContentBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_depository_filter_content, parent, false);
        ItemViewHolder holder = new ItemViewHolder(mBinding.getRoot());
        holder.setBinding(mBinding);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, DepositoryFilter.ScreenTypeValueBean data) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        AdapterDepositoryFilterContentBinding mBinding = (AdapterDepositoryFilterContentBinding) itemViewHolder.getBinding();

        mBinding.filterName.setText(data.getScreenName());
        // Both checked and selected are set so drawable state lists keyed on either state follow
        // the bean.
        mBinding.filterName.setChecked(data.isChecked());
        mBinding.filterContent.setSelected(data.isChecked());

        mBinding.checkMark.setVisibility(data.isChecked()?View.VISIBLE:View.GONE);
    }

}
