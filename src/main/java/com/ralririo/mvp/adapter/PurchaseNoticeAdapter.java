/*
 * Binds group-purchase actions into notice rows using data binding alone. Each row is filled from
 * the layout's binding expressions, with no view setters.
 */
package com.ralririo.mvp.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.bean.Action;
import com.ralririo.view.R;
import com.ralririo.view.databinding.AdapterPurchaseNoticeBinding;

public class PurchaseNoticeAdapter extends BaseBindingAdapter<Action> {


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // The inflated binding is kept on the holder so that onBind can set its variables later.
        AdapterPurchaseNoticeBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_purchase_notice, parent, false);
        ItemViewHolder holder = new ItemViewHolder(mBinding.getRoot());
        holder.setBinding(mBinding);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, Action data) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // The Action is set as binding variable 3. executePendingBindings then applies it at once,
        // so a recycled row does not briefly show the previous item's values.
        holder.getBinding().setVariable(3, data);
        holder.getBinding().executePendingBindings();
    }


}
