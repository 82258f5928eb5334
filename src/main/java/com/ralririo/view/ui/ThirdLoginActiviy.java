/*
 * Serves as the entry screen after a third-party login. It receives userid, PicUrl and realName as
 * Intent extras, shows the name, and loads the avatar on a background thread. That thread hands
 * the bitmap to a main-looper Handler for display. The register and login methods forward the same
 * three extras to the registration or binding screen and close this one.
 */
package com.ralririo.view.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.common.ImageUtils;
import com.ralririo.view.module.login.login.LoginActivity;
import com.ralririo.view.ui.base.BaseActivity;

public class ThirdLoginActiviy extends BaseActivity {

	Bitmap bitmap;
	String userid;
	String PicUrl;
	String realName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_third_login);
		initHeader();
		Intent i = getIntent();
		userid = i.getStringExtra("userid");
		PicUrl = i.getStringExtra("PicUrl");
		realName = i.getStringExtra("realName");
		
		TextView txt_user_name = (TextView) findViewById(R.id.txt_user_name);
		txt_user_name.setText(realName);

		// The download runs off the main thread; the bitmap field is written here and read in the
		// Handler after the empty message arrives. The URL comes from CacheLoginUtil, not from the
		// PicUrl extra.
		new Thread() {
			public void run() {
				// 在线获取图片
				bitmap = ImageUtils.getbitmap(CacheLoginUtil.getUserIconUrl());
				// 此时将图片转换为圆角
				bitmap = ImageUtils.toRoundCorner(bitmap, 2);
				handler.sendEmptyMessage(0);
			};
		}.start();

	}

	// 用于修改头像
	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Checks the bitmap for null so that a failed fetch leaves the image view unchanged.
			if (bitmap != null) {
				// 获得头像 ImageView控件
				ImageView myImv = (ImageView) findViewById(R.id.img_header);

				// 设置ImageView控件的图片
				myImv.setImageBitmap(bitmap);
			}
		};
	};

	/**
	 * Takes a View so it can serve as a layout onClick target; finish() prevents returning here
	 * with Back.
	 */
	public void register(View v) {
		Intent i = new Intent(this, ThirdLoginRegisterActiviy.class);
		i.putExtra("userid", userid);
		i.putExtra("PicUrl", PicUrl);
		i.putExtra("realName", realName);
		startActivity(i);
		finish();
	}

	public void login(View v) {
		Intent i = new Intent(this, ThirdLoginBindActiviy.class);
		i.putExtra("userid", userid);
		i.putExtra("PicUrl", PicUrl);
		i.putExtra("realName", realName);
		startActivity(i);
		finish();
	}

	public void initHeader() {
		TextView titleTxt = (TextView) super.findViewById(R.id.title_txt);
		titleTxt.setText("联合登录");
		titleTxt.setVisibility(View.VISIBLE);
		ImageView backImv = (ImageView) super.findViewById(R.id.back_imv);
		backImv.setVisibility(View.VISIBLE);
		backImv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Back opens LoginActivity explicitly instead of relying on the back stack,
				// because the screens that forward here finish themselves.
				startActivity(new Intent(ThirdLoginActiviy.this,
						LoginActivity.class));
				finish();
			}
		});
	}
}
