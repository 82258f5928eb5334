/*
 * Shows a list of Recommend products as a two-column grid section inside a vlayout
 * DelegateAdapter, each cell with a picture, name, price and add-to-cart button. Each bind looks
 * up the product at its position, fills the holder's cached views and attaches click listeners
 * that hand that product to the registered OnItemClickLitener. Any exception during binding is
 * caught and reported through the optional CallBack. Calling setList swaps the backing list and
 * redraws every cell.
 */
package com.ralririo.view.module.shoppingcart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brisarex.common.DensityUtil;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.view.R;
import com.ralririo.view.entity.Recommend;
import com.ralririo.view.utils.imageloadutil.DisplayOptions;
import com.ralririo.view.utils.imageloadutil.ImageLoadUtil;

import java.util.List;

public class ShoppingcartAdapter4_rexiao extends DelegateAdapter.Adapter<ShoppingcartAdapter4_rexiao.MyViewHolder> {

    private static final int ADAPTER_TITLE = 0;
    private static final int ADAPTER_ITEM  = 1;

    private Context mContext;
    private List<Recommend> mList;
    private DisplayOptions displayOptions;

    private CallBack mCallBack;//回调
    private OnItemClickLitener mOnItemClickLitener;//监听

    public ShoppingcartAdapter4_rexiao(Context context, List<Recommend> list) {
        mContext = context;
        mList = list;
        displayOptions = new DisplayOptions(R.drawable.default_640_260, R.drawable.default_640_260);
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every row; passing null is
     * allowed and yields zero rows.
     */
    public void setList(List<Recommend> banners) {
        mList = banners;
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setOnCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two columns per row; the 3dp gaps are converted to pixels so the spacing keeps its size
        // across screen densities.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setVGap(DensityUtil.dip2px(mContext, 3));//设置垂直间距
        gridLayoutHelper.setHGap(DensityUtil.dip2px(mContext, 3));//设置水平间距
        gridLayoutHelper.setBgColor(Color.parseColor("#f5f6f7"));
        return gridLayoutHelper;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned item view itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.shoppingcart_rexiao, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        try {

            // A position outside mList, or a null mList, throws here; the catch below turns that
            // into a callback instead of a crash.
            final Recommend recommend = mList.get(position);

            ImageLoadUtil.loadImage(mContext, recommend.getPic(), holder.imvPicture, null);
            holder.txtGoodName.setText(recommend.getProductName());
            holder.txtPrice.setText("￥" + StringUtil.format(recommend.getPrice()));
            // The tag holds the adapter position, while the click handlers below use the captured
            // recommend instead.
            holder.imvAddCart.setTag(position);

            // The listeners are recreated on every bind, so a recycled holder always reports the
            // product it currently shows.
            holder.imvAddCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onAddCart(recommend);
                    }
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(recommend);
                    }
                }
            });

        } catch (Exception e) {
            // With no callback registered the error is swallowed, and the holder keeps whatever it
            // showed from its previous binding.
            if (mCallBack != null) {
                mCallBack.onErrorOccurred();
            }
        }
    }

    /**
     * Left empty, so the offset within the combined vlayout list plays no part in binding.
     */
    @Override
    protected void onBindViewHolderWithOffset(MyViewHolder holder, int position, int offsetTotal) {
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList != null ? mList.size() : 0;
    }



    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so all cells share the single layout that
        // onCreateViewHolder inflates regardless of viewType.
        return 4;
    }

    public interface CallBack {

        void onErrorOccurred();

    }


    /**
     * Looks up the child views once per inflated cell so binding does not repeat findViewById.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imvPicture;
        TextView txtGoodName, txtPrice;
        ImageView imvAddCart;

        public MyViewHolder(View view) {
            super(view);
            imvPicture = (ImageView) view.findViewById(R.id.imv_picture);
            txtGoodName = (TextView) view.findViewById(R.id.txt_good_name);
            txtPrice = (TextView) view.findViewById(R.id.txt_price);
            imvAddCart = (ImageView) view.findViewById(R.id.imv_cart);
        }
    }

    /**
     * onItemClick fires for a tap anywhere on the cell, and onAddCart fires only for the cart
     * icon.
     */
    public interface OnItemClickLitener {
        void onItemClick(Recommend recommend);
        void onAddCart(Recommend recommend);
    }

}
