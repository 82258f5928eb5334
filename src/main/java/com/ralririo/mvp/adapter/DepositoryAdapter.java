/*
 * Binds each depository to a row showing its image, title, total and usable area, unit price and
 * location. Areas are formatted by StringUtil.getMyMoney with their unit appended, and the price
 * goes through StringUtil.format. Rows come from adapter_depository with the binding kept on the
 * holder for onBind.
 */
package com.ralririo.mvp.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.bean.Depository;
import com.ralririo.mvp.helper.GlideHelper;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.view.R;
import com.ralririo.view.databinding.AdapterDepositoryBinding;

public class DepositoryAdapter extends BaseBindingAdapter<Depository> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        AdapterDepositoryBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_depository, parent, false);
        ItemViewHolder holder = new ItemViewHolder(mBinding.getRoot());
        holder.setBinding(mBinding);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, Depository data) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        AdapterDepositoryBinding mBinding = (AdapterDepositoryBinding) itemViewHolder.getBinding();

        GlideHelper.loadUrl(mBinding.depositoryImage,data.getPic_src());
        mBinding.depositoryName.setText(data.getTitle());
        // The unit is appended directly after the formatted number, with no space between them.
        mBinding.totalArea.setText(StringUtil.getMyMoney(data.getTotal_area())+data.getTotal_area_unit());
        mBinding.usableArea.setText(StringUtil.getMyMoney(data.getUsable_area())+data.getUsable_area_unit());
        mBinding.unitPrice.setText(StringUtil.format(data.getAmount()));
        // Location is province, city and county joined by "-". Any null part concatenates as the
        // text "null".
        mBinding.area.setText(data.getProvince()+"-"+data.getCity()+"-"+data.getCounty());

    }

}
