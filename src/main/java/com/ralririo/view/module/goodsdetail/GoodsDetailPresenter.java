/*
 * Loads share data and the cart item count for the goods detail screen through AppDataRepository
 * and passes the results to GoodsDetailContract.View. Each request's subscription is handed to
 * addDisposable from BasePresenter. The share request is wrapped in showLoading and closeLoading.
 * The cart count is mirrored into SharedPreferences under "card_product_num", and that stored
 * value is shown when the request fails.
 */
package com.ralririo.view.module.goodsdetail;

import com.ralririo.view.AppContext;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.data.AppDataRepository;
import com.ralririo.view.data.CallBack;
import com.ralririo.view.data.HttpUtil;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.data.entities.ShareInfo;
import com.ralririo.view.module.BasePresenter;
import com.ralririo.view.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class GoodsDetailPresenter extends BasePresenter implements GoodsDetailContract.Presenter {

	private GoodsDetailContract.View mUI;
	private AppDataRepository mAppDataRepository;

	public GoodsDetailPresenter(GoodsDetailContract.View ui) {
		super();
		mUI = ui;
		mAppDataRepository = new AppDataRepository();
	}

	@Override
	public void subscribe() {

	}

	@Override
	public void share(final String goodsId) {

		// The signature is computed over goodsID and Version under the method name
		// "GetProductStorageList", and Sign is added only afterwards, so it is not part of its own
		// input. On failure the loading indicator is closed and nothing else is shown.
		Map<String, String> params = new HashMap<>();
		params.put("goodsID", goodsId);
		params.put("Version", "1");
		String sign = HttpUtil.makeSign("GetProductStorageList", params);
		params.put("Sign", sign);

		addDisposable(mAppDataRepository.getShareData(goodsId, params, new CallBack<HttpResult2<ShareInfo>>() {
			@Override
			public void onStart() {
				mUI.showLoading("");
			}

			@Override
			public void onSucceed(HttpResult2<ShareInfo> result) {
				mUI.closeLoading();
				mUI.showShareUI(result.getData());
			}

			@Override
			public void onFailed(Throwable throwable) {
				mUI.closeLoading();
			}
		}));
	}

	@Override
	public void getCartProductNum() {
		// Shows no loading indicator. On success the count is shown and cached; intValue throws
		// NullPointerException if the result carries null data.
		addDisposable(mAppDataRepository.getCartProductNum(CacheLoginUtil.getUserId(), new CallBack<HttpResult2<Integer>>() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSucceed(HttpResult2<Integer> result) {
				mUI.showCartProductNum(result.getData());

				SharedPreferencesUtil.put(AppContext.getAppContext(), "card_product_num", result.getData().intValue());
			}

			@Override
			public void onFailed(Throwable throwable) {
				// Fall back to the last cached cart count
				mUI.showCartProductNum(SharedPreferencesUtil.get(AppContext.getAppContext(), "card_product_num", 0));
			}
		}));
	}
}
