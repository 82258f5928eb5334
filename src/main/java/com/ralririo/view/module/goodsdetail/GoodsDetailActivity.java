/*
 * Shows one product. onCreate reads the code extra, wires the title bar, share and picture/text
 * buttons, sets a GoodsDetailPresenter and starts the load. On a normal reply showGoods keeps the
 * GoodsDetail in this activity and on appContext, adds the product to the browsing history and
 * puts GoodsDetailFragment and GoodsPictureFontFragment into their containers. The presenter
 * supplies the cart count on every onResume and the share info, which comes back through
 * showShareUI. The static spv_content is shared with the fragments and is set and cleared so that
 * it belongs to the instance in front.
 */
package com.ralririo.view.module.goodsdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;
import cn.brisarex.ui.vdirectionview.MainScrollPageView;
import cn.brisarex.ui.vdirectionview.ScrollViewPageView;

import com.fendario.libsocialize3rd.ShareDialog;
import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.bean.Goods;
import com.ralririo.view.bean.GoodsDetail;
import com.ralririo.view.common.JSONUtil;
import com.ralririo.view.data.entities.ShareInfo;
import com.ralririo.view.share.ShareController;
import com.ralririo.view.share.ShareEntity;
import com.ralririo.view.ui.GoodsPictureFontActivity;
import com.ralririo.view.ui.base.BaseFragmentActivity;
import com.ralririo.view.ui.weget.LoadingDailog;
import com.ralririo.view.utils.ClipboardUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情: loads the goods by code and shows GoodsDetailFragment on the top page of the vertical
 * two-page scroller and GoodsPictureFontFragment (picture/text, spec, guess-you-like) below it.
 * Extras: code, FlashID, imgurl, flashtype, discount.
 */
public class GoodsDetailActivity extends BaseFragmentActivity implements GoodsDetailContract.View {

	/** The top page; its children read whether it is scrolled to its end. */
	public static ScrollViewPageView spv_content;

