/*
 * Builds a single-row home section that pairs up to five tappable title chips from a
 * CommonCmsEntity list with an auto-scrolling vertical list of PurchaseEntity items. The row count
 * is held in mItemCount, which stays 0 until setLeftList or setRightList receives a non-empty list
 * and then becomes 1; neither setter lowers it. Each bind rebuilds the chips from scratch, sets a
 * fresh AutoPollAdapter and starts its scrolling. Taps go to OnItemClickLitener: chips through
 * onItemClick, and the purchase-order button through onItemClick2 with a fixed page address.
 * Exceptions during binding are caught and passed to CallBack.onErrorOccurred.
 */
package com.ralririo.view.module.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brisarex.common.DensityUtil;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ralririo.view.R;
import com.ralririo.view.entity.CommonCmsEntity;
import com.ralririo.view.entity.PurchaseEntity;
import com.ralririo.view.utils.imageloadutil.DisplayOptions;
import com.ralririo.view.widget.AutoPollAdapter;
import com.ralririo.view.widget.AutoPollRecyclerView;

import java.util.List;

public class HomeAdapter6_mngqicaigou extends DelegateAdapter.Adapter<HomeAdapter6_mngqicaigou.MyViewHolder> {
	/**
	 * This is either 0 or 1. Lists passed to the constructor do not change it, so the row stays
	 * absent until a setter is called with data.
	 */
	private int mItemCount = 0;
	private Context mContext;
	private List<CommonCmsEntity> mLeftList;
	private List<PurchaseEntity> mRightList;
	private OnItemClickLitener mOnItemClickLitener;
	private CallBack mCallBack;
	private DisplayOptions displayOptions;

	public HomeAdapter6_mngqicaigou(Context mContext, List<CommonCmsEntity> leftlist, List<PurchaseEntity> rightList) {
		this.mContext = mContext;
		this.mLeftList = leftlist;
		this.mRightList = rightList;

		displayOptions = new DisplayOptions(R.drawable.default_640_260, R.drawable.default_640_260);
	}

	public void setLeftList(List<CommonCmsEntity> leftlist) {
		this.mLeftList = leftlist;
		if(mLeftList!=null&&mLeftList.size()>0){
			mItemCount=1;
		}
		notifyDataSetChanged();
	}

	public void setRightList(List<PurchaseEntity> rightlist) {
		this.mRightList = rightlist;
		if(mRightList!=null&&mRightList.size()>0){
			mItemCount=1;
		}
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
		return new LinearLayoutHelper();
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.home_adapter6, parent, false);
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {
		try {
			// The row stays visible when at least one side has data; when both lists are null or
			// empty it is hidden.
			if ((mLeftList != null && mLeftList.size() > 0)||(mRightList != null && mRightList.size() > 0)) {
				holder.itemView.setVisibility(View.VISIBLE);

				// The chips are added as child views below, so clearing first stops a rebind from
				// appending a second set.
				holder.home_adapter6_left_lay.removeAllViews();

				holder.tv_purchase_order.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The button always reports position 0 and a fixed address, because it is
						// not tied to any list entry.
						if (mOnItemClickLitener != null)
							mOnItemClickLitener.onItemClick2("http://webapi.example/html/applyPurchase.html", 0);
					}
				});

				if(mLeftList!=null&&mLeftList.size()>0){
					// 左边最多显示5条
					int count=mLeftList.size();
					// For example, 8 entries give 5 chips and 3 entries give 3 chips; entries past
					// the fifth are never shown.
					if(count>5){
						count=5;
					}

					for(int i=0;i<count;i++){
						// The index is copied into a final local so that the anonymous listener
						// can capture the index of its own chip.
						final int finali=i;
						final CommonCmsEntity cmsLeftEntity = mLeftList.get(i);
						TextView tv=new TextView(mContext);
                        String name=cmsLeftEntity.getTitle();
                        // A null or empty title falls back to empty text, so setText never
                        // receives null.
                        if(name!=null&&!name.equals("")){
						    tv.setText(cmsLeftEntity.getTitle());
                        }else{
                            tv.setText("");
                        }
						tv.setBackgroundResource(R.drawable.yuanjiao_30dp);
						tv.setTextSize(12);
						tv.setTextColor(Color.parseColor("#999999"));
						tv.setGravity(Gravity.CENTER);

						// Each chip is 77 by 24 dp with a 5 dp bottom gap, converted to pixels for
						// the current screen density by DensityUtil.dip2px.
						LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext,77),DensityUtil.dip2px(mContext,24));
						params.bottomMargin=DensityUtil.dip2px(mContext,5);
						holder.home_adapter6_left_lay.addView(tv,params);

						tv.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (mOnItemClickLitener != null)
									mOnItemClickLitener.onItemClick(cmsLeftEntity, finali);
							}
						});

					}
				}

				if(mRightList!=null&&mRightList.size()>0) {
					//init-1.绑定adapter
					AutoPollAdapter autoPollAdapter = new AutoPollAdapter(mContext,mRightList);
					//init-2 设置RecyclerView的layoutManager为LinearLayoutManager
					holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
					//init-3 设置adapter
					holder.mRecyclerView.setAdapter(autoPollAdapter);
					// start() is called on every bind, once the layout manager and a new adapter
					// over the current list are in place.
					holder.mRecyclerView.start();
				} else {
					// Clearing the adapter keeps a recycled holder from showing purchase items
					// left over from an earlier bind.
					holder.mRecyclerView.setAdapter(null);
				}

			} else {
				holder.itemView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			if (mCallBack != null)
				mCallBack.onErrorOccurred();
		}
	}

	@Override
	protected void onBindViewHolderWithOffset(MyViewHolder holder, int position, int offsetTotal) {

	}

	@Override
	public int getItemCount() {
		// There is at most one row, because the whole section is drawn by a single holder.
		return mItemCount;
	}

	@Override
	public int getItemViewType(int position) {
		return 6;
	}
	/**
	 * ViewHolder
	 */
	public static class MyViewHolder extends RecyclerView.ViewHolder {
		/**
		 * This view holds the auto-scrolling purchase list, while the left chips are added to
		 * home_adapter6_left_lay.
		 */
		AutoPollRecyclerView mRecyclerView;
		LinearLayout home_adapter6_left_lay;
		TextView tv_purchase_order;

		public MyViewHolder(View view) {
			super(view);
			home_adapter6_left_lay = (LinearLayout) view.findViewById(R.id.home_adapter6_left_lay);
			mRecyclerView = (AutoPollRecyclerView) view.findViewById(R.id.rv_recycleView);
			tv_purchase_order= (TextView) view.findViewById(R.id.tv_purchase_order);
		}
	}

	/**
	 * 绑定监听
	 */
	public interface OnItemClickLitener {
		void onItemClick(CommonCmsEntity cms, int position);

		void onItemClick2(String url, int position);
	}

	public interface CallBack {
		void onErrorOccurred();
	}


}
