/*
 * Binds com.ralririo.mvp.bean.Area items into the shared adapter_area row with a fixed background,
 * the area name and a text color that follows isChecked. It uses the same layout as CountryAdapter
 * but a different background. It also leaves the image view untouched, so that view keeps whatever
 * state the layout gives it.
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

public class CityAdapter extends BaseBindingAdapter<Area> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        AdapterAreaBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_area, parent, false);
        ItemViewHolder holder = new ItemViewHolder(mBinding.getRoot());
        holder.setBinding(mBinding);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, Area data) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        AdapterAreaBinding mBinding = (AdapterAreaBinding) itemViewHolder.getBinding();

        // Set on every bind, so the background is the same for every row regardless of item state.
        mBinding.area.setBackgroundColor(Color.parseColor("#fafafa"));
        mBinding.areaName.setText(data.getCityName());
        // Checked items get the highlight color; all others get the plain text color.
        mBinding.areaName.setTextColor(data.isChecked()? Color.parseColor("#4b92ff"):Color.parseColor("#666666"));
    }

}
