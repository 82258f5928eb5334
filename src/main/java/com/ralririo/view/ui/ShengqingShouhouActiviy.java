/*
 * Lets the user file an after-sales request for one line item of an order. The Order and
 * OrderGoods extras from the launching Intent fill the item summary. The minus and plus buttons
 * keep the quantity field between 1 and the item's count minus what was already returned.
 * Submitting builds a JSON request from the checked radio button, the free-text detail and that
 * quantity, then sends it through Api.saleReturnFunction. On a zero response code the screen
 * reports RESULT_OK to its caller and closes.
 */
package com.ralririo.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;
import cn.brisarex.http.toolbox.NetworkImageView;

import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.bean.Order;
import com.ralririo.view.bean.OrderGoods;
import com.ralririo.view.common.ToastUtil;
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.weget.LoadingDailog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShengqingShouhouActiviy extends BaseActivity {
	/**
	 * Ordered count of the item, parsed from OrderGoods in onCreate; together with ReturnQuantity
	 * it sets the upper bound for the quantity field.
	 */
	private int num;
	private TextView num_edt;
	private TextView txt_hit;
	private EditText etxt_ReturnDetail;
	private RadioButton rb_tui;
	private RadioButton rb_huan;
	private RadioButton rb_tuikuan;
	private LoadingDailog loadingDailog;
	private Order order;
	private OrderGoods orderGoods;
	/**
	 * Quantity already returned for this item; the submittable maximum is num - ReturnQuantity.
	 */
	private int ReturnQuantity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shengqingshouhou);
		initHeader();
		// Both extras must be present, because the views below and the submit request read them
		// without null checks.
		order = (Order) getIntent().getSerializableExtra("order");
		orderGoods = (OrderGoods) getIntent().getSerializableExtra(
				"orderGoods");

		NetworkImageView goods_imv = (NetworkImageView) findViewById(R.id.goods_imv);
		TextView product_name_txt = (TextView) findViewById(R.id.product_name_txt);
		TextView txt_num = (TextView) findViewById(R.id.txt_num);
		TextView txt_xiangui = (TextView) findViewById(R.id.txt_xiangui);
		TextView txt_goodprice = (TextView) findViewById(R.id.txt_goodprice);
		goods_imv.setImageUrl(orderGoods.getProductImg(),
				AppContext.appContext.getImageLoader());
		product_name_txt.setText(orderGoods.getProductName());
		txt_num.setText("数量：" + orderGoods.getProductNum() + " "
				+ orderGoods.getPackingName());
		txt_xiangui.setText("箱规：" + orderGoods.getRegulationBoxes());
		txt_goodprice.setText("￥" + orderGoods.getProductPrice());

		num_edt = (TextView) findViewById(R.id.num_edt);
		txt_hit = (TextView) findViewById(R.id.txt_hit);
		etxt_ReturnDetail = (EditText) findViewById(R.id.etxt_ReturnDetail);
		rb_tui = (RadioButton) findViewById(R.id.rb_tui);
		rb_huan = (RadioButton) findViewById(R.id.rb_huan);
		rb_tuikuan = (RadioButton) findViewById(R.id.rb_tuikuan);

		// Both counts are parsed once here, so the bound shown in txt_hit and enforced by add_btn
		// stays fixed for the life of the screen.
		num = Integer.valueOf(orderGoods.getProductNum());
		ReturnQuantity = Integer.valueOf(orderGoods.getReturnQuantity());
		// Shows the remaining limit; for example 10 ordered and 3 returned gives 7.
		txt_hit.setText("您最多可以提交" + (num - ReturnQuantity) + "个");

		findViewById(R.id.jian_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Parses the current field text and clamps the result at a floor of 1. From 2, n
				// becomes 1 and "1" is shown; from 1, n becomes 0 and is still clamped to "1".
				int n = Integer.valueOf(num_edt.getText().toString()) - 1;
				if (n <= 1) {
					num_edt.setText("1");
				} else {
					num_edt.setText(n + "");
				}
			}
		});
		findViewById(R.id.add_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int n = Integer.valueOf(num_edt.getText().toString()) + 1;
				// Clamps at num - ReturnQuantity. With 10 ordered and 3 returned, pressing plus at
				// 6 gives n = 7 >= 7, so "7" is set; pressing at 7 gives 8, which is also clamped
				// to "7".
				if (n >= num - ReturnQuantity) {
					num_edt.setText((num - ReturnQuantity) + "");
				} else {
					num_edt.setText(n + "");
				}
			}
		});

		findViewById(R.id.submit_button).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// JSON errors from building the request are only printed, so nothing is
						// sent and no dialog-dependent callback runs after them.
						try {
							saleReturnFunction();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	public void saleReturnFunction() throws JSONException {
		// The dialog is shown before the request goes out and is dismissed by the success
		// listener's finally block or by the error listener.
		loadingDailog = LoadingDailog.createLoadingDialog(this, "加载中...");
		loadingDailog.show();
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("OriginalOrderId", order.getOrderId());
		// The first checked button in this order decides ReturnType 1, 2 or 3; if none is checked,
		// the key is left out of the request.
		if (rb_tui.isChecked()) {
			jsonObject.put("ReturnType", 1);
		} else if (rb_huan.isChecked()) {
			jsonObject.put("ReturnType", 2);
		} else if (rb_tuikuan.isChecked()) {
			jsonObject.put("ReturnType", 3);
		}
		jsonObject.put("ReturnDetail", etxt_ReturnDetail
				.getText().toString());
		// These three flags are always sent as 0 from this screen.
		jsonObject.put("FreightAssumed", 0);
		jsonObject.put("IsInvoice", 0);
		jsonObject.put("IsTestForm", 0);
		JSONArray SaleReturnOrderList = new JSONArray();
		JSONObject itemjsonObject = new JSONObject();
		itemjsonObject.put("OitemId", orderGoods.getOitemID());
		// The quantity goes as the field's text string, not as a number, inside a one-element
		// SaleReturnOrderList.
		itemjsonObject.put("ReturnQuantity", num_edt.getText().toString());
		SaleReturnOrderList.put(itemjsonObject);
		jsonObject.put("SaleReturnOrderList", SaleReturnOrderList);

		// The whole request is serialized to a string; the listeners below handle the reply on the
		// path Api.saleReturnFunction delivers it.
		Api.saleReturnFunction(jsonObject.toString(), appContext,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String result) {
						try {
							JSONObject jsonObject = new JSONObject(result);
							HttpApiHeader httpApiHeader = HttpApiHeader
									.parseObject(jsonObject);
							// Code 0 counts as success; any other code shows the server's message
							// and keeps the screen open so the user can retry.
							if (httpApiHeader.getCode() == 0) {
								ToastUtil.showMessage(appContext, "提交成功");
								setResult(RESULT_OK);
								finish();
							} else {
								Toast.makeText(appContext,
										httpApiHeader.getMessage(),
										Toast.LENGTH_SHORT).show();
							}

						} catch (JSONException e) {
							Toast.makeText(appContext, R.string.loading_error,
									Toast.LENGTH_SHORT).show();

						} finally {
							loadingDailog.dismiss();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Network failures show the same generic error as unparseable replies and
						// also dismiss the dialog.
						Toast.makeText(appContext, R.string.loading_error,
								Toast.LENGTH_SHORT).show();
						loadingDailog.dismiss();
					}
				});
	}

	public void initHeader() {
		TextView titleTxt = (TextView) super.findViewById(R.id.title_txt);
		titleTxt.setText("申请售后服务");
		titleTxt.setVisibility(View.VISIBLE);
		ImageView backImv = (ImageView) super.findViewById(R.id.back_imv);
		backImv.setVisibility(View.VISIBLE);
		backImv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
