/*
 * A vlayout section shows mItemCount copies of a fixed header layout in a two-column grid, without
 * binding any data. The item count starts at zero, so nothing appears until setItemCount is
 * called, which also refreshes the section.
 */
package com.ralririo.view.module.shoppingcart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.ralririo.view.R;

public class ShoppingcartAdapter3_rexiaoHead extends DelegateAdapter.Adapter<ShoppingcartAdapter3_rexiaoHead.MyViewHolder>{
    private Context mContext;
    private int mItemCount=0;

    public ShoppingcartAdapter3_rexiaoHead(Context context){
        mContext = context;
    }

    /**
     * Any count is accepted as given; zero hides the section.
     */
    public void setItemCount(int itemCount) {
        this.mItemCount = itemCount;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two spans, so a count of 2 places two headers side by side in one row.
        return new GridLayoutHelper(2);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).
                inflate(R.layout.shoppingcart_rexiao_head,parent,false);
        return new ShoppingcartAdapter3_rexiaoHead.MyViewHolder(itemView);//创建相应布局的viewholder
    }

    @Override
    protected void onBindViewHolderWithOffset(MyViewHolder holder, int position, int offsetTotal) {

    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every item reports view type 3, whatever its position.
        int layoutId = 3;
        return layoutId;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
