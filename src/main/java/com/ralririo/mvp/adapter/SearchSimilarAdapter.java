/*
 * Binds similar-product rows with a minimum batch line and either a price or a login prompt. A tap
 * on the prompt goes to the single registered listener, and no other view in the row is wired
 * here.
 */
package com.ralririo.mvp.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.bean.SearchSimilar;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.databinding.AdapterSimilarProductBinding;

public class SearchSimilarAdapter extends BaseBindingAdapter<SearchSimilar.ProductsBean> {
    private OnClickListener onClickListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        AdapterSimilarProductBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_similar_product, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(mBinding.getRoot());
        itemViewHolder.setBinding(mBinding);
        return itemViewHolder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, SearchSimilar.ProductsBean data) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        itemViewHolder.getBinding().setVariable(3, data);
        itemViewHolder.getBinding().executePendingBindings();
        AdapterSimilarProductBinding mBinding = (AdapterSimilarProductBinding) itemViewHolder.getBinding();

        // The batch count comes from getPrintCount(), not from a minimum-quantity field as in the
        // search list.
        mBinding.minBatch.setText(String.valueOf(data.getPrintCount() + "件起批"));

        // This uses the same rule as the search list: the price shows when the flag equals "1" or
        // a user is logged in, and otherwise the clickable prompt shows. Login state is read only
        // for items whose flag does not match.
        if (TextUtils.equals(data.getIsShowPrice(), "1") || CacheLoginUtil.isLogin()) {
            mBinding.productPrice.setText(String.valueOf("¥" + StringUtil.format(data.getPrice())));
            // Resetting the listener and the clickable state stops a recycled row from still
            // responding to taps once its price is shown.
            mBinding.productPrice.setOnClickListener(null);
            mBinding.productPrice.setClickable(false);
        } else {
            mBinding.productPrice.setText("登录查看提货价");
            mBinding.productPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                }
            });
        }
    }

    /**
     * One listener serves every row, and with none set, taps on the prompt do nothing.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(View v);
    }
}
