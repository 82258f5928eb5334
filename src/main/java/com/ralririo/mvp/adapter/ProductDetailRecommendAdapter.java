/*
 * Binds similar-product items with image, name and price. The price shows when the item flag is 1
 * or the user is logged in, and a prompt shows otherwise. The price view always gets a click
 * listener, which checks the item flag and login state again at tap time before calling the
 * listener registered through setOnClickListener.
 */
package com.ralririo.mvp.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.bean.SimilarProduct;
import com.ralririo.mvp.helper.GlideHelper;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.databinding.AdapterProductDetailSimilarBinding;

/**
 * @describe 商品详情内猜你喜欢点击adpter
 */

public class ProductDetailRecommendAdapter extends BaseBindingAdapter<SimilarProduct> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        AdapterProductDetailSimilarBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_product_detail_similar, parent, false);
        ItemViewHolder holder = new ItemViewHolder(mBinding.getRoot());
        holder.setBinding(mBinding);
        return holder;
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder holder, final int RealPosition, final SimilarProduct data) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final AdapterProductDetailSimilarBinding mBinding = (AdapterProductDetailSimilarBinding) itemViewHolder.getBinding();
        // The main picture URL is passed to GlideHelper, which loads it into the image view.
        GlideHelper.loadUrl(mBinding.productImage, data.getProductMainPic());
        mBinding.productName.setText(data.getProductName());
        // The price string is a currency sign followed by the formatted price. Otherwise a fixed
        // prompt text is shown.
        if (data.getIsShowPrice() == 1 || CacheLoginUtil.isLogin()) {
            mBinding.productPrice.setText(String.valueOf("¥" + StringUtil.format(data.getPrice())));
        } else {
            mBinding.productPrice.setText("登录后查看");
        }
        // The same listener is attached whatever the price state is, so the decision about
        // forwarding is made when the tap happens.
        mBinding.productPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is forwarded only when the flag equals 0 and the user is still logged
                // out. If the user logs in after binding, the tap is ignored even though the
                // prompt text may still be on screen.
                if(data.getIsShowPrice()==0 && !CacheLoginUtil.isLogin()){
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                }
            }
        });
    }

    /**
     * This field is null until set; taps are dropped while it is null.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(View view);
    }
}
