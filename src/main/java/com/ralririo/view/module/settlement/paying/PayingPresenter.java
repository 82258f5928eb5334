/*
 * Serves the paying screen with the same two requests as the cashier presenter, but without a
 * method name. For UnionPay it calls toYinlianPay only when the status is true and a non-empty
 * transaction number arrives. For ZhifuBaoPay it copies config values into ZhifuBaoPay static
 * fields before calling toZhifubaoPay. Both requests are registered with addDisposable.
 */
package com.ralririo.view.module.settlement.paying;

import android.text.TextUtils;

import com.ralririo.view.data.AppDataRepository;
import com.ralririo.view.data.CallBack;
import com.ralririo.view.data.HttpUtil;
import com.ralririo.view.data.entities.GlobalConfigList;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.module.BasePresenter;
import com.ralririo.view.pay.zhifubao.ZhifuBaoPay;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayingPresenter extends BasePresenter implements PayingContract.Presenter {
    private PayingContract.View mUI;
    private AppDataRepository mAppDataRepository;

    public PayingPresenter(PayingContract.View ui) {
        mUI = ui;
        mAppDataRepository = new AppDataRepository();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void getYinlianTN(String orderId, String businessId) {
        Map<String, String> params = new HashMap<>();
        // The sign covers the still-empty map; the IDs travel separately, joined with "|", e.g.
        // "A1|7".
        params.put("Sign", HttpUtil.makeNewSign("GetUnionPayOutCode", params));
        addDisposable(mAppDataRepository.getUnionPayOutCode(orderId + "|" + businessId, params, new CallBack<HttpResult2<String>>() {
            // No loading dialog is shown for this request, and a false status, an empty number or
            // a failure all stay silent, so the view hears nothing unless a number arrives.
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(HttpResult2<String> result) {
                if (result.isStatus()) {
                    String tn = result.getMessage();
                    if (!TextUtils.isEmpty(tn))
                        mUI.toYinlianPay(result.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
            }
        }));
    }

    @Override
    public void getZhifubaoParams() {
        // Same keys as the cashier presenter; matched values overwrite static fields that every
        // other ZhifuBaoPay caller also reads.
        addDisposable(mAppDataRepository.getGlobalConfig("app_zhifubao_Privatekey1ly1app_zhifubao_partner1ly1zhifubao_paycallback1ly1app_zhifubao_partner1ly1app_zhifubao_email", new CallBack<GlobalConfigList>() {
            @Override
            public void onStart() {
                mUI.showLoading();
            }

            @Override
            public void onSucceed(GlobalConfigList result) {
                mUI.closeLoading();
                if (result.getHeader().getCode() == 0) {
                    List<GlobalConfigList.GlobalConfig> globalConfigs = result.getGlobalConfig();
                    for (GlobalConfigList.GlobalConfig globalConfig : globalConfigs) {
                        switch (globalConfig.getKeyName()) {
                            case "app_zhifubao_partner":
                                ZhifuBaoPay.PARTNER = globalConfig.getValue();
                                break;
                            case "app_zhifubao_email":
                                ZhifuBaoPay.SELLER = globalConfig.getValue();
                                break;
                            case "app_zhifubao_Privatekey":
                                ZhifuBaoPay.RSA_PRIVATE = globalConfig.getValue();
                                break;
                            case "zhifubao_paycallback":
                                ZhifuBaoPay.zhifubao_paycallback = globalConfig.getValue();
                                break;
                        }
                    }
                    // Called whenever the header code is 0, regardless of which keys were actually
                    // present.
                    mUI.toZhifubaoPay();
                } else {
                    mUI.showMessage(result.getHeader().getMessage());
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                // A failure only closes the dialog, with no message to the user.
                mUI.closeLoading();
            }
        }));
    }
}
