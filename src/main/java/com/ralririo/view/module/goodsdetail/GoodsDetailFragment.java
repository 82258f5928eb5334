/*
 * Builds the product detail page from a GoodsDetail passed in the fragment arguments. onCreateView
 * reads the arguments, inflates the layout, and fills in prices, names and service tags. It also
 * feeds the banner, comment, recommendation and promotion views, and wires the quantity stepper
 * and the info and address rows. A nonzero time span starts a flash-sale countdown: a
 * java.util.Timer fires a TimerTask every second, which posts to a Handler that decrements endTime
 * and redraws it through setTime. stopTime runs before each new Timer is created and again on
 * destroy.
 */
package com.ralririo.view.module.goodsdetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brisarex.common.DensityUtil;
import cn.brisarex.common.NumMath;
import cn.brisarex.common.ToastUtil;

import com.ralririo.view.R;
import com.ralririo.view.bean.GoodsDetail;
import com.ralririo.view.cache.CacheDataUtil;
import com.ralririo.view.common.StringUtils;
import com.ralririo.view.ui.AddressCheckActivity;
import com.ralririo.view.ui.base.BaseFragment;
import com.ralririo.view.ui.view.GoodsDetailCommentView;
import com.ralririo.view.ui.view.PromotionView;
import com.ralririo.view.ui.view.RecommentView;
import com.ralririo.view.ui.weget.ScrollImageView;

