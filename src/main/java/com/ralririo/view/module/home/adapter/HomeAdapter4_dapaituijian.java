/*
 * Fills one vlayout row with three images taken from the first three CMS entries. setList supplies
 * the list and sets the row count to 1. onBindViewHolder sizes each ImageView from half the screen
 * width, loads the three image URLs through ImageLoadUtil, and gives each image a handler that
 * reports its entry and index 0, 1 or 2 to OnItemClickLitener. Any failure during binding is
 * caught and forwarded to CallBack.
 */
package com.ralririo.view.module.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ralririo.view.Globals;
import com.ralririo.view.R;
import com.ralririo.view.common.ImageUtils;
import com.ralririo.view.entity.CommonCmsEntity;
import com.ralririo.view.utils.imageloadutil.DisplayOptions;
import com.ralririo.view.utils.imageloadutil.ImageLoadUtil;

import java.util.List;

/**
 * 广告
 */
public class HomeAdapter4_dapaituijian extends DelegateAdapter.Adapter<HomeAdapter4_dapaituijian.MyViewHolder> {

    private Context mContext;
    private List<CommonCmsEntity> mList;
    private DisplayOptions displayOptions;
    /**
     * Starts at 0, and only setList changes it, to 1, so the row count is 0 or 1 and the bind
     * always sees position 0.
     */
    private int mItemCount = 0;

    private HomeAdapter4_dapaituijian.OnItemClickLitener mOnItemClickLitener;//条目点击监听事件
    private HomeAdapter4_dapaituijian.CallBack mCallBack;//出错回调


    public HomeAdapter4_dapaituijian(Context context, List<CommonCmsEntity> mList) {
        this.mContext = context;
        this.mList = mList;
        displayOptions = new DisplayOptions(R.drawable.default_640_260, R.drawable.default_640_260);

    }

    /**
     * Same rule as the other home adapters: only a non-empty list sets the count. A null or empty
     * one keeps the old count, and a counted row then binds as GONE.
     */
    public void setList(List<CommonCmsEntity> mList) {
        this.mList = mList;
        if (this.mList != null && this.mList.size() > 0) {
            mItemCount = 1;
        }
        this.notifyDataSetChanged();//刷新
    }

    /**
     * 设置屏幕点击事件
     *
     * @param onItemClickLitener
     */
    public void setOnItemClickLitener(HomeAdapter4_dapaituijian.OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }


    public void setOnCallBack(HomeAdapter4_dapaituijian.CallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface OnItemClickLitener {
        void onItemClick(CommonCmsEntity entity, int position);
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        return layoutHelper;
    }


    @Override
    public HomeAdapter4_dapaituijian.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeAdapter4_dapaituijian.MyViewHolder holder = null;

        // Inflated without attaching to the parent; the holder looks up the three ImageViews once,
        // here.
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.view_youxuanyibai, parent, false);
        holder = new HomeAdapter4_dapaituijian.MyViewHolder(mContext, view);

        return holder;
    }

    @Override
    public void onBindViewHolder(HomeAdapter4_dapaituijian.MyViewHolder holder, final int position) {
        try {

            // Needs at least three entries. With two, get(2) throws after the heights are set and
            // two images are requested, so no click handler is attached and the error goes to
            // CallBack.
            if (mList != null && mList.size() > 0) {
                holder.itemView.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams params = holder.xingpingtuijian_1.getLayoutParams();
                // All three heights start from half the screen width, integer-divided: a
                // 1080-pixel screen passes 540. The three values differ per image (342, 172, 170),
                // and 172 + 170 equals 342. Only heights change; widths are left untouched here.
                params.height = ImageUtils.geth((Globals.screenWidth / 2), 375, 342);
                holder.xingpingtuijian_1.setLayoutParams(params);

                ViewGroup.LayoutParams params2 = holder.xingpingtuijian_2.getLayoutParams();
                params2.height = ImageUtils.geth((Globals.screenWidth / 2), 375, 172);
                holder.xingpingtuijian_2.setLayoutParams(params2);

                ViewGroup.LayoutParams params3 = holder.xingpingtuijian_3.getLayoutParams();
                params3.height = ImageUtils.geth((Globals.screenWidth / 2), 375, 170);
                holder.xingpingtuijian_3.setLayoutParams(params3);

                // Images always come from entries 0 to 2 whatever the position, so list entries
                // beyond the third are never shown.
                ImageLoadUtil.loadImage(mContext, mList.get(0).getImgUrl(), holder.xingpingtuijian_1, null);
                ImageLoadUtil.loadImage(mContext, mList.get(1).getImgUrl(), holder.xingpingtuijian_2, null);
                ImageLoadUtil.loadImage(mContext, mList.get(2).getImgUrl(), holder.xingpingtuijian_3, null);

                // Each handler reads mList at tap time and reports the fixed index of its image,
                // so a list replaced through setList changes what a tap on a row already bound
                // returns.
                holder.xingpingtuijian_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onItemClick(mList.get(0), 0);
                        }
                    }
                });
                holder.xingpingtuijian_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onItemClick(mList.get(1), 1);
                        }
                    }
                });
                holder.xingpingtuijian_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onItemClick(mList.get(2), 2);
                        }
                    }
                });

            } else {
                holder.itemView.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            // Exceptions are swallowed; without a CallBack the row is simply left partly bound.
            if (mCallBack != null) {
                mCallBack.onErrorOccurred();
            }
        }
    }

    /**
     * Left empty; vlayout calls it besides onBindViewHolder, which does all the work.
     */
    @Override
    protected void onBindViewHolderWithOffset(HomeAdapter4_dapaituijian.MyViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public int getItemCount() {
        return mItemCount;
    }


    /**
     * Fixed type 4, distinct from the other home adapters' 2 and 3.
     */
    public int getItemViewType(int position) {
        return 4;
    }

    /**
     * Holds the three ImageViews of one row; each cast assumes the id names an ImageView in
     * view_youxuanyibai.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView xingpingtuijian_1;
        ImageView xingpingtuijian_2;
        ImageView xingpingtuijian_3;

        public MyViewHolder(Context context, View view) {
            super(view);

            xingpingtuijian_1 = (ImageView) view
                    .findViewById(R.id.xingpingtuijian_1);
            xingpingtuijian_2 = (ImageView) view
                    .findViewById(R.id.xingpingtuijian_2);
            xingpingtuijian_3 = (ImageView) view
                    .findViewById(R.id.xingpingtuijian_3);

        }
    }

    public interface CallBack {
        void onErrorOccurred();
    }
}
