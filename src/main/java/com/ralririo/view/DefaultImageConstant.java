/*
 * Default placeholder drawables paired with their design sizes, plus helpers that resize a view's
 * height to match the current screen width. Both helpers read the display metrics from the
 * activity and ask NumMath.getTagHeight for the target height. They then write that height into
 * the view's layout params and minimum height.
 */
package com.ralririo.view;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralririo.view.common.NumMath;

public class DefaultImageConstant {
	
	/**
	 * 首页轮播
	 */
	public static final int HOME_LUN_BO = R.drawable.default_640_260;
	public static final int HOME_LUN_BO_WIDTH =640;
	public static final int HOME_LUN_BO_HEIGTH = 460;

	/**
	 * 首页品牌列表
	 */
	public static final int BRAND_SALE_LIST = R.drawable.default_600_290;
	public static final int BRAND_SALE_LIST_WIDTH =600;
	public static final int BRAND_SALE_LIST_HEIGTH = 290;

	/**
	 * 商品删格列表
	 */
	public static final int GOODS_LIST_ITEM_IMV = R.drawable.default_list_100_100;
	
	
	/**
	 * 商品详情轮播
	 */
	public static final int GOODS_DETAIL_LUN_BO = R.drawable.default_640_260;
	
	/**
	 * v must already have layout params, because the height is written into the object returned by
	 * getLayoutParams. widthOffset is subtracted first, so a 1080-pixel screen with an offset of
	 * 40 is sized as 1040 wide.
	 */
	public static void setHeight(Activity activity,View v,int defaultWidth, int widthOffset,int defaultHeight) {

		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);  
		int devwidth = dm.widthPixels-widthOffset; // 屏幕宽度

		int tagH = NumMath.getTagHeight(activity, defaultWidth, defaultHeight, devwidth);
		ViewGroup.LayoutParams linearParams = v.getLayoutParams();
		linearParams.height = tagH;
		// Setting the minimum height as well as the params height keeps the view from being
		// measured smaller than the computed value.
		v.setMinimumHeight(tagH);

		v.setLayoutParams(linearParams);
	}

	public static void setWidthFullHeight(Activity activity,View v,int defaultWidth, int defaultHeight) {
		DisplayMetrics dm = new DisplayMetrics();

		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		int devwidth = dm.widthPixels; // 屏幕宽度
		int heightPixels = dm.heightPixels;

		int tagH = NumMath.getTagHeight(activity, defaultWidth, defaultHeight, devwidth);
		// The cast requires v to sit inside a FrameLayout; any other parent's params type throws
		// ClassCastException here.
		FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) v.getLayoutParams();
		linearParams.height = tagH;
		v.setMinimumHeight(tagH);

		v.setLayoutParams(linearParams);
		// requestLayout forces a new measure pass so the new height takes effect on a view that is
		// already laid out.
		v.requestLayout();
	}

}
