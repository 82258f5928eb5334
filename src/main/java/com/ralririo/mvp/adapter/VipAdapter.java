/*
 * Binds home-page product entries to RecyclerView rows, showing the name, the image and either a
 * price or a login prompt. onBind casts the holder's stored binding back, so it relies on holders
 * made by this onCreate. Taps on the prompt go to the listener set through setOnClickListener.
 */
package com.ralririo.mvp.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.bean.HomeBean;
import com.ralririo.mvp.helper.GlideHelper;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.databinding.AdapterHomeVipBinding;

public class VipAdapter extends BaseBindingAdapter<HomeBean.AppContentEntityBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        AdapterHomeVipBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_home_vip, parent, false);
        ItemViewHolder holder = new ItemViewHolder(mBinding.getRoot());
        holder.setBinding(mBinding);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, HomeBean.AppContentEntityBean data) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        AdapterHomeVipBinding mBinding = (AdapterHomeVipBinding) itemViewHolder.getBinding();
        mBinding.productName.setText(data.getProductName());
        // The price shows when isShowPrice is 1 or a user is logged in. Otherwise the prompt text
        // is shown at the smaller 13sp size.
        if (data.getIsShowPrice() == 1 || CacheLoginUtil.isLogin()) {
            mBinding.productPrice.setText(String.valueOf("¥" + StringUtil.format((data.getPrice()))));
            mBinding.productPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Both branches reset text, size and click state because holders are recycled, and a
            // row last bound to the prompt would otherwise keep its listener. setClickable(false)
            // follows because View.setOnClickListener makes the view clickable even when it is
            // given null.
            mBinding.productPrice.setOnClickListener(null);
            mBinding.productPrice.setClickable(false);
        } else {
            mBinding.productPrice.setText("登录查看会员价");
            mBinding.productPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            mBinding.productPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at click time, not bind time, so a listener set after
                    // binding still gets clicks. With none set, taps are ignored.
                    if (onClickListener != null)
                        onClickListener.onClick(v);
                }
            });
        }

        GlideHelper.loadUrl(mBinding.productImage, data.getProductImg());
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(View v);
    }

}