import java.math.BigDecimal;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Request code passed to AddressCheckActivity from the address row and matched in
	 * onActivityResult to refresh the shown address.
	 */
	public final static int REQUEST_CODE_GET_AREA = 2;

	private ScrollImageView svBanner;
	private GoodsDetailActivity activity;
	private GoodsDetail productInfo;
	private LinearLayout ll_goods_detail_content;
	private LinearLayout ll_service;
	private WebView webView_info;

	private TextView txt_sub_title;
	private TextView txtProductName;
	private TextView txtAnotherName;
	private TextView txtCode;
	private TextView txtPrice;
	private TextView txtSaleprice;
	private TextView txtDiscount;
	private TextView txt_isTeJia;
	private TextView txt_guige;
	private TextView txt_selected_address;

	private RecommentView recommentView;
	private PromotionView promotionView;
	private GoodsDetailCommentView viewComment;

	private LinearLayout view;

	/**
	 * Created in onCreateView and cancelled and nulled in stopTime; startTime schedules nothing
	 * while it is null.
	 */
	private Timer timer;
	private TimerTask timerTask;
	private long currentTime = 0;
	/**
	 * Remaining flash-sale seconds, taken from the product's time span in onCreateView and
	 * decremented by the handler on each tick.
	 */
	private long endTime;

	private TextView num_edt;
	private TextView txt_selected_content;
	private TextView jian_btn;
	private TextView add_btn;
	private String code;

	/**
	 * Puts the product and code into the arguments Bundle so they survive fragment recreation;
	 * getProductInfo reads them back under the same keys.
	 */
	public static GoodsDetailFragment newInstance(GoodsDetail productInfo, String code) {
		GoodsDetailFragment goodsDetailFragment = new GoodsDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("productInfo", productInfo);
		bundle.putString("code", code);
		goodsDetailFragment.setArguments(bundle);
		return goodsDetailFragment;
	}

	/**
	 * Also stores code in its field for the comment view. If the fragment was not created through
	 * newInstance, getArguments returns null and this throws NullPointerException.
	 */
	private GoodsDetail getProductInfo() {
		Bundle bundle = getArguments();
		productInfo = (GoodsDetail) bundle.getSerializable("productInfo");
		code = bundle.getString("code");
		return productInfo;
	}

	// Ticks once per second: the countdown is kept in seconds
	private Handler handler = new Handler() {
		// Runs on the Handler's looper thread, not the Timer thread, so setTime may touch views
		// here. The decrement stops at 0, so endTime never goes negative, but setTime is still
		// called on every tick.
		public void handleMessage(Message msg) {
			synchronized (this) {
				if (endTime > 0) {
					endTime = endTime - 1;
				}
				if (currentTime != 0) {
					currentTime = currentTime + 1;
				}
				setTime(endTime);
			}
		}
	};

	/**
	 * Runs on the Timer's background thread, so it only posts an empty message and leaves all view
	 * work to the handler.
	 */
	private class TimerTask extends java.util.TimerTask {
		@Override
		public void run() {
			handler.sendEmptyMessage(0);
		}
	}

	/**
	 * Cancels the task before the timer and nulls both, so a second call does nothing and a later
	 * startTime schedules nothing until a new Timer is assigned.
	 */
	public void stopTime() {
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;// 取消任务
		}
		if (timer != null) {
			if (timer != null) {
				timer.cancel();
				timer = null; //取消定时器
			}
		}
	}

	/**
	 * A cancelled java.util.TimerTask cannot be scheduled again, so a fresh one replaces any old
	 * task. With an initial delay of 0 the first tick fires at once, so the first value shown is
	 * the time span minus one second.
	 */
	public void startTime() {
		if (timer != null) {
			if (timerTask != null) {
				timerTask.cancel();
				timerTask = null;
			}
			timerTask = new TimerTask();
			timer.scheduleAtFixedRate(timerTask, 0, 1000);
		}
	}

	/**
	 * Splits seconds into days, hours, minutes and seconds. For example, 90061 gives 1 day with
	 * 3661 left, then 1 hour, 1 minute and 1 second, shown as "1天01时01分01秒". Padding prepends one
	 * zero to single digits, and the day part is omitted when it is 0. A value of 0 is drawn only
	 * while no task is scheduled, so reaching 0 during the countdown leaves the previous text in
	 * place.
	 */
	public void setTime(long endtime) {
		if (endtime > 0 || timerTask == null) {
			int day = (int) (endtime / (60 * 60 * 24.0));// 天
			int hour = (int) ((endtime - (day * 60 * 60 * 24.0)) / (60 * 60.0));// 小时
			int min = (int) ((endtime - (day * 60 * 60 * 24.0) - hour * 60 * 60) / 60.0);// 分钟
			int sec = (int) (endtime - (day * 60 * 60 * 24.0) - hour * 60 * 60 - min * 60);// 秒
			String hourStr = hour + "";
			if (hourStr.length() != 2) {
				hourStr = "0" + hour;
			}
			String minStr = min + "";
			if (minStr.length() != 2) {
				minStr = "0" + min;
			}
			String secStr = sec + "";
			if (secStr.length() != 2) {
				secStr = "0" + sec;
			}
			String txt = "";
			if (day != 0) {
				txt += day + "天";
			}
			txt += hourStr + "时";
			txt += minStr + "分";
			txt += secStr + "秒";
			// The label is looked up again on every tick instead of being kept in a field.
			TextView txt_time = (TextView) view.findViewById(R.id.txt_miaosha_time);
			txt_time.setText(txt);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The cast requires the host to be a GoodsDetailActivity, because the touch listeners use
		// its spv_content and toInfo. Stopping before creating a new Timer keeps a recreated view
		// from leaving an older timer ticking.
		activity = (GoodsDetailActivity) getActivity();
		stopTime();
		timer = new Timer();
		fragment = this;

		productInfo = getProductInfo();
		// Inflated with a null parent, so the root's XML layout params are not applied. This view
		// is also the one setTime searches on every tick.
		view = (LinearLayout) inflater.inflate(R.layout.fragment_goods_detail_content, null);

		txt_sub_title = (TextView) view.findViewById(R.id.txt_sub_title);
		txtProductName = (TextView) view.findViewById(R.id.txt_product_name);
		txtAnotherName = (TextView) view.findViewById(R.id.txt_AnotherName);
		txtCode = (TextView) view.findViewById(R.id.txt_code);
		txtPrice = (TextView) view.findViewById(R.id.txt_price);
		txtSaleprice = (TextView) view.findViewById(R.id.txt_saleprice);
		txtDiscount = (TextView) view.findViewById(R.id.txt_discount);
		txt_isTeJia = (TextView) view.findViewById(R.id.txt_isTeJia);
		txt_guige = (TextView) view.findViewById(R.id.txt_guige);
		txtProductName.setText(productInfo.getProductName());

		txt_selected_content = (TextView) view.findViewById(R.id.txt_selected_content);
		txt_selected_content.setText("1" + "份");
		txt_selected_address = (TextView) view.findViewById(R.id.txt_selected_address);
		txt_selected_address.setText(CacheDataUtil.getCacheAddress());
		jian_btn = (TextView) view.findViewById(R.id.jian_btn);
		add_btn = (TextView) view.findViewById(R.id.add_btn);
		num_edt = (TextView) view.findViewById(R.id.num_edt);

		if (TextUtils.isEmpty(productInfo.getProductSubName())) {
			txt_sub_title.setVisibility(View.GONE);
		} else {
			txt_sub_title.setVisibility(View.VISIBLE);
			txt_sub_title.setText(productInfo.getProductSubName());
		}
		TextView txt_selected_address_error = (TextView) view.findViewById(R.id.txt_selected_address_error);

		if ("1".equals(productInfo.getIsPeiSongRange())) {
			txt_selected_address_error.setVisibility(View.VISIBLE);
			txt_selected_address_error.setText(productInfo.getDeliveryTime_Arrives());
		} else {
			txt_selected_address_error.setVisibility(View.GONE);
		}

		// On down, the fifth ancestor is told not to intercept, so the row keeps the gesture. On
		// move, interception is allowed again only when spv_content reports it can scroll. On up,
		// a tap opens the info page and a drag releases the third ancestor. Returning false lets
		// the view's own touch handling continue.
		view.findViewById(R.id.ll_to_info).setOnTouchListener(new View.OnTouchListener() {
			float y = 0;

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// These fixed getParent chains depend on the exact depth of the surrounding
				// hierarchy, and a null link throws NullPointerException.
				ViewParent parent = view.getParent().getParent().getParent().getParent().getParent();
				ViewParent scroParent = view.getParent().getParent().getParent();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					y = event.getY();
					//任何时候都不对touch事件进行拦截
					parent.requestDisallowInterceptTouchEvent(true);
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (activity.spv_content.isCanScroll()) {
						parent.requestDisallowInterceptTouchEvent(false);
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// The tap test uses exact equality, so any vertical movement, even one pixel,
					// counts as a drag.
					if ((event.getY() - y) == 0) {
						activity.toInfo();
					} else {
						scroParent.requestDisallowInterceptTouchEvent(false);
					}
				} else {
					parent.requestDisallowInterceptTouchEvent(true);
				}
				return false;
			}
		});
		// Setting a click listener makes the row clickable, so it keeps receiving the move and up
		// events the touch listener relies on.
		view.findViewById(R.id.ll_to_info).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		// Same gesture scheme as the info row, but a tap opens AddressCheckActivity with
		// REQUEST_CODE_GET_AREA.
		view.findViewById(R.id.ll_address).setOnTouchListener(new View.OnTouchListener() {
			float y = 0;

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				ViewParent parent = view.getParent().getParent().getParent().getParent().getParent();
				ViewParent scroParent = view.getParent().getParent().getParent();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					y = event.getY();
					//任何时候都不对touch事件进行拦截
					parent.requestDisallowInterceptTouchEvent(true);
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (activity.spv_content.isCanScroll()) {
						parent.requestDisallowInterceptTouchEvent(false);
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if ((event.getY() - y) == 0) {
						AddressCheckActivity.toActivityForResult(getActivity(), REQUEST_CODE_GET_AREA, 1);
					} else {
						scroParent.requestDisallowInterceptTouchEvent(false);
					}
				} else {
					parent.requestDisallowInterceptTouchEvent(true);
				}
				return false;
			}
		});
		view.findViewById(R.id.ll_address).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		// Parses the current quantity, so non-numeric text throws NumberFormatException. The
		// quantity never drops below 1, and the summary is rewritten even when it is unchanged.
		jian_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int num = Integer.valueOf(num_edt.getText().toString());
				if (num > 1) {
					num_edt.setText((num - 1) + "");
				}
				txt_selected_content.setText(num_edt.getText().toString() + "份");
			}
		});
		// A limit applies only in flash-sale mode when restrictedNumber is set. For example, a
		// limit of "3" at quantity 3 fails the 4 > 3 check, shows a toast and keeps 3. If the
		// limit cannot be parsed, the catch increments anyway. An unparsable time span throws
		// outside the try.
		add_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int num = Integer.valueOf(num_edt.getText().toString());
				if (productInfo.getTimeSpan() != null && Double.valueOf(productInfo.getTimeSpan()) != 0) {
					if (TextUtils.isEmpty(productInfo.getRestrictedNumber())) {
						num_edt.setText((num + 1) + "");
					} else {
						try {
							if ((num + 1) > Integer.valueOf(productInfo.getRestrictedNumber())) {
								ToastUtil.showMessage(getActivity(), "限购数量" + productInfo.getRestrictedNumber());
							} else {
								num_edt.setText((num + 1) + "");
							}
						} catch (Exception e) {
							num_edt.setText((num + 1) + "");
						}
					}
				} else {
					num_edt.setText((num + 1) + "");
				}
				txt_selected_content.setText(num_edt.getText().toString() + "份");
			}
		});

		ll_service = (LinearLayout) view.findViewById(R.id.ll_service);

		if (TextUtils.isEmpty(productInfo.getAnotherName())) {
			txtAnotherName.setVisibility(View.GONE);
		} else {
			txtAnotherName.setText(productInfo.getAnotherName());
		}
		if (!TextUtils.isEmpty(productInfo.getBusinessName())) {
			txt_isTeJia.setVisibility(View.VISIBLE);
			txt_isTeJia.setText(productInfo.getBusinessName());
		} else {
			txt_isTeJia.setVisibility(View.GONE);
		}
		txtCode.setText(productInfo.getProductCode());
		// Flash-sale branch. The saving is the VIP price minus the seckill price in BigDecimal:
		// "39.9" and "29.9" give 10.0. intValue truncates fractional seconds, so "3600.7" becomes
		// 3600. startTime works here only because timer was assigned above.
		if (productInfo.getTimeSpan() != null && Double.valueOf(productInfo.getTimeSpan()) != 0) {
			txtPrice.setText("秒杀价¥" + productInfo.getSecKillPrice());
			view.findViewById(R.id.ll_miaosha).setVisibility(View.VISIBLE);
			TextView txt_miaosha_sheng = (TextView) view.findViewById(R.id.txt_miaosha_sheng);
			txt_miaosha_sheng.setText(
					"省" + BigDecimal.valueOf(Double.valueOf(productInfo.getProductVipPrice()))
							.subtract(BigDecimal.valueOf(Double.valueOf(productInfo.getSecKillPrice()))).toPlainString() + "元");
			endTime = Double.valueOf(productInfo.getTimeSpan()).intValue();
			startTime();
		} else {
			txtPrice.setText("¥" + productInfo.getProductVipPrice());
			view.findViewById(R.id.ll_miaosha).setVisibility(View.GONE);
		}

		// The struck-through original price is shown only when it is present and nonzero;
		// otherwise its visibility stays as the layout sets it.
		if (productInfo.getProductSalePrice() != null && Double.valueOf(productInfo.getProductSalePrice()) != 0) {
			txtSaleprice.setText("¥" + productInfo.getProductSalePrice());
			txtSaleprice.getPaint().setFlags(txtSaleprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			txtSaleprice.setVisibility(View.VISIBLE);
		}
		txtDiscount.setText(NumMath.discount(productInfo.getProductVipPrice(), productInfo.getProductSalePrice()) + "折");
		txt_guige.setText(productInfo.getGuige());
		svBanner = (ScrollImageView) view.findViewById(R.id.sv_banner);
		svBanner.setActivity(activity, 640, 460);
		svBanner.addImageView(productInfo.getImgList(), null, R.drawable.default_640_260, null);
		ll_goods_detail_content = (LinearLayout) view.findViewById(R.id.ll_goods_detail_content);
		// 页面评论
		viewComment = (GoodsDetailCommentView) view.findViewById(R.id.view_comment);
		viewComment.setActivity(getActivity());
		viewComment.setProductInfo(productInfo, code);
		viewComment.updateData();
		// 页面个人推荐
		recommentView = (RecommentView) view.findViewById(R.id.view_recomment);
		recommentView.updateData(getActivity(), productInfo.getGoodsId());
		// 页面优惠信息
		promotionView = (PromotionView) view.findViewById(R.id.view_promotion);
		// Malformed promotion JSON is only logged, and updateData still runs without a promotion
		// set.
		try {
			promotionView.setPromotion(new JSONObject(productInfo.getPromotionList()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		promotionView.updateData();
		// The package section appears for any non-null value other than "0".
		if (productInfo.getIsPackage() != null && !"0".equals(productInfo.getIsPackage())) {
			view.findViewById(R.id.ll_ss).setVisibility(View.VISIBLE);
		}
		// Each service tag is inflated from product_service and appended with a 10dp left margin,
		// in this order: self-pickup, free-shipping threshold, timed delivery.
		if ("1".equals(productInfo.getToStorePick())) {
			TextView ps = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.product_service, null);
			ps.setText("自提");
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(DensityUtil.dip2px(getActivity(), 10), 0, 0, 0);
			ll_service.addView(ps, params);
		}
		// Any value other than "0", null included, adds the free-shipping tag.
		if (!"0".equals(productInfo.getManPostage())) {
			TextView ps = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.product_service, null);
			ps.setText("满" + productInfo.getManPostage() + "包邮");
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(DensityUtil.dip2px(getActivity(), 10), 0, 0, 0);
			ll_service.addView(ps, params);
		}

		if (StringUtils.isNotEmpty(productInfo.getDeliveryTime()) && !"0".equals(productInfo.getDeliveryTime())) {
			TextView ps = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.product_service, null);
			ps.setText(productInfo.getDeliveryTime() + "分钟限时达");
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(DensityUtil.dip2px(getActivity(), 10), 0, 0, 0);
			ll_service.addView(ps, params);
		}

		return view;
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * 轮播被占用方LifeCycle
	 */
	public void onResume() {
		// Restarts banner rotation; onPause stops it again, so it runs only while the page is
		// visible.
		super.onResume();
		svBanner.onStart(5);
	}

	public void onPause() {
		super.onPause();
		svBanner.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels the timer so no further ticks are posted to the handler after the fragment is
		// gone.
		stopTime();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK refreshes the address. The Intent is ignored, and the label is re-read
		// from CacheDataUtil.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CODE_GET_AREA:
					String address = CacheDataUtil.getCacheAddress();
					txt_selected_address.setText(address);
					break;
				default:
					break;
			}
		}
	}

	/** 页面Fragment对象 **/
	public static GoodsDetailFragment fragment;

}
