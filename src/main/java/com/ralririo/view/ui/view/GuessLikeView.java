/*
 * Recycler list of "guess you like" products on the cart screen. Row 0 is a header, and each later
 * row holds a two-column GridView showing two products. loadData fetches one product list, hands
 * it to the base class, and signals loadFinish whatever the result. Each row's grid has its own
 * small adapter over the two items for that row. Tapping a cell opens goods detail. Tapping its
 * cart icon adds the product after checks for login and network, then refreshes the shared
 * cartListView.
 */
package com.ralririo.view.ui.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;
import cn.brisarex.http.toolbox.NetworkImageView;

import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.api.LocalApi;
import com.ralririo.view.bean.LinkProduct;
import com.ralririo.view.cache.CacheDataUtil;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.cache.CartCacheUtil;
import com.ralririo.view.ui.GoToActivity;
import com.ralririo.view.ui.MainActivity;
import com.ralririo.view.ui.base.BaseRecyclerView;
import com.ralririo.view.ui.weget.LoadingDailog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GuessLikeView extends BaseRecyclerView<LinkProduct> {
	private LoadingDailog loadingDailog;
	/**
	 * Must be assigned before any add-to-cart succeeds, because the success path calls updateData
	 * on it.
	 */
	public CartListView cartListView;

	public GuessLikeView(Context context, RecyclerView.Adapter adapter) {
		super(context, adapter);
		// The base class pages in groups of 16 items.
		setPagerSize(16);
	}
	
	@Override
	public synchronized void loadData(final int action) {
		String cityId = CacheDataUtil.getCacheSelectAreaCityId();
		if(TextUtils.isEmpty(cityId))
		{
		}
		
		// The action argument is not used; every call issues the same request.
		Api.linkProductList(null,"2", AppContext.getAppContext(), new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					HttpApiHeader httpApiHeader = HttpApiHeader.parseObject(jsonObject);
					if(httpApiHeader.isSuccess())
					{
						List<LinkProduct> link = LinkProduct.parseArrayJson(jsonObject);
						// Only a response whose header reports success replaces the list; other
						// responses leave the current items in place.
						setObjectList(link,2);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}finally{
					// Called in finally, so loading ends after success, a failed header or a JSON
					// error alike; the error listener below also calls it.
					loadFinish();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				loadFinish();
			}
		});
	}
	
	@Override
	public RecyclerView.ViewHolder getViewHolder(int position) {
		return getViewHolder(position,null);
	}

	@Override
	public RecyclerView.ViewHolder getViewHolder(int position,
			ViewGroup parent) {
		RecyclerView.ViewHolder viewHolder = null;
		// Position 0 is always the header; every other position gets a two-product row.
		if(position==0) {
			viewHolder = new HeaderViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.view_item_cart_header, parent, false));
		}
		else{
			viewHolder = new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.view_rexiao_item, null));
		}
		return viewHolder;
	}

	@Override
	public void bindData(RecyclerView.ViewHolder viewHolder, int position) {
		if(position>0)
		{
			ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
			List<LinkProduct> list = new ArrayList<LinkProduct>();
			// each row after the header shows two products
			int k = (position-1)*2;
			for (int i = k; i <= k + 1; i++) {
				LinkProduct rexiao = getItem(i);
				if(rexiao!=null)
					list.add(rexiao);
			}
			itemViewHolder.setList(list);
		}
	}
	
	@Override
	public int getDateSize() {
		// Five products give 5/2 + 5%2 + 1 = 2 + 1 + 1 = 4 rows: the header plus three product
		// rows. A null list gives 0 rows, not even the header.
		return getObjectList()==null?0:getObjectList().size()/2 +getObjectList().size()%2+1;
	}

	private class HeaderViewHolder extends RecyclerView.ViewHolder {

		public HeaderViewHolder(View itemView) {
			super(itemView);
		}

	}
	private class ItemViewHolder extends RecyclerView.ViewHolder {
		private RexiaoAdapter adapter;
		private GridView gvRexiao;
		private List<LinkProduct> list;
		
		public ItemViewHolder(View itemView) {
			super(itemView);
			gvRexiao = (GridView) itemView.findViewById(R.id.gv_rexiao);
			adapter = new RexiaoAdapter();
			gvRexiao.setAdapter(adapter);
		}

		/**
		 * Replaces the row's products and refreshes its grid; called on every bind.
		 */
		private void setList( List<LinkProduct> list){
			this.list = list;
			adapter.notifyDataSetChanged();
		}
		private class RexiaoAdapter extends BaseAdapter{
			@Override
			public int getCount() {
				return list==null?0:list.size();
			}

			@Override
			public Object getItem(int position) {
				return list.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null)
					convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_rexiao_child_item, null);
				LinkProduct rexiao = (LinkProduct) list.get(position);
				if(rexiao==null)
				{
					convertView = null;
				}
				else {
					NetworkImageView imvPicture = (NetworkImageView) convertView.findViewById(R.id.imv_picture);
					imvPicture.setImageUrl(rexiao.getPic(), AppContext.getAppContext().getImageLoader());
					TextView txtTitle = (TextView) convertView.findViewById(R.id.txt_title);
					txtTitle.setText(rexiao.getProductName());
					TextView txtPrice = (TextView) convertView.findViewById(R.id.txt_price);
					txtPrice.setText("\uFFE5" + rexiao.getPrice());
					ImageView imvCart = (ImageView) convertView.findViewById(R.id.imv_cart);
					// The tag is the cell's index within this row's list (0 or 1), not its index
					// in the whole product list.
					imvCart.setTag(position);
					imvCart.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (!CacheLoginUtil.isLogin()) {
								GoToActivity.toLogin((Activity) getContext());
							} else {
								// The index is read back from the tag when clicked, so it matches
								// the list bound at that moment.
								int position = Integer.valueOf(v.getTag()
										.toString());
								LinkProduct rexiao = list.get(position);
								addSuk(rexiao, false);
							}
						}
					});
					convertView.setTag(position);
					convertView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							int position = Integer.valueOf(v.getTag().toString());
							LinkProduct rexiao = list.get(position);
							GoToActivity.toGoodsDetail((Activity) getContext(),rexiao.getGoodsId());
						}
					});
				}
				return convertView;
			}

			/**
			 * The tocart flag switches to the cart tab after a successful add; the call in this
			 * file always passes false.
			 */
			public final void addSuk(LinkProduct rexiao,final boolean tocart) {
				if (!AppContext.getAppContext().isNetworkConnected()) {
					Toast.makeText(AppContext.getAppContext(),
							R.string.net_work_error, Toast.LENGTH_SHORT).show();
				} else {
					if (rexiao != null) {
						// The dialog is kept in the outer field so both callbacks can dismiss it.
						loadingDailog = LoadingDailog
								.createLoadingDialog(getContext(), "加入购物车...");
						loadingDailog.show();
						Api.addSku(rexiao.getGoodsId(), "1", rexiao.getBusinessId(), 1,
								AppContext.getAppContext(),
								new LocalApi.Listener() {

									@Override
									public void onResponseResult(JSONObject jsonObject) {
										try {
											// Dismissed before parsing, so the dialog also closes
											// when a JSONException follows.
											loadingDailog.dismiss();
											HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
											if (header.isSuccess()) {
												// The cart cache is refreshed before the optional
												// tab switch and the cart list update.
												CartCacheUtil.cache();
												if (tocart)
													MainActivity.activity.toTab(R.id.tab_shopping_cart);
												cartListView.updateData();
											} else {
												Toast.makeText(AppContext.getAppContext(),
														header.getMessage(), Toast.LENGTH_SHORT).show();
											}

										} catch (JSONException e) {
											e.printStackTrace();
											Toast.makeText(AppContext.getAppContext(),
													R.string.add_suk_error, Toast.LENGTH_SHORT).show();
										}
									}
								}, new Response.ErrorListener() {
									@Override
									public void onErrorResponse(
											VolleyError volleyError) {
										loadingDailog.dismiss();
										Toast.makeText(AppContext.getAppContext(),
												R.string.add_suk_error, Toast.LENGTH_SHORT).show();
									}
								});

					}
				}
			}
		}
	}
}
