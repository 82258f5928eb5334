/*
 * Renders each option of one filter group as a checkable cell whose selected look is taken from
 * FilterBean.isSelected on every bind. FilterAdapter creates one of these per group and attaches
 * the tap handler that flips these same views and records the option's id.
 */
package com.ralririo.mvp.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.bean.FilterBean;
import com.ralririo.view.R;
import com.ralririo.view.databinding.AdapterFilterContentBinding;

public class FilterContentAdapter extends BaseBindingAdapter<FilterBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        AdapterFilterContentBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_filter_content, parent, false);
        ItemViewHolder holder = new ItemViewHolder(mBinding.getRoot());
        holder.setBinding(mBinding);
        return holder;
    }


    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, FilterBean data) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        AdapterFilterContentBinding mBinding = (AdapterFilterContentBinding) holder.getBinding();
        //绑定筛选项数据
        mBinding.setVariable(3, data);
        //筛选条件选中的时候
        mBinding.filterContent.setSelected(data.isSelected());
        // The container's selected state, the check mark and the checked text are set together;
        // FilterAdapter's tap handler reads filterName's checked state, so all three must stay in
        // step.
        mBinding.checkMark.setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
        mBinding.filterName.setChecked(data.isSelected());
        // Applies the bound variable immediately rather than on the next frame, so a recycled cell
        // never briefly shows the previous option's text.
        mBinding.executePendingBindings();
    }
}
