/*
 * Shows the locally cached browsing history of goods. loadData reads the cache on a background
 * thread and posts the list to handler. handler runs on the main looper, swaps the list into
 * cacheGoodsDetailList and toggles between the list and the empty-state layout. The header's clear
 * action wipes the cache and posts CLEAR_CACH to the same handler. The adapter reads
 * cacheGoodsDetailList directly, and tapping a row opens that item's detail page.
 */
package com.ralririo.view.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.brisarex.http.toolbox.NetworkImageView;

import com.ralririo.view.R;
import com.ralririo.view.bean.Goods;
import com.ralririo.view.module.goodsdetail.GoodsDetailActivity;
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.weget.LoadingDailog;

import java.util.ArrayList;
import java.util.List;

public class LookHistoryActivity extends BaseActivity implements View.OnClickListener {

	private LoadingDailog loadingDailog;
	/**
	 * Replaced by the handler rather than changed in place; it starts empty so the adapter has
	 * something to count before loading finishes.
	 */
	private List<Goods> cacheGoodsDetailList;
	private ListView history_lv;
	private HistoryApdater apdater;

	private TextView gotoshoppingtxt;
	private LinearLayout no_goods_ll;
	/**
	 * The what value for a finished clear. Load results use the default what of 0, so both kinds
	 * of message share one handler.
	 */
	private final int CLEAR_CACH = 1;
	private TextView rightText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageTitle = "浏览历史";
		setContentView(R.layout.look_history_activity);
		// Created before initView attaches the adapter, which reads its size.
		cacheGoodsDetailList = new ArrayList<Goods>();
		initView();
		setListener();
		initHeader();
		// Runs last, so the views the handler touches, set in both initView and initHeader,
		// already exist when the result arrives.
		loadData();
	}

	public void initHeader() {
		TextView textView = (TextView) findViewById(R.id.title_txt);
		textView.setText("浏览历史");
		textView.setVisibility(View.VISIBLE);
		rightText = (TextView) findViewById(R.id.right_txt);
		rightText.setText("清除");
		rightText.setVisibility(View.VISIBLE);
		rightText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The positive button only dismisses the dialog, and the negative button performs
				// the clear.
				new AlertDialog.Builder(LookHistoryActivity.this).setTitle("温馨提示").setPositiveButton("否", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).setNegativeButton("是", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The cache is wiped first, and the UI reset then goes through handler's
						// CLEAR_CACH branch.
						appContext.clearCacheHistoryGoods();
						handler.sendEmptyMessage(CLEAR_CACH);
					}
				}).setMessage("确认清除所有商品吗？").show();
			}
		});
		ImageView backImv = (ImageView) findViewById(R.id.back_imv);
		backImv.setVisibility(View.VISIBLE);
		backImv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public final void loadData() {
		loadingDailog = LoadingDailog.createLoadingDialog(this);
		loadingDailog.show();
		new Thread() {
			@Override
			public void run() {
				// The cache read runs off the main thread, and the result returns through handler
				// because views may only be touched on the main thread.
				List<Goods> cacheList = appContext.getCacheHistoryGoods();
				// what stays 0 here, which the handler treats as a load result; a null list is
				// passed through as obj.
				Message msg = new Message();
				msg.obj = cacheList;
				handler.sendMessage(msg);
			}
		}.start();
	}

	public final void initView() {
		history_lv = (ListView) findViewById(R.id.history_lv);
		apdater = new HistoryApdater();
		history_lv.setAdapter(apdater);
		no_goods_ll = (LinearLayout) findViewById(R.id.no_goods_ll);
		gotoshoppingtxt = (TextView) findViewById(R.id.gotoshoppingtxt);
		gotoshoppingtxt.setOnClickListener(this);
	}

	public void setListener() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.gotoshoppingtxt:
				// Closes this page, then asks the main activity to act as if its home tab was
				// tapped.
				finish();
				MainActivity.activity.tabOnClick(MainActivity.activity.findViewById(R.id.tab_home));
				break;
			default:
				break;
		}
	}

	/**
	 * Bound to the main looper, so handleMessage runs on the UI thread whichever thread sent the
	 * message.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(android.os.Message msg) {
			// The dialog is dismissed for every message, including a clear; loadingDailog is set
			// in loadData, which runs in onCreate before any clear can be requested.
			loadingDailog.dismiss();
			if (msg.what == CLEAR_CACH) {
				no_goods_ll.setVisibility(View.VISIBLE);
				rightText.setVisibility(View.GONE);
				cacheGoodsDetailList = new ArrayList<Goods>();
				apdater.notifyDataSetChanged();
			} else {
				// The page defaults to the empty state, and only a non-null result flips to the
				// list. A non-null but empty list still hides the empty layout and shows the clear
				// button.
				no_goods_ll.setVisibility(View.VISIBLE);
				rightText.setVisibility(View.GONE);
				if (msg.obj != null) {
					no_goods_ll.setVisibility(View.GONE);
					rightText.setVisibility(View.VISIBLE);
					cacheGoodsDetailList = (List<Goods>) msg.obj;
					apdater.notifyDataSetChanged();
				}
			}
		}
	};

	public class HistoryApdater extends BaseAdapter {

		@Override
		public int getCount() {
			return cacheGoodsDetailList.size();
		}

		@Override
		public Object getItem(int position) {
			return cacheGoodsDetailList.get(position);
		}

		@Override
		public long getItemId(int id) {
			return id;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup container) {
			GHolder h;
			if (convertView == null) {
				convertView = LayoutInflater.from(appContext).inflate(R.layout.goods_history_list_item, null);
				h = new GHolder(convertView);
				convertView.setTag(h);
			} else {
				h = (GHolder) convertView.getTag();
			}
			Goods goods = cacheGoodsDetailList.get(position);
			// The image loads through the application's shared image loader, and a recycled view
			// is rebound to the new URL.
			h.goods_imv.setImageUrl(goods.getImg(), appContext.getImageLoader());
			h.title_txt.setText(goods.getProduct_Name());
			String price = goods.getProduct_VipPrice();
			h.price_txt.setText(price);
			// Storing the bound goods on the holder lets the click listener, set once in the
			// constructor, open whichever item the row currently shows.
			h.goods = goods;
			return convertView;
		}

		public final class GHolder {
			public NetworkImageView goods_imv;
			public TextView title_txt;
			public TextView price_txt;
			public Goods goods;

			public GHolder(View convertView) {
				goods_imv = (NetworkImageView) convertView.findViewById(R.id.goods_imv);
				title_txt = (TextView) convertView.findViewById(R.id.title_txt);
				price_txt = (TextView) convertView.findViewById(R.id.price_txt);

				// The listener is registered once per inflated row and reads goods at click time,
				// not at construction.
				convertView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						// The detail page receives the product code and the discount as extras.
						intent.putExtra("code", goods.getProduct_Code());
						intent.putExtra("discount", goods.getDiscount());
						intent.setClass(v.getContext(), GoodsDetailActivity.class);
						startActivity(intent);
					}
				});

			}
		}
	}
}
