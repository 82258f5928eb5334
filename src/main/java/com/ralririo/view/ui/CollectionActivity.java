/*
 * Shows the user's favourited products and lets them open each one, remove it, or add it to the
 * shopping cart. Every onResume calls loadData, which shows a loading dialog and fetches the
 * favourites. parse then swaps in the new list, refreshes the adapter and switches between the
 * content view and the empty-state view. Each row's holder keeps the CollectionGoods it currently
 * shows; its handlers use that object to delete the favourite (which triggers a reload), add it to
 * the cart (which raises the badge count) or open its detail screen. The loadingDailog field is
 * shared by all three requests, and each one replaces it before showing.
 */
package com.ralririo.view.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;
import cn.brisarex.http.toolbox.NetworkImageView;

import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.api.LocalApi;
import com.ralririo.view.bean.CollectionGoods;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.cache.CartCacheUtil;
import com.ralririo.view.module.goodsdetail.GoodsDetailActivity;
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.weget.LoadingDailog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectionActivity extends BaseActivity implements
		View.OnClickListener {
	private ListView listView;
	private CollectionListAdapter adapter;
	private List<CollectionGoods> collectionGoodsList;
	private LoadingDailog loadingDailog;
	private LinearLayout no_goods_ll;
	private RelativeLayout carrl;
	/**
	 * txtCarCount holds the cart badge number as plain text; addSuk parses and increments it, so
	 * it has to contain an integer.
	 */
	private TextView txtCarCount, gotoshoppingtxt;
	/**
	 * Load-type values passed through loadData into parse; every call in this class passes
	 * REFRESH.
	 */
	private final int MORE = 0;
	private final int REFRESH = 1;
	private final int ERROR = 2;

	/**
	 * Opens the screen without any extras; the list is fetched when the screen resumes.
	 */
	public static void toActivity(Activity activity) {
		activity.startActivity(new Intent(activity, CollectionActivity.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageTitle = "我的收藏";
		// Created before initView so that the adapter's getCount, which reads this list without a
		// null check, works before any data arrives.
		collectionGoodsList = new ArrayList<CollectionGoods>();
		// initView has to run before initHeader, because it calls setContentView, and the header
		// lookups depend on that layout.
		initView();
		initHeader();
		setListener();
	}

	private final void initView() {
		setContentView(R.layout.activity_collection);
		listView = (ListView) findViewById(R.id.list_lv);
		adapter = new CollectionListAdapter();
		listView.setAdapter(adapter);
		no_goods_ll = (LinearLayout) findViewById(R.id.no_goods_ll);
		carrl = (RelativeLayout) findViewById(R.id.carrl);
		carrl.setOnClickListener(this);
		gotoshoppingtxt = (TextView) findViewById(R.id.gotoshoppingtxt);
		txtCarCount = (TextView) findViewById(R.id.car_count);
		gotoshoppingtxt.setOnClickListener(this);
	}

	public void initHeader() {
		TextView textView = (TextView) findViewById(R.id.title_txt);
		textView.setText("收藏商品");
		textView.setVisibility(View.VISIBLE);
		ImageView backImv = (ImageView) findViewById(R.id.back_imv);
		backImv.setVisibility(View.VISIBLE);
		backImv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public final void setListener() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here refreshes the list every time the screen comes back to the foreground,
		// including after returning from the detail screen it opens.
		loadData(REFRESH);
	}

	public final void addSuk(CollectionGoods goodsDetail) {
		// When offline, only a toast appears: no dialog is shown and no request is sent.
		if (!appContext.isNetworkConnected()) {
			Toast.makeText(appContext, R.string.net_work_error,
					Toast.LENGTH_SHORT).show();
		} else {
			if (goodsDetail != null) {
				loadingDailog = LoadingDailog.createLoadingDialog(this,
						R.string.adding);
				loadingDailog.show();
				// The product id is the only value taken from the item; the other arguments are
				// fixed strings.
				LocalApi.getInstall(appContext).addSkuNoShoppingCar(
						goodsDetail.getProductId(), "1", "1",
						"1", appContext, new LocalApi.Listener() {
							@Override
							public void onResponseResult(JSONObject jsonObject) {
								try {
									loadingDailog.dismiss();
									HttpApiHeader header = HttpApiHeader
											.parseObject(jsonObject);
									if (header.isSuccess()) {
										// 缓存购物车
										CartCacheUtil.cache();
										// The badge is updated locally instead of being fetched
										// again. For example, the text "3" becomes 4 and is shown.
										// Since num has just been incremented, it can only be zero
										// if the badge held -1, and in that case the badge is
										// hidden.
										int num = Integer.valueOf(txtCarCount
												.getText().toString());
										num++;
										if (num != 0) {
											txtCarCount.setText(num + "");
											txtCarCount
													.setVisibility(View.VISIBLE);
										} else {
											txtCarCount
													.setVisibility(View.GONE);
										}

									} else {
										Toast.makeText(appContext,
												header.getMessage(),
												Toast.LENGTH_SHORT).show();
									}
								} catch (JSONException e) {
									e.printStackTrace();
									Toast.makeText(appContext,
											R.string.add_suk_error,
											Toast.LENGTH_SHORT).show();
								}
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError volleyError) {
								loadingDailog.dismiss();
								Toast.makeText(appContext,
										R.string.add_suk_error,
										Toast.LENGTH_SHORT).show();
							}
						});
			}
		}
	}

	/**
	 * 加载数据
	 * 
	 * @param type
	 *            是加载更多，还是刷新，还是出错重试
	 */
	private final void loadData(final int type) {
		// A fresh dialog replaces any earlier one in the shared field; parse or the error listener
		// dismisses it.
		loadingDailog = LoadingDailog.createLoadingDialog(this);
		loadingDailog.show();
		int pagesize = 15;
		int i = collectionGoodsList.size() / pagesize;
		Api.getFavorities(appContext, new LocalApi.Listener() {
			@Override
			public void onResponseResult(JSONObject jsonObject) {
				parse(jsonObject, type);
			}

		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				loadingDailog.dismiss();
				Toast.makeText(appContext, R.string.loading_error,
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	private final void parse(JSONObject jsonObject, final int type) {
		try {
			HttpApiHeader httpApiHeader = HttpApiHeader.parseObject(jsonObject);
			// Only CODE_NORMAL rebuilds the list. Any other code hides the content and cart views
			// and shows the empty-state view, while the adapter keeps the previous list.
			if (HttpApiHeader.CODE_NORMAL == httpApiHeader.getCode()) {
				JSONArray productListJSONArray = jsonObject
						.getJSONArray("ProductFavoList");
				int length = productListJSONArray.length();
				List<CollectionGoods> tempList = new ArrayList<CollectionGoods>();
				for (int i = 0; i < length; i++) {
					JSONObject item = productListJSONArray.getJSONObject(i);
					tempList.add(CollectionGoods.parseJson(item));
				}
				// The list is replaced, not appended to, so a reload after a removal no longer
				// contains the removed item, even when none is left.
				collectionGoodsList = tempList;
				adapter.notifyDataSetChanged();
				// The empty-state view is shown first and hidden again only when the new list has
				// items, so an empty result leaves it visible.
				no_goods_ll.setVisibility(View.VISIBLE);
				if (tempList != null && tempList.size() > 0) {
					no_goods_ll.setVisibility(View.GONE);
					findViewById(R.id.ll_content).setVisibility(View.VISIBLE);
				}
			} else {
				findViewById(R.id.ll_content).setVisibility(View.GONE);
				no_goods_ll.setVisibility(View.VISIBLE);
				carrl.setVisibility(View.GONE);
			}

		} catch (JSONException e) {
			no_goods_ll.setVisibility(View.VISIBLE);
			findViewById(R.id.ll_content).setVisibility(View.GONE);
			carrl.setVisibility(View.GONE);
		} finally {
			loadingDailog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Closes this screen and switches MainActivity's static instance to its home tab, so
		// MainActivity.activity must be non-null when this runs.
		case R.id.gotoshoppingtxt:
			finish();
			MainActivity.activity.tabOnClick(MainActivity.activity
					.findViewById(R.id.tab_home));
			break;
		case R.id.carrl:
			MainActivity.activity.toTab(R.id.tab_shopping_cart);
			break;
		default:
			break;
		}
	}

	/**
	 * Removes the favourite by its own id, not its product id, and sends the cached token. On
	 * success it reloads the list with REFRESH, which opens a new loading dialog after this one
	 * has been dismissed.
	 */
	public final void deleteFavorite(final CollectionGoods collectionGoods) {
		loadingDailog = LoadingDailog.createLoadingDialog(this,
				R.string.canceling);
		loadingDailog.show();
		Api.deleteFavorite(CacheLoginUtil.getToken(), collectionGoods.getId(),
				appContext, new LocalApi.Listener() {
					@Override
					public void onResponseResult(JSONObject jsonObject) {
						loadingDailog.dismiss();
						try {
							HttpApiHeader header = HttpApiHeader
									.parseObject(jsonObject);
							if (header.getCode() != HttpApiHeader.CODE_NORMAL) {
								Toast.makeText(appContext, header.getMessage(),
										Toast.LENGTH_SHORT).show();
							} else {
								loadData(REFRESH);
								Toast.makeText(appContext,
										R.string.cancel_success,
										Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(appContext,
									R.string.delete_collection_error,
									Toast.LENGTH_SHORT).show();
						}
					}

				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						loadingDailog.dismiss();
						Toast.makeText(appContext,
								R.string.delete_collection_error,
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	public class CollectionListAdapter extends BaseAdapter {

		/**
		 * Listeners are attached once per inflated row and read the collectionGoods field at click
		 * time. Because getView reassigns that field when a row is recycled, each click acts on
		 * the item the row currently shows.
		 */
		public class HolderView {
			public CollectionGoods collectionGoods;
			public TextView title_txt;
			public TextView vip_price;
			public ImageView shopcartiv;
			public NetworkImageView goods_imv;
			public TextView txt_delete;

			public HolderView(View view) {
				title_txt = (TextView) view.findViewById(R.id.title_txt);
				vip_price = (TextView) view.findViewById(R.id.vip_price);
				goods_imv = (NetworkImageView) view
						.findViewById(R.id.goods_imv);
				txt_delete = (TextView) view.findViewById(R.id.txt_delete);
				txt_delete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The button labelled 否 is registered as the positive button and only
						// closes the dialog; the one labelled 是 is registered as the negative
						// button and performs the removal.
						new AlertDialog.Builder(CollectionActivity.this)
								.setTitle("温馨提示")
								.setPositiveButton("否",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										})
								.setNegativeButton("是",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												deleteFavorite(collectionGoods);
											}
										}).setMessage("确认移除收藏吗？").show();
					}
				});
				shopcartiv = (ImageView) view.findViewById(R.id.shopcartiv);
				shopcartiv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						addSuk(collectionGoods);
					}
				});
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						// The detail screen receives the product id under the "code" extra.
						intent.putExtra("code", collectionGoods.getProductId());
						intent.setClass(v.getContext(),
								GoodsDetailActivity.class);
						startActivity(intent);
					}
				});
				view.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						// Returning false leaves the long press unconsumed, so it is passed on.
						return false;
					}
				});
			}
		}

		@Override
		public int getCount() {
			// The list is never null: onCreate creates it, and parse only assigns a newly built
			// one.
			return collectionGoodsList.size();
		}

		@Override
		public Object getItem(int position) {
			return collectionGoodsList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			HolderView holderView = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(appContext).inflate(
						R.layout.collection_list_item, null);
				holderView = new HolderView(convertView);
				convertView.setTag(holderView);
			} else {
				holderView = (HolderView) convertView.getTag();
			}
			CollectionGoods collectionGoods = collectionGoodsList.get(position);
			holderView.title_txt.setText(collectionGoods.getProductName());
			holderView.vip_price.setText("￥" +
					collectionGoods.getPrice());
			holderView.goods_imv.setImageUrl(collectionGoods.getSmallPic(),
					appContext.getImageLoader());
			holderView.goods_imv
					.setDefaultImageResId(R.drawable.default_list_100_100);
			// Reassigned on every bind, so that a recycled row's click handlers act on its new
			// item.
			holderView.collectionGoods = collectionGoods;
			holderView.txt_delete.setTag(collectionGoods);
			return convertView;
		}
	}
}
