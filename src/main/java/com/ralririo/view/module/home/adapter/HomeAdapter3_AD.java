/*
 * Shows one full-width image row for vlayout's DelegateAdapter, taken from the first CMS entry.
 * setList supplies the entries and makes the row count 1. onBindViewHolder sizes the ImageView,
 * loads the image through ImageLoadUtil and sets a click handler that passes the first entry to
 * OnItemClickLitener. Bind failures are caught and passed to CallBack.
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
public class HomeAdapter3_AD extends DelegateAdapter.Adapter<HomeAdapter3_AD.MyViewHolder> {

    private Context mContext;
    private List<CommonCmsEntity> mList;
    private DisplayOptions displayOptions;
    /**
     * Only ever 0 or 1: it starts at 0, and setList is the one place that changes it, so position
     * in onBindViewHolder is always 0.
     */
    private int mItemCount = 0;

    private HomeAdapter3_AD.OnItemClickLitener mOnItemClickLitener;//条目点击监听事件
    private HomeAdapter3_AD.CallBack mCallBack;//出错回调


    public HomeAdapter3_AD(Context context, List<CommonCmsEntity> mList) {
        this.mContext = context;
        this.mList = mList;
        displayOptions = new DisplayOptions(R.drawable.default_640_260, R.drawable.default_640_260);

    }

    /**
     * A null or empty list leaves the count unchanged, and a row already counted then binds as
     * GONE. The reference is kept as given, so later changes to that list show up at the next bind
     * or tap.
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
    public void setOnItemClickLitener(HomeAdapter3_AD.OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }


    public void setOnCallBack(HomeAdapter3_AD.CallBack callBack) {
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
    public HomeAdapter3_AD.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeAdapter3_AD.MyViewHolder holder = null;

        View view = LayoutInflater.from(mContext).inflate(
                R.layout.home_adapter3, parent, false);
        holder = new HomeAdapter3_AD.MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(HomeAdapter3_AD.MyViewHolder holder, final int position) {
        try {

            if (mList != null && mList.size() > 0) {
                holder.itemView.setVisibility(View.VISIBLE);

                // The layout params are changed in place and set back, with the full screen width
                // and a height from ImageUtils.geth given that width and 750 and 160.
                ViewGroup.LayoutParams params = holder.iv_home_adapter3_ad.getLayoutParams();
                params.height = ImageUtils.geth(Globals.screenWidth, 750, 160);
                params.width = Globals.screenWidth;
                holder.iv_home_adapter3_ad.setLayoutParams(params);

                // With position always 0, this loads the same entry that the click handler
                // reports.
                ImageLoadUtil.loadImage(mContext, mList.get(position).getImgUrl(), holder.iv_home_adapter3_ad, null);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickLitener != null) {
                            // Reads mList when tapped, not when bound, so it reports the list that
                            // setList last stored, always with position 0.
                            mOnItemClickLitener.onItemClick(mList.get(0), 0);
                        }
                    }
                });

            } else {
                holder.itemView.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            // An exception anywhere in the bind, such as null layout params, is swallowed here and
            // reported only when a CallBack is set.
            if (mCallBack != null) {
                mCallBack.onErrorOccurred();
            }
        }
    }

    @Override
    protected void onBindViewHolderWithOffset(HomeAdapter3_AD.MyViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public int getItemCount() {
        return mItemCount;
    }


    /**
     * Fixed type 3, differing from the 2 and 4 of the other home adapters.
     */
    public int getItemViewType(int position) {
        return 3;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_home_adapter3_ad;


        public MyViewHolder(View view) {
            super(view);

            iv_home_adapter3_ad = (ImageView) view
                    .findViewById(R.id.iv_home_adapter3_ad);

        }
    }

    public interface CallBack {
        void onErrorOccurred();
    }
}
