/*
 * Drives the cashier screen: it loads the payment methods for a business and order type, inflates
 * one selectable row per method into a given LinearLayout, and remembers the chosen method's check
 * code and name. toPay then acts on that code: "1_17" loads ZhifuBaoPay settings from global
 * config, "100" requests a UnionPay transaction number, and "1" goes straight to the success
 * screen. getPayMethodList must finish before toPay does anything, because only updatePayMethod or
 * a row click sets the selection. Each network call is registered with addDisposable and shows a
 * loading dialog on start.
 */
package com.ralririo.view.module.settlement.cashier;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.data.AppDataRepository;
import com.ralririo.view.data.CallBack;
import com.ralririo.view.data.HttpUtil;
import com.ralririo.view.data.entities.GlobalConfigList;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.data.entities.PayMethodList;
import com.ralririo.view.module.BasePresenter;
import com.ralririo.view.pay.zhifubao.ZhifuBaoPay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashierPresenter extends BasePresenter implements CashierContract.Presenter {
    /**
     * Check code of the selected method; it is null until a list loads, and while null toPay
     * returns without doing anything.
     */
    private String mPayMethodStr;
    /**
     * Display name of the selected method, passed to the view when a pay flow starts.
     */
    private String mPayMethodName;
    private CashierContract.View mUI;
    private AppDataRepository mAppDataRepository;

    public CashierPresenter(CashierContract.View ui) {
        mUI = ui;
        mAppDataRepository = new AppDataRepository();
        // Holds the inflated rows in list order, so a row's tag index is also its position here.
        views = new ArrayList<>();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void toPay(String orderNo, String businessId) {
        if (mPayMethodStr == null) {
            return;
        }
        // Codes other than these three fall through with no action and no message.
        switch (mPayMethodStr) {
            case "1_17":
                getZhifubaoParams();
                break;
            case "100":
                getYinlianTN(orderNo, businessId);
                break;
            case "1"://货到付款，不用支付
                mUI.toPaySuccessAcitivity();
                break;
        }
    }

    @Override
    public void getYinlianTN(String orderId, String businessId) {
        Map<String, String> params = new HashMap<>();
        // The sign is computed over the map while it is still empty. The order and business IDs
        // are not in the map; they are joined into one argument, e.g. "A1" and "7" become "A1|7".
        params.put("Sign", HttpUtil.makeNewSign("GetUnionPayOutCode", params));
        addDisposable(mAppDataRepository.getUnionPayOutCode(orderId + "|" + businessId, params, new CallBack<HttpResult2<String>>() {
            @Override
            public void onStart() {
                mUI.showLoading();
            }

            @Override
            public void onSucceed(HttpResult2<String> result) {
                LogUtil.e("CashierPresenter: result:  " + result.toString());
                mUI.closeLoading();
                String tn = result.getMessage();
                // Success needs a true status and a non-empty message, which is used as the
                // transaction number. Otherwise the server's message is shown only when status is
                // false and the message is non-empty; e.g. status true with an empty message shows
                // the fixed fallback text.
                if (result.isStatus() && !TextUtils.isEmpty(tn)) {
                    mUI.toYinlianPay(tn, mPayMethodName);
                } else {
                    mUI.showMessage(!result.isStatus() && !TextUtils.isEmpty(tn) ? tn : "获取支付信息失败");
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                LogUtil.e("CashierPresenter: throwable:  " + throwable.getMessage());
                mUI.closeLoading();
            }
        }));
    }

    @Override
    public void getZhifubaoParams() {
        // One request asks for several config keys. onSucceed copies each recognised value into a
        // ZhifuBaoPay static field, where it stays for the process and is read by the later pay
        // call. Unknown keys are ignored, and keys missing from the response keep whatever value
        // was set before.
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
                    // Reached whenever the header code is 0, even if some expected keys were
                    // absent from the list.
                    mUI.toZhifubaoPay(mPayMethodName);
                } else {
                    mUI.showMessage(result.getHeader().getMessage());
                }
            }

            // A failed request only dismisses the dialog; the user gets no message.
            @Override
            public void onFailed(Throwable throwable) {
                mUI.closeLoading();
            }
        }));
    }

    @Override
    public void getPayMethodList(final LinearLayout paymethod_lay, String businessId, String orderType) {
        // The login token comes from CacheLoginUtil; the result replaces all rows in the passed
        // layout.
        addDisposable(mAppDataRepository.getPayMethodList(CacheLoginUtil.getToken(), businessId, orderType, new CallBack<PayMethodList>() {
            @Override
            public void onStart() {
                mUI.showLoading();
            }

            @Override
            public void onSucceed(PayMethodList result) {
                mUI.closeLoading();
                updatePayMethod(paymethod_lay, result.getList());

            }

            @Override
            public void onFailed(Throwable throwable) {
                mUI.closeLoading();
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the UnionPay flow reads activity results. The "pay_result" extra is compared
        // ignoring case; "fail" and "cancel" both lead to the error screen, and any other value
        // does nothing.
        if ("100".equals(mPayMethodStr)) {
            if (data == null) {
                return;
            }
            String str = data.getExtras().getString("pay_result");
            if (str.equalsIgnoreCase("success")) {
                mUI.toPaySuccessAcitivity();
            } else if (str.equalsIgnoreCase("fail")) {
                mUI.toPayErrorAcitivity();
            } else if (str.equalsIgnoreCase("cancel")) {
                mUI.toPayErrorAcitivity();
            }
        }
    }

    /**
     * Rows currently shown, in the same order as the last payment method list.
     */
    private List<View> views;

    /**
     * 写入支付方式
     *
     * @param paymethodLay
     */
    private void updatePayMethod(final LinearLayout paymethodLay, final List<PayMethodList.PayMethod> payMethodList) {
        // Both are cleared so row indices restart at 0 and no stale rows remain from an earlier
        // load.
        paymethodLay.removeAllViews();
        views.clear();
        for (int i = 0; i < payMethodList.size(); i++) {
            final PayMethodList.PayMethod payMethod = payMethodList.get(i);
            // Inflated without a parent, so layout params are set explicitly on the next lines.
            View view = LayoutInflater.from(mUI.getMyContext()).inflate(R.layout.cashier_settlement_paymethod_item, null);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(lp);
            RadioButton radioButton = (RadioButton) view.findViewById(R.id.zhifubao);
            // The first method is preselected and becomes the selection, replacing any earlier
            // choice. With an empty list, the selection fields keep their previous values.
            if (i == 0) {
                radioButton.setChecked(true);
                mPayMethodStr = payMethod.getCheckCode();
                mPayMethodName = payMethod.getPaymentName();
            }
            TextView paymethod_text = (TextView) view.findViewById(R.id.paymethod_text);
            paymethod_text.setText(payMethod.getPaymentName());
            ImageView paymethod_icon = (ImageView) view.findViewById(R.id.paymethod_icon);
            // Other codes keep the icon defined in the row layout.
            switch (payMethod.getCheckCode()) {
                case "1_17":
                    paymethod_icon.setImageResource(R.drawable.js_ic_zhifubao);
                    break;
                case "100":
                    paymethod_icon.setImageResource(R.drawable.icon_pay_type_unionpay);
                    break;
                case "1":
                    paymethod_icon.setImageResource(R.drawable.js_ic_daofu);
                    break;
            }
            // The tag stores the row index that the click listener compares against.
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("tag: " + v.getTag());
                    // Each radio sits in its own row rather than a shared RadioGroup, so this loop
                    // unchecks the others; clicking row 2 of 3 checks index 2 and unchecks 0 and
                    // 1.
                    for (int i = 0; i < views.size(); i++) {
                        View view = views.get(i);
                        RadioButton radioButton = (RadioButton) view.findViewById(R.id.zhifubao);
                        if (i == (int) v.getTag()) {
                            radioButton.setChecked(true);
                        } else {
                            radioButton.setChecked(false);
                        }
                    }
                    // payMethod is the final captured for this row, so the click always selects
                    // that row's method.
                    mPayMethodStr = payMethod.getCheckCode();
                    mPayMethodName = payMethod.getPaymentName();
                }
            });
            views.add(view);

            paymethodLay.addView(view);

        }

    }

}
