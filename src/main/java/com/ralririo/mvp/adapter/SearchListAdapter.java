/*
 * Binds product search results into rows that show a price or a login prompt, the minimum batch
 * text, and a panel button. Both interactions go to one listener. onClick1 receives taps on the
 * login prompt in the price slot. onClick receives panel taps together with the row's info,
 * content and divider views and its item, so the listener can change the row's layout directly.
 */
package com.ralririo.mvp.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.bean.SearchResult;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.databinding.AdapterProductListBinding;

public class SearchListAdapter extends BaseBindingAdapter<SearchResult.ItemsBean> {
    private OnClickListener onClickListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        AdapterProductListBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_product_list, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(mBinding.getRoot());
        itemViewHolder.setBinding(mBinding);
        return itemViewHolder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, SearchResult.ItemsBean data) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        itemViewHolder.getBinding().setVariable(3, data);
        itemViewHolder.getBinding().executePendingBindings();

        AdapterProductListBinding mBinding = (AdapterProductListBinding) itemViewHolder.getBinding();

        // The price is shown when the item's flag equals "1" or a user is logged in;
        // TextUtils.equals treats a null flag as not matching, so such items show the prompt to
        // guests.
        if (TextUtils.equals(data.getIsShowPrice(), "1") || CacheLoginUtil.isLogin()) {
            mBinding.productPrice.setText(String.valueOf("¥" + StringUtil.format(data.getPrice())));
            // Recycled rows may still carry the prompt's listener. Clearing it and setting
            // clickable to false are both needed, because setOnClickListener made the view
            // clickable and passing null does not undo that.
            mBinding.productPrice.setOnClickListener(null);
            mBinding.productPrice.setClickable(false);
        } else {
            mBinding.productPrice.setText("登录查看提货价");
            mBinding.productPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClick1(v);
                    }
                }
            });
        }

        mBinding.minBatch.setText(String.valueOf(data.getMinQuantity() + "件起批"));

        // Stores the adapter position as a string tag, so the panel listener can recover it from
        // the view it receives.
        mBinding.openPanel.setTag(String.valueOf(RealPosition));//用来标记位置

        final RelativeLayout productInfo = mBinding.productInfo;
        final LinearLayout productContent = mBinding.productContent;
        final View line = mBinding.line;

        mBinding.openPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v, productInfo, productContent, line, data);
                }
            }
        });

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(View v, RelativeLayout productInfo, LinearLayout productContent, View line, SearchResult.ItemsBean data);

        void onClick1(View v);
    }
}
