/*
 * Binds popular-recommendation items into a two-column grid. Each cell shows the image, a badge,
 * the title, the minimum batch and a price that depends on the item flag or the login state.
 * Padding and dividers are worked out from the item's column and row. When the price is hidden,
 * taps on the price text go to the listener registered through setOnClickListener.
 */
package com.ralririo.mvp.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralririo.mvp.app.AppApplication;
import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.bean.SupplyBean;
import com.ralririo.mvp.helper.GlideHelper;
import com.ralririo.mvp.utils.CommonUtils;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.databinding.AdapterPopularRecommendBinding;

public class PopularRecommendAdapter extends BaseBindingAdapter<SupplyBean.AppContentEntityBean> {


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        AdapterPopularRecommendBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_popular_recommend, parent, false);
        ItemViewHolder holder = new ItemViewHolder(mBinding.getRoot());
        holder.setBinding(mBinding);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, final SupplyBean.AppContentEntityBean data) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final AdapterPopularRecommendBinding mBinding = (AdapterPopularRecommendBinding) itemViewHolder.getBinding();
        GlideHelper.loadUrl(mBinding.productImage,data.getPicUrl());
        // The badge shows only when the subtitle equals one fixed string. TextUtils.equals treats
        // a null subtitle as not equal, so no exception is thrown.
        mBinding.baopin.setVisibility(TextUtils.equals(data.getSubTitle(), "爆品")?View.VISIBLE:View.GONE);
        mBinding.productName.setText(data.getTitle());
        // The minimum quantity is joined with a fixed suffix text.
        mBinding.minBatch.setText(String.valueOf(data.getMinQuantity()+"件起批"));
        // The price shows if the item flag equals 1 or the user is logged in. Otherwise the prompt
        // text is shown at 13sp.
        if(data.getIsShowPrice()==1 || CacheLoginUtil.isLogin()){
            mBinding.productPrice.setText(String.valueOf("¥"+StringUtil.format(data.getPrice())));
            mBinding.productPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // The listener is cleared on recycled cells that showed the prompt before. Clickable
            // is reset after it, because setOnClickListener makes the view clickable.
            mBinding.productPrice.setOnClickListener(null);
            mBinding.productPrice.setClickable(false);
        }else {
            mBinding.productPrice.setText("登录查看提货价");
            mBinding.productPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            mBinding.productPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onClickListener!=null){
                        onClickListener.onClick(view);
                    }
                }
            });
        }

        // An odd RealPosition is the right column and gets 10dp left padding; an even one is the
        // left column and gets 10dp right padding. For example, position 3 has (3 + 1) % 2 == 0,
        // so it is in the right column.
        if ((RealPosition+1)%2 == 0) {
            mBinding.rlContain.setPadding(CommonUtils.dip2px(AppApplication.getContext(),10), 0, 0, 0);
            mBinding.productNameContain.setPadding(CommonUtils.dip2px(AppApplication.getContext(),10), 0, 0, 0);

        } else {
            mBinding.rlContain.setPadding(0, 0, CommonUtils.dip2px(AppApplication.getContext(),10), 0);
            mBinding.productNameContain.setPadding(0, 0, CommonUtils.dip2px(AppApplication.getContext(),10), 0);
        }

        // Only left-column cells keep the vertical divider between the two columns.
        if((RealPosition+1)%2 == 0){
            mBinding.verticalLine.setVisibility(View.GONE);
        }else{
            mBinding.verticalLine.setVisibility(View.VISIBLE);
        }
        // The divider's parent must be a RelativeLayout for this cast. The rules stretch the
        // divider between the top and bottom of the contain view.
        RelativeLayout.LayoutParams params = ( RelativeLayout.LayoutParams) mBinding.verticalLine.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.contain);
        params.addRule(RelativeLayout.ALIGN_TOP, R.id.contain);
        mBinding.verticalLine.setLayoutParams(params);
        // totalRow is the ceiling of size / 2. For 5 items it is 3, and for 4 items it is 2.
        int totalRow;
        if(getData().size()%2==0){
            totalRow = getData().size()/2;
        }else{
            totalRow = getData().size()/2+1;
        }

        // The last row starts after (totalRow - 1) * 2 positions. With 5 items only position 4
        // hides the bottom divider; with 4 items positions 2 and 3 hide it.
        if(RealPosition+1>(totalRow-1)*2){
            mBinding.horizontalLine.setVisibility(View.GONE);
        }else{
            mBinding.horizontalLine.setVisibility(View.VISIBLE);
        }

    }

    /**
     * This field is shared by all cells and checked for null at click time.
     */
    private OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
    public interface OnClickListener{
        void onClick(View view);
    }
}