	/**
	 * The two-page vertical scroller; toInfo moves it to the lower page.
	 */
	private MainScrollPageView msv_goods_detail;
	private GoodsDetailContract.Presenter presenter;
	private LoadingDailog loadingDailog;
	private TextView car_count;
	/**
	 * Null until the product loads; the picture/text button and the share target both test for
	 * that.
	 */
	private GoodsDetail goodsDetail;
	/**
	 * Product code from the code extra; it is used for the load, for sharing and in the history
	 * entry.
	 */
	private String code;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Also written into the title bar below.
		title = "商品详情";
		setContentView(R.layout.activity_goods_detail);
		code = getIntent().getStringExtra("code");
		// Set before any fragment is added, so the fragments can read it.
		spv_content = (ScrollViewPageView) findViewById(R.id.spv_content);
		msv_goods_detail = (MainScrollPageView) findViewById(R.id.msv_goods_detail);
		car_count = (TextView) findViewById(R.id.car_count);
		((TextView) findViewById(R.id.title_txt)).setText(title);
		findViewById(R.id.back_imv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView right_txt = (TextView) findViewById(R.id.right_txt);
		right_txt.setText("分享");
		right_txt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The presenter fetches share info and answers through showShareUI.
				presenter.share(code);
			}
		});
		findViewById(R.id.txt_picture_font).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Before the product has loaded, a tap does nothing.
				if (goodsDetail != null) {
					Intent intent = new Intent(GoodsDetailActivity.this, GoodsPictureFontActivity.class);
					intent.putExtra("ProAttachedSpecList", goodsDetail.getProAttachedSpecList());
					intent.putExtra("ProductPhoto", goodsDetail.getProductPhoto());
					startActivity(intent);
				}
			}
		});
		// onResume runs after onCreate and calls the presenter, so it has to be set here.
		setPresenter(new GoodsDetailPresenter(this));
		loadGoods();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set again on resume because another instance of this activity may have replaced or
		// cleared the static while this one was behind.
		spv_content = (ScrollViewPageView) findViewById(R.id.spv_content);
		presenter.getCartProductNum();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cleared only if it still points at this instance's view, so destroying an instance in
		// the background leaves the one in front alone.
		if (spv_content == findViewById(R.id.spv_content)) {
			spv_content = null;
		}
		presenter.unsubscribe();
	}

	/** GoodsDetailFragment starts the delivery-area picker through this activity, so its answer is handed on. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After showGoods this container holds GoodsDetailFragment; before that it is null and
		// nothing is forwarded.
		Fragment goods = getSupportFragmentManager().findFragmentById(R.id.fl_goods_detail);
		// Only the area picker's request code is passed on; other results stop here.
		if (requestCode == GoodsDetailFragment.REQUEST_CODE_GET_AREA && goods != null) {
			goods.onActivityResult(requestCode, resultCode, data);
		}
	}

	private void loadGoods() {
		// The success and error listeners both close this dialog.
		showLoading(getString(R.string.loading));
		Api.getProductInfo(code, appContext, new Response.Listener<String>() {
			@Override
			public void onResponse(String s) {
				closeLoading();
				try {
					JSONObject json = new JSONObject(s);
					HttpApiHeader header = HttpApiHeader.parseObject(json);
					// Any code other than the normal one shows the server's message and leaves the
					// page empty.
					if (header.getCode() != HttpApiHeader.CODE_NORMAL) {
						showMessage(header.getMessage());
						return;
					}
					// The product sits under productDetail, while IsFavorite is read from the top
					// level; a missing productDetail raises JSONException and shows the loading
					// error.
					showGoods(GoodsDetail.parseJson(json.getJSONObject("productDetail"), JSONUtil.getString(json, "IsFavorite")));
				} catch (JSONException e) {
					showMessage(getString(R.string.loading_error));
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				closeLoading();
				showMessage(getString(R.string.net_work_error));
			}
		});
	}

	private void showGoods(GoodsDetail detail) {
		goodsDetail = detail;
		// Also kept on appContext, where other screens can read the product loaded last.
		appContext.goodsDetail = detail;
		Goods seen = new Goods();
		seen.setProduct_Code(code);
		seen.setProduct_Name(detail.getProductName());
		seen.setProduct_VipPrice(detail.getProductVipPrice());
		// First image, or null when the image list is null or empty.
		seen.setImg(detail.getImgList() == null || detail.getImgList().isEmpty() ? null : detail.getImgList().get(0));
		appContext.cacheHistoryGoods(seen);
		// The reply can arrive after the activity saved its state, when a plain commit would
		// throw, so the transaction allows state loss.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fl_goods_detail, GoodsDetailFragment.newInstance(detail, code))
				.replace(R.id.ll_goods_info, GoodsPictureFontFragment.newInstall(detail.getProAttachedSpecList(),
						detail.getBewrite(), detail.getProductDesc(), toInt(detail.getGoodsId()), toInt(detail.getProductId())))
				.commitAllowingStateLoss();
	}

	/**
	 * Parses an id for the picture/text fragment: "123" gives 123, while null, "" or "12a" give 0.
	 */
	private static int toInt(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** 上拉查看图文详情: scrolls to the lower page. */
	public void toInfo() {
		// Page 1 is the lower page holding the picture/text fragment.
		msv_goods_detail.setCurrentPage(1);
	}

	@Override
	public void setPresenter(GoodsDetailContract.Presenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void showLoading(String hint) {
		// The dialog is made once with the first hint; later calls show the same dialog, so a
		// different hint isn't shown.
		if (loadingDailog == null) {
			loadingDailog = LoadingDailog.createLoadingDialog(this, hint);
		}
		loadingDailog.show();
	}

	@Override
	public void closeLoading() {
		if (loadingDailog != null) {
			loadingDailog.dismiss();
		}
	}

	@Override
	public void showMessage(String msg) {
		// The toast uses the application context, so it doesn't hold this activity.
		Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showCartProductNum(Integer num) {
		// A null count shows 0.
		car_count.setText(num == null ? "0" : String.valueOf(num));
	}

	@Override
	public void showShareUI(final ShareInfo shareInfo) {
		// Null share info from the presenter is ignored and no dialog opens.
		if (shareInfo == null) {
			return;
		}
		final ShareDialog dialog = new ShareDialog(this);
		dialog.setCallback(new ShareDialog.Callback() {
			@Override
			public void onItemClick(String type) {
				ShareEntity entity = new ShareEntity();
				entity.title = shareInfo.getTitle();
				entity.contents = shareInfo.getContent();
				entity.picUrl = shareInfo.getImg();
				// The loaded product's non-empty wap URL wins; otherwise the target from the share
				// info is used.
				entity.targetUrl = goodsDetail == null || TextUtils.isEmpty(goodsDetail.getProductWapUrl()) ? shareInfo.getTarget() : goodsDetail.getProductWapUrl();
				if (ShareDialog.PLATFORM_WEIXIN.equals(type)) {
					ShareController.getInstance().shareToWX(entity);
				} else if (ShareDialog.PLATFORM_WEIXIN_PENGYOUQUAN.equals(type)) {
					ShareController.getInstance().shareToWXFriendZone(entity);
				} else if (ShareDialog.COPY_KOULING.equals(type)) {
					// Copies the share content text to the clipboard and confirms with a toast.
					ClipboardUtils.setClipboardContent(GoodsDetailActivity.this, shareInfo.getContent());
					showMessage(getString(R.string.copy_sucess));
				}
				// The dialog closes after any choice, including types matched by no branch.
				dialog.close();
			}
		});
		dialog.show();
	}
}
