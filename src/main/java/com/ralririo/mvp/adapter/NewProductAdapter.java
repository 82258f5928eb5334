/*
 * Binds the list of new-product items into a three-column grid. onCreate inflates one data-bound
 * cell per holder, and onBind fills in the image, tilted label, title and price. onBind then works
 * out padding and divider visibility from the item's column and row. Price visibility depends on
 * the item flag or the cached login state. When the price is hidden, taps on the price text go to
 * the listener registered through setOnClickListener.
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
import com.ralririo.view.databinding.AdapterNewProductBinding;

public class NewProductAdapter extends BaseBindingAdapter<SupplyBean.AppContentEntityBean> {


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // The binding is stored on the holder so that onBind can fetch it back and cast it to the
        // same generated type without looking views up again.
        AdapterNewProductBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_new_product, parent, false);
        ItemViewHolder holder = new ItemViewHolder(mBinding.getRoot());
        holder.setBinding(mBinding);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, final SupplyBean.AppContentEntityBean data) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final AdapterNewProductBinding mBinding = (AdapterNewProductBinding) itemViewHolder.getBinding();
        GlideHelper.loadUrl(mBinding.newProductImage,data.getPicUrl());
        // The label is drawn rotated by -15 degrees, and it is hidden when the subtitle is null or
        // empty, so blank labels take no space.
        mBinding.productLable.setDegrees(-15);
        mBinding.productLable.setText(data.getSubTitle());
        mBinding.productLable.setVisibility(TextUtils.isEmpty(data.getSubTitle())?View.GONE:View.VISIBLE);
        mBinding.productName.setText(data.getTitle());
        // The real price shows if the item flag equals 1 or the user is logged in. Otherwise a
        // fixed prompt text is shown at a smaller size.
        if(data.getIsShowPrice()==1 || CacheLoginUtil.isLogin()){
            mBinding.productPrice.setText(String.valueOf("¥"+StringUtil.format(data.getPrice())));
            mBinding.productPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Holders are recycled, so a cell that last showed the prompt still carries its click
            // listener. The listener is removed here, and clickable is cleared afterwards because
            // setting an OnClickListener on an Android view marks it clickable.
            mBinding.productPrice.setOnClickListener(null);
            mBinding.productPrice.setClickable(false);
        }else {
            mBinding.productPrice.setText("登录查看提货价");
            mBinding.productPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // The adapter-level listener is read when the tap happens, not at bind time, so a
            // listener set after binding still receives clicks. With no listener set, the tap is
            // dropped.
            mBinding.productPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onClickListener!=null){
                        onClickListener.onClick(view);
                    }
                }
            });
        }
        // Padding is reset before the column-specific values below so that a recycled cell keeps
        // none of its previous column's padding.
        mBinding.productName.setPadding(0,0,0,0);
        // The column is RealPosition % 3. Column 0 gets 10dp padding on the right, column 1 on
        // both sides and column 2 on the left; for example, position 4 is column 1. The padding is
        // converted from dp to pixels with the application context.
        if (RealPosition%3 == 0) {
            mBinding.productName.setPadding(0, 0, CommonUtils.dip2px(AppApplication.getContext(),10), 0);
            mBinding.productPrice.setPadding(0, 0, CommonUtils.dip2px(AppApplication.getContext(),10), 0);
        } else if (RealPosition%3 == 1) {
            mBinding.productName.setPadding(CommonUtils.dip2px(AppApplication.getContext(),10), 0, CommonUtils.dip2px(AppApplication.getContext(),10), 0);
            mBinding.productPrice.setPadding(CommonUtils.dip2px(AppApplication.getContext(),10), 0, CommonUtils.dip2px(AppApplication.getContext(),10), 0);
        } else if (RealPosition%3 == 2) {
            mBinding.productName.setPadding(CommonUtils.dip2px(AppApplication.getContext(),10), 0, 0, 0);
            mBinding.productPrice.setPadding(CommonUtils.dip2px(AppApplication.getContext(),10), 0, 0, 0);
        }
        // The vertical divider is hidden in the last column, where (RealPosition + 1) is a
        // multiple of 3, for example positions 2, 5 and 8.
        if((RealPosition+1)%3 == 0){
            mBinding.verticalLine.setVisibility(View.GONE);
        }else{
            mBinding.verticalLine.setVisibility(View.VISIBLE);
        }
        // The cast requires the divider's parent to be a RelativeLayout. Aligning its top and
        // bottom to the view with id contain makes the divider span that view's height.
        RelativeLayout.LayoutParams params = ( RelativeLayout.LayoutParams) mBinding.verticalLine.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.contain);
        params.addRule(RelativeLayout.ALIGN_TOP, R.id.contain);
        mBinding.verticalLine.setLayoutParams(params);
        // totalRow is the ceiling of size / 3. For 7 items it is 7 / 3 + 1 = 3.
        int totalRow;
        if(getData().size()%3==0){
            totalRow = getData().size()/3;
        }else{
            totalRow = getData().size()/3+1;
        }

        // Items in the last row lose the bottom divider. With 7 items, that row starts after (3 -
        // 1) * 3 = 6 positions, so position 6 (7 > 6) hides the line and position 5 (6 > 6 is
        // false) keeps it.
        if(RealPosition+1>(totalRow-1)*3){
            mBinding.horizontalLine.setVisibility(View.GONE);
        }else{
            mBinding.horizontalLine.setVisibility(View.VISIBLE);
        }


    }
    /**
     * The listener is null until setOnClickListener is called. It is shared by every cell bound by
     * this adapter.
     */
    private OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
    public interface OnClickListener{
        void onClick(View view);
    }
}
