/*
 * Renders a vertical list of product rows in a vlayout DelegateAdapter, one row per
 * CommonCmsEntity, showing image, title, supplier name and price. Only the first row shows the
 * section header block and top line, while later rows show a divider instead. A tap on a row is
 * passed to OnItemClickLitener with that row's entity and position. Any exception raised while
 * binding is caught and reported through CallBack.onErrorOccurred. Callers replace the data with
 * setList, which triggers a full refresh.
 */
package com.ralririo.view.module.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ralririo.view.R;
import com.ralririo.view.entity.CommonCmsEntity;
import com.ralririo.view.utils.imageloadutil.DisplayOptions;
import com.ralririo.view.utils.imageloadutil.ImageLoadUtil;

import java.util.List;

/**
 * 产品列表adapter
 */
public class HomeAdapter5_youzhihuoyuan extends DelegateAdapter.Adapter<HomeAdapter5_youzhihuoyuan.MyViewHolder> {

	private Context mContext;
	private List<CommonCmsEntity> mList;
	private OnItemClickLitener mOnItemClickLitener;
	private CallBack mCallBack;
	private DisplayOptions displayOptions;

	public HomeAdapter5_youzhihuoyuan(Context mContext, List<CommonCmsEntity> list) {
		this.mContext = mContext;
		this.mList = list;

		displayOptions = new DisplayOptions(R.drawable.default_640_260, R.drawable.default_640_260);

	}

	/**
	 * Replaces the backing list and redraws every row; a null list gives zero items through
	 * getItemCount.
	 */
	public void setList(List<CommonCmsEntity> banners) {
		this.mList = banners;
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
		// LinearLayoutHelper stacks these rows vertically within this adapter's section of the
		// shared vlayout RecyclerView.
		return new LinearLayoutHelper();
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(mContext).inflate(R.layout.home_goods_list_item, parent, false);
		return new MyViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {
		try {
			if (mList != null && mList.size() > 0) {
				holder.itemView.setVisibility(View.VISIBLE);

				final CommonCmsEntity cms = mList.get(position);
				// Both branches set all three views because holders are recycled: a holder first
				// bound at position 0 and reused at position 3 would otherwise keep showing the
				// header.
				if (position == 0) {
					holder.item_line.setVisibility(View.GONE);
					holder.ll_youzhihuoyuan_lay.setVisibility(View.VISIBLE);
					holder.home_adapter5_topline.setVisibility(View.VISIBLE);
				} else {
					holder.item_line.setVisibility(View.VISIBLE);
					holder.ll_youzhihuoyuan_lay.setVisibility(View.GONE);
					holder.home_adapter5_topline.setVisibility(View.GONE);
				}
				//加载图片
				ImageLoadUtil.loadImage(mContext, cms.getImgUrl(), holder.goods_imv, null);
				holder.title_txt.setText(cms.getTitle());
				holder.business_txt.setText("供应商：" + cms.getTypeName());
				holder.price_txt.setText("￥ " + cms.getSalePrice());

				// A new listener is attached on every bind, so the captured cms and position
				// always match the row this holder currently shows.
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mOnItemClickLitener != null)
							mOnItemClickLitener.onItemClick(cms, position);
					}
				});
			} else {
				holder.itemView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			// A failure partway through binding leaves the row partly filled, and the only effect
			// is a call to the optional callback.
			if (mCallBack != null)
				mCallBack.onErrorOccurred();
		}
	}

	@Override
	protected void onBindViewHolderWithOffset(MyViewHolder holder, int position, int offsetTotal) {

	}

	@Override
	public int getItemCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public int getItemViewType(int position) {
		// The fixed type 5 gives every row the same view type, which differs from the 6 used by
		// the purchase section adapter.
		return 5;
	}

	/**
	 * Looks up each child view once when the holder is created, so binding only has to set values.
	 */
	public static class MyViewHolder extends RecyclerView.ViewHolder {
		ImageView goods_imv;
		TextView title_txt;
		TextView business_txt;
		TextView price_txt;
		View item_line;
		LinearLayout ll_youzhihuoyuan_lay;
		View home_adapter5_topline;

		public MyViewHolder(View view) {
			super(view);
			goods_imv = (ImageView) view.findViewById(R.id.goods_imv);
			title_txt = (TextView) view.findViewById(R.id.title_txt);
			business_txt = (TextView) view.findViewById(R.id.business_txt);
			price_txt = (TextView) view.findViewById(R.id.price_txt);
			item_line = view.findViewById(R.id.item_line);
			ll_youzhihuoyuan_lay = (LinearLayout) view.findViewById(R.id.ll_youzhihuoyuan_lay);
			home_adapter5_topline = view.findViewById(R.id.home_adapter5_topline);
		}
	}

	public interface OnItemClickLitener {
		void onItemClick(CommonCmsEntity cms, int position);
	}

	public interface CallBack {
		void onErrorOccurred();
	}
}
