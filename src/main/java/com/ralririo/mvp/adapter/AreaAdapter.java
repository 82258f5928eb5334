/*
 * Lists areas from com.ralririo.view.bean, each row showing a name, an expand arrow and a nested
 * city list that is visible only when the area is checked. Each bind builds a fresh
 * CityFilterAdapter, fills it with Area.getCity(cityId) only for checked areas, and forwards taps
 * on a city to the single OnClickListener set on this adapter. This adapter only reads isChecked,
 * so a row changes only when it is rebound.
 */
package com.ralririo.mvp.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralririo.mvp.app.AppApplication;
import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.view.R;
import com.ralririo.view.bean.Area;
import com.ralririo.view.databinding.AdapterAreaFilterBinding;

public class AreaAdapter extends BaseBindingAdapter<Area> {

    /**
     * Read when a city is tapped, not when the row is bound, so setting it after binding still
     * takes effect.
     */
    private OnClickListener onClickListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        AdapterAreaFilterBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_area_filter, parent, false);
        ItemViewHolder holder = new ItemViewHolder(mBinding.getRoot());
        holder.setBinding(mBinding);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, Area data) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        AdapterAreaFilterBinding mBinding = (AdapterAreaFilterBinding) itemViewHolder.getBinding();

        mBinding.provinceName.setText(data.getCityName());
        // Visibility and arrow icon both come from isChecked, so a checked row shows the list with
        // the close arrow.
        mBinding.cityRecyclerView.setVisibility(data.isChecked()?View.VISIBLE:View.GONE);
        mBinding.expand.setImageResource(data.isChecked()?R.drawable.ic_arrow_close:R.drawable.ic_arrow_expand);
        mBinding.cityRecyclerView.setHasFixedSize(true);
        mBinding.cityRecyclerView.setLayoutManager(new LinearLayoutManager(AppApplication.getContext()));

        // A new nested adapter on every bind means no city list or listener carries over from a
        // recycled row.
        CityFilterAdapter cityAdapter = new CityFilterAdapter();
        mBinding.cityRecyclerView.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position, Object data) {
                Area area = (Area) data;
                if (onClickListener != null) onClickListener.onClick(area);
            }
        });
        // Collapsed areas get an empty nested adapter, so cities are looked up only for expanded
        // rows.
        if (data.isChecked()){
            cityAdapter.addDatas(Area.getCity(data.getCityId()));
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onClick(Area area);
    }

}
