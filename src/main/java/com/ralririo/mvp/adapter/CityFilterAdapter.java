/*
 * Shows only the city name of each com.ralririo.view.bean.Area, the same Area type AreaAdapter
 * uses. Rows come from adapter_city_filter, with the binding kept on the holder for onBind. Clicks
 * are handled through the base class listener, which AreaAdapter sets to pass the tapped city on.
 */
package com.ralririo.mvp.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.view.R;
import com.ralririo.view.bean.Area;
import com.ralririo.view.databinding.AdapterCityFilterBinding;

public class CityFilterAdapter extends BaseBindingAdapter<Area> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        AdapterCityFilterBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_city_filter, parent, false);
        ItemViewHolder holder = new ItemViewHolder(mBinding.getRoot());
        holder.setBinding(mBinding);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, Area data) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        AdapterCityFilterBinding mBinding = (AdapterCityFilterBinding) itemViewHolder.getBinding();
        mBinding.cityName.setText(data.getCityName());
    }

}
