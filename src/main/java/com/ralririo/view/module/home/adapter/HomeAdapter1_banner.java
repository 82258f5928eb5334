/*
 * Supplies a one-item vlayout section that holds an auto-playing image carousel for the home page
 * banners. The entity list and a derived list of image URLs are kept in the same order, so a click
 * on slide n maps back to entity n. setList replaces the entities, refills the URL list in place
 * and requests a rebind, which configures the Banner again and calls start. Clicks and bind errors
 * are reported through two optional listeners.
 */
package com.ralririo.view.module.home.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.brisarex.common.DensityUtil;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ralririo.view.Globals;
import com.ralririo.view.R;
import com.ralririo.view.common.ImageUtils;
import com.ralririo.view.entity.CommonCmsEntity;
import com.ralririo.view.utils.imageloadutil.DisplayOptions;
import com.ralririo.view.utils.imageloadutil.ImageLoadUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter1_banner extends DelegateAdapter.Adapter<HomeAdapter1_banner.MyViewHolder> {
    private Context mContext;
    private List<CommonCmsEntity> mList;
    private OnItemClickLitener mOnItemClickLitener;
    private CallBack mCallBack;
    private DisplayOptions displayOptions;


    /**
     * Accepts null, which empties the URL list and hides the item at the next bind.
     */
    public void setList(List<CommonCmsEntity> banners) {
        this.mList = banners;
        extractImageUrls(mList);
        notifyDataSetChanged();
    }

    /**
     * One instance for the adapter's lifetime: created in the constructor, then cleared and
     * refilled rather than replaced, and the same instance is passed to setImages on each bind.
     */
    private List<String> imageUrls;

    /**
     * Keeps one URL per entity in list order, which the click handler relies on to index mList by
     * slide position; a null list leaves it empty.
     */
    private void extractImageUrls(List<CommonCmsEntity> banners) {
        imageUrls.clear();
        if (banners != null) {
            for (CommonCmsEntity s : banners) {
                imageUrls.add(s.getImgUrl());
            }
        }
    }

    /**
     * Notified when binding throws, since the exception is otherwise caught and dropped.
     */
    public interface CallBack {
        void onErrorOccurred();
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(CommonCmsEntity mProducts, int position);
    }

    public void setOnCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Lays the section out as a plain linear list, which with a single item is just the banner
        // row.
        return new LinearLayoutHelper();
    }

    public HomeAdapter1_banner(Context context, List<CommonCmsEntity> list) {
        this.mContext = context;
        this.mList = list;
        displayOptions = new DisplayOptions(R.drawable.default_640_260, R.drawable.default_640_260);
        // Must exist before extractImageUrls runs, because that method clears it first.
        imageUrls = new ArrayList<>();
        extractImageUrls(list);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The Banner is built in code rather than inflated, and the holder keeps it as its only
        // view.
        Banner bannerView1 = new Banner(mContext);
        return new MyViewHolder(bannerView1,imageUrls);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        Banner bannerView;

        public MyViewHolder(View view, List<String> imageUrls) {
            super(view);
            bannerView = (Banner) view;
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        try {
            // A null or empty list still takes the section's single slot but hides it.
            if (mList != null && mList.size() > 0) {
                holder.itemView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = holder.bannerView.getLayoutParams();
                layoutParams.height = ImageUtils.geth(Globals.screenWidth, 750, 386);
                // Width is the full screen width, and the height comes from ImageUtils.geth with
                // 750 and 386; each slide below is given the same size.
                layoutParams.width = Globals.screenWidth;
                holder.bannerView.setLayoutParams(layoutParams);

                // Each bind reapplies the whole configuration and calls start again: 6dp dots with
                // a 5dp margin converted to pixels, and 2000 ms per slide.
                holder.bannerView
                        //设置图片集合
                        .setImages(imageUrls)
                        .setIndicatorWidth(DensityUtil.dip2px(mContext, 6))
                        .setIndicatorHeight(DensityUtil.dip2px(mContext, 6))
                        .setIndicatorSelectedResId(R.drawable.banner_dot_select)
                        .setIndicatorUnselectedResId(R.drawable.banner_dot_unselect)
                        .setIndicatorMargin(DensityUtil.dip2px(mContext, 5))
                        //设置banner样式
                        .setBannerStyle(1)
                        //设置指示器位置（当banner模式中有指示器时）
                        .setIndicatorGravity(6)
                        .isAutoPlay(true)
                        //设置轮播时长
                        .setDelayTime(2 * 1000)
                        //设置点击事件
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // mList is read at click time, so after setList the position
                                // refers to the new list.
                                if (mOnItemClickLitener != null) {
                                    mOnItemClickLitener.onItemClick(mList.get(position),position);
                                }
                            }
                        })
                        //设置图片加载器
                        .setImageLoader(new ImageLoader() {
                            @Override
                            public ImageView createImageView(Context context) {
                                ImageView iv = new ImageView(context);
                                ViewPager.LayoutParams pl = new ViewPager.LayoutParams();
                                pl.height = ImageUtils.geth(Globals.screenWidth, 750, 386);
                                pl.width = Globals.screenWidth;
                                iv.setLayoutParams(pl);
                                return iv;
                            }

                            @Override
                            public void displayImage(Context context, Object path, ImageView imageView) {
                                // path is one of the imageUrls strings, hence the cast; the
                                // default_640_260 drawable was given for both DisplayOptions
                                // arguments.
                                ImageLoadUtil.loadImage(context, (String) path, imageView, displayOptions);

                            }
                        }).start();

            } else {
                holder.itemView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Without a CallBack the failure is silently dropped.
            if (mCallBack != null) {
                mCallBack.onErrorOccurred();
            }
        }

    }

    public void startBanner() {
    }

    public void StopBanner() {
    }

    @Override
    protected void onBindViewHolderWithOffset(MyViewHolder holder, int position, int offsetTotal) {

    }

    /**
     * The section always has exactly one row; an empty list is handled by hiding that row in
     * onBindViewHolder.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * A constant type, since the section only ever holds one kind of row.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

}
