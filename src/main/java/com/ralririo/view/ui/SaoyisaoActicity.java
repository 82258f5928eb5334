/*
 * Hosts a QR scanning fragment and turns a decoded code into navigation. onCreate installs a
 * CaptureFragment with a custom camera layout and the callback below. The decoded text goes to
 * getProductCode, which opens goods detail only for type "1" codes that carry a tag.
 */
package com.ralririo.view.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.brisarex.common.ToastUtil;

import com.ralririo.view.R;
import com.ralririo.view.ui.base.BaseFragmentActivity;
import com.ralririo.view.utils.Utils;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.Map;

public class SaoyisaoActicity extends BaseFragmentActivity {
	private	Gson gson;
	/**
	 * On success the raw text is shown and then routed. On failure only a toast appears, and the
	 * scanning fragment stays in place.
	 */
	CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
		@Override
		public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
			ToastUtil.showMessage(SaoyisaoActicity.this,"解析结果:" + result);
			getProductCode(result);
		}
		@Override
		public void onAnalyzeFailed() {
			ToastUtil.showMessage(SaoyisaoActicity.this,"解析失败");
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_saoyisao_acticity);
		CaptureFragment captureFragment = new CaptureFragment();
		CodeUtils.setFragmentArgs(captureFragment,R.layout.my_camera);
		captureFragment.setAnalyzeCallback(analyzeCallback);
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container,captureFragment ).commit();
		
		findViewById(R.id.iv_header_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		gson = new Gson();
	}
	/**
	 * Missing keys default to "", so a code without "type" gets the error toast. A code with
	 * type=1 and no tag does nothing at all, and type=2 shows the error toast.
	 */
	private void getProductCode(String productModel) {
		Map<String, String> map=Utils.parseQrcodeStr(productModel);

		String typeValue="";
		String TagValue="";
		if (map.containsKey("type")){
			typeValue =map.get("type");
		}
		if (map.containsKey("tag")){
			TagValue =map.get("tag");
		}
		if (typeValue.equals("1")){
			if (!TextUtils.isEmpty(TagValue)){
				GoToActivity.toGoodsDetail(SaoyisaoActicity.this,TagValue);
			}
		}else {
			ToastUtil.showMessage(SaoyisaoActicity.this,"该二维码错误");
		}
	}

}
