/*
 * Collects a password twice, checks it, and registers the phone number from the launching intent
 * with the server. On success it logs in with the same credentials, caches the returned token and
 * binds the device id to it. The three requests chain through their callbacks: submit's success
 * calls login, and login's success calls phoneToUserId, which ends with a toast and finish.
 * Failures after registration go to toLogin, which opens LoginActivity. The caller must supply the
 * "mobile" and "code" extras, and one loading dialog created in submit is shared by all three
 * callbacks.
 */
package com.ralririo.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.common.ToastUtil;
import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.common.JSONUtil;
import com.ralririo.view.module.login.login.LoginActivity;
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.weget.LoadingDailog;
import com.shangzhu.apptrack.AppTrack_1953;

import org.json.JSONException;
import org.json.JSONObject;

// 注册密码
public class RegisterPasswordActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Phone number from the "mobile" extra, used both for registration and as the login user name;
	 * it is null if the extra is missing.
	 */
	private String mobile;
	private EditText password_txt, re_password_txt;
	private Button submit;
	/**
	 * Created by submit and dismissed by each later callback, so login and phoneToUserId rely on
	 * submit having run first to set it.
	 */
	private LoadingDailog loadingDailog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_password);
		mobile = getIntent().getStringExtra("mobile");
		initView();
		setListener();
		initHeader();
	}

	public void initHeader() {
		TextView title_txt = (TextView) findViewById(R.id.title_txt);
		title_txt.setText("注册");
		title_txt.setVisibility(View.VISIBLE);
		ImageView back_imv = (ImageView) findViewById(R.id.back_imv);
		back_imv.setVisibility(View.VISIBLE);
		back_imv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Result 0 marks registration as abandoned; every path after a successful
				// registration sets 1 instead.
				setResult(0);
				finish();
			}
		});
	}

	public void initView() {
		password_txt = (EditText) findViewById(R.id.password_txt);
		re_password_txt = (EditText) findViewById(R.id.re_password_txt);
		submit = (Button) findViewById(R.id.submit);
	}

	public void setListener() {
		findViewById(R.id.agreement_txt).setOnClickListener(this);
		submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.submit:
			String password = password_txt.getText().toString();
			String repasswrod = re_password_txt.getText().toString();
			// Both fields are compared exactly with no trimming, so "abc " and "abc" count as
			// different and get the mismatch message.
			if (TextUtils.isEmpty(password)) {
				ToastUtil.showMessage(appContext, "请输入密码");
				return;
			}
			if (!password.equals(repasswrod)) {
				ToastUtil.showMessage(appContext, "两次输入密码不一致");
				return;
			}
			// The verification code is read from the "code" extra at the moment of submitting, not
			// stored in onCreate.
			submit(password, getIntent().getStringExtra("code"));
			break;
		case R.id.agreement_txt:
			intent = new Intent(this, ProtocolActiviy.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	// 保存密码,注册用户
	public final void submit(final String password, String newcode) {
		loadingDailog = LoadingDailog.createLoadingDialog(this, "注册中...");
		loadingDailog.show();
		Api.regUser(password, mobile, newcode, "", appContext,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							// The dialog is dismissed before any check, so an empty response
							// leaves the screen as it was with no message.
							loadingDailog.dismiss();
							if (TextUtils.isEmpty(response)) {
								return;
							}
							JSONObject object = new JSONObject(response);
							HttpApiHeader header = HttpApiHeader
									.parseObject(object);
							// A non-normal code shows the server's message and keeps this screen
							// open so the user can retry.
							if (header.getCode() != HttpApiHeader.CODE_NORMAL) {
								Toast.makeText(appContext,
										header.getMessage(), Toast.LENGTH_SHORT)
										.show();
								return;
							}
							// A missing or malformed "User" does not stop the result code and the
							// automatic login.
							setResult(1);
							// Login starts with no dialog shown, because it was already dismissed
							// above.
							login(mobile, password);
							AppTrack_1953.countView("注册", "注册成功");

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						loadingDailog.dismiss();
						ToastUtil.showMessage(appContext, "网络异常");
					}
				});
	}

	public final void login(String userName, String password) {
		Api.loginUser(userName, password, appContext,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							loadingDailog.dismiss();
							if (TextUtils.isEmpty(response)) {
								toLogin();
								return;
							}
							// The raw response goes through JSONUtil.convertStandardJSONString
							// before parsing, unlike the registration response.
							String stadData = JSONUtil
									.convertStandardJSONString(response);
							JSONObject object = new JSONObject(stadData);
							HttpApiHeader header = HttpApiHeader
									.parseObject(object);
							if (header.getCode().intValue() == 0) {
								JSONObject okJsonObject = object
										.getJSONObject("token");
								okJsonObject.getString("Status");
								String token = okJsonObject.getString("Message");
								// The same token string is passed to all three cache calls.
								CacheLoginUtil.setToken(token);
								CacheLoginUtil.cacheUserId(token);
								CacheLoginUtil.cacheCustomerId(token);
								phoneToUserId(token, appContext.getAndroidId());

							}else {
								toLogin();
							}
						} catch (JSONException e) {
							toLogin();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						toLogin();
					}
				});
	}
	
	public final void phoneToUserId(String token, String deviceId) {
		Api.phoneToUserId(token, deviceId, appContext,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							loadingDailog.dismiss();
							if (TextUtils.isEmpty(response)) {
								toLogin();
								return;
							}
							String okBody = JSONUtil.convertStandardJSONString(response);
							JSONObject object = new JSONObject(okBody);
							HttpApiHeader header = HttpApiHeader.parseObject(object);
							// Here a non-normal code shows the message and returns without
							// finishing or calling toLogin, so the screen stays open with the
							// token already cached.
							if (header.getCode() != HttpApiHeader.CODE_NORMAL) {
								Toast.makeText(appContext, header.getMessage(), Toast.LENGTH_SHORT).show();
								return;
							}
							Toast.makeText(appContext, R.string.login_success, Toast.LENGTH_SHORT).show();
							// The result is already 1 from submit, so only finish is needed.
							finish();
						} catch (JSONException e) {
							toLogin();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						loadingDailog.dismiss();
						toLogin();
					}
				});
	}
	
	/**
	 * Fallback once registration has succeeded but automatic login fails: result 1 is set again
	 * and LoginActivity replaces this screen.
	 */
	public final void toLogin() {
		ToastUtil.showMessage(appContext, "亲,注册成功,请登录");
		setResult(1);
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
		finish();
	}

}
