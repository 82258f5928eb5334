/*
 * First step of password recovery: it shows an image captcha, then sends the phone number and the
 * typed captcha to the server for checking. The captcha URL is not fixed in the app; changImgCode
 * looks it up from a global config entry when the page opens and whenever it runs as a click
 * handler. On success the phone number goes to FindPassword2Activiy in the "mobile" extra and this
 * page finishes.
 */
package com.ralririo.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.common.ToastUtil;
import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;
import cn.brisarex.http.toolbox.NetworkImageView;

import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.common.JSONUtil;
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.weget.LoadingDailog;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码
 * 
 */
public class FindPasswordActiviy extends BaseActivity {
	LoadingDailog loadingDailog;
	TextView mobile_txt;
	TextView img_code_txt;
	NetworkImageView img_code;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_password);
		initHeader();
		mobile_txt = (TextView) findViewById(R.id.mobile_txt);
		img_code_txt = (TextView) findViewById(R.id.img_code_txt);
		img_code = (NetworkImageView) findViewById(R.id.img_code);
		// Loads the first captcha at once; the null view only satisfies the click-handler
		// signature.
		this.changImgCode(null);
	}

	/**
	 * Requests the config value for the key "App_FindPwd_ImgCode" and walks the returned
	 * GlobalConfig array. It sets the image URL from the Value of each item whose KeyName matches
	 * that key. A missing array leaves the old image, and a non-normal code shows the server's
	 * message. On a network error nothing is shown and the current image stays.
	 */
	public void changImgCode(View v) {
		Api.GlobalConfig("App_FindPwd_ImgCode", appContext, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {

				try {
					JSONObject jsonObject = new JSONObject(response);
					HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
					if (header.getCode() != HttpApiHeader.CODE_NORMAL) {
						Toast.makeText(appContext, header.getMessage(), Toast.LENGTH_SHORT).show();
					} else {
						JSONArray jsonArray = JSONUtil.getJSONArray(jsonObject, "GlobalConfig");
						if (jsonArray != null) {
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject itemJson = jsonArray.getJSONObject(i);
								if ("App_FindPwd_ImgCode".equals(JSONUtil.getString(itemJson, "KeyName"))) {

									// Timestamp keeps the captcha image from being served from cache
									img_code.setImageUrl(JSONUtil.getString(itemJson, "Value") + "&" + new Date().getTime(),
											appContext.getImageLoader());
								}

							}

						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtil.showMessage(appContext, "网络异常");
				}

			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
			}
		});

	}

	public void initHeader() {
		TextView textView = (TextView) findViewById(R.id.title_txt);
		textView.setText("找回密码");
		textView.setVisibility(View.VISIBLE);
		ImageView backImv = (ImageView) findViewById(R.id.back_imv);
		backImv.setVisibility(View.VISIBLE);
		backImv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FindPasswordActiviy.this.finish();
			}
		});
	}

	/**
	 * Both fields must be filled before the request is sent; the phone number is checked first and
	 * the checks stop at the first empty field.
	 */
	public void next(View v) {
		if (TextUtils.isEmpty(mobile_txt.getText().toString())) {
			ToastUtil.showMessage(appContext, "请输入手机号");
		} else if (TextUtils.isEmpty(img_code_txt.getText().toString())) {
			ToastUtil.showMessage(appContext, "请输入验证码");
		} else {
			loadingDailog = LoadingDailog.createLoadingDialog(this, "处理中");
			loadingDailog.show();
			Api.findPwdCheckVerification(mobile_txt.getText().toString(), img_code_txt.getText().toString(), appContext,
					new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							try {
								JSONObject jsonObject = new JSONObject(response);
								HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
								if (header.getCode() != HttpApiHeader.CODE_NORMAL) {
									Toast.makeText(appContext, header.getMessage(), Toast.LENGTH_SHORT).show();
								} else {
									Intent intent=new Intent(FindPasswordActiviy.this, FindPassword2Activiy.class);
									intent.putExtra("mobile", mobile_txt.getText().toString());
									startActivity(intent);
									FindPasswordActiviy.this.finish();
								}
							} catch (JSONException e) {
								e.printStackTrace();
								ToastUtil.showMessage(appContext, "网络异常");

							} finally {
								// The finally block closes the loading dialog on every response,
								// parsed or not, including after the next page has started.
								loadingDailog.dismiss();

							}

						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							ToastUtil.showMessage(appContext, "网络异常");
							loadingDailog.dismiss();
						}
					});
		}
	}
}
