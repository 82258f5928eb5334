/*
 * Shows a list of coupons passed in through the arguments, and lets the user redeem a typed coupon
 * code or hand a code back to the calling activity. onCreate reads the style type, source flag,
 * list and label from the arguments. onCreateView binds the views and the adapter, and onResume
 * calls loadData each time to switch between the list and the empty placeholder. activeCoupon
 * sends the typed code to the server and, on success, asks the hosting NewCouponsActivtiy to
 * reload. When FROME_TYPE is 1, tapping a row returns that coupon's code as the CardNum result and
 * finishes the activity.
 */
package com.ralririo.view.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.bean.Coupen;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.common.JSONUtil;
import com.ralririo.view.ui.NewCouponsActivtiy;
import com.ralririo.view.ui.weget.LoadingDailog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优惠券碎片
 *
 */
public class CouponFragment extends Fragment implements View.OnClickListener {

	/**
	 * Type 0 draws rows with the first coupon image and a red label; any other value uses the
	 * second image and a grey label.
	 */
	private int type;
	private static final int REFRESH_LIST = 0;
	private String cardNumber;
	/**
	 * Taken as it is from the arguments; getCount and loadData call size() on it, so the arguments
	 * must contain it.
	 */
	private ArrayList<Coupen> coupenList;
	private View view;
	private OrderListAdapter adapter;
	private TextView code_txt;
	private Button active_btn;
	private ListView orderLv;
    private RelativeLayout nullRL;
	private Button loginout_btn;
	private Activity activity;
	private AppContext appContext;
	private LoadingDailog loadingDailog;
	/**
	 * When 1, a row tap returns the coupon's code to the caller; other values leave rows inert.
	 */
	private int FROME_TYPE;
	private RelativeLayout buttonRelative;
	private String typeText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Bundle.getInt returns 0 for a missing key, so an absent TYPE gives the red style.
		type = getArguments().getInt("TYPE");
		FROME_TYPE = getArguments().getInt("FROME_TYPE");
		coupenList = (ArrayList<Coupen>) getArguments().getSerializable("list");
		typeText= getArguments().getString("typeText");
		activity = getActivity();
		// The cast requires the application object to be AppContext.
		appContext = (AppContext) activity.getApplication();
	}

	@Override
	public void onResume() {
		super.onResume();
		// loadData uses the adapter and views made in onCreateView, which runs before onResume,
		// and repeats on every resume.
		loadData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The inflated tree is kept across onCreateView calls and reused; onDestroy detaches it
		// from its old parent.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_newcoupons, container,
					false);
		}
		initView(view);
		adapter = new OrderListAdapter();
		orderLv.setAdapter(adapter);
		return view;
	}

	public final void initView(View view) {
		code_txt = (TextView) view.findViewById(R.id.code_txt);
		active_btn = (Button) view.findViewById(R.id.active_btn);
		active_btn.setOnClickListener(this);
		buttonRelative = (RelativeLayout) view.findViewById(R.id.buttonRelative);

		orderLv = (ListView) view.findViewById(R.id.order_list);
		loginout_btn = (Button) view.findViewById(R.id.loginout_btn);
		loginout_btn.setOnClickListener(this);
		nullRL = (RelativeLayout) view.findViewById(R.id.nullRL);
		couponLinearLayout = (LinearLayout) view.findViewById(R.id.couponLinearLayout);

		TextView txt_empty = (TextView) view.findViewById(R.id.txt_empty);
		// The empty message ends with the label from the arguments, naming the kind of coupon that
		// is missing.
		txt_empty.setText("您没有可使用的"+typeText);


		if (FROME_TYPE == 1) {
		}

	}


	/**
	 * An empty code only shows a prompt and sends no request.
	 */
	public final void activeCoupon() {
		String code = code_txt.getText().toString();
		if ("".equals(code)) {
			Toast.makeText(activity, "请输入优惠券码", Toast.LENGTH_LONG).show();
		} else {
			// The dialog is shown before the request and dismissed in both the success and the
			// error callback.
			loadingDailog = LoadingDailog.createLoadingDialog(activity, R.string.activing);
			loadingDailog.show();
			Api.activeCoupen(CacheLoginUtil.getToken(), code, appContext, new Response.Listener<String>() {
				@Override
				public void onResponse(String s) {
					try {
						loadingDailog.dismiss();
						if (!TextUtils.isEmpty(s)) {
							// The response is normalised by JSONUtil before parsing; a header code
							// of 0 means the activation succeeded.
							String s1 = JSONUtil.convertStandardJSONString(s);
							JSONObject loginJson = new JSONObject(s1);
							HttpApiHeader httpApiHeader = HttpApiHeader.parseObject(loginJson);
							if (httpApiHeader.getCode() != 0) {
								Toast.makeText(appContext, httpApiHeader.getMessage(), Toast.LENGTH_SHORT).show();
								return;
							}

							// After success the hosting activity reloads, so the host must be a
							// NewCouponsActivtiy for the cast to hold.
							Toast.makeText(appContext, R.string.active_success, Toast.LENGTH_SHORT).show();
							((NewCouponsActivtiy) activity).loadData();
							return;
						}
					} catch (JSONException e) {
						e.printStackTrace();
						// A parse failure is reported as an activation error. An empty response
						// body shows no message, though the dialog is already dismissed.
						Toast.makeText(appContext, R.string.active_error, Toast.LENGTH_SHORT).show();
						return;
					}
				}


			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError volleyError) {
					Toast.makeText(appContext, R.string.active_error, Toast.LENGTH_SHORT).show();
					loadingDailog.dismiss();
				}
			});
		}


	}

	private LinearLayout couponLinearLayout;

	public final void loadData() {
		// An empty list shows the placeholder and hides the coupon area; otherwise the reverse.
		// The adapter is notified either way.
		int length = coupenList.size();
		if (length == 0) {
			nullRL.setVisibility(View.VISIBLE);
			couponLinearLayout.setVisibility(View.GONE);
		} else {
			couponLinearLayout.setVisibility(View.VISIBLE);
			nullRL.setVisibility(View.GONE);

		}
		adapter.notifyDataSetChanged();
	}



	@Override
	public void onDestroy() {
		super.onDestroy();
		if (view != null) {
			// Detaching the retained view from its parent lets onCreateView hand the same view out
			// again later.
			ViewGroup viewParent = (ViewGroup) view.getParent();
			if (null != viewParent) {
				viewParent.removeView(view);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.active_btn:
			activeCoupon();
			break;
		// Hands the typed card number back as CardNum on the activity's own intent with
		// RESULT_OK, then closes it.
		case R.id.loginout_btn:
			cardNumber = code_txt.getText().toString();
			Intent intent = getActivity().getIntent();
			intent.putExtra("CardNum", cardNumber);
			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity().finish();
			break;
		default:
			break;
		}
	}


	/**
	 * getItem and getItemId both return the position; getView reads the coupon from coupenList
	 * itself.
	 */
	public class OrderListAdapter extends BaseAdapter {


		@Override
		public int getCount() {
			return coupenList.size();
		}

		@Override
		public Object getItem(int position) {

			return position;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final Coupen coupen = coupenList.get(position);
			HolderView holderView = null;
			// New rows are inflated and tagged with their holder; recycled rows reuse the holder
			// stored in their tag.
			if (convertView == null) {
				convertView = View.inflate(appContext,
						R.layout.coupon_list_item, null);
				holderView = new HolderView(convertView);
				convertView.setTag(holderView);
			}else {
				holderView = (HolderView) convertView.getTag();
			}
			// Updating the holder's coupon on each bind makes the click listener, set once per
			// row, return the coupon now shown rather than the first one bound to that row.
			holderView.coupen = coupen;
			if (FROME_TYPE == 1) {
			}
			if (type == 0) {
				Drawable drawable =getResources().getDrawable(R.drawable.youhuiquan_1);
				holderView.youhuiquan_top.setImageDrawable(drawable);
				holderView.use_btn.setTextColor(getResources().getColor(R.color.red));
			} else {
				Drawable drawable =getResources().getDrawable(R.drawable.youhuiquan_2);
				holderView.youhuiquan_top.setImageDrawable(drawable);
				holderView.use_btn.setTextColor(getResources().getColor(R.color.grey));
			}
			holderView.CouponAmount_txt.setText(coupen.getCouponAmount());
			holderView.EndDate_txt.setText(coupen.getEndDate());
			// The main text joins the title, the minimum order amount and the business name on
			// separate lines.
			holderView.CouponCode_txt.setText(coupen.getTitle() + "\n满"
					+ coupen.getOrderAmountLimit() + "元可使用"+ "\n满"+ coupen.getBusinessName());
			return convertView;
		}

		public class HolderView {
			ImageView youhuiquan_top;
			TextView CouponAmount_txt;
			TextView EndDate_txt;
			TextView Title_txt;
			TextView CouponCode_txt;
			Coupen coupen;
			TextView use_btn;
			public HolderView(View coupenview) {
				youhuiquan_top = (ImageView) coupenview.findViewById(R.id.youhuiquan_top);
				CouponAmount_txt = (TextView) coupenview.findViewById(R.id.CouponAmount_txt);
				EndDate_txt = (TextView) coupenview.findViewById(R.id.EndDate_txt);
				Title_txt = (TextView) coupenview.findViewById(R.id.Title_txt);
				CouponCode_txt = (TextView) coupenview.findViewById(R.id.CouponCode_txt);
				use_btn= (TextView)coupenview.findViewById(R.id.use_btn);

				// The listener reads the holder's coupen field at click time, so it always uses
				// the most recently bound coupon.
				coupenview.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (FROME_TYPE == 1) {
							Intent intent = new Intent();
							intent.putExtra("CardNum", coupen.getCouponCode());
							getActivity().setResult(Activity.RESULT_OK,intent);
							getActivity().finish();
						}
					}
				});

			}

		}

	}
}
