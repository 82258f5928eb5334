/*
 * Links an account to a third-party identity through three requests in a fixed order. First the
 * entered account and password are verified with Api.loginUser. The token from that reply goes to
 * Api.binduserinfo along with the third-party userid and PicUrl. The token returned by the bind is
 * stored with CacheLoginUtil.setToken before Api.getUserInfo runs. Its profile fields are cached,
 * a login broadcast is sent, and the screen closes. One loading dialog stays up across the whole
 * chain, and each failure path dismisses it.
 */
package com.ralririo.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.ralririo.view.common.StringUtils;
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.fragment.MeFragment;
import com.ralririo.view.ui.weget.LoadingDailog;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdLoginBindActiviy extends BaseActivity {
	private EditText userTxt;// 账号
	private EditText passwordTxt;// 密码

	private LoadingDailog loadingDailog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_third_login_bind);
		initHeader();
		Intent intent = getIntent();
		// These extras are kept so they can be passed on to binduserinfo and handed back to
		// ThirdLoginActiviy when the user goes back.
		userid = intent.getStringExtra("userid");
		PicUrl = intent.getStringExtra("PicUrl");
		realName = intent.getStringExtra("realName");

		userTxt = (EditText) findViewById(R.id.user_id_txt);
		passwordTxt = (EditText) findViewById(R.id.password_txt);

		findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				login();
			}
		});
	}

	/**
	 * Third-party identity fields from the Intent; only userid and PicUrl are sent in the bind
	 * request.
	 */
	String userid;
	String PicUrl;
	String realName;

	public void initHeader() {
		TextView titleTxt = (TextView) super.findViewById(R.id.title_txt);
		titleTxt.setText("登录绑定");
		titleTxt.setVisibility(View.VISIBLE);
		ImageView backImv = (ImageView) super.findViewById(R.id.back_imv);
		backImv.setVisibility(View.VISIBLE);
		backImv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Back reopens ThirdLoginActiviy with the same three extras, because that screen
				// needs them to display the name and forward them again.
				Intent i = new Intent(ThirdLoginBindActiviy.this,
						ThirdLoginActiviy.class);
				i.putExtra("userid", userid);
				i.putExtra("PicUrl", PicUrl);
				i.putExtra("realName", realName);
				startActivity(i);
				finish();
			}
		});
	}

	/**
	 * 登录
	 */
	public void login() {
		// Empty checks run in order, so only the first missing field is reported and no request is
		// sent.
		String userId = userTxt.getText().toString();
		String password = passwordTxt.getText().toString();
		if (StringUtils.isEmpty(userId)) {
			Toast.makeText(this, "账号不能为空", Toast.LENGTH_SHORT).show();
		} else if (StringUtils.isEmpty(password)) {
			Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
		} else {
			// This dialog is not dismissed on success here; binduserinfo and then getUserInfo take
			// ownership of it.
			loadingDailog = LoadingDailog.createLoadingDialog(this, "登录中");
			loadingDailog.show();
			Api.loginUser(userId, password, appContext,
					new Response.Listener<String>() {

						@Override
						public void onResponse(String result) {
							try {
								if (TextUtils.isEmpty(result)) {
									loadingDailog.dismiss();
									Toast.makeText(appContext,
											R.string.login_error,
											Toast.LENGTH_SHORT).show();
								} else {
									// The raw reply is normalized with
									// JSONUtil.convertStandardJSONString before parsing; the later
									// replies in the chain are parsed directly.
									String standardJson = JSONUtil
											.convertStandardJSONString(result);
									JSONObject loginJson = new JSONObject(
											standardJson);
									HttpApiHeader httpApiHeader = HttpApiHeader
											.parseObject(loginJson);
									// On code 0 the token sits at token.Message; if that path is
									// missing, getJSONObject throws and the catch below dismisses
									// the dialog.
									if (httpApiHeader.getCode() == 0) {
										// 从返回参数中获取token
										String token = loginJson.getJSONObject(
												"token").getString("Message");
										// Continues the chain with the login token; the dialog
										// stays shown.
										binduserinfo(token);
									} else {
										ToastUtil.showMessage(appContext,
												httpApiHeader.getMessage());
										loadingDailog.dismiss();
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
								loadingDailog.dismiss();
								Toast.makeText(appContext, R.string.login_error,
										Toast.LENGTH_SHORT).show();
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError volleyError) {
							loadingDailog.dismiss();
							Toast.makeText(appContext, R.string.login_error,
									Toast.LENGTH_SHORT).show();
						}
					});
		}
	}

	/**
	 * 绑定
	 */
	public void binduserinfo(String token) {
		// The third-party type is fixed as "weixin" and the third argument is passed as null.
		Api.binduserinfo(token, userid, null, "weixin", PicUrl, appContext,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String result) {
						try {
							JSONObject jsonObject = new JSONObject(result);
							HttpApiHeader httpApiHeader = HttpApiHeader
									.parseObject(jsonObject);
							// The bind reply carries its own token at token.Message, and that
							// token, not the login token, is the one that gets cached.
							if (httpApiHeader.getCode() == HttpApiHeader.CODE_NORMAL) {
								String token = jsonObject.getJSONObject("token")
										.getString("Message");
								// Stored before getUserInfo is called, so the profile request
								// comes after the bound session is saved.
								CacheLoginUtil.setToken(token);
								getUserInfo();
							} else {
								loadingDailog.dismiss();
								Toast.makeText(appContext,
										httpApiHeader.getMessage(),
										Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							loadingDailog.dismiss();
							ToastUtil.showMessage(appContext, "网络异常");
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

	/**
	 * Final step of the chain; its finally block dismisses the dialog on every parsed or unparsed
	 * reply.
	 */
	public final void getUserInfo() {
		Api.getUserInfo(appContext, new Response.Listener<String>() {
			@Override
			public void onResponse(String result) {
				try {
					JSONObject loginJson = new JSONObject(result);
					HttpApiHeader httpApiHeader = HttpApiHeader
							.parseObject(loginJson);
					if (httpApiHeader.getCode() == HttpApiHeader.CODE_NORMAL) {
						JSONObject userJson = loginJson
								.getJSONObject("UserInfo");
						// Copies Id, PicUrl, Name, Status, PhoneNo and BusinessID from UserInfo
						// into the login cache before notifying anyone.
						CacheLoginUtil.cacheUserId(JSONUtil.getString(userJson,
								"Id"));
						CacheLoginUtil.setUserIconUrl(JSONUtil.getString(
								userJson, "PicUrl"));
						CacheLoginUtil.setRealName(JSONUtil.getString(userJson,
								"Name"));
						CacheLoginUtil.setUserStatus(JSONUtil.getInt(userJson,
								"Status"));
						CacheLoginUtil.setPhoneNo(JSONUtil.getString(userJson,
								"PhoneNo"));
						CacheLoginUtil.setBusinessId(JSONUtil.getString(userJson,
								"BusinessID"));
						Toast.makeText(appContext, R.string.login_success,
								Toast.LENGTH_SHORT).show();
						// Broadcast only after the cache is filled, so receivers see the new user
						// data; finish() then closes the binding screen.
						MeFragment.LoginBroadcastReceiver
								.sendReceiver(ThirdLoginBindActiviy.this);
						finish();
					} else {
						Toast.makeText(appContext, httpApiHeader.getMessage(),
								Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					ToastUtil.showMessage(appContext, "网络异常");
				} finally {
					// Runs after success, a non-normal code or a parse error, so the dialog never
					// stays up after a reply arrives.
					loadingDailog.dismiss();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				loadingDailog.dismiss();
				ToastUtil.showMessage(appContext, "网络异常");
			}
		});
	}

}
