/*
 * Final step of password recovery: it checks the new password and its repeat on the device, then
 * sends them with the phone number and SMS code received in the "mobile" and "code" extras. The
 * server reply decides the outcome. A normal code shows a success message and closes the page; any
 * other code shows the server's message and keeps the page open.
 */
package com.ralririo.view.ui;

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
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.weget.LoadingDailog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码3
 * 
 */
public class FindPassword3Activiy extends BaseActivity {
	LoadingDailog loadingDailog;
	String mobile;
	String code;
	EditText password_txt;
	EditText re_password_txt;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_password_3);
		initHeader();
		// Both extras come from FindPassword2Activiy and are sent back unchanged with the new
		// password.
		this.mobile = getIntent().getStringExtra("mobile");
		this.code = getIntent().getStringExtra("code");
		password_txt = (EditText) findViewById(R.id.password_txt);
		re_password_txt = (EditText) findViewById(R.id.re_password_txt);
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
				FindPassword3Activiy.this.finish();
			}
		});
	}
	/**
	 * The checks run in order and stop at the first failure: empty password, fewer than 6
	 * characters, empty repeat, then mismatch. A 6-character password passes, while "12345" stops
	 * at the length check. The request is sent only when all checks pass, with a loading dialog
	 * shown until a callback dismisses it.
	 */
	public void next(View v){
		if(TextUtils.isEmpty(this.password_txt.getText().toString())){
			ToastUtil.showMessage(appContext, "请输入新密码");
		}else if(this.password_txt.getText().toString().length()<6){
			ToastUtil.showMessage(appContext, "密码长度必须大于6位");
		}else if(TextUtils.isEmpty(this.re_password_txt.getText().toString())){
			ToastUtil.showMessage(appContext, "请再次输入新密码");
		}else if(!this.re_password_txt.getText().toString().equals(this.password_txt.getText().toString())){
			ToastUtil.showMessage(appContext, "密码输入不一致");
		}else{
			loadingDailog=LoadingDailog.createLoadingDialog(this, "处理中");
			loadingDailog.show();
			Api.forgetPwd(this.mobile, this.password_txt.getText().toString(), this.re_password_txt.getText().toString(), this.code, appContext, new Response.Listener<String>() {

				@Override
				public void onResponse(String s) {
					// Dismissed before parsing so the dialog closes whatever the body holds; an
					// empty body shows nothing further.
					loadingDailog.dismiss();
					try {
						if (!TextUtils.isEmpty(s)) {
							JSONObject jsonObject = new JSONObject(s);
							HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
							if (header.getCode() != HttpApiHeader.CODE_NORMAL) {
								Toast.makeText(appContext, header.getMessage(), Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(appContext, "密码修改成功", Toast.LENGTH_SHORT).show();
								FindPassword3Activiy.this.finish();
							}						
							}
					} catch (JSONException e) {
						loadingDailog.dismiss();
						ToastUtil.showMessage(appContext, "密码修改失败");
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError volleyError) {	
				    loadingDailog.dismiss();
					ToastUtil.showMessage(appContext, "密码修改失败");
				}
			});
		}
			
	}
}
