/*
 * Binds area items into a selectable list. Each row shows the city name, and text color marks
 * whether the item is checked. The selection state is read only from each Area's isChecked flag,
 * so changing the highlighted row means updating the flags and rebinding.
 */
package com.ralririo.mvp.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.bean.Area;
import com.ralririo.view.R;
import com.ralririo.view.databinding.AdapterAreaBinding;

public class ProvinceAdapter extends BaseBindingAdapter<Area> {


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        AdapterAreaBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_area, parent, false);
        ItemViewHolder holder = new ItemViewHolder(mBinding.getRoot());
        holder.setBinding(mBinding);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, final Area data) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final AdapterAreaBinding mBinding = (AdapterAreaBinding) itemViewHolder.getBinding();
        // The background is set to white on every bind, so a recycled row shows no background left
        // over from its last use.
        mBinding.area.setBackgroundColor(Color.parseColor("#ffffff"));
        mBinding.areaName.setText(data.getCityName());
        // Checked items use one fixed color and all others a grey one. Both are parsed from hex
        // strings on each bind.
        mBinding.areaName.setTextColor(data.isChecked() ? Color.parseColor("#4b92ff") : Color.parseColor("#666666"));
    }
}
